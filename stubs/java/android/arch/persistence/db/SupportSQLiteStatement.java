// Stand-in for Android's SupportSQLiteStatement (a compiled statement with bind arguments).
package android.arch.persistence.db;

public interface SupportSQLiteStatement {
    void bindNull(int index);

    void bindString(int index, String value);

    void bindLong(int index, long value);

    long executeInsert();

    int executeUpdateDelete();

    void close();
}
