// Stand-in for the Architecture Components' Transformations: switchMap follows the LiveData picked for each source value.
package android.arch.lifecycle;

import android.arch.core.util.Function;

public class Transformations {
    private Transformations() {
    }

    public static <X, Y> LiveData<Y> switchMap(LiveData<X> source, Function<X, LiveData<Y>> switchMapFunction) {
        return new MutableLiveData<Y>() {
            private LiveData<Y> current;
            private final Observer<Y> forward = this::setValue;
            private final Observer<X> follow = value -> {
                LiveData<Y> next = switchMapFunction.apply(value);
                if (next == current) {
                    return;
                }
                if (current != null) {
                    current.removeObserver(forward);
                }
                current = next;
                if (current != null) {
                    current.observeForever(forward);
                }
            };

            @Override
            protected void onActive() {
                source.observeForever(follow);
            }

            @Override
            protected void onInactive() {
                // Unlike the library, going inactive here also forgets the followed LiveData, so a
                // later reactivation must pick it again from the source's value.
                source.removeObserver(follow);
                if (current != null) {
                    current.removeObserver(forward);
                    current = null;
                }
            }
        };
    }
}
