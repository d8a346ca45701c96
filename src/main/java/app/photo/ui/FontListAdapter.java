/*
 * Lists font samples from asset paths. Each bind loads the Typeface for its entry, sizes the label
 * and wires a FontItemClickListener, which reports the position to the context through
 * FontSelectListener.
 */
package app.photo.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsania.photocollage.R;

public class FontListAdapter extends RecyclerView.Adapter {
    public String[] fonts;
    public LayoutInflater inflater;
    public FontSelectListener listener;
    public Context context;

    public FontListAdapter(Context context, String[] fonts) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.fonts = fonts;
        // Because of this cast, a context that lacks FontSelectListener fails here with
        // ClassCastException rather than on the first tap.
        listener = (FontSelectListener) context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // null is passed because the holder never uses its listener parameter.
        return new FontViewHolder(inflater.inflate(R.layout.fontlistitem, viewGroup, false), null);
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FontViewHolder viewHolder = (FontViewHolder) holder;
        // Each fonts entry is a path inside the app's assets. The Typeface is created again on
        // every bind, including when a recycled view is rebound.
        viewHolder.label.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        viewHolder.label.setVisibility(View.VISIBLE);
        // Only the item at position 1 gets the smaller 13 sp size. Every other item, position 0
        // included, gets 25 sp.
        if (position == 1) {
            viewHolder.label.setTextSize(13.0f);
        } else {
            viewHolder.label.setTextSize(25.0f);
        }
        viewHolder.label.setOnClickListener(new FontItemClickListener(this, position));
    }


    public interface FontSelectListener {
        void onFontPicked(int position);
    }

    public class FontViewHolder extends RecyclerView.ViewHolder {
        public TextView label;

        public FontViewHolder(View view, FontItemClickListener listener) {
            super(view);
            this.label = (TextView) view.findViewById(R.id.app_name);
        }
    }

}
