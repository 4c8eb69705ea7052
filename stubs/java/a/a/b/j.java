// Stand-in for the paging library's DataSource (obfuscated a.a.b.j): the source a PagedList loads from.
package a.a.b;

public abstract class j<K, V> {
    /** DataSource.Factory: a() makes a new data source. */
    public abstract static class a_2<K, V> {
        public abstract j<K, V> a();
    }
}
