/*
 * Holds the full list of favorites as LiveData. ComputableLiveData calls compute when the data
 * first becomes active and again after each invalidate(), and compute reruns the shared "select *
 * from favorite" statement, mapping every row into a new Wallpaper list. On the first compute it
 * registers a FavoriteInvalidationObserver for the favorite table, so later writes to that table
 * lead to a fresh query.
 */
package com.elvonor.wallpex.database;

import android.arch.lifecycle.ComputableLiveData;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomSQLiteQuery;
import android.database.Cursor;

import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.utils.PhotoSourceConverters;

import java.util.ArrayList;
import java.util.List;

// 继承自ComputableLiveData, 这是一种在观察者激活时异步计算的LiveData
class FavoriteLiveData extends ComputableLiveData<List<Wallpaper>> {
  /**
   * Stays null until the first compute and is then kept, so the observer is added to the tracker
   * at most once.
   */
  private InvalidationTracker.Observer observer;
  final FavoriteDaoImpl dao;
  final RoomSQLiteQuery query;

    FavoriteLiveData(FavoriteDaoImpl dao, RoomSQLiteQuery query) {
    this.dao = dao;
    this.query = query;
}

    protected List<Wallpaper> compute() {
    // Registration waits for the first compute rather than happening in the constructor, so
    // nothing is tracked until the data is first computed.
    if (this.observer == null) {
        this.observer = new FavoriteInvalidationObserver(this, "favorite", new String[0]);
        this.dao.database.getInvalidationTracker().addObserver(this.observer);
    }
    // Runs on the background executor that ComputableLiveData uses for compute, not on the main
    // thread.
    Cursor cur = this.dao.database.query(this.query);
    try {
            // 处理查询结果, 拿到所有的收藏壁纸, 在观察者被激活时这个方法被调用
        int idIdx = cur.getColumnIndexOrThrow("id");
        int userNameIdx = cur.getColumnIndexOrThrow("userName");
        int userImgIdx = cur.getColumnIndexOrThrow("userImg");
        int typeIdx = cur.getColumnIndexOrThrow("provider");
        int likesIdx = cur.getColumnIndexOrThrow("likes");
        int viewsIdx = cur.getColumnIndexOrThrow("views");
        int downloadsIdx = cur.getColumnIndexOrThrow("downloads");
        int widthIdx = cur.getColumnIndexOrThrow("width");
        int heightIdx = cur.getColumnIndexOrThrow("height");
        int urlIdx = cur.getColumnIndexOrThrow("url");
        int originalImageIdx = cur.getColumnIndexOrThrow("originalImage");
        int originalUrlIdx = cur.getColumnIndexOrThrow("originalUrl");
        int previewImageIdx = cur.getColumnIndexOrThrow("previewImage");
        int tagsIdx = cur.getColumnIndexOrThrow("tags");
        // Each run builds a new list sized from the row count, so observers receive a fresh object
        // rather than a changed one, and an empty table gives an empty list.
        List<Wallpaper> wallpapers = new ArrayList<>(cur.getCount());
        while (cur.moveToNext()) {
            Wallpaper wallpaper = new Wallpaper(
                    cur.getString(idIdx) ,
                    cur.getString(userNameIdx) ,
                    cur.getString(userImgIdx) ,
                    PhotoSourceConverters.toPhotoSource(cur.getInt(typeIdx)) ,
                    cur.getInt(likesIdx) ,
                    cur.getInt(viewsIdx) ,
                    cur.getInt(downloadsIdx) ,
                    cur.getInt(widthIdx) ,
                    cur.getInt(heightIdx) ,
                    cur.getString(urlIdx) ,
                    cur.getString(originalImageIdx) ,
                    cur.getString(originalUrlIdx) ,
                    cur.getString(previewImageIdx) ,
                    cur.getString(tagsIdx)
            );
            wallpapers.add(wallpaper);
        }
        return wallpapers;
    } finally {
        cur.close();
    }
}

    /**
     * The same statement serves every recomputation, so it is released only when this object
     * is finalized, not after each query.
     */
    protected void finalize() {
        this.query.release();
    }
}
