// Stand-in for Room's RoomSQLiteQuery: a query's SQL and its bind arguments.
package a.a.c.b;

public class j {
    final String sql;
    final Object[] args;

    private j(String sql, int argCount) {
        this.sql = sql;
        this.args = argCount == 0 ? null : new Object[argCount];
    }

    /** acquire */
    public static j a(String sql, int argCount) {
        return new j(sql, argCount);
    }

    /** release */
    public void b() {
    }
}
