/*
 * Feeds a RecyclerView of color swatches from an int array. Each bind paints one swatch and
 * attaches a ColorItemClickListener, which reports the position back to the context through
 * ColorSelectListener.
 */
package app.photo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsania.photocollage.R;

public class ColorListAdapter extends RecyclerView.Adapter {
    public int[] colors;
    public LayoutInflater inflater;
    public ColorSelectListener listener;

    public ColorListAdapter(Context context, int[] colors) {
        inflater = LayoutInflater.from(context);
        this.colors = colors;
        // The context is cast here, so a context that does not implement ColorSelectListener
        // throws ClassCastException at construction.
        listener = (ColorSelectListener) context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder ignores its listener argument, so null is passed and clicks are wired in
        // onBindViewHolder.
        return new ColorViewHolder(inflater.inflate(R.layout.colorlistitem, viewGroup, false), null);
    }

    @Override
    public int getItemCount() {
        return colors.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ColorViewHolder viewHolder = (ColorViewHolder) holder;

        // The first entry stands for "no color"
        if (position == 0) {
            viewHolder.image.setBackgroundResource(R.mipmap.transparentimg);
            
        } else {
            // colors[position] is used as a packed ARGB color. colors[0] is never drawn, but it
            // still counts toward getItemCount.
            viewHolder.image.setBackgroundColor(colors[position]);
        }
        // A fresh listener on each bind keeps the reported position matched to the row the
        // recycled view now shows.
        viewHolder.image.setOnClickListener(new ColorItemClickListener(this, position));
    }

    public interface ColorSelectListener {
        void onColorPicked(int position);
    }

    public  class ColorViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ColorViewHolder(View view, ColorItemClickListener listener) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.cardfont);
        }
    }

}
