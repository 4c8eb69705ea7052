// Stand-in for the paging library's LivePagedListBuilder: a LiveData that publishes a PagedList when first observed.
package android.arch.paging;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class LivePagedListBuilder<K, V> {
    private final DataSource.Factory<K, V> dataSourceFactory;
    private final PagedList.Config config;
    private Executor fetchExecutor;

    public LivePagedListBuilder(DataSource.Factory<K, V> dataSourceFactory, PagedList.Config config) {
        this.dataSourceFactory = dataSourceFactory;
        this.config = config;
    }

    public LivePagedListBuilder<K, V> setFetchExecutor(Executor fetchExecutor) {
        this.fetchExecutor = fetchExecutor;
        return this;
    }

    public LiveData<PagedList<V>> build() {
        Executor executor = fetchExecutor != null ? fetchExecutor : Executors.newSingleThreadExecutor();
        return new MutableLiveData<PagedList<V>>() {
            @Override
            protected void onActive() {
                // Only one list is ever made here, whereas the library builds a fresh list each
                // time the data source is invalidated.
                if (getValue() == null) {
                    setValue(new PagedList<>(dataSourceFactory.create(), config, executor));
                }
            }
        };
    }
}
