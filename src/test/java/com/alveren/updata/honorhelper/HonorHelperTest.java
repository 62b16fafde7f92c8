/*
 * Tests HonorHelper against a Robolectric shadow of MdidSdkHelper, whose static fields choose the
 * code InitSdk returns, the OAID offered and the limited flag, and which keeps the listener so a
 * test can answer later. fetch and the permission test collect what HonorHelper hands to its
 * consumer. The last test runs the Baidu and Honor report APIs against UpDataTestSupport's server
 * and reads both the oaid query parameter and UPDATA_TAG_OAID in the android_sp preferences. The
 * shadow's fields are static and shared by all tests, so each test sets the ones it relies on.
 */
package com.alveren.updata.honorhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;

import com.alveren.updata.UpDataTestSupport;
import com.alveren.updata.bean.BaiduUpBean;
import com.alveren.updata.bean.HonorDataUpBean;
import com.alveren.updata.http.BaiduUpHttpApi;
import com.alveren.updata.http.HonorUpHttpApi;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.yb.ballworld.common.api.BaseHttpApi;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * instrumentedPackages lets Robolectric apply the shadow to the SDK's classes, which lie outside
 * the Android framework.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.bun.miitmdid", shadows = HonorHelperTest.ShadowMdidSdkHelper.class)
public class HonorHelperTest {

    /**
     * The MSA SDK answering a chosen result code, and with code 1008610 the OAID at once, limited
     * if so chosen; it grants the OAID request.
     */
    @Implements(value = MdidSdkHelper.class, isInAndroidSdk = false)
    public static class ShadowMdidSdkHelper {
        /**
         * InitSdk returns this value; only 1008610 also calls onSupport during the call.
         */
        static int code;
        static String oaid;
        /**
         * Kept so a test can call onSupport after InitSdk has returned, as the 1008614 case does.
         */
        static IIdentifierListener listener;
        /**
         * All three boolean methods of the supplier answer this; the test that sets it clears it
         * in finally so later tests see false.
         */
        static boolean limited;

        @Implementation
        protected static int InitSdk(Context context, boolean log, boolean getOaid, boolean getVaid,
                                     boolean getAaid, IIdentifierListener identifierListener) {
            listener = identifierListener;
            if (code == 1008610) identifierListener.onSupport(new IdSupplier() {
                @Override public String getOAID() { return oaid; }
                @Override public boolean isSupported() { return limited; }
                @Override public boolean isLimited() { return limited; }
                @Override public boolean isSupportRequestOAIDPermission() { return limited; }
            });
            return code;
        }

        @Implementation
        protected static void requestOAIDPermission(Context context, IPermissionCallbackListener listener) {
            // Grants at once, so any fetch that HonorHelper starts on grant happens inside the
            // original call.
            listener.onGranted(new String[0]);
        }
    }

    @Test
    public void resultCodesDecideWhetherTheOaidIsHandedOn() {
        Application app = RuntimeEnvironment.getApplication();
        int[] failures = {1008611, 1008612, 1008613, 1008615, 1008616};
        for (int code : failures) {
            // Each of these codes makes HonorHelper hand on exactly one empty string, with no
            // OAID.
            assertEquals("code " + code, List.of(""), fetch(app, code));
        }
        assertEquals(List.of("sync-oaid"), fetch(app, 1008610));
        // Code 0 hands on nothing during the call.
        assertEquals(List.of(), fetch(app, 0));

        List<String> delayed = fetch(app, 1008614);
        assertEquals(List.of(), delayed);
        // The late callback writes into the list returned earlier; the following null callback
        // adds nothing, leaving one entry.
        ShadowMdidSdkHelper.listener.onSupport(() -> "late-oaid");
        ShadowMdidSdkHelper.listener.onSupport(null);
        assertEquals(List.of("late-oaid"), delayed);
    }

    @Test
    public void aLimitedOaidIsRequestedAndFetchedAgainOnGrant() {
        ShadowMdidSdkHelper.limited = true;
        try {
            List<String> received = new ArrayList<>();
            ShadowMdidSdkHelper.code = 1008610;
            ShadowMdidSdkHelper.oaid = "oaid-1";
            new HonorHelper(null, received::add).getDeviceIdsWithRequestPermission(RuntimeEnvironment.getApplication());
            // The OAID arrives twice: once from the first callback and once more after the
            // permission is granted.
            assertEquals(List.of("oaid-1", "oaid-1"), received);
        } finally {
            ShadowMdidSdkHelper.limited = false;
        }
    }

    @Test
    public void oaidComesFromTheStoreElseTheSdkAndHonorStoresIt() throws Exception {
        MockWebServer server = UpDataTestSupport.startServer();
        try {
            ShadowMdidSdkHelper.code = 1008610;
            ShadowMdidSdkHelper.oaid = "msa-oaid";
            BaiduUpBean baidu = new BaiduUpBean();
            baidu.convType = "activate";
            new BaiduUpHttpApi().upBaiduApiStart(RuntimeEnvironment.getApplication(), BaseHttpApi.getBaseUrl(), baidu);
            assertEquals("msa-oaid", server.takeRequest().getRequestUrl().queryParameter("oaid"));
            // A Baidu report takes the OAID from the SDK but leaves the store empty.
            assertEquals("", stored());

            ShadowMdidSdkHelper.oaid = "honor-oaid";
            HonorDataUpBean honor = new HonorDataUpBean();
            honor.actType = "10001";
            new HonorUpHttpApi().upHonorStart(RuntimeEnvironment.getApplication(), BaseHttpApi.getBaseUrl(), honor);
            assertEquals("honor-oaid", server.takeRequest().getRequestUrl().queryParameter("oaid"));
            // A Honor report stores the OAID it sends.
            assertEquals("honor-oaid", stored());

            ShadowMdidSdkHelper.code = 1008612;
            new BaiduUpHttpApi().upBaiduApiStart(RuntimeEnvironment.getApplication(), BaseHttpApi.getBaseUrl(), baidu);
            // The store is now filled and the SDK no longer offers an OAID, so the Baidu report
            // sends the stored value.
            assertEquals("honor-oaid", server.takeRequest().getRequestUrl().queryParameter("oaid"));
            // A take with no wait returning null shows that this report sent no second request.
            assertNull(server.takeRequest(0, java.util.concurrent.TimeUnit.MILLISECONDS));
        } finally {
            UpDataTestSupport.stop(server);
        }
    }

    private static String stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("android_sp", Context.MODE_PRIVATE).getString("UPDATA_TAG_OAID", "");
    }

    /**
     * Code and OAID are set on every call because the shadow's fields are static; HonorHelper gets
     * a null first argument and a consumer that collects into the returned list.
     */
    private static List<String> fetch(Application app, int code) {
        ShadowMdidSdkHelper.code = code;
        ShadowMdidSdkHelper.oaid = "sync-oaid";
        List<String> received = new ArrayList<>();
        new HonorHelper(null, received::add).getDeviceIds(app);
        return received;
    }
}
