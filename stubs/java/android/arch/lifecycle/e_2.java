// Stand-in for the Architecture Components' ComputableLiveData (obfuscated e_2): computes a() in the background while observed.
package android.arch.lifecycle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class e_2<T> {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "computable-live-data");
        thread.setDaemon(true);
        return thread;
    });

    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private volatile boolean active;
    private final w<T> liveData = new w<T>() {
        @Override
        protected void onActive() {
            active = true;
            EXECUTOR.execute(refresh);
        }

        @Override
        protected void onInactive() {
            active = false;
        }
    };

    private final Runnable refresh = () -> {
        while (active && invalid.compareAndSet(true, false)) {
            liveData.a(a());
        }
    };

    /** compute: runs on a background thread. */
    protected abstract T a();

    /** getLiveData */
    public LiveData<T> b() {
        return liveData;
    }

    /** invalidate: computes again now if observed, else when next observed. */
    public void c() {
        invalid.set(true);
        if (active) {
            EXECUTOR.execute(refresh);
        }
    }
}
