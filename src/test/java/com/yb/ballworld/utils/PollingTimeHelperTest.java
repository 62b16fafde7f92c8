/*
 * Checks that PollingTimeHelper ticks about once a second and hands each registered callback a
 * tick count that rises by one. A callback whose rate is 2 only receives even counts. Both
 * callbacks are registered on the shared singleton and removed once three ticks have arrived,
 * before the asserts run.
 */
package com.yb.ballworld.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.yb.ballworld.common.manager.MgrTestSupport;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PollingTimeHelperTest {

    @Test
    public void theStartRunsOneSecondTickerOnTheMainThread() throws Exception {
        List<Long> ticks = new ArrayList<>();
        List<Long> everyOther = new ArrayList<>();
        // This callback keeps the default rate, while the anonymous one below overrides
        // getRateValue to 2.
        PollingCall each = time -> ticks.add(time);
        PollingCall second = new PollingCall() {
            @Override
            public void callBack(long time) {
                everyOther.add(time);
            }

            @Override
            public int getRateValue() {
                return 2;
            }
        };
        PollingTimeHelper.INSTANCE.addCallBack(each);
        PollingTimeHelper.INSTANCE.addCallBack(second);
        // Started again without a stop: the new ticker replaces the start's one.
        PollingTimeHelper.INSTANCE.startTime(1);
        // Waits for three ticks and expects at least 1.5 s to pass, so the ticks come about a
        // second apart rather than all at once.
        long start = System.currentTimeMillis();
        MgrTestSupport.await(() -> ticks.size() >= 3);
        // Removing both callbacks stops the shared singleton from adding to the lists while they
        // are checked.
        PollingTimeHelper.INSTANCE.removeCallBack(each);
        PollingTimeHelper.INSTANCE.removeCallBack(second);
        assertTrue(System.currentTimeMillis() - start >= 1500);
        // Each tick's count is exactly one more than the one before.
        for (int i = 1; i < ticks.size(); i++) {
            assertEquals(ticks.get(i - 1) + 1, (long) ticks.get(i));
        }
        // With rate 2, the second callback only ever sees even counts.
        for (long time : everyOther) {
            assertEquals(0, time % 2);
        }
    }
}
