// Stand-in for RxJava 2's CompletableObserver.
package c.a;

public interface b_2 {
    /** onComplete */
    void a();

    /** onSubscribe */
    void a(c.a.b.b_2 disposable);

    /** onError */
    void a(Throwable error);
}
