/*
 * Implements the favorites DAO by hand against one RoomDatabase. Writes go through two adapters
 * that bind a Wallpaper to a prepared INSERT OR REPLACE or DELETE on the favorite table, and each
 * write call runs in its own transaction. Reads run "select * from favorite" and map every cursor
 * row back to a Wallpaper. getAll reads once on the calling thread, while getAllLiveData hands the
 * same query to FavoriteLiveData, which uses the package-visible database field to query and to
 * register for table changes.
 */
package com.elvonor.wallpex.database;

import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;
import android.arch.persistence.room.RoomSQLiteQuery;

import android.arch.lifecycle.LiveData;
import android.database.Cursor;

import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.utils.PhotoSourceConverters;

import java.util.ArrayList;
import java.util.List;

// 这个类会实现我们自定的那个FavoriteDao接口.

public class FavoriteDaoImpl implements FavoriteDao {
    /**
     * Package-visible so FavoriteLiveData can run its query on this database and reach its
     * invalidation tracker through the dao reference.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter insertionAdapter;
    private final EntityDeletionOrUpdateAdapter deletionAdapter;

    /**
     * Both adapters are created once per DAO and reused for every later write call.
     */
    public FavoriteDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new FavoriteInsertionAdapter(this, database);
        this.deletionAdapter = new FavoriteDeletionAdapter(this, database);
    }

    // LiveData that re-runs the query whenever the favorite table changes
    @Override public LiveData<List<Wallpaper>> getAllLiveData() {
        // The statement is not released here, because the returned FavoriteLiveData keeps using it
        // for each recomputation.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from favorite", 0);
        return new FavoriteLiveData(this, statement).getLiveData();
    }

    // 收藏一张壁纸
    @Override public void insert(Wallpaper wpObj) {
        // Each write runs between beginTransaction() and endTransaction(). setTransactionSuccessful()
        // is reached only if the adapter returns normally, and endTransaction() runs in finally even
        // when the adapter throws.
        database.beginTransaction();
        try {
            insertionAdapter.insert(wpObj);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * If any item throws while binding or inserting, setTransactionSuccessful is skipped, so items
     * already written earlier in the same call are rolled back as well.
     */
    @Override public void insertAll(List<Wallpaper> wpList) {
        database.beginTransaction();
        try {
            // The whole list goes through one transaction, not one per item. An empty
            // list binds nothing.
            insertionAdapter.insert(wpList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    /**
     * Runs synchronously on the caller's thread and returns a new list on each call, which is
     * empty but never null when the table has no rows.
     */
    @Override public List<Wallpaper> getAll() {
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("select * from favorite", 0);
        Cursor cursor = database.query(statement);
        try {
            // Columns are looked up by name, so their order in the table does not matter, and
            // getColumnIndexOrThrow throws IllegalArgumentException if any of these 14 names is
            // missing.
            int idIdx = cursor.getColumnIndexOrThrow("id");
            int userNameIdx = cursor.getColumnIndexOrThrow("userName");
            int userImgIdx = cursor.getColumnIndexOrThrow("userImg");
            // The provider column holds an integer that toPhotoSource turns back into the source
            // type, the reverse of the fromPhotoSource call in the insertion adapter.
            int typeIdx = cursor.getColumnIndexOrThrow("provider");
            int likesIdx = cursor.getColumnIndexOrThrow("likes");
            int viewsIdx = cursor.getColumnIndexOrThrow("views");
            int downloadsIdx = cursor.getColumnIndexOrThrow("downloads");
            int widthIdx = cursor.getColumnIndexOrThrow("width");
            int heightIdx = cursor.getColumnIndexOrThrow("height");
            int urlIdx = cursor.getColumnIndexOrThrow("url");
            int originalImageIdx = cursor.getColumnIndexOrThrow("originalImage");
            int originalUrlIdx = cursor.getColumnIndexOrThrow("originalUrl");
            int previewImageIdx = cursor.getColumnIndexOrThrow("previewImage");
            int tagsIdx = cursor.getColumnIndexOrThrow("tags");
            // 每次执行getAll都会构造new ArrayList
            ArrayList<Wallpaper> arrayList = new ArrayList<>(cursor.getCount());
            // The cursor starts before the first row, so the loop visits each row once and skips
            // straight to the return for an empty result.
            while (cursor.moveToNext()) {
                Wallpaper wallpaper = new Wallpaper(cursor.getString(idIdx),
                        cursor.getString(userNameIdx),
                        cursor.getString(userImgIdx),
                        PhotoSourceConverters.toPhotoSource(cursor.getInt(typeIdx)),
                        cursor.getInt(likesIdx),
                        cursor.getInt(viewsIdx),
                        cursor.getInt(downloadsIdx),
                        cursor.getInt(widthIdx),
                        cursor.getInt(heightIdx),
                        cursor.getString(urlIdx),
                        cursor.getString(originalImageIdx),
                        cursor.getString(originalUrlIdx),
                        cursor.getString(previewImageIdx),
                        cursor.getString(tagsIdx)
                );
                arrayList.add(wallpaper);
            }
            return arrayList;
        } finally {
            cursor.close();
            // This statement is used only once, so it is released as soon as the cursor
            // closes, unlike in FavoriteLiveData.
            statement.release();
        }
    }

    @Override public void delete(Wallpaper wpObj) {
        database.beginTransaction();
        try {
            // Rows are matched by id only, so a Wallpaper whose id is not stored removes nothing
            // and the transaction still commits.
            deletionAdapter.handle(wpObj);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    @Override public void deleteAll(List<Wallpaper> wpList) {
        database.beginTransaction();
        try {
            // All deletions share one transaction. If the second of three items throws,
            // endTransaction runs without setTransactionSuccessful and none of the three are
            // removed.
            deletionAdapter.handleMultiple(wpList);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
