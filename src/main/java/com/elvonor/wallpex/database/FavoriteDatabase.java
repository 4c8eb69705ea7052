package com.elvonor.wallpex.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

//s 1. A Room database for the whole database.
public abstract class FavoriteDatabase extends RoomDatabase {

    //s 1. Singleton
    private static volatile  FavoriteDatabase INSTANCE;

    //s 2. Getter for the instance of this database
    public static FavoriteDatabase getInstance(final Context context) {
        // INSTANCE is volatile, so a thread that skips the lock still sees a fully built database.
        // The application context is used so the singleton never holds on to the caller's context.
        if(INSTANCE == null) {
            //d check the instance variable to avoid obtaining a lock: if the database is already instantiated, return the instance
            synchronized (FavoriteDatabase.class) {
                //d check again: check whether the database is instantiated or not, this time inside the lock
                if(INSTANCE == null) {
                    //d 建立一个数据库
                    INSTANCE = (FavoriteDatabase) Room.databaseBuilder(context.getApplicationContext(), FavoriteDatabase.class, "favorite")
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    //s 3. The DAO that can access the database
    public abstract FavoriteDao favoriteDao();


}
