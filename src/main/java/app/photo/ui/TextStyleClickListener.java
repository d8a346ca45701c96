/*
 * Applies a tapped ShapeAdapter item to the editor, with listType choosing the effect. Index 0
 * clears the effect in the text and background cases instead of applying anything. Every branch
 * catches the same seven exception and error types and only prints them, so a failure leaves the
 * editor as far as the branch got.
 */
package app.photo.ui;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Color;
import android.graphics.Shader;
import android.view.View;

import app.photo.ui.touch.ImageTouchListener;
import com.xiaopo.flying.sticker.DrawableSticker;
import androidx.core.content.ContextCompat;
import com.galsania.photocollage.Activity_Photo_Editor;

/**
 * Applies the item at index according to adapter.listType: 3 styles the text, 1 adds a sticker, and
 * any other value sets the background image.
 */
public class TextStyleClickListener implements View.OnClickListener {

    /**
     * The adapter supplies the editor whose views change, the resIds array that index points into,
     * and the listType that picks the branch.
     */
    public final Activity_Photo_Editor.ShapeAdapter adapter;
    public final int index;

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public void onClick(View view) {
        if (adapter.listType == 3) {
            try {
                // For index 0, the shader is removed and the text set to white. The method then
                // returns without touching textShader.
                if (index == 0) {
                    try {
                        adapter.editor.tvText.invalidate();
                        adapter.editor.tvText.getPaint().setShader(null);
                        adapter.editor.tvText.setTextColor(Color.WHITE);
                        return;
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                    } catch (ArrayIndexOutOfBoundsException e) {
                        e.printStackTrace();
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    } catch (Resources.NotFoundException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }catch (StackOverflowError e){
                        e.printStackTrace();
                    }catch (IllegalArgumentException e){
                        e.printStackTrace();
                    }
                }
                // When resetting failed, the texture of the first item is applied instead
                BitmapShader bitmapShader = new BitmapShader(BitmapFactory.decodeResource(adapter.editor.getResources(), adapter.resIds[index]), Shader.TileMode.MIRROR, Shader.TileMode.MIRROR);

                // The shader is kept on the editor as well as installed on the paint. MIRROR
                // tiling repeats the bitmap, flipping alternate copies, wherever the text is
                // larger than the image.
                adapter.editor.textShader = bitmapShader;
                adapter.editor.tvText.getPaint().setShader(bitmapShader);
                // The redraw comes after the shader is set, since changing the Paint directly does
                // not refresh the view.
                adapter.editor.tvText.invalidate();
            } catch (OutOfMemoryError e) {
                // If decoding runs out of memory, the old shader and textShader stay unchanged,
                // since both are assigned only after the decode.
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }catch (StackOverflowError e){
                e.printStackTrace();
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        } else if (adapter.listType == 1) {
            try {
                // For example, with listType 1 and index 4, the drawable for resIds[4] becomes a
                // new sticker. Only after that does the editor's back handling run.
                adapter.editor.stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(adapter.editor, adapter.resIds[index])));
                adapter.editor.onBackPressed();
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }catch (StackOverflowError e){
                e.printStackTrace();
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        } else {
            try {
                // Index 0 hides both background views and returns, leaving any earlier touch
                // listener on imgBgblur in place.
                if (index == 0) {
                    adapter.editor.imgadd.setVisibility(View.GONE);
                    adapter.editor.imgBgblur.setVisibility(View.GONE);
                    return;
                }
                adapter.editor.imgadd.setVisibility(View.VISIBLE);
                // Any other index shows imgadd and puts resIds[index] into imgBgblur. An index
                // past the array end throws after imgadd is already visible.
                adapter.editor.imgBgblur.setImageResource(adapter.resIds[index]);
                adapter.editor.imgBgblur.setVisibility(View.VISIBLE);
                // Each tap attaches a new ImageTouchListener, replacing the one set by an earlier
                // tap.
                adapter.editor.imgBgblur.setOnTouchListener(new ImageTouchListener());
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            } catch (ArrayIndexOutOfBoundsException e) {
                e.printStackTrace();
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            } catch (Resources.NotFoundException e) {
                e.printStackTrace();
            } catch (NullPointerException e) {
                e.printStackTrace();
            }catch (StackOverflowError e){
                e.printStackTrace();
            }catch (IllegalArgumentException e){
                e.printStackTrace();
            }
        }
    }

    public TextStyleClickListener(Activity_Photo_Editor.ShapeAdapter adapter, int position) {
        this.adapter = adapter;
        index = position;
    }
}
