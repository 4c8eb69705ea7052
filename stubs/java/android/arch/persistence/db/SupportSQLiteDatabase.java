// Stand-in for Android's SupportSQLiteDatabase (the database handle Room works on).
package android.arch.persistence.db;

import android.database.Cursor;

public interface SupportSQLiteDatabase {
    void execSQL(String sql);

    Cursor query(String sql, Object[] args);

    SupportSQLiteStatement compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();
}
