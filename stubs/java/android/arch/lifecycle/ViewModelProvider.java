// Stand-in for the Architecture Components' ViewModelProvider: one ViewModel per class in its owner's store.
package android.arch.lifecycle;

import java.util.Map;

public class ViewModelProvider {
    private final Map<Class<?>, ViewModel> store;
    private final Factory factory;

    ViewModelProvider(Map<Class<?>, ViewModel> store, Factory factory) {
        this.store = store;
        this.factory = factory;
    }

    /** The stored model of this class, made by the factory the first time. */
    public <T extends ViewModel> T get(Class<T> modelClass) {
        ViewModel model = store.get(modelClass);
        if (!modelClass.isInstance(model)) {
            model = factory.create(modelClass);
            store.put(modelClass, model);
        }
        return modelClass.cast(model);
    }

    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }
}
