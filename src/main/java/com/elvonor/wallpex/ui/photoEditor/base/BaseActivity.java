package com.elvonor.wallpex.ui.photoEditor.base;

import android.app.ProgressDialog;
import android.content.pm.PackageManager;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * Base for photo editor screens. It shares a progress dialog, short messages and single-permission
 * request handling.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Tags requests made by checkOrRequestPermission, so onRequestPermissionsResult ignores
     * results of other requests.
     */
    static final int PERMISSION_REQUEST_CODE = 52;
    private ProgressDialog progressDialog;

    /**
     * Shows a spinner the user cannot cancel; it stays until hideProgress. Each call replaces the
     * stored reference, so hideProgress dismisses only the latest dialog.
     */
    protected void showProgress(String message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setProgressStyle(android.app.ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    /**
     * Uses a Snackbar on the content view when one exists, and a Toast otherwise.
     */
    public void showMessage(String message) {
        View rootView = findViewById(android.R.id.content);
        if (rootView != null) {
            Snackbar snackbar = Snackbar.make(rootView, message, Snackbar.LENGTH_SHORT);
            snackbar.show();
        } else {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        }
    }

    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * requestWindowFeature must run before the content view is set, so call this before
     * setContentView.
     */
    public void setFullscreen() {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }

    /**
     * Override this method to handle the result of a permission request.
     *
     * @param permissionGranted whether the permission was granted
     * @param permission        the requested permission
     */
    public void onPermissionResult(boolean permissionGranted, String permission) {
    }

    /**
     * Checks a runtime permission and requests it if it is not granted.
     *
     * @param permission for which runtime permission is to be checked
     * @return true if permission is granted false otherwise
     */
    public boolean checkOrRequestPermission(String permission) {
        // Returns the current state at once. When it is false, the outcome arrives later through
        // onPermissionResult.
        boolean permissionGranted = (ContextCompat.checkSelfPermission(this, permission) ==
                PackageManager.PERMISSION_GRANTED);

        if (!permissionGranted) {
            ActivityCompat.requestPermissions(this, new String[]{permission}, PERMISSION_REQUEST_CODE);
        }
        return permissionGranted;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResult) {
        // The result arrays are empty when the request was interrupted
        if (requestCode == PERMISSION_REQUEST_CODE && grantResult.length > 0) {
            // Only the first entry is reported, matching the single permission that is requested.
            onPermissionResult((grantResult[0] == PackageManager.PERMISSION_GRANTED),
                    permissions[0]);
        }
    }
}
