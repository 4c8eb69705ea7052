// Stand-in for RxJava 2's Schedulers: hands on to io.reactivex.schedulers.Schedulers.
package c.a.g;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

public final class b_2 {
    private b_2() {
    }

    /** io() */
    public static Scheduler a() {
        return Schedulers.io();
    }
}
