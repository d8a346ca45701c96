package app.photo.ui;

import com.zomato.photofilters.imageprocessors.Filter;

/** A filter thumbnail was clicked. */
public interface ThumbnailCallback {
    void onThumbnailClick(Filter filter, int position);
}
