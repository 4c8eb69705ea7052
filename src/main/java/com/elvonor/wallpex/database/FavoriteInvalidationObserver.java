package com.elvonor.wallpex.database;

import android.arch.persistence.room.InvalidationTracker;

import java.util.Set;

class FavoriteInvalidationObserver extends InvalidationTracker.Observer {
  final FavoriteLiveData liveData;

    FavoriteInvalidationObserver(FavoriteLiveData liveData, String table, String... moreTables) {
        super(table, moreTables);

        this.liveData = liveData;
    }

    /**
     * Any change to the watched table, whatever the set holds, triggers liveData.invalidate().
     */
    public void onInvalidated(Set<String> set) {
        this.liveData.invalidate();
    }
}
