// Stand-in for the Architecture Components' ComputableLiveData: computes compute() in the background while observed.
package android.arch.lifecycle;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ComputableLiveData<T> {
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "computable-live-data");
        thread.setDaemon(true);
        return thread;
    });

    private final AtomicBoolean invalid = new AtomicBoolean(true);
    private volatile boolean active;
    private final MutableLiveData<T> liveData = new MutableLiveData<T>() {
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
            liveData.postValue(compute());
        }
    };

    /** Runs on a background thread. */
    protected abstract T compute();

    public LiveData<T> getLiveData() {
        return liveData;
    }

    /** Computes again now if observed, else when next observed. */
    public void invalidate() {
        invalid.set(true);
        if (active) {
            EXECUTOR.execute(refresh);
        }
    }
}
