// Stand-in for Room's EntityDeletionOrUpdateAdapter: binds entities into its DELETE/UPDATE statement and runs it.
package a.a.c.b;

public abstract class b_2<T> {
    private final g_2 database;

    public b_2(g_2 database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String c();

    /** bind */
    public abstract void a(a.a.c.a.f_2 statement, T entity);

    /** handle(T): the number of rows changed */
    public final int a(T entity) {
        a.a.c.a.f_2 statement = database.compileStatement(c());
        try {
            a(statement, entity);
            return statement.executeUpdateDelete();
        } finally {
            statement.close();
        }
    }

    /** handleMultiple(Iterable): the number of rows changed */
    public final int a(Iterable<? extends T> entities) {
        a.a.c.a.f_2 statement = database.compileStatement(c());
        try {
            int total = 0;
            for (T entity : entities) {
                a(statement, entity);
                total += statement.executeUpdateDelete();
            }
            return total;
        } finally {
            statement.close();
        }
    }
}
