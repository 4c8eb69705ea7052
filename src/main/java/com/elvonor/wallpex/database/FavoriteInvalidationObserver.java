package com.elvonor.wallpex.database;

import java.util.Set;

class FavoriteInvalidationObserver extends a.a.c.b.e_2.b_2 {
  final FavoriteLiveData liveData;

    FavoriteInvalidationObserver(FavoriteLiveData liveData, String str, String... strArr) {
        super(str, strArr) ;

        this.liveData = liveData;
    }

    /**
     * Any change to the watched table, whatever the set holds, triggers liveData.invalidate().
     */
    public void a(Set<String> set) {
        this.liveData.invalidate();
    }
}
