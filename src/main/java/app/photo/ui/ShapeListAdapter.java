/*
 * Shows shape thumbnails from an array of drawable resource ids. Each bind sets one image and a
 * ShapeItemClickListener, which reports the tapped position to the context through
 * ShapeSelectListener.
 */
package app.photo.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsania.photocollage.R;

public class ShapeListAdapter extends RecyclerView.Adapter {
    public int[] shapes;
    public LayoutInflater inflater;
    public ShapeSelectListener listener;

    public ShapeListAdapter(Context context, int[] shapes) {
        inflater = LayoutInflater.from(context);
        this.shapes = shapes;
        // Casting at construction makes a context without ShapeSelectListener fail here with
        // ClassCastException.
        listener = (ShapeSelectListener) context;
    }

    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The holder leaves its listener parameter unused, so null is passed.
        return new ShapeViewHolder(inflater.inflate(R.layout.shapetlistitem, viewGroup, false), null);
    }

    @Override
    public int getItemCount() {
        return shapes.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ShapeViewHolder viewHolder = (ShapeViewHolder) holder;
        viewHolder.getImage().setImageResource(shapes[position]);
        // A new listener on each bind ties the click to the position this recycled view currently
        // shows.
        viewHolder.getImage().setOnClickListener(new ShapeItemClickListener(this, position));
    }


    public  class ShapeViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;

        public ShapeViewHolder(View view, ShapeItemClickListener listener) {
            super(view);
            this.image = (ImageView) view.findViewById(R.id.imgShape);
        }

        public ImageView getImage() {
            return image;
        }
    }

    public interface ShapeSelectListener {
        void onShapePicked(int position);
    }
}
