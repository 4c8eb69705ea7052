/*
 * Robolectric tests of the photo editor. Each test opens EditImageActivity on photo 1000 from the
 * test server and waits for its bitmap. The tests drive the option buttons: 4 shows the filter
 * strip, 1 and 2 remove and restore the filter, 5 saves, and 6 finishes. They check the color
 * filter, the save folder on external storage and the replies to the storage permission request.
 */
package com.elvonor.wallpex.ui.photoEditor;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvonor.wallpex.AppTestBase;
import com.elvonor.wallpex.databinding.EditImageBinding;
import com.elvonor.wallpex.databinding.PhotoTextBinding;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class EditImageActivityTest extends AppTestBase {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    /**
     * Saved images are expected in this folder, and the save tests check its contents.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "WallPex images");
    private EditImageActivity activity;
    private EditImageBinding binding;
    private ImageView image;

    /** Opens the editor on photo 1000 of the stand-in (a red #CA1825 image) and waits for it to show. */
    private void open() {
        Intent intent = new Intent(app, EditImageActivity.class)
                .putExtra(EditImageActivity.IMAGE_URL, server.getBaseUrl() + "images/1000/large.png");
        activity = Robolectric.buildActivity(EditImageActivity.class, intent).setup().get();
        // The editor's layout is the first child of the content frame, and it is bound to reach
        // its views.
        binding = DataBindingUtil.bind(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
        image = binding.photoEditorView.getSource();
        // The photo loads asynchronously, so the editor is ready only once a bitmap is set.
        waitFor("the photo", () -> image.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void showsThePhotoAppliesAFilterFromItsRowAndUndoesIt() {
        open();
        // Pixel (5, 5) is the photo's red before any filter is applied.
        assertEquals(0xFFCA1825, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(5, 5));
        assertEquals(EditImageActivity.TOOLS, binding.currentToolText.getText().toString());

        binding.optionButton4.performClick();
        assertEquals(View.VISIBLE, binding.filterList.getVisibility());
        assertEquals(View.GONE, binding.constraintToolsList.getVisibility());
        assertEquals(EditImageActivity.FILTER, binding.currentToolText.getText().toString());
        idle();
        // The filter rows run left to right along the strip.
        View first = binding.filterList.findViewHolderForAdapterPosition(0).itemView;
        View second = binding.filterList.findViewHolderForAdapterPosition(1).itemView;
        // Each filter row's right edge meets the next row's left edge at the same top, which means
        // the strip runs horizontally.
        assertEquals(first.getRight(), second.getLeft());
        assertEquals(first.getTop(), second.getTop());
        // Scrolling makes sure row 1 has a view holder before it is bound.
        binding.filterList.scrollToPosition(1);
        View row = binding.filterList.findViewHolderForAdapterPosition(1).itemView;
        PhotoTextBinding rowBinding = DataBindingUtil.bind(row);
        idle();
        assertEquals("GRAYSCALE", rowBinding.labelView.getText().toString());
        // The row's preview already carries the filter, but the main image gets none until the row
        // is clicked.
        assertNotNull(rowBinding.photoEditorView.getSource().getColorFilter());
        assertNull(image.getColorFilter());

        row.performClick();
        assertNotNull(image.getColorFilter());
        // optionButton1 removes the applied filter and optionButton2 brings it back.
        binding.optionButton1.performClick();
        assertNull(image.getColorFilter());
        binding.optionButton2.performClick();
        assertNotNull(image.getColorFilter());

        binding.optionButton6.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void savesTheFilteredPhotoOnceStorageIsGranted() {
        open();
        binding.optionButton4.performClick();
        idle();
        // The filter rows run left to right along the strip.
        View first = binding.filterList.findViewHolderForAdapterPosition(0).itemView;
        View second = binding.filterList.findViewHolderForAdapterPosition(1).itemView;
        assertEquals(first.getRight(), second.getLeft());
        assertEquals(first.getTop(), second.getTop());
        binding.filterList.scrollToPosition(1);
        binding.filterList.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Saving asks for write-storage permission first, so nothing is written until the request
        // is answered.
        binding.optionButton5.performClick();

        // The shadow grant and the delivered result have to agree, or the activity's own
        // permission check would differ from the answer.
        shadowOf(app).grantPermissions(STORAGE);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        // A progress dialog shows while the save runs and is gone once the "Image saved to"
        // message appears.
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        waitFor("the save", () -> shows(activity.getWindow().getDecorView(), "Image saved to"));
        assertFalse(progress.isShowing());

        File[] saved = folder.listFiles();
        assertEquals(1, saved.length);
        int pixel = BitmapFactory.decodeFile(saved[0].getPath()).getPixel(5, 5);
        // Grey means the blue, green and red bytes are equal. The unfiltered red 0xCA1825 would
        // fail, because 0x25 differs from 0x18.
        assertEquals(pixel & 0xFF, pixel >> 8 & 0xFF);
        assertEquals(pixel & 0xFF, pixel >> 16 & 0xFF);
    }

    @Test
    public void refusedStorageSavesNothingAndSaysSo() {
        open();
        shadowOf(app).denyPermissions(STORAGE);
        binding.optionButton5.performClick();
        answerPermission(PackageManager.PERMISSION_DENIED);
        idle();
        assertTrue(shows(activity.getWindow().getDecorView(), "Storage permission is needed"));
        // No progress dialog is created when permission is refused.
        assertNull(ShadowDialog.getLatestDialog());
        // The folder must be missing or empty.
        assertFalse(folder.exists() && folder.list().length > 0);
    }

    private void answerPermission(int result) {
        // The last request must be for exactly the storage permission. It is answered with the
        // request's own code.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{STORAGE}, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    }

    private static boolean shows(View view, String text) {
        // Matches by prefix, so "Image saved to" also finds the message that ends with the file
        // path.
        if (view instanceof TextView && ((TextView) view).getText().toString().startsWith(text)) {
            return view.isShown();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}
