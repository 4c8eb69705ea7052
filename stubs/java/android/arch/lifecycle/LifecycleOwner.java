// Stand-in for the Architecture Components' LifecycleOwner: the owner a LiveData observer is tied to.
package android.arch.lifecycle;

public interface LifecycleOwner {
}
