// Stand-in for Room's RoomOpenHelper: creates the schema, stores and checks the identity hash, validates on open.
package a.a.c.b;

import android.database.Cursor;

public class i extends a.a.c.a.c_2.Callback {
    private final a_2 delegate;
    private final String identityHash;
    private final String legacyHash;

    public i(a.a.c.b.a_2 configuration, a_2 delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(a.a.c.a.b_2 db) {
        delegate.a(db);
        updateIdentity(db);
        delegate.c(db);
    }

    @Override
    public void onUpgrade(a.a.c.a.b_2 db, int oldVersion, int newVersion) {
        // No migrations are given: the tables are made anew.
        delegate.b(db);
        delegate.a(db);
        updateIdentity(db);
    }

    @Override
    public void onOpen(a.a.c.a.b_2 db) {
        checkIdentity(db);
        delegate.e(db);
        delegate.d(db);
    }

    private void updateIdentity(a.a.c.a.b_2 db) {
        db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        a.a.c.a.f_2 statement = db.compileStatement("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
        try {
            statement.a(1, identityHash);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    private void checkIdentity(a.a.c.a.b_2 db) {
        Cursor tables = db.query("SELECT 1 FROM sqlite_master WHERE type = 'table' AND name = ?", new Object[]{"room_master_table"});
        try {
            if (!tables.moveToFirst()) {
                return;
            }
        } finally {
            tables.close();
        }
        String stored = null;
        Cursor cursor = db.query("SELECT identity_hash FROM room_master_table WHERE id = 42 LIMIT 1", null);
        try {
            if (cursor.moveToFirst()) {
                stored = cursor.getString(0);
            }
        } finally {
            cursor.close();
        }
        if (!identityHash.equals(stored) && !legacyHash.equals(stored)) {
            throw new IllegalStateException("Room cannot verify the data integrity: the schema changed but the version"
                    + " number did not. Expected identity hash " + identityHash + ", found " + stored);
        }
    }

    /** RoomOpenHelper.Delegate */
    public abstract static class a_2 {
        public final int version;

        public a_2(int version) {
            this.version = version;
        }

        /** createAllTables */
        public abstract void a(a.a.c.a.b_2 db);

        /** dropAllTables */
        public abstract void b(a.a.c.a.b_2 db);

        /** onCreate */
        protected abstract void c(a.a.c.a.b_2 db);

        /** onOpen */
        public abstract void d(a.a.c.a.b_2 db);

        /** validateMigration */
        protected abstract void e(a.a.c.a.b_2 db);
    }
}
