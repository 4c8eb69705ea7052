/*
 * Full-screen editor for one image: onCreate puts the IMAGE_URL extra into the layout through data
 * binding, builds a PhotoEditor over the layout's editor view, and fills two horizontal one-row
 * lists, tools and filters. onClick, bound from the layout, dispatches the option buttons, and
 * showList keeps at most one list visible with its name in currentToolText. Saving needs storage
 * permission: if checkOrRequestPermission returns true the image is saved at once, otherwise
 * onPermissionResult saves it once permission is granted. Each filter row previews the same image
 * under its own filter through a separate PhotoEditor, and a tap applies that filter to the main
 * editor.
 */
package com.elvonor.wallpex.ui.photoEditor;

import android.Manifest;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.databinding.EditImageBinding;
import com.elvonor.wallpex.databinding.PhotoTextBinding;
import com.elvonor.wallpex.ui.photoEditor.base.BaseActivity;

import java.io.File;

import ja.burhanrashid52.photoeditor.PhotoEditor;
import ja.burhanrashid52.photoeditor.PhotoFilter;

/**
 * Edits the photo at the IMAGE_URL extra. The option buttons, left to right: undo, redo, the tools
 * list, the filter list, save and close. A tap on the photo hides the lists.
 */
public class EditImageActivity extends BaseActivity {

    /**
     * Intent extra key holding the address of the image to edit.
     */
    public static final String IMAGE_URL = "IMAGE_URL";
    /**
     * Labels written into currentToolText when the matching list is shown.
     */
    static final String TOOLS = "Tools";
    static final String FILTER = "Filter";

    private EditImageBinding binding;
    private PhotoEditor photoEditor;
    private String imageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFullscreen();
        binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_edit_image, null, false);
        setContentView(binding.getRoot());
        imageUrl = getIntent().getStringExtra(IMAGE_URL);
        // The address goes into the layout's currentText variable, which the editor layouts bind
        // as an image address.
        binding.setCurrentText(imageUrl);
        binding.setActivity(this);
        // Built after the binding so the editor view already exists; every undo, redo, filter and
        // save goes through this one instance.
        photoEditor = new PhotoEditor.Builder(this, binding.photoEditorView).build();
        binding.constraintToolsList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        binding.constraintToolsList.setAdapter(new ToolsAdapter());
        binding.filterList.setLayoutManager(new StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.HORIZONTAL));
        binding.filterList.setAdapter(new FilterAdapter());
        // The screen opens with the tools list showing.
        showList(binding.constraintToolsList, TOOLS);
    }

    public void onClick(View view) {
        if (view == binding.optionButton1) {
            photoEditor.undo();
        } else if (view == binding.optionButton2) {
            photoEditor.redo();
        } else if (view == binding.optionButton3) {
            showList(binding.constraintToolsList, TOOLS);
        } else if (view == binding.optionButton4) {
            showList(binding.filterList, FILTER);
        } else if (view == binding.optionButton5) {
            // When permission is still missing, the answer to the request arrives in
            // onPermissionResult, which does the save.
            if (checkOrRequestPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                saveImage();
            }
        } else if (view == binding.optionButton6) {
            finish();
        } else if (view == binding.photoEditorView) {
            // A tap on the photo passes null, which hides both lists and clears the name.
            showList(null, "");
        }
    }

    @Override
    public void onPermissionResult(boolean permissionGranted, String permission) {
        if (permissionGranted) {
            saveImage();
        } else {
            showMessage("Storage permission is needed to save the image");
        }
    }

    /** Shows the given list only (none for null), and names it. */
    private void showList(RecyclerView list, String name) {
        // Each list compares itself to the argument, so passing either list hides the other and
        // passing null hides both.
        binding.constraintToolsList.setVisibility(list == binding.constraintToolsList ? View.VISIBLE : View.GONE);
        binding.filterList.setVisibility(list == binding.filterList ? View.VISIBLE : View.GONE);
        binding.currentToolText.setText(name);
    }

    private void saveImage() {
        // Saves into a folder on external storage; mkdirs does nothing harmful when the folder
        // exists, and the millisecond timestamp gives each save a new file name.
        File folder = new File(Environment.getExternalStorageDirectory(), "WallPex images");
        folder.mkdirs();
        File file = new File(folder, "edited_" + System.currentTimeMillis() + ".png");
        // The progress shown here is hidden on both success and failure of the save.
        showProgress("Saving…");
        photoEditor.saveAsFile(file.getPath(), new PhotoEditor.OnSaveListener() {
            @Override
            public void onSuccess(String imagePath) {
                hideProgress();
                showMessage("Image saved to " + imagePath);
            }

            @Override
            public void onFailure(Exception exception) {
                hideProgress();
                showMessage("Could not save the image");
            }
        });
    }

    /** Names the tools; a tap on the filter tool shows the filter list. */
    private class ToolsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row is the same plain TextView, so onBindViewHolder has nothing to fill in.
            TextView view = new TextView(parent.getContext());
            view.setText(FILTER);
            view.setOnClickListener(v -> showList(binding.filterList, FILTER));
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 1;
        }
    }

    /** One row a filter: the photo under the filter with its name; a tap applies it to the editor. */
    private class FilterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            PhotoTextBinding row = DataBindingUtil.inflate(getLayoutInflater(), R.layout.row_filter_view, parent, false);
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Rows follow PhotoFilter's declaration order, so position n shows the nth filter.
            PhotoFilter filter = PhotoFilter.values()[position];
            PhotoTextBinding row = DataBindingUtil.bind(holder.itemView);
            row.setEditorText(imageUrl);
            row.setLabelText(filter.name());
            // Each bind builds a separate editor over the row's own view to preview the filter;
            // the click listener captures this position's filter for the main editor.
            new PhotoEditor.Builder(EditImageActivity.this, row.photoEditorView).build().setFilterEffect(filter);
            holder.itemView.setOnClickListener(v -> photoEditor.setFilterEffect(filter));
        }

        @Override
        public int getItemCount() {
            return PhotoFilter.values().length;
        }
    }
}
