// Stand-in for Android's SupportSQLiteStatement (a compiled statement with bind arguments).
package a.a.c.a;

public interface f_2 {
    /** bindNull */
    void a(int index);

    /** bindString */
    void a(int index, String value);

    /** bindLong */
    void a(int index, long value);

    long executeInsert();

    int executeUpdateDelete();

    void close();
}
