package com.elvonor.wallpex.database;

import android.arch.lifecycle.LiveData;

import com.elvonor.wallpex.model.Wallpaper;

import java.util.List;

//s 1. interface for Room, allowing us to insert a collection to the database.
public interface FavoriteDao {

    //s 2. Returns all the Wallaper in the Database
    LiveData<List<Wallpaper>> getAllLiveData();

    //s 3. Insert one Wallapper to the database
    //d 收藏
    void insert (Wallpaper wallpaperEntity);

    //s 4. Insert a collection of the Wallapper object to the database
    //d 一次收藏很多
    void insertAll(List<Wallpaper> wallpaperEntities);

    //d 拿到所有现存的收藏壁纸
    List<Wallpaper> getAll();

    //s 6. Delete a single item from the database
    //d 删除一个收藏
    void delete(Wallpaper wallpaperEntity);

    //s 7. Delete a collection of the wallpaper object from the database
    //d 删除一组收藏
    void deleteAll(List<Wallpaper> wallpaperEntities);
}
