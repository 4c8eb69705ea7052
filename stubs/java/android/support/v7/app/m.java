// Stand-in for the support library's AppCompatActivity under its obfuscated name: the FragmentActivity stand-in.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

public class m extends FragmentActivity {
}
