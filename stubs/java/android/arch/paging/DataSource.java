// Stand-in for the paging library's DataSource: the source a PagedList loads from.
package android.arch.paging;

public abstract class DataSource<K, V> {
    /** Makes a new data source each time create() is called. */
    public abstract static class Factory<K, V> {
        public abstract DataSource<K, V> create();
    }
}
