/*
 * Checks ChannelDataUtil's channel tests against the lists in the test manifest's meta-data, and
 * MesUtil.getValueFormMetaData, which drops a leading prefix from a meta-data value and gives an
 * empty string for a missing key.
 */
package com.alveren.updata.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChannelDataUtilTest {

    @Test
    public void channelIsMatchedAgainstTheManifestLists() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(ChannelDataUtil.isXiaomiChannel(app, "J35"));
        // Matching ignores case.
        assertTrue(ChannelDataUtil.isXiaomiChannel(app, "j35"));
        assertFalse(ChannelDataUtil.isVivoChannel(app, "J35"));
        assertTrue(ChannelDataUtil.isUcHuichuanChannel(app, "F70"));
        assertTrue(ChannelDataUtil.isUcHuichuanChannel(app, "F71"));
        // The argument is matched against single entries, so a comma-joined pair matches neither.
        assertFalse(ChannelDataUtil.isUcHuichuanChannel(app, "F70,F71"));
        assertFalse(ChannelDataUtil.isRongyaoHONORChannel(app, "F4"));
    }

    @Test
    public void metaDataLosesItsPrefix() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("baidu_channel", "abcdpB1,B2");
        assertEquals("B1,B2", MesUtil.getValueFormMetaData("baidu_channel", app));
        assertTrue(ChannelDataUtil.isBaiduChannel(app, "b1"));
        assertTrue(ChannelDataUtil.isBaiduChannel(app, "B2"));
        // Matching uses the value with the prefix removed, so the raw entry does not match.
        assertFalse(ChannelDataUtil.isBaiduChannel(app, "abcdpB1"));
        assertEquals("", MesUtil.getValueFormMetaData("no_such_channel", app));
    }
}
