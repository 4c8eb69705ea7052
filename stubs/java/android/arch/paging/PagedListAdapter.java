// Stand-in for the paging library's PagedListAdapter: a RecyclerView adapter over a PagedList.
package android.arch.paging;

import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

public abstract class PagedListAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private PagedList<T> list;

    /** The item callback serves diffing, which this stand-in leaves out: a new list redraws every cell. */
    protected PagedListAdapter(DiffUtil.ItemCallback<T> diffCallback) {
    }

    /** Shows the list and follows its appended pages. */
    public void submitList(PagedList<T> pagedList) {
        if (pagedList == list) {
            return;
        }
        if (list != null) {
            list.adapter = null;
        }
        list = pagedList;
        if (list != null) {
            list.adapter = this;
        }
        notifyDataSetChanged();
    }

    public PagedList<T> getCurrentList() {
        return list;
    }

    public T getItem(int position) {
        list.loadAround(position);
        return list.get(position);
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }
}
