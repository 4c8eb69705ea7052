// Stand-in for Room's DatabaseConfiguration: what a database is built with.
package a.a.c.b;

import android.content.Context;

public class a_2 {
    /** The factory of the SQLite open helper. */
    public final a.a.c.a.c_2.Factory a;
    public final Context b;
    public final String c;

    public a_2(Context context, String name, a.a.c.a.c_2.Factory factory) {
        this.a = factory;
        this.b = context;
        this.c = name;
    }
}
