/*
 * Checks the favorites Room database against a real file. A row written before a simulated restart
 * is read back after it, and the stored schema hash must match the expected value. A table altered
 * outside Room must make getInstance throw, and the DAO's insert must replace on id while delete
 * matches on id alone. restart closes the open helper and clears the INSTANCE singleton by
 * reflection, so the next getInstance opens the file afresh.
 */
package com.elvonor.wallpex.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.elvonor.wallpex.AppTestBase;
import com.elvonor.wallpex.model.Wallpaper;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class FavoriteDatabaseTest extends AppTestBase {

    @Test
    public void createdOnceWithItsHashAndKeptAcrossARestart() throws Exception {
        FavoriteDatabase.getInstance(app).favoriteDao().insert(wallpaper("1", "first"));
        restart();
        List<Wallpaper> rows = FavoriteDatabase.getInstance(app).favoriteDao().getAll();
        assertEquals(1, rows.size());
        assertEquals("first", rows.get(0).getThumbUrl());
        // The file is opened directly, bypassing Room, to read the identity hash recorded in
        // room_master_table.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("favorite").getPath(), null, 0);
             Cursor cursor = db.rawQuery("SELECT identity_hash FROM room_master_table WHERE id = 42", null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("49e2b4ed81035a20033cbf5cbabf9a7d", cursor.getString(0));
        }
    }

    @Test
    public void aChangedTableIsRefusedOnOpen() throws Exception {
        restart();
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(app.getDatabasePath("favorite").getPath(), null, 0)) {
            // The added column makes the file's schema differ from the one Room expects.
            db.execSQL("ALTER TABLE favorite ADD COLUMN rating INTEGER");
        }
        try {
            FavoriteDatabase.getInstance(app);
            fail("a changed favorite table was accepted");
        } catch (IllegalStateException expected) {
            // The error message must name the unexpected column.
            assertTrue(expected.getMessage().contains("rating"));
        }
    }

    @Test
    public void insertReplacesTheSameIdAndDeleteMatchesOnIdOnly() {
        FavoriteDao dao = FavoriteDatabase.getInstance(app).favoriteDao();
        dao.insertAll(Arrays.asList(wallpaper("1", "old"), wallpaper("2", "kept")));
        dao.insert(wallpaper("1", "new"));
        List<Wallpaper> rows = dao.getAll();
        assertEquals(2, rows.size());
        // The test does not rely on getAll's order; it finds the row with id 1 before checking
        // that it holds the new thumbnail.
        assertEquals("new", rows.get(rows.get(0).getId().equals("1") ? 0 : 1).getThumbUrl());

        // The fields other than the id differ from the stored row, yet the row is deleted; id 3
        // was never stored, so deleteAll removes nothing and row 2 remains.
        dao.delete(wallpaper("1", "other fields"));
        dao.deleteAll(Arrays.asList(wallpaper("3", "kept")));
        rows = dao.getAll();
        assertEquals(1, rows.size());
        assertEquals("2", rows.get(0).getId());
    }

    /** Drops the singleton as the next start of the app finds it, after closing its file. */
    private void restart() throws Exception {
        // The helper is closed before the singleton is dropped, so the raw SQLite opens that
        // follow work on a released file.
        FavoriteDatabase.getInstance(app).getOpenHelper().close();
        Field instance = FavoriteDatabase.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static Wallpaper wallpaper(String id, String name) {
        return new Wallpaper(id, name, null, null, 1, 1, 0, 0, 0, null, null, null, null, "");
    }
}
