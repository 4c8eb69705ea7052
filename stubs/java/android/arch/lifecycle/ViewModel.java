// Stand-in for the Architecture Components' ViewModel: data kept for a screen by ViewModelProvider.
package android.arch.lifecycle;

public abstract class ViewModel {
}
