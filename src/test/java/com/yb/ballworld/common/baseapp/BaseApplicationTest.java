/*
 * Checks that, with the manifest's application under Robolectric, BaseApplication.getApplication
 * and AppContext.getAppContext both return the exact instance Robolectric created, compared by
 * identity.
 */
package com.yb.ballworld.common.baseapp;

import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseApplicationTest {

    @Test
    public void applicationStartsFromManifest() {
        Application app = RuntimeEnvironment.getApplication();
        assertSame(app, BaseApplication.getApplication());
        assertSame(app, AppContext.getAppContext());
    }
}
