// Stand-in for Room (databaseBuilder) and its RoomDatabase.Builder.
package a.a.c.b;

import android.content.Context;

public class f_2 {
    /** databaseBuilder: the database class's generated <name>_Impl is built by a(). */
    public static <T extends g_2> Builder<T> a(Context context, Class<T> databaseClass, String name) {
        return new Builder<>(context, databaseClass, name);
    }

    public static class Builder<T extends g_2> {
        private final Context context;
        private final Class<T> databaseClass;
        private final String name;

        Builder(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        /** build(): makes the _Impl, opens its database and returns it. */
        public T a() {
            T database;
            try {
                database = databaseClass.cast(Class.forName(databaseClass.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + databaseClass.getName(), e);
            }
            database.init(new a_2(context, name, new a.a.c.a.FrameworkSQLiteOpenHelper.Factory()));
            database.getOpenHelper().getWritableDatabase();
            return database;
        }
    }
}
