/*
 * Shows a list of tag strings in a RecyclerView, one TextView per row, and reports a tapped tag to
 * an OnTagClickListener. Each bind attaches a fresh TagClickListener that holds the adapter and
 * that row's tag. The adapter's listener field is read when the tap happens, not when the row is
 * bound.
 */
package com.elvonor.wallpex.tags;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elvonor.wallpex.R;

import java.util.List;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {

    private List<String> tags;
    OnTagClickListener listener;

    public TagAdapter(List<String> list, OnTagClickListener listener) {
        this.tags = list;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        if (tags == null) return 0;
        return tags.size();
    }

    @Override
    public void onBindViewHolder(TagViewHolder tagViewHolder, int i) {
        String tag = tags.get(i);
        tagViewHolder.label.setText(tag);
        // A new listener is needed on every bind because a recycled holder may now show a
        // different tag.
        tagViewHolder.label.setOnClickListener(
                new TagClickListener(TagAdapter.this, tag));
    }

    @Override
    public TagViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.tags_layout_item, viewGroup, false);
        return new TagViewHolder(view);
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        private TextView label;

        public TagViewHolder(View itemView) {
            super(itemView);
            label = (TextView) itemView.findViewById(R.id.item_tag);
        }
    }

    public interface OnTagClickListener {
        void onTagClick(String string);
    }
}
