/*
 * Shows one frame layout picked by the "position" argument: a mipmap drawable is set on the
 * ShapeOfView, and a second mipmap is loaded into solidImageView. The shared
 * Activity_PIP_Image.sourceImage is loaded twice, once into blurImageView and once into the
 * touch-driven scaleImageView. One second later, DelayedBlurRunnable builds blurImageView's
 * drawing cache and starts BlurTask. BlurTask reads that cache on the main thread, blurs it with
 * stackBlur on a worker thread, and then shows the result and hides the progress layout. The
 * fields blurImageView, blurredBitmap and progressLayout are shared between onCreateView and the
 * two inner classes.
 */
package app.collage.pip;


import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.photo.ui.touch.ImageTouchListener;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.florent37.shapeofview.ShapeOfView;
import com.galsania.photocollage.Activity_PIP_Image;
import com.galsania.photocollage.R;

public class PipFrameFragment extends Fragment {
    public ImageView blurImageView;
    /**
     * Written by BlurTask on its worker thread and read in onPostExecute on the main thread; it
     * stays null when stackBlur fails.
     */
    public Bitmap blurredBitmap;
    /**
     * Hidden only after a blur succeeds, so it stays on screen if the blur returns null.
     */
    public RelativeLayout progressLayout;
    /**
     * Index read from the arguments bundle; values 0 to 40 select a layout, and any other value
     * leaves solidImageView without an image.
     */
    public int position;
    public ImageView scaleImageView;
    public ImageView solidImageView;
    public ShapeOfView shapeView;

    /**
     * Runs in three steps: it captures the drawing cache on the main thread, blurs it on a worker
     * thread, then shows the result back on the main thread.
     */
    public class BlurTask extends AsyncTask<String, String, String> {
        public Bitmap sourceBitmap;
        // Never assigned; handed on as the task's result.
        public String result;

        public BlurTask() {
        }

        @Override // android.os.AsyncTask
        public String doInBackground(String... params) {
            // Fixed settings: scale 1.0 keeps the cached size, and radius 20 averages a 41-pixel
            // window along each axis.
            PipFrameFragment.this.blurredBitmap = PipFrameFragment.this.stackBlur(this.sourceBitmap, 1.0f, 20);
            return this.result;
        }

        @Override // android.os.AsyncTask
        public void onPostExecute(String result) {
            // A null result means the source cache was null or the blur threw, and in that case
            // the view and the progress layout are left as they are.
            if (PipFrameFragment.this.blurredBitmap != null) {
                PipFrameFragment.this.blurImageView.setImageBitmap(PipFrameFragment.this.blurredBitmap);
                PipFrameFragment.this.progressLayout.setVisibility(View.GONE);
            }
        }

        @Override // android.os.AsyncTask
        public void onPreExecute() {
            // Runs on the main thread before doInBackground, so the view is not touched from the
            // worker thread; this is null if no drawing cache was built.
            this.sourceBitmap = PipFrameFragment.this.blurImageView.getDrawingCache();
        }
    }

    /**
     * Must run on the main thread, because it builds a view's drawing cache and an AsyncTask is
     * started from here.
     */
    public class DelayedBlurRunnable implements Runnable {
        public DelayedBlurRunnable() {
        }

        @Override // java.lang.Runnable
        public void run() {
            PipFrameFragment.this.blurImageView.buildDrawingCache();
            // The String parameters are not used, so an empty array is passed.
            new BlurTask().execute(new String[0]);
        }
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        RequestManager requestManager;
        int frameRes = 0;
        // Requires an arguments bundle; a missing "position" key falls back to 0.
        this.position = getArguments().getInt("position", 0);
        View view = layoutInflater.inflate(R.layout.fragment_pipframe1, viewGroup, false);
        Fresco.initialize(getContext());
        this.progressLayout = (RelativeLayout) view.findViewById(R.id.rlprogress);
        this.blurImageView = (ImageView) view.findViewById(R.id.imgblur);
        this.scaleImageView = (ImageView) view.findViewById(R.id.imgscale);
        this.solidImageView = (ImageView) view.findViewById(R.id.imgsolid);
        this.shapeView = (ShapeOfView) view.findViewById(R.id.myShape);
        // Each branch picks a pair of mipmaps: one is set on the ShapeOfView, and frameRes holds
        // the one later loaded into solidImageView. For example, position 0 uses fm1 and f1.
        if (this.position == 0) {
            this.shapeView.setDrawable(R.mipmap.fm1);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f1;
        } else if (this.position == 1) {
            this.shapeView.setDrawable(R.mipmap.fm2);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f2;
        } else if (this.position == 2) {
            this.shapeView.setDrawable(R.mipmap.fm3);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f3;
        } else if (this.position == 3) {
            this.shapeView.setDrawable(R.mipmap.fm4);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f4;
        } else if (this.position == 4) {
            this.shapeView.setDrawable(R.mipmap.fm5);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f5;
        } else if (this.position == 5) {
            this.shapeView.setDrawable(R.mipmap.fm6);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f6;
        } else if (this.position == 6) {
            this.shapeView.setDrawable(R.mipmap.fm7);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f7;
        } else if (this.position == 7) {
            this.shapeView.setDrawable(R.mipmap.fm8);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f8;
        } else if (this.position == 8) {
            this.shapeView.setDrawable(R.mipmap.fm9);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f9;
        } else if (this.position == 9) {
            this.shapeView.setDrawable(R.mipmap.fm10);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f10;
        } else if (this.position == 10) {
            this.shapeView.setDrawable(R.mipmap.fm11);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f11;
        } else if (this.position == 11) {
            this.shapeView.setDrawable(R.mipmap.fm12);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f12;
        } else if (this.position == 12) {
            this.shapeView.setDrawable(R.mipmap.fm13);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f13;
        } else if (this.position == 13) {
            this.shapeView.setDrawable(R.mipmap.fm14);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f14;
        } else if (this.position == 14) {
            this.shapeView.setDrawable(R.mipmap.fm15);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f15;
        } else if (this.position == 15) {
            this.shapeView.setDrawable(R.mipmap.fm16);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f16;
        } else if (this.position == 16) {
            this.shapeView.setDrawable(R.mipmap.fm17);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f17;
        } else if (this.position == 17) {
            this.shapeView.setDrawable(R.mipmap.fm18);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f18;
        } else if (this.position == 18) {
            this.shapeView.setDrawable(R.mipmap.fm19);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f19;
        } else if (this.position == 19) {
            this.shapeView.setDrawable(R.mipmap.fm20);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f20;
        } else if (this.position == 20) {
            this.shapeView.setDrawable(R.mipmap.fm21);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f21;
        } else if (this.position == 21) {
            this.shapeView.setDrawable(R.mipmap.fm22);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f22;
        } else if (this.position == 22) {
            this.shapeView.setDrawable(R.mipmap.fm23);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f23;
        } else if (this.position == 23) {
            this.shapeView.setDrawable(R.mipmap.fm24);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f24;
        } else if (this.position == 24) {
            this.shapeView.setDrawable(R.mipmap.fm25);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f25;
        } else if (this.position == 25) {
            this.shapeView.setDrawable(R.mipmap.fm26);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f26;
        } else if (this.position == 26) {
            this.shapeView.setDrawable(R.mipmap.fm27);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f27;
        } else if (this.position == 27) {
            this.shapeView.setDrawable(R.mipmap.fm28);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f28;
        } else if (this.position == 28) {
            this.shapeView.setDrawable(R.mipmap.fm29);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f29;
        } else if (this.position == 29) {
            this.shapeView.setDrawable(R.mipmap.fm30);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f30;
        } else if (this.position == 30) {
            this.shapeView.setDrawable(R.mipmap.fm31);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f31;
        } else if (this.position == 31) {
            this.shapeView.setDrawable(R.mipmap.fm32);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f32;
        } else if (this.position == 32) {
            this.shapeView.setDrawable(R.mipmap.fm33);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f33;
        } else if (this.position == 33) {
            this.shapeView.setDrawable(R.mipmap.fm34);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f34;
        } else if (this.position == 34) {
            this.shapeView.setDrawable(R.mipmap.fm38);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f38;
        } else if (this.position == 35) {
            this.shapeView.setDrawable(R.mipmap.fm39);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f39;
        } else if (this.position == 36) {
            this.shapeView.setDrawable(R.mipmap.fm36);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f36;
        } else if (this.position == 37) {
            this.shapeView.setDrawable(R.mipmap.f35);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.fm35;
        } else if (this.position == 38) {
            this.shapeView.setDrawable(R.mipmap.f37);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.fm37;
        } else if (this.position == 39) {
            this.shapeView.setDrawable(R.mipmap.fm40);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.f40;
        } else if (this.position == 40) {
            this.shapeView.setDrawable(R.mipmap.f41);
            requestManager = Glide.with(this);
            frameRes = R.mipmap.fm41;
        } else {
            // Unknown positions get no frame image
            requestManager = null;
        }
        // Skipped for unknown positions, so solidImageView gets no image and the ShapeOfView keeps
        // its layout drawable.
        if (requestManager != null) {
            // The options are set on the same builder before into() starts the load.
            RequestBuilder frameRequest = requestManager.load(Integer.valueOf(frameRes));
            // Disk caching is off and the memory cache is skipped, so every load decodes the
            // resource again and nothing is kept for the next fragment.
            frameRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
            frameRequest.skipMemoryCache(true);
            frameRequest.into(this.solidImageView);
        }
        // The activity's static sourceImage must be set before this view is created, because both
        // requests read it here.
        RequestBuilder blurRequest = Glide.with(this).load(Activity_PIP_Image.sourceImage);
        blurRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
        blurRequest.skipMemoryCache(true);
        blurRequest.into(this.blurImageView);
        // This is a separate request for the same source, so the scalable view and the blurred
        // background each get their own load.
        RequestBuilder scaleRequest = Glide.with(this).load(Activity_PIP_Image.sourceImage);
        scaleRequest.diskCacheStrategy(DiskCacheStrategy.NONE);
        scaleRequest.skipMemoryCache(true);
        scaleRequest.into(this.scaleImageView);
        // scaleImageView is the only view given a touch listener; the blurred copy underneath
        // stays fixed.
        this.scaleImageView.setOnTouchListener(new ImageTouchListener());
        ColorMatrix colorMatrix = new ColorMatrix();
        colorMatrix.setSaturation(0.0f);
        new ColorMatrixColorFilter(colorMatrix);
        // A Handler created without a Looper is tied to the current thread, here the main thread.
        // The capture after 1000 ms reads whatever blurImageView shows at that moment, so a load
        // that is still pending by then is missing from the blur.
        new Handler().postDelayed(new DelayedBlurRunnable(), 1000L);
        return view;
    }

    // Stack blur over a scaled, mutable copy of the bitmap. Returns null when the copy
    // cannot be made or the radius is below 1, and the copy as it stands if the blur fails.
    public Bitmap stackBlur(Bitmap bitmap, float scale, int radius) {
        // The outer try covers scaling and copying. If these throw, for example because the bitmap
        // is null, the method returns null.
        try {
            // Rounding keeps sizes whole; with scale 1.0 a 1080×720 bitmap stays 1080×720.
            int scaledWidth = Math.round(bitmap.getWidth() * scale);
            int scaledHeight = Math.round(bitmap.getHeight() * scale);
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, false);
            // A mutable copy is needed because setPixels at the end writes into it.
            Bitmap copy = scaledBitmap.copy(scaledBitmap.getConfig(), true);
            if (radius < 1) {
                return null;
            }
            try {
                int width = copy.getWidth();
                int height = copy.getHeight();
                // Holds one packed ARGB int per pixel, row by row. This array is both the
                // horizontal pass's input and the vertical pass's output.
                int[] pixels = new int[width * height];
                Log.e("pix", width + " " + height + " " + pixels.length);
                copy.getPixels(pixels, 0, width, 0, 0, width, height);
                int widthMax = width - 1;
                int heightMax = height - 1;
                // div is the window length. With radius 20, div is 41, divSum is 21 and
                // divSumSquared is 441, which is also the sum of all weights (21 + 2·(1+…+20) =
                // 441).
                int div = (radius + radius) + 1;
                // These per-channel arrays hold the horizontally blurred values that the vertical
                // pass reads; alpha is not kept here.
                int[] red = new int[width * height];
                int[] green = new int[height * width];
                int[] blue = new int[width * height];
                // Caches the clamped index that enters the window at each step. It is sized for
                // the longer side because both passes reuse it.
                int[] vmin = new int[Math.max(width, height)];
                int divSum = (div + 1) >> 1;
                int divSumSquared = divSum * divSum;
                // A lookup table that divides by the weight sum. The largest weighted sum, 255·441
                // = 112455, stays below the table size 441·256 = 112896, so every index fits.
                int[] divTable = new int[divSumSquared * 256];
                for (int index = 0; index < divSumSquared * 256; index++) {
                    divTable[index] = index / divSumSquared;
                }
                // Circular buffer of the RGB values currently in the window, one slot per window
                // position.
                int[][] stack = new int[div][3];
                int radiusPlus1 = radius + 1;
                int y = 0;
                int yi = 0;
                int yw = 0;
                // The horizontal pass blurs each row in turn, using yi as the running pixel index
                // and yw as the start of the row.
                while (y < height) {
                    int offset = -radius;
                    int rSum = 0;
                    int gSum = 0;
                    int bSum = 0;
                    int rInSum = 0;
                    int gInSum = 0;
                    int bInSum = 0;
                    int rOutSum = 0;
                    int gOutSum = 0;
                    int bOutSum = 0;
                    // Fills the window around x = 0. Offsets below 0 are clamped to the first
                    // pixel, so the left edge is repeated radius times.
                    while (offset <= radius) {
                        int pixel = pixels[yi + Math.min(widthMax, Math.max(offset, 0))];
                        int[] sir = stack[offset + radius];
                        sir[0] = (pixel & 0xff0000) >> 16;
                        sir[1] = (pixel & 0xff00) >> 8;
                        sir[2] = pixel & 0xff;
                        // The weights form a triangle, peaking at radius+1 in the centre and
                        // falling to 1 at each end.
                        int weight = radiusPlus1 - Math.abs(offset);
                        rSum += sir[0] * weight;
                        gSum += sir[1] * weight;
                        bSum += sir[2] * weight;
                        // inSum totals the centre and left half, and outSum totals the right half;
                        // both are needed to shift the weights when the window slides.
                        if (offset > 0) {
                            rOutSum += sir[0];
                            gOutSum += sir[1];
                            bOutSum += sir[2];
                        } else {
                            rInSum += sir[0];
                            gInSum += sir[1];
                            bInSum += sir[2];
                        }
                        offset++;
                    }
                    int stackPointer = radius;
                    int x = 0;
                    while (x < width) {
                        // divTable turns the weighted sum into the weighted average for this
                        // pixel.
                        red[yi] = divTable[rSum];
                        green[yi] = divTable[gSum];
                        blue[yi] = divTable[bSum];
                        // Moving one step right lowers the weight of every pixel in the left half
                        // and centre by one, so inSum is subtracted.
                        int rRemaining = rSum - rInSum;
                        int gRemaining = gSum - gInSum;
                        int bRemaining = bSum - bInSum;
                        // With stackPointer starting at radius, this slot holds the window's
                        // oldest pixel (offset −radius). Its value leaves inSum, and the slot is
                        // reused for the incoming pixel.
                        int[] stackStart = stack[((stackPointer - radius) + div) % div];
                        int rIn = rInSum - stackStart[0];
                        int gIn = gInSum - stackStart[1];
                        int bIn = bInSum - stackStart[2];
                        if (y == 0) {
                            // The entering column depends only on x, so it is computed during the
                            // first row and reused for every other row. Indices past the right
                            // edge are clamped to widthMax.
                            vmin[x] = Math.min(x + radius + 1, widthMax);
                        }
                        int nextPixel = pixels[yw + vmin[x]];
                        stackStart[0] = (nextPixel & 0xff0000) >> 16;
                        stackStart[1] = (nextPixel & 0xff00) >> 8;
                        stackStart[2] = nextPixel & 0xff;
                        // The new pixel joins the right half, and adding outSum raises the weight
                        // of every right-side pixel by one, with the newcomer at weight 1.
                        int rOut = rOutSum + stackStart[0];
                        int gOut = gOutSum + stackStart[1];
                        int bOut = bOutSum + stackStart[2];
                        rSum = rRemaining + rOut;
                        gSum = gRemaining + gOut;
                        bSum = bRemaining + bOut;
                        stackPointer++;
                        // The next slot becomes the centre, so its value moves from outSum to
                        // inSum.
                        int nextPointer = stackPointer % div;
                        int[] stackNext = stack[nextPointer % div];
                        rInSum = rIn + stackNext[0];
                        gInSum = gIn + stackNext[1];
                        bInSum = bIn + stackNext[2];
                        rOutSum = rOut - stackNext[0];
                        gOutSum = gOut - stackNext[1];
                        bOutSum = bOut - stackNext[2];
                        yi++;
                        x++;
                    }
                    yw += width;
                    y++;
                }
                // The vertical pass blurs each column of the red/green/blue arrays and writes the
                // final colours back into pixels.
                int column = 0;
                while (column < width) {
                    int offset = -radius;
                    int rSum = 0;
                    int gSum = 0;
                    int bSum = 0;
                    int rInSum = 0;
                    int gInSum = 0;
                    int bInSum = 0;
                    int rOutSum = 0;
                    int gOutSum = 0;
                    int bOutSum = 0;
                    // yp walks the window's rows as array offsets. It starts at −radius·width, and
                    // Math.max below clamps those rows to row 0.
                    int yp = offset * width;
                    while (offset <= radius) {
                        int index = Math.max(0, yp) + column;
                        int[] sir = stack[offset + radius];
                        sir[0] = red[index];
                        sir[1] = green[index];
                        sir[2] = blue[index];
                        int weight = radiusPlus1 - Math.abs(offset);
                        rSum += red[index] * weight;
                        gSum += green[index] * weight;
                        bSum += blue[index] * weight;
                        if (offset > 0) {
                            rOutSum += sir[0];
                            gOutSum += sir[1];
                            bOutSum += sir[2];
                        } else {
                            rInSum += sir[0];
                            gInSum += sir[1];
                            bInSum += sir[2];
                        }
                        // yp stops advancing once offset reaches heightMax, so on images with
                        // fewer rows than the window, the last row is read again instead of
                        // indexing past the end.
                        if (offset < heightMax) {
                            yp += width;
                        }
                        offset++;
                    }
                    int stackPointer = radius;
                    int target = column;
                    int row = 0;
                    while (row < height) {
                        // Keep the alpha channel, replace the colour channels
                        pixels[target] = (pixels[target] & 0xff000000) | (divTable[rSum] << 16) | (divTable[gSum] << 8) | divTable[bSum];
                        int rRemaining = rSum - rInSum;
                        int gRemaining = gSum - gInSum;
                        int bRemaining = bSum - bInSum;
                        int[] stackStart = stack[((stackPointer - radius) + div) % div];
                        int rIn = rInSum - stackStart[0];
                        int gIn = gInSum - stackStart[1];
                        int bIn = bInSum - stackStart[2];
                        if (column == 0) {
                            // vmin stores a row start offset here instead of a column index. It is
                            // filled while processing the first column and clamped to the last
                            // row.
                            vmin[row] = Math.min(row + radiusPlus1, heightMax) * width;
                        }
                        int nextIndex = vmin[row] + column;
                        stackStart[0] = red[nextIndex];
                        stackStart[1] = green[nextIndex];
                        stackStart[2] = blue[nextIndex];
                        int rOut = rOutSum + stackStart[0];
                        int gOut = gOutSum + stackStart[1];
                        int bOut = bOutSum + stackStart[2];
                        rSum = rRemaining + rOut;
                        gSum = gRemaining + gOut;
                        bSum = bRemaining + bOut;
                        stackPointer++;
                        int nextPointer = stackPointer % div;
                        int[] stackNext = stack[nextPointer];
                        rInSum = rIn + stackNext[0];
                        gInSum = gIn + stackNext[1];
                        bInSum = bIn + stackNext[2];
                        rOutSum = rOut - stackNext[0];
                        gOutSum = gOut - stackNext[1];
                        bOutSum = bOut - stackNext[2];
                        // Steps down one row in the same column of the packed pixel array.
                        target += width;
                        row++;
                    }
                    column++;
                }
                // Writes the blurred pixels back only after both passes are done, so the copy
                // stays unchanged if anything above throws.
                copy.setPixels(pixels, 0, width, 0, 0, width, height);
                return copy;
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
                return copy;
            } catch (Exception e) {
                e.printStackTrace();
                return copy;
            }
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }
}
