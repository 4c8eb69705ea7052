package com.elvonor.wallpex.database;

import a.a.c.b.i;

public class FavoriteDatabase_Impl extends FavoriteDatabase {
  private volatile FavoriteDao _favoriteDao;

  @Override
  protected a.a.c.a.c_2 a(a.a.c.b.a_2 configuration) {
    // The first string must equal the identity hash that FavoriteOpenHelperCallback.a writes into
    // room_master_table. The callback is built with version 1.
    final i _openCallback = new i(configuration, new FavoriteOpenHelperCallback(this, 1), "49e2b4ed81035a20033cbf5cbabf9a7d", "892938560f76bb737f0dabde28f0392a");
    final a.a.c.a.c_2.b_2.a_2 _sqliteConfigBuilder = a.a.c.a.c_2.b_2.a(configuration.b);
    _sqliteConfigBuilder.a(configuration.c);
    _sqliteConfigBuilder.a(_openCallback);
    final a.a.c.a.c_2.b_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final a.a.c.a.c_2 _helper = configuration.a.a(_sqliteConfig);
    return _helper;
  }

  @Override
  protected a.a.c.b.e_2 c() {
    return new a.a.c.b.e_2(this, "favorite");
  }

  @Override
  public FavoriteDao favoriteDao() {
    // This is the same double-checked pattern as getInstance: _favoriteDao is volatile and at most
    // one FavoriteDaoImpl is made per database.
    if (_favoriteDao != null) {
      return _favoriteDao;
    } else {
      synchronized(this) {
        if(_favoriteDao == null) {
          _favoriteDao = new FavoriteDaoImpl(this);
        }
        return _favoriteDao;
      }
    }
  }
}
