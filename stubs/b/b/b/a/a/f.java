// Stand-in for the Google Mobile Ads banner view (obfuscated as b.b.b.a.a.f). No network.
package b.b.b.a.a;

import android.content.Context;

public class f extends g {
    public f(Context context) {
        super(context);
    }
}
