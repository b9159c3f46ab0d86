/*
 * Drives CountdownManager on Robolectric's main looper. With an end time of 3 and the timer
 * started, it expects one tick per second, 2, 1 and 0, each formatted as HH:MM:SS, followed by
 * onTimerFinish.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CountdownManagerTest {

    @Test
    public void countsDownToItsEndThenFinishes() {
        List<String> ticks = new ArrayList<>();
        // A one-element array lets the anonymous listener set the flag, since a captured local
        // must stay effectively final.
        boolean[] finished = {false};
        CountdownManager manager = CountdownManager.getInstance();
        manager.addListener(new CountdownManager.TimerListener() {
            @Override
            public void onTimerTick(long seconds, String time) {
                ticks.add(seconds + " " + time);
            }

            @Override
            public void onTimerFinish() {
                finished[0] = true;
            }
        });
        manager.setEndTime(3);
        manager.startTimer();
        // idle runs only what is due now; the first tick already reads 2 of the 3 seconds.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("2 00:00:02", ticks.get(0));

        // Advancing the looper clock 4 seconds covers the two remaining ticks and the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(List.of("2 00:00:02", "1 00:00:01", "0 00:00:00"), ticks);
        assertTrue(finished[0]);
        manager.release();
    }
}
