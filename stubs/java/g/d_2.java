// Stand-in for Retrofit 2's Callback.
package g;

public interface d_2<T> {
    /** onResponse */
    void a(b_2<T> call, E<T> response);

    /** onFailure */
    void a(b_2<T> call, Throwable t);
}
