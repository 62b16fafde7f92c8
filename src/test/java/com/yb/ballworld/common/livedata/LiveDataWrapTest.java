/*
 * Checks that LiveDataWrap delivers data and errors to an observer. setData and setError change
 * the value at once, while postData from another thread reaches the observer only after the main
 * looper runs. getData turns null after an error because the held result is unsuccessful.
 */
package com.yb.ballworld.common.livedata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LiveDataWrapTest {

    @Test
    public void resultsAndErrorsReachObservers() throws Exception {
        LiveDataWrap<String> wrap = new LiveDataWrap<>();
        List<String> seen = new ArrayList<>();
        // Maps each delivered result to its data or to the word "error", so the list shows success
        // and failure in order.
        wrap.observeForever(result -> seen.add(result.isSuccessed() ? result.getData() : "error"));

        assertNull(wrap.getData());
        wrap.setData("a", "tag");
        assertEquals("a", wrap.getData());
        wrap.setError(500, "failed");
        assertFalse(wrap.getValue().isSuccessed());
        assertNull(wrap.getData());

        // postData runs on a worker; join waits for the call, and only idling the main looper
        // afterwards delivers "b" as the third entry.
        Thread worker = new Thread(() -> wrap.postData("b"));
        worker.start();
        worker.join();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("a", "error", "b"), seen);
        assertTrue(wrap.getValue().isSuccessed());
    }
}
