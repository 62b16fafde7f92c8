/*
 * Tests VideoPlayManager's stream-quality handling. Its address map is split into resolution
 * entries, sorted, and searched for a URL by resolution with a protocol preference. Login and
 * logout events switch the player between hd and ld. The singleton follows the newest screen given
 * to init and stops reacting once that screen is destroyed.
 */
package com.yb.ballworld.common.manager;

import static com.yb.ballworld.common.manager.MgrTestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import androidx.appcompat.app.AppCompatActivity;

import com.dueeeke.videoplayer.player.DKVideoView;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.yb.ballworld.baselib.utils.DebugUtils;
import com.yb.ballworld.common.api.CoreTestSupport;
import com.yb.ballworld.common.data.bean.ResolutionInfo;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VideoQualityTest {
    private VideoPlayManager manager;
    /**
     * Keys read as type_protocol, and insertion order fixes the order ties keep after sorting;
     * "origin" has no underscore and ld_m3u8 has no scheme.
     */
    private final Map<String, String> addr = new LinkedHashMap<>();

    @Before
    public void setUp() throws Exception {
        MgrTestSupport.logout();
        CoreTestSupport.clearStatic(VideoPlayManager.class, "instance");
        manager = VideoPlayManager.getInstance();
        addr.put("ld_m3u8", "//cdn/ld.m3u8");
        addr.put("origin", "http://cdn/o.flv");
        addr.put("ld_flv", "http://cdn/ld.flv");
        addr.put("hd_m3u8", "http://cdn/hd.m3u8");
        addr.put("sd_rtmp", "rtmp://cdn/sd");
        addr.put("hd_flv", "http://cdn/hd.flv");
    }

    @Test
    public void qualityFollowsLoginAndLogout() throws Exception {
        ActivityController<AppCompatActivity> screen = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity activity = screen.get();
        DKVideoView view = new DKVideoView(activity);
        view.setUrl("http://cdn/ld.flv");
        List<String> changed = new ArrayList<>();
        manager.init(activity, activity.getSupportFragmentManager(), view, true);
        manager.setOnResolutionChangeListener(info -> changed.add(info.getResolutionType()));
        manager.setResolutionList(addr);
        manager.setLivingState(true);

        // Logging in and posting the login-finished event moves the player from ld flv to hd flv
        // once 110 ms pass; logging out moves it back, so the listener sees hd, then ld.
        MgrTestSupport.login(9);
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).post(true);
        idle(110);
        assertEquals("http://cdn/hd.flv", view.getmUrl());

        MgrTestSupport.logout();
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).post(true);
        idle(110);
        assertEquals("http://cdn/ld.flv", view.getmUrl());
        assertEquals(List.of("hd", "ld"), changed);

        // A second screen takes over while the first lives; the first one's destroy leaves it be.
        ActivityController<AppCompatActivity> next = Robolectric.buildActivity(AppCompatActivity.class).setup();
        DKVideoView nextView = new DKVideoView(next.get());
        nextView.setUrl("http://cdn/ld.flv");
        // Rebinding to the second screen before destroying the first shows that the first screen's
        // destroy does not unbind the manager from the second.
        manager.init(next.get(), next.get().getSupportFragmentManager(), nextView, true);
        screen.pause().stop().destroy();
        MgrTestSupport.login(9);
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).post(true);
        idle(110);
        assertEquals("http://cdn/hd.flv", nextView.getmUrl());

        // After the screen is destroyed, login events no longer reach it.
        next.pause().stop().destroy();
        MgrTestSupport.logout();
        LiveEventBus.get("KEY_LOGIN_ACTIVITY_FINISH", Boolean.class).post(true);
        idle(200);
        assertEquals("http://cdn/hd.flv", nextView.getmUrl());
    }

    @Test
    public void resolutionParsingSortAndChoice() {
        // The six map entries sort to origin first, then hd_m3u8 and hd_flv, then sd_rtmp, then
        // ld_m3u8 and ld_flv, with map order kept inside each type.
        List<ResolutionInfo> list = manager.parseResolutionUrl(addr);
        String[] types = new String[list.size()];
        for (int i = 0; i < types.length; i++) {
            types[i] = list.get(i).getResolutionType();
        }
        // No "_": URL only, sorted first; then hd, sd, ld (stable within a type).
        assertArrayEquals(new String[]{null, "hd", "hd", "sd", "ld", "ld"}, types);
        assertEquals("http://cdn/o.flv", list.get(0).getUrl());

        // flv before rtmp before m3u8; an m3u8 without a scheme gets one.
        assertEquals("http://cdn/hd.flv", manager.getUrlByResolution(list, "hd").getUrl());
        assertEquals("rtmp://cdn/sd", manager.getUrlByResolution(list, "sd").getUrl());
        // Drops the two ld entries at the end and adds a scheme-less ld m3u8. It then gains https:
        // in release builds and http: otherwise, and "ud" matches nothing, giving null.
        list.remove(list.size() - 1);
        list.remove(list.size() - 1);
        list.add(new ResolutionInfo("ld", "m3u8", "//cdn/ld.m3u8"));
        assertEquals((DebugUtils.isReleaseModel() ? "https:" : "http:") + "//cdn/ld.m3u8", manager.getUrlByResolution(list, "ld").getUrl());
        assertNull(manager.getUrlByResolution(list, "ud"));

        // The player is left alone when it plays nothing yet or already plays that URL.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DKVideoView view = new DKVideoView(activity);
        manager.init(activity, activity.getSupportFragmentManager(), view, true);
        // In both cases changeResolution returns false and the player keeps its URL.
        assertFalse(manager.changeResolution(new ResolutionInfo("hd", "flv", "http://cdn/hd.flv")));
        view.setUrl("http://cdn/hd.flv");
        assertFalse(manager.changeResolution(new ResolutionInfo("hd", "flv", "http://cdn/hd.flv")));
        // Display names: "hd" maps to "超清" and "ld" to "标清".
        assertEquals("超清", manager.getResolutionName("hd"));
        assertEquals("标清", manager.getResolutionName("ld"));
        manager.clear();
    }
}
