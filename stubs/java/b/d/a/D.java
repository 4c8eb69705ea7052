// Stand-in for Picasso's Picasso: a thin wrapper over com.squareup.picasso.Picasso 2.5.2.
package b.d.a;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.IOException;

public class D {
    private final Picasso picasso;

    private D(Picasso picasso) {
        this.picasso = picasso;
    }

    /** with(Context) */
    public static D a(Context context) {
        return new D(Picasso.with(context));
    }

    /** load(String) */
    public Creator a(String path) {
        return new Creator(picasso.load(path));
    }

    /** RequestCreator */
    public static class Creator {
        private final RequestCreator creator;

        Creator(RequestCreator creator) {
            this.creator = creator;
        }

        /** get(): loads the image on the calling thread (not the main thread). */
        public Bitmap a() throws IOException {
            return creator.get();
        }
    }
}
