// In-house scheduler helper stand-in (not served).
package capture.utils;

import io.reactivex.Scheduler;
import io.reactivex.schedulers.Schedulers;

/**
 * The scheduler requests run on.
 */
public final class SchedulersUtils {
    private SchedulersUtils() {
    }

    public static Scheduler getScheduler() {
        return Schedulers.io();
    }
}
