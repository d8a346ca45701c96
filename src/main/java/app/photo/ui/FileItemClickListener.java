package app.photo.ui;

import android.content.Intent;
import android.view.View;

import app.photo.ui.data.SharedSelection;
import a.g.b.a.a.h_2;
import com.galsania.photocollage.ActivityOutput;
import com.galsania.photocollage.MyFileActivity;

/**
 * Opens ActivityOutput for the tapped file.
 */
public class FileItemClickListener implements View.OnClickListener {
    public final MyFileActivity.FileAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        // The path is stored before startActivity, so it is already set when ActivityOutput
        // starts.
        SharedSelection.getInstance().selectedPath = adapter.activity.fileList.get(position).path;
        adapter.activity.startActivity(new Intent(adapter.activity, ActivityOutput.class));
        h_2 interAdHelper = adapter.activity.interstitialAd;
        // interstitialAd may be null. a.d() is reached only when it exists and its a() returns
        // true.
        if (interAdHelper != null && interAdHelper.a()) {
            adapter.activity.interstitialAd.a.d();
        }
    }

    public FileItemClickListener(MyFileActivity.FileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

}
