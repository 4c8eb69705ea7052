// Stand-in for Room's RoomDatabase: the open helper, transactions, queries and the invalidation tracker.
package a.a.c.b;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class g_2 {
    private static final Pattern WRITTEN_TABLE =
            Pattern.compile("^\\s*(?:INSERT(?:\\s+OR\\s+\\w+)?\\s+INTO|DELETE\\s+FROM|UPDATE(?:\\s+OR\\s+\\w+)?)\\s+[`\"]?(\\w+)", Pattern.CASE_INSENSITIVE);

    /** mCallbacks: RoomDatabase.Callback elements. */
    public List<Object> f = new ArrayList<>();
    /** mDatabase */
    public volatile a.a.c.a.b_2 a_5;

    private a.a.c.a.c_2 openHelper;
    private e_2 invalidationTracker;
    private final ThreadLocal<Set<String>> writtenTables = new ThreadLocal<>();
    private final ThreadLocal<Boolean> successful = new ThreadLocal<>();

    /** createOpenHelper */
    protected abstract a.a.c.a.c_2 a(a_2 configuration);

    /** createInvalidationTracker */
    protected abstract e_2 c();

    void init(a_2 configuration) {
        invalidationTracker = c();
        openHelper = a(configuration);
    }

    public a.a.c.a.c_2 getOpenHelper() {
        return openHelper;
    }

    /** internalInitInvalidationTracker */
    public void a(a.a.c.a.b_2 db) {
    }

    /** getInvalidationTracker */
    public e_2 f() {
        return invalidationTracker;
    }

    /** query(SupportSQLiteQuery) */
    public Cursor a(j query) {
        return openHelper.getWritableDatabase().query(query.sql, query.args);
    }

    /** compileStatement; the table it writes is told to the observers when the transaction ends. */
    public a.a.c.a.f_2 compileStatement(String sql) {
        Matcher matcher = WRITTEN_TABLE.matcher(sql);
        Set<String> tables = writtenTables.get();
        if (matcher.find() && tables != null) {
            tables.add(matcher.group(1));
        }
        return openHelper.getWritableDatabase().compileStatement(sql);
    }

    /** beginTransaction */
    public void b() {
        a.a.c.a.b_2 db = openHelper.getWritableDatabase();
        if (!db.inTransaction()) {
            writtenTables.set(new HashSet<String>());
            successful.set(Boolean.FALSE);
        }
        db.beginTransaction();
    }

    /** setTransactionSuccessful */
    public void j() {
        openHelper.getWritableDatabase().setTransactionSuccessful();
        successful.set(Boolean.TRUE);
    }

    /** endTransaction: when the outermost transaction succeeded, observers of the written tables are told. */
    public void d() {
        a.a.c.a.b_2 db = openHelper.getWritableDatabase();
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

    /** RoomDatabase.Callback */
    public abstract static class b_2 {
        /** onCreate */
        public void a(a.a.c.a.b_2 db) {
        }

        /** onOpen */
        public void b(a.a.c.a.b_2 db) {
        }
    }
}
