package co.ronash.pushe;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlarmManager;

import static org.robolectric.Shadows.shadowOf;

/**
 * The part Android plays on a device: an alarm that comes due is delivered to its receiver, and a
 * service that is started runs.
 */
public final class AlarmHost {

    private AlarmHost() {
    }

    /**
     * Delivers the earliest scheduled alarm, then idles the main looper so that work posted there
     * finishes before this returns.
     */
    public static void fireNextAlarm(Context context) {
        ShadowAlarmManager alarms = shadowOf(context.getSystemService(AlarmManager.class));
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes started-service intents in order until one names the given class. It then creates that
     * service and starts it with start id 1. Intents taken before the match are dropped. Throws if
     * none matches.
     */
    public static <T extends Service> T runStartedService(Context context, Class<T> type) {
        for (Intent intent; (intent = shadowOf((Application) context).getNextStartedService()) != null; ) {
            if (type.getName().equals(intent.getComponent().getClassName())) {
                return Robolectric.buildService(type, intent).create().startCommand(0, 1).get();
            }
        }
        throw new AssertionError(type.getName() + " was not started");
    }
}
