// Stand-in for the paging library's PagedListAdapter (obfuscated a.a.b.u): a RecyclerView adapter over a PagedList.
package a.a.b;

import a.b.h.f.d_2;

import android.support.v7.widget.RecyclerView;

public abstract class u<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private s<T> list;

    /** The item callback serves diffing, which this stand-in leaves out: a new list redraws every cell. */
    protected u(d_2.c_2<T> diffCallback) {
    }

    /** submitList: shows the list and follows its appended pages. */
    public void b(s<T> pagedList) {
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

    /** getCurrentList */
    public s<T> e() {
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
