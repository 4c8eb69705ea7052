// Stand-in for the Architecture Components' MutableLiveData: LiveData whose value anyone may set.
package android.arch.lifecycle;

public class MutableLiveData<T> extends LiveData<T> {
    /** The value is set on the main thread. */
    @Override
    public void postValue(T value) {
        super.postValue(value);
    }

    /** On the main thread. */
    @Override
    public void setValue(T value) {
        super.setValue(value);
    }
}
