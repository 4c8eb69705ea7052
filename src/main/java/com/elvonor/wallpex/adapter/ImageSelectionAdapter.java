/*
 * Shows a list of Wallpaper items from favorite_image_entity_item rows and tracks multi-selection
 * by position in a SparseBooleanArray. Each bind attaches three listeners that forward icon taps,
 * row taps and long presses to a SelectionListener. Row styling follows the static
 * FavoritesFragment.selectionMode flag and isSelected. The selection helpers change
 * selectedPositions and then call notify methods so rows rebind with the new look.
 */
package com.elvonor.wallpex.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.elvonor.wallpex.R;
import com.elvonor.wallpex.databinding.ItemBaseBinding;
import com.elvonor.wallpex.model.Wallpaper;
import com.elvonor.wallpex.ui.fragments.FavoritesFragment;

import java.util.ArrayList;
import java.util.List;

public class ImageSelectionAdapter extends RecyclerView.Adapter<ImageSelectionAdapter.ViewHolder> {
    /**
     * The constructor replaces this list with the caller's list, which may be null. getItemCount
     * allows for that.
     */
    List<Wallpaper> items = new ArrayList<>();
    SelectionListener listener;
    /**
     * Only true values are stored, because toggling off deletes the key. Its size therefore equals
     * the number of selected rows.
     */
    private SparseBooleanArray selectedPositions;

    public ImageSelectionAdapter(List<Wallpaper> items
            , SelectionListener listener) {
        this.items = items;
        selectedPositions = new SparseBooleanArray();
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // New listeners are made on every bind. Each one reads holder.getAdapterPosition at click
        // time rather than the bound position.
        holder.binding.setItemViewModel(items.get(position));
        holder.binding.addToFavIcon.setOnClickListener(new ItemClickListener(this,holder));
        holder.itemView.setOnClickListener(new ItemTransitionClickListener(this,holder));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this,holder));
        if (!FavoritesFragment.selectionMode) {
            holder.binding.addToFavIcon.setVisibility(View.VISIBLE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            params.setMargins(0, 0, 0, 0);
            holder.binding.thumbnail.setLayoutParams(params);
            holder.itemView.setBackgroundColor(holder.binding.container.getResources().getColor(android.R.color.white));


        } else {
            holder.binding.addToFavIcon.setVisibility(View.GONE);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT);
            if (isSelected(holder.getAdapterPosition())) {
                params.setMargins(12, 12, 12, 12);
                holder.itemView.setBackgroundColor(holder.binding.container.getResources()
                        .getColor(R.color.colorAccent));
            } else {
                params.setMargins(8, 8, 8, 8);
                holder.itemView.setBackgroundColor(holder.binding.container.getResources()
                        .getColor(android.R.color.darker_gray));
            }
            holder.binding.thumbnail.setLayoutParams(params);

        }
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.favorite_image_entity_item, parent, false);
        return new ViewHolder(binding);
    }

    /**
     * Builds the full key list on each call, so the cost grows with the selection size. The int
     * argument is boxed, so contains compares values.
     */
    public boolean isSelected(int position) {
        return getSelectedPositions().contains(position);
    }

    public void clearSelection() {
        selectedPositions.clear();
        notifyDataSetChanged();
    }

    /**
     * Clears the list object that was passed to the constructor, so the caller sees it emptied
     * too.
     */
    public void showEmptyState() {
        items.clear();
        notifyDataSetChanged();
    }

    public void hideLoading() {
        notifyDataSetChanged();
    }

    /**
     * Example: if position 3 is unselected, the first call stores it and a second call deletes it.
     * Only row 3 is notified.
     */
    public void toggleSelection(final int position) {
        if (selectedPositions.get(position, false)) {
            selectedPositions.delete(position);
        } else {
            selectedPositions.put(position, true);
        }
        notifyItemChanged(position);
    }

    /**
     * After marking every position, each selected row is notified, including rows that were
     * already selected.
     */
    public void selectAll() {
        for (int position = 0; position < getItemCount(); position++) {
            selectedPositions.put(position, true);
        }
        List<Integer> selectedItems = getSelectedPositions();

        for (final Integer i : selectedItems) {
            notifyItemChanged(i);
        }
    }

    public List<Wallpaper> getItems() {
        return items;
    }

    /**
     * SparseBooleanArray keeps keys in ascending order, so this returns the description at the
     * highest selected position, not the most recently selected one. For example, selecting 5 and
     * then 2 gives item 5. With no selection it returns "".
     */
    public String getLastSelectedName() {
        if (getSelectedPositions().size() == 0) {
            return "";
        } else {
            return items.get(selectedPositions.keyAt(selectedPositions.size() - 1)).getDescription();
        }
    }

    public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * Positions come out in ascending order. The local list shadows the items field.
     */
    public List<Integer> getSelectedPositions() {
        List<Integer> items = new ArrayList<>(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            items.add(selectedPositions.keyAt(i));
        }
        return items;
    }

    /**
     * Selection is all-or-nothing based on counts. With 4 items and 4 selected it clears; with any
     * other count it selects all. An empty list takes the clear branch.
     */
    public void toggleSelectAll() {
        if (getItemCount() == getSelectedPositions().size()) {
            selectedPositions.clear();
        } else {
            for (int position = 0; position < getItemCount(); position++) {
                selectedPositions.put(position, true);
            }
        }
        notifyDataSetChanged();
    }

    public interface SelectionListener {
        void onItemClick( int position,  Wallpaper tex);

        void onItemTransition( int position,  Wallpaper tex, ImageView view);

        void onItemLongClick( int position);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemBaseBinding binding;

        public ViewHolder(ItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }
}
