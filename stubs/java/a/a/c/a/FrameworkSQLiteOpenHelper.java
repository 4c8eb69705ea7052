// Stand-in for Android's framework SupportSQLiteOpenHelper: the support interfaces over android.database.sqlite.
package a.a.c.a;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

public class FrameworkSQLiteOpenHelper implements c_2 {
    private final SQLiteOpenHelper helper;
    private Database database;

    public FrameworkSQLiteOpenHelper(final c_2.b_2 configuration) {
        final Callback callback = configuration.callback;
        helper = new SQLiteOpenHelper(configuration.context, configuration.name, null, callback.version) {
            @Override
            public void onCreate(SQLiteDatabase db) {
                callback.onCreate(wrap(db));
            }

            @Override
            public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                callback.onUpgrade(wrap(db), oldVersion, newVersion);
            }

            @Override
            public void onOpen(SQLiteDatabase db) {
                callback.onOpen(wrap(db));
            }
        };
    }

    private synchronized Database wrap(SQLiteDatabase db) {
        if (database == null || database.db != db) {
            database = new Database(db);
        }
        return database;
    }

    @Override
    public a.a.c.a.b_2 getWritableDatabase() {
        return wrap(helper.getWritableDatabase());
    }

    @Override
    public void close() {
        helper.close();
    }

    /** The factory Room uses by default. */
    public static class Factory implements c_2.Factory {
        @Override
        public c_2 a(c_2.b_2 configuration) {
            return new FrameworkSQLiteOpenHelper(configuration);
        }
    }

    static class Database implements a.a.c.a.b_2 {
        final SQLiteDatabase db;

        Database(SQLiteDatabase db) {
            this.db = db;
        }

        @Override
        public void b(String sql) {
            db.execSQL(sql);
        }

        @Override
        public Cursor query(String sql, Object[] args) {
            String[] strings = null;
            if (args != null) {
                strings = new String[args.length];
                for (int i = 0; i < args.length; i++) {
                    strings[i] = args[i] == null ? null : String.valueOf(args[i]);
                }
            }
            return db.rawQuery(sql, strings);
        }

        @Override
        public f_2 compileStatement(String sql) {
            return new Statement(db.compileStatement(sql));
        }

        @Override
        public void beginTransaction() {
            db.beginTransaction();
        }

        @Override
        public void setTransactionSuccessful() {
            db.setTransactionSuccessful();
        }

        @Override
        public void endTransaction() {
            db.endTransaction();
        }

        @Override
        public boolean inTransaction() {
            return db.inTransaction();
        }
    }

    static class Statement implements f_2 {
        private final SQLiteStatement statement;

        Statement(SQLiteStatement statement) {
            this.statement = statement;
        }

        @Override
        public void a(int index) {
            statement.bindNull(index);
        }

        @Override
        public void a(int index, String value) {
            statement.bindString(index, value);
        }

        @Override
        public void a(int index, long value) {
            statement.bindLong(index, value);
        }

        @Override
        public long executeInsert() {
            return statement.executeInsert();
        }

        @Override
        public int executeUpdateDelete() {
            return statement.executeUpdateDelete();
        }

        @Override
        public void close() {
            statement.close();
        }
    }
}
