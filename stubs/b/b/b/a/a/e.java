// Stand-in for the Google Mobile Ads banner size (obfuscated as b.b.b.a.a.e). No network.
package b.b.b.a.a;

import android.content.Context;

public class e {
    /** The adaptive banner size for a width in dp. */
    public static e a(Context context, int width) {
        return new e();
    }
}
