package com.elvonor.wallpex.database;

import android.arch.persistence.db.SupportSQLiteDatabase;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomOpenHelper;
import android.arch.persistence.room.util.TableInfo;

import java.util.HashMap;
import java.util.HashSet;

/*
* 回调类
* */
class FavoriteOpenHelperCallback extends RoomOpenHelper.Delegate {
  final FavoriteDatabase_Impl database;

    FavoriteOpenHelperCallback(FavoriteDatabase_Impl database, int version) {
    super(version);

        this.database = database;
    }

    // creates the favorite table and the room master table holding the schema hash
    public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes a rerun harmless. id is the primary key and must not be null. The
        // counters and sizes are NOT NULL integers, while provider and the text columns may be
        // null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`id` TEXT NOT NULL, `userName` TEXT, `userImg` TEXT, `provider` INTEGER, `likes` INTEGER NOT NULL, `views` INTEGER NOT NULL, `downloads` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `url` TEXT, `originalImage` TEXT, `originalUrl` TEXT, `previewImage` TEXT, `tags` TEXT, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the hash. It must equal the first hash passed to RoomOpenHelper in
        // FavoriteDatabase_Impl, and both must change whenever the schema changes.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"49e2b4ed81035a20033cbf5cbabf9a7d\")");
    }

    public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only favorite is dropped, not room_master_table, so every stored favorite is lost when
        // this runs.
        _db.execSQL("DROP TABLE IF EXISTS `favorite`");
    }

    // notifies the registered callbacks that the database was created
    protected void onCreate(SupportSQLiteDatabase _db) {
        // If mCallbacks is null, no callbacks run.
        if (this.database.mCallbacks != null) {
            int _size = this.database.mCallbacks.size();
            for (int _i = 0; _i < _size; _i++) {
                ((RoomDatabase.Callback) this.database.mCallbacks.get(_i)).onCreate(_db);
            }
        }
    }

    // stores the opened database, sets up invalidation tracking and notifies the registered callbacks
    public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set before internalInitInvalidationTracker and before the callbacks, so they
        // all see the opened database.
        this.database.mDatabase = _db;
        this.database.internalInitInvalidationTracker(_db);
        if (this.database.mCallbacks != null) {
            int _size = this.database.mCallbacks.size();
            for (int _i = 0; _i < _size; _i++) {
                ((RoomDatabase.Callback) this.database.mCallbacks.get(_i)).onOpen(_db);
            }
        }
    }

    // checks the existing favorite table against the expected schema
    protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each entry gives the name, the type, the not-null flag and the primary-key position (1
        // for id, 0 for the rest). It must mirror the CREATE TABLE in createAllTables().
        HashMap<String, TableInfo.Column> hashMap = new HashMap<String, TableInfo.Column>(14);
        hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1));
        hashMap.put("userName", new TableInfo.Column("userName", "TEXT", false, 0));
        hashMap.put("userImg", new TableInfo.Column("userImg", "TEXT", false, 0));
        hashMap.put("provider", new TableInfo.Column("provider", "INTEGER", false, 0));
        hashMap.put("likes", new TableInfo.Column("likes", "INTEGER", true, 0));
        hashMap.put("views", new TableInfo.Column("views", "INTEGER", true, 0));
        hashMap.put("downloads", new TableInfo.Column("downloads", "INTEGER", true, 0));
        hashMap.put("width", new TableInfo.Column("width", "INTEGER", true, 0));
        hashMap.put("height", new TableInfo.Column("height", "INTEGER", true, 0));
        hashMap.put("url", new TableInfo.Column("url", "TEXT", false, 0));
        hashMap.put("originalImage", new TableInfo.Column("originalImage", "TEXT", false, 0));
        hashMap.put("originalUrl", new TableInfo.Column("originalUrl", "TEXT", false, 0));
        hashMap.put("previewImage", new TableInfo.Column("previewImage", "TEXT", false, 0));
        hashMap.put("tags", new TableInfo.Column("tags", "TEXT", false, 0));
        HashSet<TableInfo.ForeignKey> _foreignKeysFavorite = new HashSet<TableInfo.ForeignKey>(0);
        HashSet<TableInfo.Index> _indicesFavorite = new HashSet<TableInfo.Index>(0);
        TableInfo _infoFavorite = new TableInfo("favorite", hashMap, _foreignKeysFavorite, _indicesFavorite);
        TableInfo _existingFavorite = TableInfo.read(_db, "favorite");
        // Any difference from the table on disk in columns, types, nullability or key throws. A
        // schema change without a matching update here therefore stops the database from opening.
        if (!_infoFavorite.equals(_existingFavorite)) {
            throw new IllegalStateException("Migration didn't properly handle favorite(com.elvonor.wallpex.models.ImageEntity).\n Expected:\n" + _infoFavorite + "\n Found:\n" + _existingFavorite);
        }
    }
}
