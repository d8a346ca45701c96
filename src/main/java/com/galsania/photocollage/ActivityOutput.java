package com.galsania.photocollage;

import app.photo.ui.data.SharedSelection;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows one picture: the saved file picked in MyFileActivity, or else the bitmap the editor has
 * just saved.
 */
public class ActivityOutput extends AppCompatActivity {
    public ImageView imgOutput;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_output);
        imgOutput = (ImageView) findViewById(R.id.imgOutput);

        SharedSelection selection = SharedSelection.getInstance();
        if (selection.selectedPath != null) {
            imgOutput.setImageBitmap(BitmapFactory.decodeFile(selection.selectedPath));
        } else {
            imgOutput.setImageBitmap(selection.bitmap);
        }
    }
}
