// Stand-in for Glide's RequestBuilder: fetches over HttpURLConnection on a background pool, decodes with
// BitmapFactory and sets the result on the main thread, placeholder first and error drawable on failure.
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Loads each request afresh, with no memory or disk cache. For into, it decodes at the image's own
 * size, where Glide decodes at the view's size. CURRENT keeps one token per view, so only the
 * newest request for a view sets its image. An Integer model is set at once, with no placeholder,
 * and its token makes any pending load for that view drop its answer.
 */
public class RequestBuilder<T> {
    private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(2, runnable -> {
        Thread thread = new Thread(runnable, "glide-source");
        thread.setDaemon(true);
        return thread;
    });
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    /** The latest request of each view: an older answer is dropped. */
    private static final Map<ImageView, Object> CURRENT = new WeakHashMap<>();

    protected final Context context;
    private final Class<T> resourceClass;
    private Object model;
    private int placeholderId;
    private int errorId;
    private boolean circleCrop;

    protected RequestBuilder(Context context, Class<T> resourceClass) {
        this.context = context;
        this.resourceClass = resourceClass;
    }

    public RequestBuilder<T> load(String url) {
        model = url;
        return this;
    }

    public RequestBuilder<T> load(Integer resourceId) {
        model = resourceId;
        return this;
    }

    public RequestBuilder<T> apply(RequestOptions options) {
        circleCrop |= options.isCircleCrop();
        return this;
    }

    public RequestBuilder<T> placeholder(int resourceId) {
        placeholderId = resourceId;
        return this;
    }

    public RequestBuilder<T> error(int resourceId) {
        errorId = resourceId;
        return this;
    }

    /** Shows the placeholder now and the image (or the error drawable) when it is loaded. */
    public void into(final ImageView view) {
        final Object token = new Object();
        synchronized (CURRENT) {
            CURRENT.put(view, token);
        }
        if (model instanceof Integer) {
            view.setImageResource((Integer) model);
            return;
        }
        if (placeholderId != 0) {
            view.setImageResource(placeholderId);
        }
        final Object source = model;
        EXECUTOR.execute(() -> {
            Bitmap loaded = null;
            try {
                loaded = decode(source, Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
            } catch (IOException e) {
                // shown as the error drawable below
            }
            final Bitmap bitmap = loaded;
            MAIN.post(() -> {
                synchronized (CURRENT) {
                    if (CURRENT.get(view) != token) {
                        return;
                    }
                    CURRENT.remove(view);
                }
                if (bitmap != null) {
                    view.setImageDrawable(new BitmapDrawable(context.getResources(), bitmap));
                } else if (errorId != 0) {
                    view.setImageResource(errorId);
                }
            });
        });
    }

    /** Loads on the background pool; the future gives a Bitmap or a Drawable as asked, or fails. */
    public Future<T> submit(final int width, final int height) {
        final Object source = model;
        return EXECUTOR.submit(new Callable<T>() {
            @Override
            public T call() throws IOException {
                Bitmap bitmap = decode(source, width, height);
                if (bitmap == null) {
                    throw new IOException("cannot decode " + source);
                }
                if (resourceClass == Bitmap.class) {
                    return resourceClass.cast(bitmap);
                }
                return resourceClass.cast(new BitmapDrawable(context.getResources(), bitmap));
            }
        });
    }

    private Bitmap decode(Object source, int width, int height) throws IOException {
        Bitmap bitmap;
        if (source instanceof Integer) {
            bitmap = BitmapFactory.decodeResource(context.getResources(), (Integer) source);
        } else if (source == null || ((String) source).isEmpty()) {
            return null;
        } else {
            URLConnection connection = new URL((String) source).openConnection();
            if (connection instanceof HttpURLConnection) {
                int code = ((HttpURLConnection) connection).getResponseCode();
                if (code < 200 || code >= 300) {
                    ((HttpURLConnection) connection).disconnect();
                    return null;
                }
            }
            try (InputStream in = connection.getInputStream()) {
                bitmap = BitmapFactory.decodeStream(in);
            }
        }
        if (bitmap == null) {
            return null;
        }
        if (width != Target.SIZE_ORIGINAL && height != Target.SIZE_ORIGINAL) {
            // Both sides are forced to the asked size, so a 400 by 200 image asked at 100 by 100
            // is stretched square, where Glide keeps the aspect ratio unless a transformation says
            // otherwise.
            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
        }
        return circleCrop ? circle(bitmap) : bitmap;
    }

    private static Bitmap circle(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // The shader has no matrix, so a non-square image gives a circle cut from its top-left
        // square, where Glide's circleCrop centres the crop first.
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        new Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return output;
    }
}
