// Stand-in for the Google Mobile Ads base ad view (obfuscated as b.b.b.a.a.g). No network and no
// ad: a load only reports to the listener, on the main thread, that it has loaded.
package b.b.b.a.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class g extends View {
    public b_2 listener;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable loaded = new Runnable() {
        @Override
        public void run() {
            if (listener != null) {
                listener.d();
            }
        }
    };

    public g(Context context) {
        super(context);
    }

    public void setAdSize(e size) {
    }

    public void setAdUnitId(String id) {
    }

    public void setAdListener(b_2 adListener) {
        listener = adListener;
    }

    /** Load: the listener hears of it once the main thread is free. */
    public void a(d request) {
        handler.post(loaded);
    }

    /** Destroy: a load not yet reported is dropped. */
    public void a() {
        handler.removeCallbacks(loaded);
    }

    /** Pause. */
    public void b() {
    }

    /** Resume. */
    public void c() {
    }
}
