package com.galsania.photocollage.shadows;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;

import java.io.IOException;
import java.io.InputStream;

/**
 * ImageView.setImageURI as on a phone: the picture is decoded from the Uri's stream (the host's
 * own version throws in LEGACY graphics); a Uri that cannot be read leaves no picture.
 */
@Implements(ImageView.class)
public class ShadowImageViewUri extends ShadowView {
    @RealObject
    private ImageView realImageView;

    @Implementation
    protected void setImageURI(Uri uri) {
        Bitmap picture = null;
        if (uri != null) {
            try (InputStream in = realImageView.getContext().getContentResolver().openInputStream(uri)) {
                picture = BitmapFactory.decodeStream(in);
            } catch (IOException | SecurityException e) {
                e.printStackTrace();
            }
        }
        realImageView.setImageBitmap(picture);
    }
}
