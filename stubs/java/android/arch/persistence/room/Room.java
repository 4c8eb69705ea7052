// Stand-in for Room's databaseBuilder.
package android.arch.persistence.room;

import android.content.Context;

public class Room {
    /** The database class's generated <name>_Impl is built by build(). */
    public static <T extends RoomDatabase> RoomDatabase.Builder<T> databaseBuilder(Context context, Class<T> databaseClass, String name) {
        return new RoomDatabase.Builder<>(context, databaseClass, name);
    }
}
