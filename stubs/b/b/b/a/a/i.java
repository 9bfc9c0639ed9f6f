// Stand-in for the Google Mobile Ads interstitial (obfuscated as b.b.b.a.a.i). No network and no
// ad: it reports loaded once asked to load, and showing it uses that load up.
package b.b.b.a.a;

import android.content.Context;
import android.os.Bundle;

public class i {
    public final Loader a_5 = new Loader();

    public i(Context context) {
    }

    public void a(String id) {
    }

    /** Whether an ad has loaded. */
    public boolean a() {
        return a_5.loaded;
    }

    public static class Loader {
        public boolean loaded;

        /** Load. */
        public void a(Bundle request) {
            loaded = true;
        }

        /** Show: nothing to show, but the ad is used up and must be loaded again. */
        public void c() {
            loaded = false;
        }
    }
}
