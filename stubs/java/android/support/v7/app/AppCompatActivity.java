// Stand-in for the support library's AppCompatActivity: the framework Activity through the FragmentActivity stand-in.
package android.support.v7.app;

public class AppCompatActivity extends m {
}
