// Stand-in for PhotoEditor's PhotoEditor: colour filters on the editor's source image, their undo and redo, and saving the filtered image to a file.
package ja.burhanrashid52.photoeditor;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A filter is shown as the source view's colour filter, so it holds for an image that is still
 * loading; saveAsFile applies it to the image's pixels.
 */
public class PhotoEditor {
    private final ImageView source;
    /** Filters in the order applied; the first {@code applied} of them are in effect. */
    private final List<PhotoFilter> history = new ArrayList<>();
    private int applied;

    private PhotoEditor(Builder builder) {
        source = builder.editorView.getSource();
    }

    public void setFilterEffect(PhotoFilter filter) {
        history.subList(applied, history.size()).clear();
        history.add(filter);
        applied++;
        show();
    }

    /** Goes back to the filter before the last one; false when none is left to undo. */
    public boolean undo() {
        if (applied == 0) {
            return false;
        }
        applied--;
        show();
        return true;
    }

    /** Applies again the last filter undone; false when none is. */
    public boolean redo() {
        if (applied == history.size()) {
            return false;
        }
        applied++;
        show();
        return true;
    }

    private PhotoFilter current() {
        return applied == 0 ? PhotoFilter.NONE : history.get(applied - 1);
    }

    private void show() {
        PhotoFilter filter = current();
        source.setColorFilter(filter == PhotoFilter.NONE ? null : new ColorMatrixColorFilter(filter.colorMatrix()));
    }

    /**
     * Writes the shown image with the current filter to imagePath (PNG, or JPEG for a .jpg name) on
     * a background thread; the listener hears the outcome on the main thread.
     */
    public void saveAsFile(final String imagePath, final OnSaveListener listener) {
        Drawable drawable = source.getDrawable();
        final Handler main = new Handler(Looper.getMainLooper());
        if (!(drawable instanceof BitmapDrawable) || ((BitmapDrawable) drawable).getBitmap() == null) {
            main.post(() -> listener.onFailure(new IllegalStateException("No image to save")));
            return;
        }
        final Bitmap image = ((BitmapDrawable) drawable).getBitmap();
        final PhotoFilter filter = current();
        new Thread(() -> {
            int width = image.getWidth();
            int height = image.getHeight();
            int[] pixels = new int[width * height];
            image.getPixels(pixels, 0, width, 0, 0, width, height);
            for (int i = 0; i < pixels.length; i++) {
                pixels[i] = filter.apply(pixels[i]);
            }
            Bitmap edited = Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888);
            boolean jpeg = imagePath.toLowerCase().endsWith(".jpg") || imagePath.toLowerCase().endsWith(".jpeg");
            try (OutputStream out = new FileOutputStream(imagePath)) {
                if (!edited.compress(jpeg ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG, 100, out)) {
                    throw new IOException("Could not encode " + imagePath);
                }
                main.post(() -> listener.onSuccess(imagePath));
            } catch (IOException e) {
                main.post(() -> listener.onFailure(e));
            }
        }, "photo-editor-save").start();
    }

    public interface OnSaveListener {
        void onSuccess(String imagePath);

        void onFailure(Exception exception);
    }

    public static class Builder {
        private final PhotoEditorView editorView;

        public Builder(Context context, PhotoEditorView editorView) {
            this.editorView = editorView;
        }

        public PhotoEditor build() {
            return new PhotoEditor(this);
        }
    }
}
