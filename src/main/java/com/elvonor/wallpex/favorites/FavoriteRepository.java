package com.elvonor.wallpex.favorites;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.content.Context;

import com.elvonor.wallpex.database.FavoriteDao;
import com.elvonor.wallpex.database.FavoriteDatabase;
import com.elvonor.wallpex.model.Wallpaper;

import java.util.List;

public class FavoriteRepository {

    private LiveData<List<Wallpaper>> favorites;
    FavoriteDao dao;

    public FavoriteRepository(Application app) {
        dao = FavoriteDatabase.getInstance(app).favoriteDao();
        // The observed list is fetched once per repository and shared by every getFavorites
        // caller.
        favorites = dao.getAllLiveData();
    }

    public FavoriteRepository(Context context) {
        dao = FavoriteDatabase.getInstance(context).favoriteDao();
        favorites = dao.getAllLiveData();
    }

    public LiveData<List<Wallpaper>> getFavorites() {
        return favorites;
    }

    /**
     * Each write wraps a task holding this repository, so the DAO call happens only when that task
     * runs.
     */
    public c.a.a_2 removeFavorite(final Wallpaper photo) {
        return c.a.a_2.a(new DeleteFavorite(this, photo))
                .b(c.a.g.b_2.a()).a(c.a.a.b.b_2.a());
    }

    public c.a.a_2 removeFavorites(final List<Wallpaper> photos) {
        return c.a.a_2.a(new DeleteFavorites(this, photos))
                .b(c.a.g.b_2.a()).a(c.a.a.b.b_2.a());
    }

    public c.a.a_2 addFavorite(final Wallpaper photo) {
        return c.a.a_2.a(new InsertFavorite(this, photo))
                .b(c.a.g.b_2.a()).a(c.a.a.b.b_2.a());
    }

    public c.a.a_2 addFavorites(List<Wallpaper> photos) {
        return c.a.a_2.a(new InsertFavorites(this, photos))
                .b(c.a.g.b_2.a()).a(c.a.a.b.b_2.a());
    }

    /**
     * Calls the DAO directly within this call, unlike the writes, which go through task objects.
     */
    public List<Wallpaper> getFavoriteList() {
        return dao.getAll();
    }
}
