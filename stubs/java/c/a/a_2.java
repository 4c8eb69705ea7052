// Stand-in for RxJava 2's Completable: a thin wrapper over io.reactivex.Completable.
package c.a;

import io.reactivex.Completable;
import io.reactivex.CompletableObserver;
import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;

public final class a_2 {
    private final Completable completable;

    private a_2(Completable completable) {
        this.completable = completable;
    }

    /** fromAction */
    public static a_2 a(final c.a.d.a_2 action) {
        return new a_2(Completable.fromAction(action::run));
    }

    /** subscribeOn */
    public a_2 b(Scheduler scheduler) {
        return new a_2(completable.subscribeOn(scheduler));
    }

    /** observeOn */
    public a_2 a(Scheduler scheduler) {
        return new a_2(completable.observeOn(scheduler));
    }

    /** subscribe(CompletableObserver) */
    public void a(final b_2 observer) {
        completable.subscribe(new CompletableObserver() {
            @Override
            public void onSubscribe(final Disposable d) {
                observer.a(new c.a.b.b_2() {
                    @Override
                    public void dispose() {
                        d.dispose();
                    }

                    @Override
                    public boolean isDisposed() {
                        return d.isDisposed();
                    }
                });
            }

            @Override
            public void onComplete() {
                observer.a();
            }

            @Override
            public void onError(Throwable e) {
                observer.a(e);
            }
        });
    }
}
