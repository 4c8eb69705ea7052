// Stand-in for Room's EntityDeletionOrUpdateAdapter: binds entities into its DELETE/UPDATE statement and runs it.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteStatement;

public abstract class EntityDeletionOrUpdateAdapter<T> {
    private final RoomDatabase database;

    public EntityDeletionOrUpdateAdapter(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createQuery();

    public abstract void bind(SupportSQLiteStatement statement, T entity);

    /** The number of rows changed. */
    public final int handle(T entity) {
        // A statement is compiled and closed on each call here; the library reuses one shared
        // statement and refuses calls on the main thread.
        SupportSQLiteStatement statement = database.compileStatement(createQuery());
        try {
            bind(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** The number of rows changed. */
    public final int handleMultiple(Iterable<? extends T> entities) {
        SupportSQLiteStatement statement = database.compileStatement(createQuery());
        try {
            int total = 0;
            for (T entity : entities) {
                bind(statement, entity);
                total += statement.executeUpdateDelete();
            }
            return total;
        } finally {
            statement.close();
        }
    }
}
