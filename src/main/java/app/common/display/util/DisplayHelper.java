package app.common.display.util;

import android.util.DisplayMetrics;
import android.view.Display;

/**
 * Reads a display's metrics into a new DisplayMetrics.
 */
public class DisplayHelper {

    public static DisplayMetrics getMetrics(Display display) {
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        return metrics;
    }
}
