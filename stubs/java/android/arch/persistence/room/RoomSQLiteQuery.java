// Stand-in for Room's RoomSQLiteQuery: a query's SQL and its bind arguments.
package android.arch.persistence.room;

public class RoomSQLiteQuery {
    final String sql;
    final Object[] args;

    private RoomSQLiteQuery(String sql, int argCount) {
        this.sql = sql;
        this.args = argCount == 0 ? null : new Object[argCount];
    }

    public static RoomSQLiteQuery acquire(String sql, int argCount) {
        return new RoomSQLiteQuery(sql, argCount);
    }

    public void release() {
    }
}
