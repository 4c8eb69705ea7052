package com.elvonor.wallpex.database;

import android.arch.lifecycle.LiveData;

import com.elvonor.wallpex.model.Wallpaper;

import java.util.List;

// interface for Room, allowing us to insert a collection to the database.
public interface FavoriteDao {

    // Returns all the Wallaper in the Database
    LiveData<List<Wallpaper>> getAllLiveData();

    // Insert one Wallapper to the database
    // 收藏
    void insert (Wallpaper wallpaperEntity);

    // Insert a collection of the Wallapper object to the database
    // 一次收藏很多
    void insertAll(List<Wallpaper> wallpaperEntities);

    // 拿到所有现存的收藏壁纸
    List<Wallpaper> getAll();

    // Delete a single item from the database
    // 删除一个收藏
    void delete(Wallpaper wallpaperEntity);

    // Delete a collection of the wallpaper object from the database
    // 删除一组收藏
    void deleteAll(List<Wallpaper> wallpaperEntities);
}
