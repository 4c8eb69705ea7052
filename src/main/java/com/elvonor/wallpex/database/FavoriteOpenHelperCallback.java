package com.elvonor.wallpex.database;

import a.a.c.b.i;

import java.util.HashMap;
import java.util.HashSet;

/*
* 回调类
* */
class FavoriteOpenHelperCallback extends i.a_2 {
  final FavoriteDatabase_Impl database;

    FavoriteOpenHelperCallback(FavoriteDatabase_Impl database, int version) {
    super(version);

        this.database = database;
    }

    //d creates the favorite table and the room master table holding the schema hash
    public void a(a.a.c.a.b_2 _db) {
        // IF NOT EXISTS makes a rerun harmless. id is the primary key and must not be null. The
        // counters and sizes are NOT NULL integers, while provider and the text columns may be
        // null.
        _db.b("CREATE TABLE IF NOT EXISTS `favorite` (`id` TEXT NOT NULL, `userName` TEXT, `userImg` TEXT, `provider` INTEGER, `likes` INTEGER NOT NULL, `views` INTEGER NOT NULL, `downloads` INTEGER NOT NULL, `width` INTEGER NOT NULL, `height` INTEGER NOT NULL, `url` TEXT, `originalImage` TEXT, `originalUrl` TEXT, `previewImage` TEXT, `tags` TEXT, PRIMARY KEY(`id`))");
        _db.b("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the hash. It must equal the first hash passed to i in
        // FavoriteDatabase_Impl, and both must change whenever the schema changes.
        _db.b("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"49e2b4ed81035a20033cbf5cbabf9a7d\")");
    }

    public void b(a.a.c.a.b_2 _db) {
        // Only favorite is dropped, not room_master_table, so every stored favorite is lost when
        // this runs.
        _db.b("DROP TABLE IF EXISTS `favorite`");
    }

    //d notifies the registered callbacks that the database was created
    protected void c(a.a.c.a.b_2 _db) {
        // If f is null, no callbacks run.
        if (this.database.f != null) {
            int _size = this.database.f.size();
            for (int _i = 0; _i < _size; _i++) {
                ((a.a.c.b.g_2.b_2) this.database.f.get(_i)).a(_db);
            }
        }
    }

    //d stores the opened database, sets up invalidation tracking and notifies the registered callbacks
    public void d(a.a.c.a.b_2 _db) {
        // a_5 is set before a(_db) and before the callbacks, so they all see the opened database.
        this.database.a_5 = _db;
        this.database.a(_db);
        if (this.database.f != null) {
            int _size = this.database.f.size();
            for (int _i = 0; _i < _size; _i++) {
                ((a.a.c.b.g_2.b_2) this.database.f.get(_i)).b(_db);
            }
        }
    }

    //d checks the existing favorite table against the expected schema
    protected void e(a.a.c.a.b_2 _db) {
        // Each entry gives the name, the type, the not-null flag and the primary-key position (1
        // for id, 0 for the rest). It must mirror the CREATE TABLE in a().
        HashMap<String, a.a.c.b.b.a_2.a_3> hashMap = new HashMap<String, a.a.c.b.b.a_2.a_3>(14);
        hashMap.put("id", new a.a.c.b.b.a_2.a_3("id", "TEXT", true, 1));
        hashMap.put("userName", new a.a.c.b.b.a_2.a_3("userName", "TEXT", false, 0));
        hashMap.put("userImg", new a.a.c.b.b.a_2.a_3("userImg", "TEXT", false, 0));
        hashMap.put("provider", new a.a.c.b.b.a_2.a_3("provider", "INTEGER", false, 0));
        hashMap.put("likes", new a.a.c.b.b.a_2.a_3("likes", "INTEGER", true, 0));
        hashMap.put("views", new a.a.c.b.b.a_2.a_3("views", "INTEGER", true, 0));
        hashMap.put("downloads", new a.a.c.b.b.a_2.a_3("downloads", "INTEGER", true, 0));
        hashMap.put("width", new a.a.c.b.b.a_2.a_3("width", "INTEGER", true, 0));
        hashMap.put("height", new a.a.c.b.b.a_2.a_3("height", "INTEGER", true, 0));
        hashMap.put("url", new a.a.c.b.b.a_2.a_3("url", "TEXT", false, 0));
        hashMap.put("originalImage", new a.a.c.b.b.a_2.a_3("originalImage", "TEXT", false, 0));
        hashMap.put("originalUrl", new a.a.c.b.b.a_2.a_3("originalUrl", "TEXT", false, 0));
        hashMap.put("previewImage", new a.a.c.b.b.a_2.a_3("previewImage", "TEXT", false, 0));
        hashMap.put("tags", new a.a.c.b.b.a_2.a_3("tags", "TEXT", false, 0));
        HashSet<a.a.c.b.b.a_2.b_2> _foreignKeysFavorite = new HashSet<a.a.c.b.b.a_2.b_2>(0);
        HashSet<a.a.c.b.b.a_2.d_2> _indicesFavorite = new HashSet<a.a.c.b.b.a_2.d_2>(0);
        a.a.c.b.b.a_2 _infoFavorite = new a.a.c.b.b.a_2("favorite", hashMap, _foreignKeysFavorite, _indicesFavorite);
        a.a.c.b.b.a_2 _existingFavorite = a.a.c.b.b.a_2.a(_db, "favorite");
        // Any difference from the table on disk in columns, types, nullability or key throws. A
        // schema change without a matching update here therefore stops the database from opening.
        if (!_infoFavorite.equals(_existingFavorite)) {
            throw new IllegalStateException("Migration didn't properly handle favorite(com.elvonor.wallpex.models.ImageEntity).\n Expected:\n" + _infoFavorite + "\n Found:\n" + _existingFavorite);
        }
    }
}
