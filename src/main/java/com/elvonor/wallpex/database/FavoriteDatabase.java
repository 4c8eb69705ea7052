package com.elvonor.wallpex.database;

import android.content.Context;

//s 1. A Room database for the whole database.
public abstract class FavoriteDatabase extends a.a.c.b.g_2 {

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
                    INSTANCE = (FavoriteDatabase) a.a.c.b.f_2.a(context.getApplicationContext(), FavoriteDatabase.class, "favorite")
                            .a();
                }
            }
        }
        return INSTANCE;
    }

    //s 3. The DAO that can access the database
    public abstract FavoriteDao favoriteDao();


}
