// Stand-in for the Architecture Components' ViewModelProviders: a provider over the owner's own store.
package android.arch.lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

public class ViewModelProviders {
    private static final Map<LifecycleOwner, Map<Class<?>, ViewModel>> STORES = new WeakHashMap<>();

    private ViewModelProviders() {
    }

    public static ViewModelProvider of(LifecycleOwner owner, ViewModelProvider.Factory factory) {
        Map<Class<?>, ViewModel> store = STORES.computeIfAbsent(owner, key -> new HashMap<>());
        return new ViewModelProvider(store, factory);
    }

    /** Drops the owner's store when the owner is destroyed, clearing each of its models. */
    public static void clear(LifecycleOwner owner) {
        Map<Class<?>, ViewModel> store = STORES.remove(owner);
        if (store != null) {
            store.values().forEach(ViewModel::onCleared);
        }
    }
}
