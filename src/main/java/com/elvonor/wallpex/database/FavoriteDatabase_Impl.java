/*
 * Wires the favorites database into Room. It builds the SQLite open helper around
 * FavoriteOpenHelperCallback, registers the favorite table with the invalidation tracker, and
 * lazily creates one FavoriteDaoImpl per database instance.
 */
package com.elvonor.wallpex.database;

import android.arch.persistence.db.SupportSQLiteOpenHelper;
import android.arch.persistence.room.DatabaseConfiguration;
import android.arch.persistence.room.InvalidationTracker;
import android.arch.persistence.room.RoomOpenHelper;

public class FavoriteDatabase_Impl extends FavoriteDatabase {
  private volatile FavoriteDao _favoriteDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The first string must equal the identity hash that
    // FavoriteOpenHelperCallback.createAllTables writes into
    // room_master_table. The callback is built with version 1.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new FavoriteOpenHelperCallback(this, 1), "49e2b4ed81035a20033cbf5cbabf9a7d", "892938560f76bb737f0dabde28f0392a");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(configuration.context);
    // The file name comes from the Room configuration, which FavoriteDatabase.getInstance builds
    // with the name "favorite".
    _sqliteConfigBuilder.name(configuration.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Only the tables named here produce invalidation events, so the watch that
    // FavoriteInvalidationObserver keeps on favorite depends on this name.
    return new InvalidationTracker(this, "favorite");
  }

  @Override
  public FavoriteDao favoriteDao() {
    // Double-checked locking. The volatile field lets the fast path skip the lock, and the second
    // null check inside the lock stops two threads from each building a DAO.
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
