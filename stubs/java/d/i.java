// Stand-in for OkHttp 3's Call.
package d;

public interface i {
    /** enqueue */
    void a(j callback);
}
