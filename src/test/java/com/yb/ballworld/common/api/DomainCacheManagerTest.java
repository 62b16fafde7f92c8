/*
 * Checks how BaseHttpApi's URL getters choose between this build's environment constants and a
 * domain saved through DomainCacheManager. An empty or null DomainBean leaves the constant in
 * place. A saved domain changes the base, live, upload, share and update URLs and is read back
 * after the singleton is cleared. Log, H5 and video-referer URLs come from their own sources.
 */
package com.yb.ballworld.common.api;

import static org.junit.Assert.assertEquals;

import com.bfw.tydomain.provider.bean.DomainBean;
import com.yb.ballworld.common.utils.SpUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DomainCacheManagerTest {

    @Test
    public void savedDomainWinsOverTheEnvironmentConstant() throws Exception {
        // Cleared first so that the singleton is built inside this test rather than reused from
        // another test class.
        CoreTestSupport.clearStatic(DomainCacheManager.class, "instance");
        DomainCacheManager manager = DomainCacheManager.getInstance();
        // This build's environment is dev: plain http to the dev host.
        assertEquals("http://api-dev.sample-app.example", BaseHttpApi.getBaseUrl());
        assertEquals("http://api-dev.sample-app.example/live-product", BaseHttpApi.getLiveBaseUrl());

        manager.setNewDomain(new DomainBean("", ""));
        manager.setNewDomain(null);
        assertEquals("http://api-dev.sample-app.example", BaseHttpApi.getBaseUrl());

        manager.setNewDomain(new DomainBean("https://api.saved.example/", ""));
        // The saved https URL comes back with the http scheme and without its trailing slash, and
        // each getter appends its own path to that.
        assertEquals("http://api.saved.example", BaseHttpApi.getBaseUrl());
        assertEquals("http://api.saved.example/live-product", BaseHttpApi.getLiveBaseUrl());
        assertEquals("http://api.saved.example/oss/file/upload", BaseHttpApi.getUploadBaseUrl());
        assertEquals("http://api.saved.example/m/", BaseHttpApi.getShareAnchorRoomUrl());
        assertEquals("http://api.saved.example", BaseHttpApi.getUpdateUrl());
        // The saved domain outlives the process: a new manager reads it back.
        CoreTestSupport.clearStatic(DomainCacheManager.class, "instance");
        assertEquals("http://api.saved.example", BaseHttpApi.getBaseUrl());

        // Log, H5 and video referer do not follow the saved domain.
        assertEquals("http://support-dev.sample-app.example", BaseHttpApi.getLogUploadUrl());
        assertEquals("http://h5-dev.sample-app.example", BaseHttpApi.getH5url());
        // The text "null" saved as the referer counts as unset, so the environment's video host is
        // returned. A real URL saved under the same key is returned as written.
        SpUtil.put(HttpApiConstant.KEY_VIDEO_LIVE_REFERER, "null");
        assertEquals("http://video.sample-app.example", manager.getVideoPlayUrl());
        SpUtil.put(HttpApiConstant.KEY_VIDEO_LIVE_REFERER, "https://v.saved.example");
        assertEquals("https://v.saved.example", DomainCacheManager.getInstance().getVideoPlayUrl());
    }
}
