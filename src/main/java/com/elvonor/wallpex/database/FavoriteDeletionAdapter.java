package com.elvonor.wallpex.database;

import com.elvonor.wallpex.model.Wallpaper;

class FavoriteDeletionAdapter extends a.a.c.b.b_2<Wallpaper> {
  final FavoriteDaoImpl dao;

    FavoriteDeletionAdapter(FavoriteDaoImpl dao, a.a.c.b.g_2 __db) {
    super(__db);

        this.dao = dao;
    }

    public String c() {
        // Rows are matched on id only, and the other fields are ignored. An id that is not in the
        // table deletes nothing.
        return "DELETE FROM `favorite` WHERE `id` = ?";
    }

    public void a(a.a.c.a.f_2 stmt, Wallpaper value) {
        if (value.getId() == null) {
            stmt.a(1);
        } else {
            stmt.a(1, value.getId());
        }
    }
}
