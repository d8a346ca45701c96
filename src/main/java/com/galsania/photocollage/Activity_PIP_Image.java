/*
 * Decodes the photo named by the "imageUri" extra into the static sourceImage, then shows frame 0
 * in pipContainer above a horizontal row of frame thumbnails. A tapped thumbnail replaces the
 * shown fragment with a new one for that position. Next draws frameContainer to a cache JPEG, sets
 * SharedSelection.mode to "pip" and opens Activity_Photo_Editor on the file. sourceImage is
 * decoded before showFrame(0), since PipFrameFragment reads it.
 */
package com.galsania.photocollage;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.collage.pip.PipFrameFragment;
import app.photo.editor.blend.NextClickListener;
import app.photo.ui.data.SharedSelection;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.IOException;

/**
 * Picture-in-picture screen: the picked photo in one of 41 frames (PipFrameFragment), a row of
 * frame thumbnails, and Next to open the editor on the result.
 */
public class Activity_PIP_Image extends AppCompatActivity {
    /**
     * The picked photo, read by PipFrameFragment.
     */
    public static Bitmap sourceImage;
    /**
     * The frame picture of each position, in PipFrameFragment's order.
     */
    public static final int[] frameThumbs = {
            R.mipmap.f1, R.mipmap.f2, R.mipmap.f3, R.mipmap.f4, R.mipmap.f5, R.mipmap.f6, R.mipmap.f7,
            R.mipmap.f8, R.mipmap.f9, R.mipmap.f10, R.mipmap.f11, R.mipmap.f12, R.mipmap.f13, R.mipmap.f14,
            R.mipmap.f15, R.mipmap.f16, R.mipmap.f17, R.mipmap.f18, R.mipmap.f19, R.mipmap.f20, R.mipmap.f21,
            R.mipmap.f22, R.mipmap.f23, R.mipmap.f24, R.mipmap.f25, R.mipmap.f26, R.mipmap.f27, R.mipmap.f28,
            R.mipmap.f29, R.mipmap.f30, R.mipmap.f31, R.mipmap.f32, R.mipmap.f33, R.mipmap.f34, R.mipmap.f38,
            R.mipmap.f39, R.mipmap.f36, R.mipmap.fm35, R.mipmap.fm37, R.mipmap.f40, R.mipmap.fm41};

    public View frameContainer;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pip_image);
        frameContainer = findViewById(R.id.pipContainer);
        try {
            Uri uri = Uri.parse(getIntent().getStringExtra("imageUri"));
            // The content resolver opens both content and file URIs; on an IOException sourceImage
            // keeps whatever value it held before.
            sourceImage = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
        } catch (IOException e) {
            e.printStackTrace();
        }
        RecyclerView frameRecycler = (RecyclerView) findViewById(R.id.rvFrames);
        frameRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        frameRecycler.setAdapter(new FrameAdapter());
        findViewById(R.id.btnNext).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveAndEdit();
            }
        });
        showFrame(0);
    }

    /**
     * Shows a new PipFrameFragment for the frame at position.
     */
    public void showFrame(int position) {
        PipFrameFragment fragment = new PipFrameFragment();
        Bundle arguments = new Bundle();
        // The fragment takes its frame from the "position" argument, the same index as
        // frameThumbs.
        arguments.putInt("position", position);
        fragment.setArguments(arguments);
        // replace removes whatever fragment pipContainer holds, so only the last chosen frame
        // stays on screen.
        getFragmentManager().beginTransaction().replace(R.id.pipContainer, fragment).commit();
    }

    /**
     * Saves the framed picture as a JPEG in the cache and opens the editor on it.
     */
    public void saveAndEdit() {
        // The JPEG is a drawing of frameContainer at its current size, the photo in the chosen
        // frame as laid out; a null file means the write failed and nothing else happens.
        File file = NextClickListener.saveAsJpeg(frameContainer, getCacheDir(), "pip_");
        if (file == null) {
            return;
        }
        // mode is set before the editor starts, so the editor loads the picture the "pip" way.
        SharedSelection.mode = "pip";
        Intent intent = new Intent(this, Activity_Photo_Editor.class);
        // The editor gets a file URI string under "imageUri", unlike the blend screen, which
        // passes a plain path under another key.
        intent.putExtra("imageUri", Uri.fromFile(file).toString());
        startActivity(intent);
    }

    /**
     * One thumbnail per frame; a tap shows that frame.
     */
    public class FrameAdapter extends RecyclerView.Adapter<FrameAdapter.FrameViewHolder> {
        @Override
        public FrameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FrameViewHolder(LayoutInflater.from(Activity_PIP_Image.this).inflate(R.layout.shapetlistitem, parent, false));
        }

        @Override
        public void onBindViewHolder(FrameViewHolder holder, final int position) {
            holder.image.setImageResource(frameThumbs[position]);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is final for this bind, so the tap shows the frame of the row it
                    // was bound to.
                    showFrame(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            // One row per entry of frameThumbs, whose order matches the index PipFrameFragment
            // takes.
            return frameThumbs.length;
        }

        public class FrameViewHolder extends RecyclerView.ViewHolder {
            public final ImageView image;

            public FrameViewHolder(View view) {
                super(view);
                this.image = (ImageView) view.findViewById(R.id.imgShape);
            }
        }
    }
}
