/*
 * Binds a Wallpaper into a prepared INSERT OR REPLACE on the favorite table, and FavoriteDaoImpl
 * reuses one instance for both insert and insertAll.
 */
package com.elvonor.wallpex.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityInsertionAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.utils.PhotoSourceConverters;

class FavoriteInsertionAdapter extends EntityInsertionAdapter<Wallpaper> {
  final FavoriteDaoImpl dao;

    FavoriteInsertionAdapter(FavoriteDaoImpl dao, RoomDatabase __db) {
    super(__db);

        this.dao = dao;
    }

    public String createQuery() {
        // id is the primary key, so inserting a wallpaper whose id is already stored replaces the
        // old row instead of adding a second one.
        return "INSERT OR REPLACE INTO `favorite`(`id`,`userName`,`userImg`,`provider`,`likes`,`views`,`downloads`,`width`,`height`,`url`,`originalImage`,`originalUrl`,`previewImage`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Positions 1 to 14 follow the column list in createQuery. Each string value that is null is
     * bound as SQL NULL, and each numeric value is bound with bindLong.
     */
    public void bind(SupportSQLiteStatement stmt, Wallpaper value) {
    if (value.getId() == null) {
        stmt.bindNull(1);
    } else {
        stmt.bindString(1, value.getId());
    }
    if (value.getThumbUrl() == null) {
        stmt.bindNull(2);
    } else {
        stmt.bindString(2, value.getThumbUrl());
    }
    if (value.getAuthor() == null) {
        stmt.bindNull(3);
    } else {
        stmt.bindString(3, value.getAuthor());
    }
    // The source type is stored as the integer that fromPhotoSource returns, and both getAll and
    // FavoriteLiveData read it back with toPhotoSource.
    stmt.bindLong(4, PhotoSourceConverters.fromPhotoSource(value.getType()));
    stmt.bindLong(5, value.getWidth());
    stmt.bindLong(6, value.getHeight());
    stmt.bindLong(7, value.getLikes());
    stmt.bindLong(8, value.getDownloads());
    stmt.bindLong(9, value.getFavorites());
    if (value.getColor() == null) {
        stmt.bindNull(10);
    } else {
        stmt.bindString(10, value.getColor());
    }
    if (value.getFullUrl() == null) {
        stmt.bindNull(11);
    } else {
        stmt.bindString(11, value.getFullUrl());
    }
    if (value.getPageUrl() == null) {
        stmt.bindNull(12);
    } else {
        stmt.bindString(12, value.getPageUrl());
    }
    if (value.getDescription() == null) {
        stmt.bindNull(13);
    } else {
        stmt.bindString(13, value.getDescription());
    }
    if (value.getUploader() == null) {
        stmt.bindNull(14);
    } else {
        stmt.bindString(14, value.getUploader());
    }
}
}
