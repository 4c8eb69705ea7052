package com.elvonor.wallpex.database;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

// A Room database for the whole database.
public abstract class FavoriteDatabase extends RoomDatabase {

    // Singleton
    private static volatile  FavoriteDatabase INSTANCE;

    // Getter for the instance of this database
    public static FavoriteDatabase getInstance(final Context context) {
        // INSTANCE is volatile, so a thread that skips the lock still sees a fully built database.
        // The application context is used so the singleton never holds on to the caller's context.
        if(INSTANCE == null) {
            // check the instance variable to avoid obtaining a lock: if the database is already instantiated, return the instance
            synchronized (FavoriteDatabase.class) {
                // check again: check whether the database is instantiated or not, this time inside the lock
                if(INSTANCE == null) {
                    // 建立一个数据库
                    INSTANCE = (FavoriteDatabase) Room.databaseBuilder(context.getApplicationContext(), FavoriteDatabase.class, "favorite")
                            .build();
                }
            }
        }
        return INSTANCE;
    }

    // The DAO that can access the database
    public abstract FavoriteDao favoriteDao();


}
