// Stand-in for the Architecture Components' Observer.
package android.arch.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
