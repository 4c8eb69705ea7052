// Stand-in for the Architecture Components' ViewModel: data kept for a screen by ViewModelProvider.
package android.arch.lifecycle;

public abstract class ViewModel {

    /** Called once the owner is gone for good and this model is no longer used. */
    protected void onCleared() {
    }
}
