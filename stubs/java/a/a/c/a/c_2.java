// Stand-in for Android's SupportSQLiteOpenHelper, with its Configuration, Builder, Callback and Factory.
package a.a.c.a;

import android.content.Context;

public interface c_2 {
    a.a.c.a.b_2 getWritableDatabase();

    void close();

    /** Configuration: the context, file name and callback of one helper. */
    class b_2 {
        public final Context context;
        public final String name;
        public final Callback callback;

        b_2(Context context, String name, Callback callback) {
            this.context = context;
            this.name = name;
            this.callback = callback;
        }

        /** builder(Context) */
        public static a_2 a(Context context) {
            return new a_2(context);
        }

        /** Configuration.Builder */
        public static class a_2 {
            private final Context context;
            private String name;
            private Callback callback;

            a_2(Context context) {
                this.context = context;
            }

            /** name(String) */
            public a_2 a(String name) {
                this.name = name;
                return this;
            }

            /** callback(Callback) */
            public a_2 a(Callback callback) {
                this.callback = callback;
                return this;
            }

            /** build() */
            public b_2 a() {
                return new b_2(context, name, callback);
            }
        }
    }

    /** Told when the database is created, upgraded and opened. */
    abstract class Callback {
        public final int version;

        public Callback(int version) {
            this.version = version;
        }

        public abstract void onCreate(a.a.c.a.b_2 db);

        public abstract void onUpgrade(a.a.c.a.b_2 db, int oldVersion, int newVersion);

        public void onOpen(a.a.c.a.b_2 db) {
        }
    }

    /** Makes a helper from a configuration. */
    interface Factory {
        c_2 a(b_2 configuration);
    }
}
