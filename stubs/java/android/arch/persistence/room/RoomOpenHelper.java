// Stand-in for Room's RoomOpenHelper: creates the schema, stores and checks the identity hash, validates on open.
package android.arch.persistence.room;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.db.SupportSQLiteStatement;
import android.database.Cursor;

public class RoomOpenHelper extends SupportSQLiteOpenHelper.Callback {
    private final Delegate delegate;
    private final String identityHash;
    private final String legacyHash;

    public RoomOpenHelper(DatabaseConfiguration configuration, Delegate delegate, String identityHash, String legacyHash) {
        super(delegate.version);
        this.delegate = delegate;
        this.identityHash = identityHash;
        this.legacyHash = legacyHash;
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        delegate.createAllTables(db);
        updateIdentity(db);
        delegate.onCreate(db);
    }

    @Override
    public void onUpgrade(SupportSQLiteDatabase db, int oldVersion, int newVersion) {
        // No migrations are given: the tables are made anew.
        delegate.dropAllTables(db);
        // When no migration is found, Room throws IllegalStateException unless destructive
        // fallback was enabled; this stub always drops and recreates.
        delegate.createAllTables(db);
        updateIdentity(db);
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        checkIdentity(db);
        // Room validates the schema only after migrating, not on every open as here.
        delegate.validateMigration(db);
        delegate.onOpen(db);
    }

    private void updateIdentity(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SupportSQLiteStatement statement = db.compileStatement("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, ?)");
        try {
            statement.bindString(1, identityHash);
            statement.executeInsert();
        } finally {
            statement.close();
        }
    }

    private void checkIdentity(SupportSQLiteDatabase db) {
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

    public abstract static class Delegate {
        public final int version;

        public Delegate(int version) {
            this.version = version;
        }

        public abstract void createAllTables(SupportSQLiteDatabase db);

        public abstract void dropAllTables(SupportSQLiteDatabase db);

        protected abstract void onCreate(SupportSQLiteDatabase db);

        public abstract void onOpen(SupportSQLiteDatabase db);

        protected abstract void validateMigration(SupportSQLiteDatabase db);
    }
}
