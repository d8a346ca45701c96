/*
 * Opens the output screen for a tapped file. The file's path goes into the SharedSelection
 * singleton, ActivityOutput is started, and the activity's interstitial ad is shown on top if one
 * has loaded.
 */
package app.photo.ui;

import android.content.Intent;
import android.view.View;

import app.photo.ui.data.SharedSelection;
import com.google.android.gms.ads.InterstitialAd;
import com.galsania.photocollage.ActivityOutput;
import com.galsania.photocollage.MyFileActivity;

public class FileItemClickListener implements View.OnClickListener {
    public final MyFileActivity.FileAdapter adapter;
    public final int position;

    @Override
    public void onClick(View view) {
        // The path is stored before startActivity, so it is already set when the launched screen
        // starts. position indexes the activity's fileList and must still be in range at tap time.
        SharedSelection.getInstance().selectedPath = adapter.activity.fileList.get(position).path;
        adapter.activity.startActivity(new Intent(adapter.activity, ActivityOutput.class));
        InterstitialAd interstitialAd = adapter.activity.interstitialAd;
        // interstitialAd may be null. It is shown only when it exists and has loaded.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            adapter.activity.interstitialAd.show();
        }
    }

    public FileItemClickListener(MyFileActivity.FileAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

}
