/*
 * Binds a Wallpaper's id into a prepared DELETE on the favorite table, and FavoriteDaoImpl uses it
 * for both delete and deleteAll.
 */
package com.elvonor.wallpex.database;

import android.arch.persistence.db.SupportSQLiteStatement;
import android.arch.persistence.room.EntityDeletionOrUpdateAdapter;
import android.arch.persistence.room.RoomDatabase;

import com.elvonor.wallpex.model.Wallpaper;

class FavoriteDeletionAdapter extends EntityDeletionOrUpdateAdapter<Wallpaper> {
  final FavoriteDaoImpl dao;

    FavoriteDeletionAdapter(FavoriteDaoImpl dao, RoomDatabase __db) {
    super(__db);

        this.dao = dao;
    }

    public String createQuery() {
        return "DELETE FROM `favorite` WHERE `id` = ?";
    }

    public void bind(SupportSQLiteStatement stmt, Wallpaper value) {
        // A null id is bound as SQL NULL, and since id = NULL matches no row, nothing is deleted.
        if (value.getId() == null) {
            stmt.bindNull(1);
        } else {
            stmt.bindString(1, value.getId());
        }
    }
}
