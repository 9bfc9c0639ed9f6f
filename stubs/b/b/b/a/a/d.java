// Stand-in for the Google Mobile Ads ad request (obfuscated as b.b.b.a.a.d). No network.
package b.b.b.a.a;

import android.os.Bundle;

public class d {
    /** What a load hands on to the interstitial: the request's extras, empty here. */
    public final Bundle a = new Bundle();

    /** The request builder. */
    public static class a_2 {
        public d a() {
            return new d();
        }
    }
}
