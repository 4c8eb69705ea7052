// Stand-in for Android's SupportSQLiteDatabase (the database handle Room works on).
package a.a.c.a;

import android.database.Cursor;

public interface b_2 {
    /** execSQL */
    void b(String sql);

    Cursor query(String sql, Object[] args);

    f_2 compileStatement(String sql);

    void beginTransaction();

    void setTransactionSuccessful();

    void endTransaction();

    boolean inTransaction();
}
