// Stand-in for the Architecture Components' MutableLiveData (obfuscated w): LiveData whose value anyone may set.
package android.arch.lifecycle;

public class w<T> extends LiveData<T> {
    /** postValue: the value is set on the main thread. */
    public void a(T value) {
        postValue(value);
    }

    /** setValue, on the main thread. */
    public void b(T value) {
        setValue(value);
    }
}
