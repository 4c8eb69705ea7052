package com.elvonor.wallpex.adapter;

import android.arch.paging.PagedList;
import android.arch.paging.PagedListAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseBooleanArray;

import com.elvonor.wallpex.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

/**
 * Selection and pending marks are keyed by adapter position. Nothing here remaps stored positions
 * when the list contents change.
 */
public abstract class SelectableAdapter extends PagedListAdapter<Wallpaper, RecyclerView.ViewHolder> {
    /**
     * Must be set with setAdapter before toggleSelection or toggleSelectAll, and before the other
     * calls run with a non-empty selection. Otherwise this is null and they throw
     * NullPointerException.
     */
    private PagedListAdapter adapter;
    // Keeps track of selected positions
    private SparseBooleanArray selectedPositions = new SparseBooleanArray();
    /**
     * Positions are only ever added here. Not even clearSelection removes them.
     */
    private SparseBooleanArray pendingPositions = new SparseBooleanArray();

    protected SelectableAdapter() {
        super(Wallpaper.diffCallback);
    }

    /**
     *
     * @param adapter sets RecyclerAdapter
     *
     */
    public void setAdapter(PagedListAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * Marks the item at the given position as pending
     * @param position Position of the item to mark
     */
    public void addPending(int position) {
        pendingPositions.put(position, true);
    }

    /**
     * Selected positions stay selected; they are added to the pending set as well.
     */
    public void markSelectedPending(){
        for (int i = 0; i < selectedPositions.size(); i++)
            pendingPositions.put(selectedPositions.keyAt(i), true);
        notifySelected();
    }

    public boolean isPending(int position) {
        // SparseBooleanArray.get returns false for a position that was never stored.
        return pendingPositions.get(position);
    }

    private void notifySelected(){
        for (Integer pos : getSelectedItems())
            adapter.notifyItemChanged(pos);
    }

    /**
     * Clear the selection status for all items
     */
    public void clearSelection() {
        // The positions are copied before clearing so the deselected items can still be passed to
        // the adapter afterwards.
        List<Integer> selection = getSelectedItems();
        selectedPositions.clear();
        for (Integer i : selection)
            adapter.notifyItemChanged(i);
    }

    public boolean isSelected(int position) {
        return selectedPositions.get(position);
    }

    public String getLastSelectedTitle(){
        // With no selection this returns an empty string and never touches the adapter.
        if (getSelectedItems().size() == 0)
            return "";
        PagedList wallpapers = adapter.getCurrentList();
        // SparseBooleanArray keeps its keys sorted, so this reads the highest selected position,
        // not the most recent one. Selecting 7 and then 2 gives position 7.
        return ((Wallpaper) wallpapers.get(
                selectedPositions.keyAt(selectedPositions.size() - 1))).getDescription();
    }

    /**
     * Toggle the selection status of the item at a given position
     * @param position Position of the item to toggle the selection status for
     */
    public void toggleSelection(int position) {
        // delete rather than put(false), so size() counts only selected positions.
        if (selectedPositions.get(position, false))
            selectedPositions.delete(position);
        else
            selectedPositions.put(position, true);
        adapter.notifyItemChanged(position);
    }

    /**
     * Count the selected items
     * @return Selected items count
     */
    public int getSelectedCount() {
        return selectedPositions.size();
    }

    /**
     * Returns the positions of the selected items
     *
     * @return  selected positions as a list
     */
    public List<Integer> getSelectedItems() {
        // The keys come out in ascending order.
        List<Integer> items = new ArrayList<>(selectedPositions.size());
        for (int i = 0; i < selectedPositions.size(); i++) {
            items.add(selectedPositions.keyAt(i));
        }
        return items;
    }

    /**
     * The current list, or null before the first one is submitted.
     */
    public PagedList getItems() {
        return getCurrentList();
    }

    /**
     * Redraws every cell.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Clears the selection if every item is selected, otherwise selects all items
     */
    public void toggleSelectAll(){
        // Clears only when the selection count equals getItemCount(). Otherwise it adds positions 0 to
        // getItemCount()-1
        // and keeps any that were already selected.
        if (getItemCount() == getSelectedItems().size())
            selectedPositions.clear();
        else
            for (int i = 0; i < getItemCount(); i++)
                selectedPositions.put(i, true);
        adapter.notifyDataSetChanged();
    }
}
