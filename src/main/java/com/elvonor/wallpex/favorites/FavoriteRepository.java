/*
 * Wraps the favorites dao obtained from the FavoriteDatabase singleton. Reads come back either as
 * shared LiveData or as a plain list. Each add or remove is packaged as a Completable around an
 * Insert or Delete action, which runs on the io scheduler and delivers its result on the main
 * thread. Nothing is written until a caller subscribes.
 */
package com.elvonor.wallpex.favorites;

import android.app.Application;
import android.arch.lifecycle.LiveData;
import android.content.Context;

import com.elvonor.wallpex.database.FavoriteDao;
import com.elvonor.wallpex.database.FavoriteDatabase;
import com.elvonor.wallpex.model.Wallpaper;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FavoriteRepository {

    private LiveData<List<Wallpaper>> favorites;
    /**
     * Package-private so the Insert and Delete action classes can reach it from inside their run()
     * methods.
     */
    FavoriteDao dao;

    public FavoriteRepository(Application app) {
        dao = FavoriteDatabase.getInstance(app).favoriteDao();
        // Fetched once per repository, so every getFavorites() caller receives the same LiveData
        // instance.
        favorites = dao.getAllLiveData();
    }

    public FavoriteRepository(Context context) {
        dao = FavoriteDatabase.getInstance(context).favoriteDao();
        favorites = dao.getAllLiveData();
    }

    public LiveData<List<Wallpaper>> getFavorites() {
        return favorites;
    }

    public Completable removeFavorite(final Wallpaper photo) {
        return Completable.fromAction(new DeleteFavorite(this, photo))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Completable removeFavorites(final List<Wallpaper> photos) {
        return Completable.fromAction(new DeleteFavorites(this, photos))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Completable addFavorite(final Wallpaper photo) {
        return Completable.fromAction(new InsertFavorite(this, photo))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    public Completable addFavorites(List<Wallpaper> photos) {
        return Completable.fromAction(new InsertFavorites(this, photos))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Queries on the calling thread, unlike the Completable methods, which move their work to the
     * io scheduler.
     */
    public List<Wallpaper> getFavoriteList() {
        return dao.getAll();
    }
}
