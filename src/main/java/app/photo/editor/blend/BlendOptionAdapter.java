/*
 * Fills a RecyclerView row with one image per drawable resource id, in array order, using the
 * shapetlistitem layout. Each bound row forwards a tap on its image to the OnItemClickListener
 * with that row's position, so the caller maps the position back to its own array.
 */
package app.photo.editor.blend;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsania.photocollage.R;

/**
 * Shows one image per drawable id and reports taps by position.
 */
public class BlendOptionAdapter extends RecyclerView.Adapter<BlendOptionAdapter.OptionViewHolder> {
    public final LayoutInflater inflater;
    public final int[] drawables;
    public final OnItemClickListener listener;

    public BlendOptionAdapter(Activity activity, int[] drawables, OnItemClickListener listener) {
        this.inflater = LayoutInflater.from(activity);
        this.drawables = drawables;
        this.listener = listener;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent is passed
        // only so the row's layout params resolve against it.
        return new OptionViewHolder(inflater.inflate(R.layout.shapetlistitem, parent, false));
    }

    @Override
    public void onBindViewHolder(OptionViewHolder holder, final int position) {
        holder.image.setImageResource(drawables[position]);
        // A fresh listener on every bind, so a recycled row reports its new position.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(view, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The row count is the array length, so drawables must not be null; an empty array gives
        // an empty list.
        return drawables.length;
    }

    public static class OptionViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;

        public OptionViewHolder(View view) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imgShape);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
