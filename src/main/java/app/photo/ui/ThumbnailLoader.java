/*
 * Builds the filter thumbnails for the editor's picture as a Runnable. run scales editor.bitmap
 * down once, passes that small copy through each filter from filters(), and installs a
 * ThumbnailAdapter on editor.Rvthumbnails. The filter list and the thumbnail list are filled in
 * the same order, so index i of one matches index i of the other, and a tapped position names
 * both. run does nothing while editor.bitmap is null.
 */
package app.photo.ui;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.galsania.photocollage.Activity_Photo_Editor;
import com.galsania.photocollage.R;
import com.zomato.photofilters.imageprocessors.Filter;

import java.util.ArrayList;

/**
 * Fills the editor's filter row: one thumbnail of the picture per filter, the first one
 * unfiltered. Tapping a thumbnail hands its filter to the editor's onThumbnailClick.
 */
public class ThumbnailLoader implements Runnable {
    public static final int THUMBNAIL_SIZE = 120;
    public final Activity_Photo_Editor editor;

    public ThumbnailLoader(Activity_Photo_Editor editor, Application application) {
        this.editor = editor;
    }

    @Override
    public void run() {
        // Before setScreen has measured the picture there is nothing to show yet; setScreen posts
        // this loader again once editor.bitmap is set.
        if (editor.bitmap == null) {
            return;
        }
        Bitmap source = editor.bitmap;
        // The longer side is scaled to THUMBNAIL_SIZE and the other side keeps the aspect ratio: a
        // 1200 x 800 picture gives scale 0.1 and a 120 x 80 thumbnail.
        float scale = THUMBNAIL_SIZE / (float) Math.max(source.getWidth(), source.getHeight());
        // Math.max(1, ...) keeps a very thin picture valid: 3000 x 10 gives 0.04 x 10 = 0.4, which
        // rounds to 0, a size createScaledBitmap rejects, so it becomes 1.
        Bitmap thumbnail = Bitmap.createScaledBitmap(source, Math.max(1, Math.round(source.getWidth() * scale)),
                Math.max(1, Math.round(source.getHeight() * scale)), false);
        // filters() builds new Filter objects on each call, so this list is the one the adapter
        // hands back on a tap.
        ArrayList<Filter> filters = filters();
        ArrayList<Bitmap> thumbnails = new ArrayList<>();
        for (Filter filter : filters) {
            thumbnails.add(filter.processFilter(thumbnail));
        }
        editor.Rvthumbnails.setAdapter(new ThumbnailAdapter(filters, thumbnails));
    }

    /**
     * Original, black and white, sepia, negative, warm and cool.
     */
    public static ArrayList<Filter> filters() {
        ArrayList<Filter> filters = new ArrayList<>();
        filters.add(new Filter());
        ColorMatrix gray = new ColorMatrix();
        gray.setSaturation(0f);
        filters.add(new Filter(gray));
        ColorMatrix sepia = new ColorMatrix();
        // Sepia first drops all colour, then postConcat applies the tint after that, scaling green
        // to 0.95 and blue to 0.82 of the gray value so the result leans red-brown.
        sepia.setSaturation(0f);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1f, 0.95f, 0.82f, 1f);
        sepia.postConcat(tint);
        filters.add(new Filter(sepia));
        // Each colour row is -1 times its channel plus 255, so a channel value v becomes 255 - v;
        // the alpha row keeps alpha as it is.
        filters.add(new Filter(new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0})));
        ColorMatrix warm = new ColorMatrix();
        // Warm lifts red by a tenth and cuts blue to 0.85; cool below does the reverse.
        warm.setScale(1.1f, 1f, 0.85f, 1f);
        filters.add(new Filter(warm));
        ColorMatrix cool = new ColorMatrix();
        cool.setScale(0.85f, 1f, 1.1f, 1f);
        filters.add(new Filter(cool));
        return filters;
    }

    public class ThumbnailAdapter extends RecyclerView.Adapter<ThumbnailAdapter.ThumbnailViewHolder> {
        public final ArrayList<Filter> filters;
        public final ArrayList<Bitmap> thumbnails;

        public ThumbnailAdapter(ArrayList<Filter> filters, ArrayList<Bitmap> thumbnails) {
            this.filters = filters;
            this.thumbnails = thumbnails;
        }

        @Override
        public ThumbnailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ThumbnailViewHolder(LayoutInflater.from(editor).inflate(R.layout.shapetlistitem, parent, false));
        }

        @Override
        public void onBindViewHolder(ThumbnailViewHolder holder, final int position) {
            holder.image.setImageBitmap(thumbnails.get(position));
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // position is fixed for this bind, and filters.get(position) is the same
                    // Filter whose thumbnail the row shows.
                    editor.onThumbnailClick(filters.get(position), position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return filters.size();
        }

        public class ThumbnailViewHolder extends RecyclerView.ViewHolder {
            public ImageView image;

            public ThumbnailViewHolder(View view) {
                super(view);
                image = (ImageView) view.findViewById(R.id.imgShape);
            }
        }
    }
}
