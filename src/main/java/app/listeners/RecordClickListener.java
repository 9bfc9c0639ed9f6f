/*
 * Each click branches on the platform API level, and any exception from either branch is
 * swallowed, so a failed click leaves no trace.
 */
package app.listeners;

import android.os.Build;
import android.view.View;

import com.org.organ.instrument.new_v1_7.nn_Main_organ;

// Listener for the record button: requests permissions on API 23+, otherwise toggles recording.
public class RecordClickListener implements View.OnClickListener {
    public final nn_Main_organ organ;

    public RecordClickListener(nn_Main_organ organ) {
        this.organ = organ;
    }

    @Override
    public void onClick(View v) {
        try {
            if (Build.VERSION.SDK_INT >= 23) {
                // At API 23 and above the click passes organ, organ.permissions and the code 200
                // to a.f.d.a_2.a; toggleRecording runs only below API 23.
                a.f.d.a_2.a(organ, organ.permissions, 200);
            } else {
                organ.toggleRecording();
            }
        } catch (Exception ignore) {
        }
    }
}
