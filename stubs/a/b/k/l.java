// Stand-in for AndroidX's AppCompatActivity (obfuscated as a.b.k.l), the base of every screen.
// Not the library: the screens only need a plain Activity under it.
package a.b.k;

import android.app.Activity;

public class l extends Activity {
}
