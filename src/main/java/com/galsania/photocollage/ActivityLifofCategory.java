/*
 * Reads the quotes from assets into a list, shows them, and returns the tapped one to the calling
 * activity as its result before closing.
 */
package com.galsania.photocollage;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Quote picker: lists assets/quotes.txt, one quote a line. The tapped quote goes back to the
 * editor under the "quotes" extra.
 */
public class ActivityLifofCategory extends AppCompatActivity {
    public ArrayList<String> quotes = new ArrayList<>();
    public ListView lvQuotes;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotes);
        lvQuotes = (ListView) findViewById(R.id.lvQuotes);

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(
                    getAssets().open("quotes.txt"), StandardCharsets.UTF_8));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    // Empty lines are skipped, so no blank row is shown and each list position is
                    // the index of its quote.
                    if (!line.isEmpty()) {
                        quotes.add(line);
                    }
                }
            } finally {
                // Closed in finally, so the asset stream is released even when a read fails.
                reader.close();
            }
        } catch (IOException e) {
            // On a read error the lines read so far stay in quotes and are still listed; a missing
            // file gives an empty list.
            e.printStackTrace();
        }

        lvQuotes.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, quotes));
        lvQuotes.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The result is set before finish so the caller receives RESULT_OK with the quote
                // text.
                setResult(RESULT_OK, new Intent().putExtra("quotes", quotes.get(position)));
                finish();
            }
        });
    }
}
