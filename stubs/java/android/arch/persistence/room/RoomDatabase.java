// Stand-in for Room's RoomDatabase: the open helper, transactions, queries and the invalidation tracker.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.db.framework.FrameworkSQLiteOpenHelper;
import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class RoomDatabase {
    private static final Pattern WRITTEN_TABLE =
            Pattern.compile("^\\s*(?:INSERT(?:\\s+OR\\s+\\w+)?\\s+INTO|DELETE\\s+FROM|UPDATE(?:\\s+OR\\s+\\w+)?)\\s+[`\"]?(\\w+)", Pattern.CASE_INSENSITIVE);

    /** RoomDatabase.Callback elements. */
    public List<Object> mCallbacks = new ArrayList<>();
    public volatile SupportSQLiteDatabase mDatabase;

    private SupportSQLiteOpenHelper openHelper;
    private InvalidationTracker invalidationTracker;
    private final ThreadLocal<Set<String>> writtenTables = new ThreadLocal<>();
    private final ThreadLocal<Boolean> successful = new ThreadLocal<>();

    protected abstract SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration);

    protected abstract InvalidationTracker createInvalidationTracker();

    void init(DatabaseConfiguration configuration) {
        invalidationTracker = createInvalidationTracker();
        openHelper = createOpenHelper(configuration);
    }

    public SupportSQLiteOpenHelper getOpenHelper() {
        return openHelper;
    }

    /**
     * Room's version hands the database to the invalidation tracker to set up its tracking; this
     * stub does nothing.
     */
    public void internalInitInvalidationTracker(SupportSQLiteDatabase db) {
    }

    public InvalidationTracker getInvalidationTracker() {
        return invalidationTracker;
    }

    public Cursor query(RoomSQLiteQuery query) {
        return openHelper.getWritableDatabase().query(query.sql, query.args);
    }

    /** The table it writes is told to the observers when the transaction ends. */
    public SupportSQLiteStatement compileStatement(String sql) {
        Matcher matcher = WRITTEN_TABLE.matcher(sql);
        Set<String> tables = writtenTables.get();
        // Room learns of writes through triggers that its invalidation tracker installs; this stub
        // instead reads the table name from the start of the SQL, so statements the pattern does
        // not match notify no one.
        if (matcher.find() && tables != null) {
            tables.add(matcher.group(1));
        }
        return openHelper.getWritableDatabase().compileStatement(sql);
    }

    public void beginTransaction() {
        SupportSQLiteDatabase db = openHelper.getWritableDatabase();
        if (!db.inTransaction()) {
            writtenTables.set(new HashSet<String>());
            successful.set(Boolean.FALSE);
        }
        db.beginTransaction();
    }

    public void setTransactionSuccessful() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
        successful.set(Boolean.TRUE);
    }

    /** When the outermost transaction succeeded, observers of the written tables are told. */
    public void endTransaction() {
        SupportSQLiteDatabase db = openHelper.getWritableDatabase();
        db.endTransaction();
        if (!db.inTransaction()) {
            Set<String> tables = writtenTables.get();
            boolean success = Boolean.TRUE.equals(successful.get());
            writtenTables.remove();
            successful.remove();
            if (success && tables != null && !tables.isEmpty()) {
                invalidationTracker.notifyWritten(tables);
            }
        }
    }

    public abstract static class Callback {
        public void onCreate(SupportSQLiteDatabase db) {
        }

        public void onOpen(SupportSQLiteDatabase db) {
        }
    }

    public static class Builder<T extends RoomDatabase> {
        private final Context context;
        private final Class<T> databaseClass;
        private final String name;

        Builder(Context context, Class<T> databaseClass, String name) {
            this.context = context;
            this.databaseClass = databaseClass;
            this.name = name;
        }

        /** Makes the _Impl, opens its database and returns it. */
        public T build() {
            T database;
            try {
                database = databaseClass.cast(Class.forName(databaseClass.getName() + "_Impl").getDeclaredConstructor().newInstance());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("cannot find implementation for " + databaseClass.getName(), e);
            }
            database.init(new DatabaseConfiguration(context, name, new FrameworkSQLiteOpenHelper.Factory()));
            // Room opens the database lazily on first use; this stub opens it while building.
            database.getOpenHelper().getWritableDatabase();
            return database;
        }
    }
}
