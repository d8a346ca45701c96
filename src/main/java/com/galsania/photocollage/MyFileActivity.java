/*
 * Lists the image files of the save folder and shows them two per row, each thumbnail decoded at
 * reduced size when its row is bound. loadFiles fills fileList before the adapter is set, and the
 * adapter reads fileList through the activity, so that list backs every row and its order is the
 * grid's order. With no files the grid is hidden and the tvEmpty text is shown instead.
 */
package com.galsania.photocollage;

import com.google.android.gms.ads.InterstitialAd;
import app.photo.ui.FileItemClickListener;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;

/**
 * Saved files: a grid of the pictures in the editor's save folder, newest first. Tapping one
 * opens it in ActivityOutput (see FileItemClickListener).
 */
public class MyFileActivity extends AppCompatActivity {
    /**
     * Thumbnails are decoded at about this many pixels wide.
     */
    public static final int THUMB_SIZE = 300;

    public ArrayList<FileItem> fileList = new ArrayList<>();
    public InterstitialAd interstitialAd;
    public RecyclerView rvFiles;
    public TextView tvEmpty;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_file);
        rvFiles = (RecyclerView) findViewById(R.id.rvFiles);
        tvEmpty = (TextView) findViewById(R.id.tvEmpty);

        loadFiles();
        rvFiles.setLayoutManager(new GridLayoutManager(this, 2));
        rvFiles.setAdapter(new FileAdapter(this));
        // Checked after loading, so a missing folder and an empty one both show the empty text.
        if (fileList.isEmpty()) {
            rvFiles.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
        }

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.ad_id_interstitial));
    }

    /**
     * Fills fileList from the folder the editor saves into, newest first. The saved names carry
     * a yyyyMMddHHmmss stamp, so the name breaks ties between equal modification times.
     */
    public void loadFiles() {
        fileList.clear();
        File folder = new File(Environment.getExternalStorageDirectory(), "Ultimate Photo Mixer");
        // listFiles returns null when the folder does not exist or cannot be read, leaving
        // fileList empty.
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File first, File second) {
                // The arguments are swapped to sort newest first: a later lastModified on second
                // gives a positive result and puts second ahead.
                int byTime = Long.compare(second.lastModified(), first.lastModified());
                if (byTime != 0) {
                    return byTime;
                }
                // Equal times fall back to the name, also descending, so the later stamp in the
                // name comes first.
                return second.getName().compareTo(first.getName());
            }
        });
        for (File file : files) {
            // Lower-casing makes the extension check ignore case, so "IMG.JPG" passes; folders and
            // other files are dropped after sorting, which keeps the order.
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                fileList.add(new FileItem(file.getAbsolutePath()));
            }
        }
    }

    /**
     * Decodes the file at path, sampled down by a power of two to about size pixels wide.
     */
    public static Bitmap decodeSampled(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds only outWidth and outHeight are filled in; no pixels are
        // decoded.
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        // The sample doubles while the halved width still reaches size: a 1200-pixel width with
        // size 300 goes 1, 2 (600), 4 (300) and stops because 150 is below 300, so the thumbnail
        // is 300 wide. A picture narrower than twice size keeps sample 1.
        while (options.outWidth / (sample * 2) >= size) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    public static class FileItem {
        public String path;

        public FileItem(String path) {
            this.path = path;
        }
    }

    public class FileAdapter extends RecyclerView.Adapter {
        public MyFileActivity activity;

        public FileAdapter(MyFileActivity activity) {
            this.activity = activity;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(activity).inflate(R.layout.item_file, viewGroup, false);
            return new FileViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FileViewHolder viewHolder = (FileViewHolder) holder;
            // The file is decoded on every bind, so a row scrolled back into view decodes it
            // again.
            viewHolder.image.setImageBitmap(decodeSampled(activity.fileList.get(position).path, THUMB_SIZE));
            // A new FileItemClickListener on each bind carries this row's current position.
            viewHolder.itemView.setOnClickListener(new FileItemClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return activity.fileList.size();
        }
    }

    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public FileViewHolder(View view) {
            super(view);
            image = (ImageView) view.findViewById(R.id.imgFile);
        }
    }
}
