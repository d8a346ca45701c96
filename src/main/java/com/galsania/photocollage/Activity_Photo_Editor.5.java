package com.galsania.photocollage;

import app.photo.ui.BackgroundUriClickListener;
import app.photo.ui.ColorListAdapter;
import app.photo.ui.FontListAdapter;
import app.photo.ui.OnSeekListener;
import app.photo.ui.ShapeListAdapter;
import app.photo.ui.StickerClickListener;
import app.photo.ui.TextStyleClickListener;
import app.photo.ui.ProgressSlider.OnProgressChangedListener;
import app.touch.gesture.OnStickerListener;
import app.sticker.core.model.DrawableSticker;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import androidx.recyclerview.widget.RecyclerView;
import c.a.k.l;

import com.galsania.photocollage.view.CustomTextView;
import com.xiaopo.flying.sticker.StickerView;

/**
 * Turns off lint's resource-type checks for the whole activity, including its inner adapters.
 */
@SuppressLint("ResourceType")
public class Activity_Photo_Editor extends l implements FontListAdapter.FontSelectListener,
    ShapeListAdapter.ShapeSelectListener,OnSeekListener,
        ColorListAdapter.ColorSelectListener,OnStickerListener,OnProgressChangedListener, TextWatcher {

    public Bitmap bitmap;
    public SeekBar borderSeekbar;
    public ImageView imgdown;
    public ColorFilter colorFilter;
    public LinearLayout llblackwhite;
    public LinearLayout llborder;
    public LinearLayout llframe;
    public LinearLayout llstickerlayer;
    public LinearLayout lltextureshader;
    public LinearLayout lltexteditor;
    public String[] fontNames;
    public DottedSeekbar seekBarshadowcolor;
    public SeekBar seekbartextpadding;
    public StickerView stickerView;
    public CustomTextView tvText;
    public LinearLayout llTextshape;
    public LinearLayout textfullscreen;
    public SeekBar seekBarColorPicker;
    public LinearLayout llemoji;
    public LinearLayout llsticker;

    public int alignIndex = 1;
    public float textSpacing = 0.4f,lineSpacing = 1.5f;
    public int textColor = Color.BLACK;
    public String defaultText = " ";
    public  LinearLayout llTextbackground;
    public LinearLayout llTextalign;
    public LinearLayout llTextshadow;
    public LinearLayout llAddText;
    public LinearLayout llCahngeText;
    public LinearLayout llTextstyle;
    public LinearLayout llTextColor;
    public LinearLayout llFilter;

    public void slideDown(final View view) {

        // The down arrow hides as soon as the panel starts leaving. It only comes back when a
        // slide-up animation finishes.
        imgdown.setVisibility(View.GONE);
        Animation bottomDown = AnimationUtils.loadAnimation(this,
                R.anim.bottom_down);

        view.startAnimation(bottomDown);
        bottomDown.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The panel is only set to GONE once the slide-down ends, so it stays drawn while
                // it animates out.
                view.setVisibility(View.GONE);
            }
        });
        // This runs right after the animation starts, not when it ends, so the panel entries are
        // reset while the panel is still sliding.
        resetPanelAlpha();
    }

    public void slideUp(View view) {
        // The view must be VISIBLE before the animation starts, because a GONE view is not drawn
        // and the slide would not show.
        view.setVisibility(View.VISIBLE);

        Animation bottomUp = AnimationUtils.loadAnimation(this,
                R.anim.bottom_up);

        view.startAnimation(bottomUp);
        bottomUp.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation arg0) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                imgdown.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Sets every panel entry back to full opacity. A new panel entry must be added here, or it
     * keeps whatever alpha it was last given.
     */
    public void resetPanelAlpha() {
        llblackwhite.setAlpha(1.0f);
        llFilter.setAlpha(1.0f);
        llTextshape.setAlpha(1.0f);
        llemoji.setAlpha(1.0f);
        llframe.setAlpha(1.0f);
        lltexteditor.setAlpha(1.0f);
        llsticker.setAlpha(1.0f);
        llstickerlayer.setAlpha(1.0f);
        llAddText.setAlpha(1.0f);
        llCahngeText.setAlpha(1.0f);
        llTextstyle.setAlpha(1.0f);
        llTextColor.setAlpha(1.0f);
        llTextbackground.setAlpha(1.0f);
        llTextshadow.setAlpha(1.0f);
        llborder.setAlpha(1.0f);
        lltextureshader.setAlpha(1.0f);
        llTextalign.setAlpha(1.0f);
        textfullscreen.setAlpha(1.0f);
    }

    /**
     * GONE also frees the space these seek bars took in the layout, unlike INVISIBLE.
     */
    public void hideSeekbars() {
        seekBarColorPicker.setVisibility(View.GONE);
        seekBarshadowcolor.setVisibility(View.GONE);
        borderSeekbar.setVisibility(View.GONE);
        seekbartextpadding.setVisibility(View.GONE);
    }

    // Snapshots the text view's drawing cache and adds it as a sticker.
    public void addTextSticker() {
        Bitmap viewBitmap = null;
        try {
            tvText.setDrawingCacheEnabled(true);
            // If the drawing cache can't be built, the thrown exception or out-of-memory error is
            // printed below. viewBitmap then stays null.
            Bitmap created = Bitmap.createBitmap(tvText.getDrawingCache());
            if (created != null) {
                viewBitmap = created;
            }
            // The cache is switched off one second later on this thread's looper, not right away.
            // It stays enabled for that second after the bitmap is taken.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    tvText.setDrawingCacheEnabled(false);
                }
            }, 1000);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // This runs whether or not the snapshot succeeded, so the drawable may wrap a null bitmap.
        stickerView.a(new DrawableSticker(new BitmapDrawable(getResources(), viewBitmap)));
    }


    /**
     * Shows one row per entry of colors; each entry is passed to setImageResource as a drawable
     * resource id.
     */
    public class TextStickerAdapter extends RecyclerView.Adapter<TextStickerAdapter.TextStickerViewHolder>{

        public LayoutInflater inflater;
        public int[] colors;

        public TextStickerAdapter(Context ctx, int[] colors, int columns){
            inflater = LayoutInflater.from(ctx);
            this.colors = colors;

        }

        @Override
        public TextStickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.textstkritem, parent, false);
            return new TextStickerViewHolder(view);

        }

        @Override
        public void onBindViewHolder(TextStickerViewHolder holder, int position) {
            // If the image fails to load, the error is printed and the row is still bound. It
            // keeps no image but still gets its click listener below.
            try {
                if (position == 0) {
                    holder.image.setImageResource(colors[position]);

                } else {
                    holder.image.setImageResource(colors[position]);

                }
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();

            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }


            // The listener keeps the adapter and the position at bind time. A recycled holder gets
            // a new listener with its new position on every bind.
            holder.image.setOnClickListener(new StickerClickListener(this, position));


        }

        @Override
        public int getItemCount() {
            // An empty colors array gives an empty list. A null array would throw here.
            return colors.length;
        }

        public class TextStickerViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public TextStickerViewHolder(View view) {
                super(view);
                image = (ImageView) view.findViewById(R.id.imgShape);

            }
        }
    }

    /**
     * Shows one row per entry of colors; each entry is passed to setImageResource as a drawable
     * resource id.
     */
    public class BackgroundAdapter extends RecyclerView.Adapter<BackgroundAdapter.BackgroundViewHolder>{
        public LayoutInflater inflater;
        public int[] colors;

        public BackgroundAdapter(Context ctx, int[] colors, int columns){
            inflater = LayoutInflater.from(ctx);
            this.colors = colors;
        }

        @Override
        public BackgroundViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.bgitem, parent, false);
            return new BackgroundViewHolder(view);
        }

        @Override
        public void onBindViewHolder(BackgroundViewHolder holder, int position) {
            // If the image fails to load, the error is printed and the row still gets its click
            // listener below.
            try {
                if (position == 0) {
                    holder.image.setImageResource(colors[position]);

                } else {
                    holder.image.setImageResource(colors[position]);

                }
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();

            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }


            // The listener keeps this adapter and the position at bind time, and is replaced on
            // every rebind.
            holder.image.setOnClickListener(new BackgroundUriClickListener(this, position));

        }

        @Override
        public int getItemCount() {
            return colors.length;
        }

        public class BackgroundViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public BackgroundViewHolder(View view) {
                super(view);
                image = (ImageView) view.findViewById(R.id.imgShape);

            }
        }
    }


    /**
     * Like the adapters above, but it also stores the columns value, which stays 1 unless the
     * constructor sets it.
     */
    public class ShapeAdapter extends RecyclerView.Adapter<ShapeAdapter.ShapeViewHolder>{

        public LayoutInflater inflater;
        public int[] colors;
        public int columns = 1;

        public ShapeAdapter(Context ctx, int[] colors, int columns){
            inflater = LayoutInflater.from(ctx);
            this.colors = colors;
            this.columns = columns;

        }

        @Override
        public ShapeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = inflater.inflate(R.layout.shapetlistitem, parent, false);
            return new ShapeViewHolder(view);

        }

        @Override
        public void onBindViewHolder(ShapeViewHolder holder, int position) {
            // If the image fails to load, the error is printed and the row still gets its click
            // listener below.
            try {
                if (position == 0) {
                    holder.image.setImageResource(colors[position]);

                } else {
                    holder.image.setImageResource(colors[position]);

                }
            } catch (OutOfMemoryError outOfMemoryError) {
                outOfMemoryError.printStackTrace();

            } catch (ArrayIndexOutOfBoundsException ex) {
                ex.printStackTrace();

            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            } catch (StackOverflowError e) {
                e.printStackTrace();
            } catch (IllegalArgumentException ex) {
                ex.printStackTrace();
            }


            // The listener keeps this adapter and the position at bind time, and is replaced on
            // every rebind.
            holder.image.setOnClickListener(new TextStyleClickListener(this, position));
        }

        @Override
        public int getItemCount() {
            return colors.length;
        }

        public class ShapeViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;
            public ShapeViewHolder(View view) {
                super(view);
                image = (ImageView) view.findViewById(R.id.imgShape);

            }
        }

    }


}
