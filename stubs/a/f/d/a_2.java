// Stand-in for AndroidX's ActivityCompat (obfuscated as a.f.d.a_2): only its permission request.
package a.f.d;

import android.app.Activity;

public class a_2 {

    /** Asks the platform for the permissions; the answer reaches onRequestPermissionsResult. */
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
