// Stand-in for RxJava 2's Disposable.
package c.a.b;

public interface b_2 {
    void dispose();

    boolean isDisposed();
}
