// Stand-in for Room's EntityInsertionAdapter: binds entities into its INSERT statement and runs it.
package a.a.c.b;

public abstract class c_2<T> {
    private final g_2 database;

    public c_2(g_2 database) {
        this.database = database;
    }

    /** createQuery */
    public abstract String c();

    /** bind */
    public abstract void a(a.a.c.a.f_2 statement, T entity);

    /** insert(T) */
    public final void a(T entity) {
        a.a.c.a.f_2 statement = database.compileStatement(c());
        try {
            a(statement, entity);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    /** insert(Iterable) */
    public final void a(Iterable<? extends T> entities) {
        a.a.c.a.f_2 statement = database.compileStatement(c());
        try {
            for (T entity : entities) {
                a(statement, entity);
                statement.executeInsert();
            }
        } finally {
            statement.close();
        }
    }
}
