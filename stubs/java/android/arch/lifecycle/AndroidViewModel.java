// Stand-in for the Architecture Components' AndroidViewModel: a ViewModel made with the Application.
package android.arch.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {
    public AndroidViewModel(Application application) {
    }
}
