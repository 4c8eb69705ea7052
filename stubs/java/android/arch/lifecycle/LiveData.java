// Stand-in for the Architecture Components' LiveData: an observable value whose observers are called on the main thread.
package android.arch.lifecycle;

import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class LiveData<T> {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final List<Observation> observations = new CopyOnWriteArrayList<>();
    private T value;
    private int version = -1;

    /** The first value reaches the observer from the main looper, once the owner has run its current step. */
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        // The owner is ignored here, unlike in the library: the observer is never paused or
        // removed as the owner's lifecycle changes.
        Observation observation = add(observer);
        if (observation != null) {
            MAIN.post(() -> {
                observation.started = true;
                observation.notifyIfNew();
            });
        }
    }

    public void observeForever(Observer<? super T> observer) {
        Observation observation = add(observer);
        if (observation != null) {
            observation.started = true;
            observation.notifyIfNew();
        }
    }

    public void removeObserver(Observer<? super T> observer) {
        for (Observation observation : observations) {
            if (observation.observer == observer && observations.remove(observation) && observations.isEmpty()) {
                onInactive();
            }
        }
    }

    public T getValue() {
        return value;
    }

    protected void setValue(T value) {
        this.value = value;
        version++;
        for (Observation observation : observations) {
            observation.notifyIfNew();
        }
    }

    protected void postValue(T value) {
        // Each posted value is set in turn here, unlike in the library, which delivers only the
        // last value posted before the main thread runs.
        MAIN.post(() -> setValue(value));
    }

    protected void onActive() {
    }

    protected void onInactive() {
    }

    private Observation add(Observer<? super T> observer) {
        for (Observation observation : observations) {
            if (observation.observer == observer) {
                return null;
            }
        }
        Observation observation = new Observation(observer);
        observations.add(observation);
        if (observations.size() == 1) {
            onActive();
        }
        return observation;
    }

    private class Observation {
        final Observer<? super T> observer;
        boolean started;
        int seenVersion = -1;

        Observation(Observer<? super T> observer) {
            this.observer = observer;
        }

        void notifyIfNew() {
            if (started && seenVersion < version && observations.contains(this)) {
                seenVersion = version;
                observer.onChanged(value);
            }
        }
    }
}
