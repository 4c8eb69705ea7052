// Stand-in for the paging library's PagedList (obfuscated a.a.b.s): a list that grows page by page from a PageKeyedDataSource.
package a.a.b;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public abstract class s<T> extends AbstractList<T> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<T> items = new ArrayList<>();
    private final o<Object, T> source;
    private final int prefetchDistance;
    private final Executor fetchExecutor;
    private Object nextKey;
    private boolean loading = true;
    /** The adapter showing this list, told of each appended page. */
    RecyclerView.Adapter<?> adapter;

    /** Starts the initial load on the fetch executor; pages are appended on the main thread. */
    protected s(j<?, T> source, int prefetchDistance, Executor fetchExecutor) {
        this.source = (o<Object, T>) source;
        this.prefetchDistance = prefetchDistance;
        this.fetchExecutor = fetchExecutor;
        fetchExecutor.execute(() -> this.source.a(new o.e_2<>(), new o.c_2<Object, T>() {
            @Override
            public void a(List<T> data, Object previousPageKey, Object nextPageKey) {
                append(data, nextPageKey);
            }
        }));
    }

    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Loads the page after the last one, once, when index comes within the prefetch distance of the end. */
    void loadAround(int index) {
        if (loading || nextKey == null || index < items.size() - prefetchDistance) {
            return;
        }
        loading = true;
        o.f_2<Object> params = new o.f_2<>(nextKey);
        fetchExecutor.execute(() -> source.a(params, new o.a_2<Object, T>() {
            @Override
            public void a(List<T> data, Object adjacentPageKey) {
                append(data, adjacentPageKey);
            }
        }));
    }

    private void append(List<T> data, Object key) {
        MAIN.post(() -> {
            int start = items.size();
            items.addAll(data);
            nextKey = key;
            loading = false;
            if (adapter != null) {
                adapter.notifyItemRangeInserted(start, data.size());
            }
        });
    }
}
