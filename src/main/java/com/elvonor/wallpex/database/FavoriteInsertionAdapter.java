package com.elvonor.wallpex.database;

import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.utils.PhotoSourceConverters;

class FavoriteInsertionAdapter extends a.a.c.b.c_2<Wallpaper> {
  final FavoriteDaoImpl dao;

    FavoriteInsertionAdapter(FavoriteDaoImpl dao, a.a.c.b.g_2 __db) {
    super(__db);

        this.dao = dao;
    }

    public String c() {
        // The table's primary key is id, so inserting a wallpaper whose id already exists replaces
        // that row rather than failing.
        return "INSERT OR REPLACE INTO `favorite`(`id`,`userName`,`userImg`,`provider`,`likes`,`views`,`downloads`,`width`,`height`,`url`,`originalImage`,`originalUrl`,`previewImage`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
    }

    /**
     * Values are bound by position, not by name: getThumbUrl goes into userName, getWidth into
     * likes and getFavorites into downloads. The read paths pass these columns back to the
     * Wallpaper constructor by position, so both orders must change together. id is NOT NULL, so a
     * null id is rejected.
     */
    public void a(a.a.c.a.f_2 stmt, Wallpaper value) {
    if (value.getId() == null) {
        stmt.a(1);
    } else {
        stmt.a(1, value.getId());
    }
    if (value.getThumbUrl() == null) {
        stmt.a(2);
    } else {
        stmt.a(2, value.getThumbUrl());
    }
    if (value.getAuthor() == null) {
        stmt.a(3);
    } else {
        stmt.a(3, value.getAuthor());
    }
    stmt.a(4, PhotoSourceConverters.fromPhotoSource(value.getType()));
    stmt.a(5, value.getWidth());
    stmt.a(6, value.getHeight());
    stmt.a(7, value.getLikes());
    stmt.a(8, value.getDownloads());
    stmt.a(9, value.getFavorites());
    if (value.getColor() == null) {
        stmt.a(10);
    } else {
        stmt.a(10, value.getColor());
    }
    if (value.getFullUrl() == null) {
        stmt.a(11);
    } else {
        stmt.a(11, value.getFullUrl());
    }
    if (value.getPageUrl() == null) {
        stmt.a(12);
    } else {
        stmt.a(12, value.getPageUrl());
    }
    if (value.getDescription() == null) {
        stmt.a(13);
    } else {
        stmt.a(13, value.getDescription());
    }
    if (value.getUploader() == null) {
        stmt.a(14);
    } else {
        stmt.a(14, value.getUploader());
    }
}
}
