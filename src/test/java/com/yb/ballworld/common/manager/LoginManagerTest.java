/*
 * Checks LoginManager and BaseHttpApi through guest, logged-in, restart and logged-out states. It
 * covers the guest defaults, the values read from a set UserInfo, and reloading the user from
 * settings once the static cache is cleared. The last step checks what logout leaves behind,
 * including a 32-character device id in place of the uid.
 */
package com.yb.ballworld.common.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.common.api.BaseHttpApi;
import com.yb.ballworld.common.api.CoreTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void loginIsSavedReadBackAfterRestartAndClearedByLogout() throws Exception {
        // Clearing the cached static user stands for a fresh process with nothing saved, so guest
        // values are expected, including area code "86".
        CoreTestSupport.clearStatic(LoginManager.class, "mUserInfo");
        assertFalse(LoginManager.isLogin());
        assertEquals(0, LoginManager.getUid());
        assertEquals("", BaseHttpApi.getUidStr());
        assertNull(BaseHttpApi.getUid());
        assertEquals("86", LoginManager.getAreaCode());

        // Gson builds the user as the server JSON would; isNewUser 1 is what makes
        // isUserNewRegister true.
        UserInfo user = new Gson().fromJson("{\"uid\":42,\"userName\":\"u\",\"token\":\"tk\",\"ticket\":\"tc\","
                + "\"areaNo\":\"852\",\"isNewUser\":1}", UserInfo.class);
        LoginManager.setUserInfo(user);
        assertEquals("tk", LoginManager.getToken());
        assertEquals(42L, (long) BaseHttpApi.getUid());
        assertEquals("{\"uid\":42}", BaseHttpApi.getUidJson());
        assertEquals("42", BaseHttpApi.loadUserId());
        // While logged in, the device id is the uid as text; after logout it becomes a
        // 32-character string.
        assertEquals("42", LoginManager.getUserDeviceId());
        assertEquals("tc", LoginManager.getTicket());
        assertEquals("852", LoginManager.getAreaCode());
        assertTrue(LoginManager.isUserNewRegister());

        // A new process reads the user back from the settings, its uid first.
        CoreTestSupport.clearStatic(LoginManager.class, "mUserInfo");
        assertEquals(42, LoginManager.getUid());
        assertTrue(LoginManager.isLogin());

        LoginManager.logout();
        assertFalse(LoginManager.isLogin());
        assertNull(LoginManager.getToken());
        // After logout the token is null while the ticket is an empty string.
        assertEquals("", LoginManager.getTicket());
        assertEquals(0, LoginManager.getUid());
        assertEquals(32, LoginManager.getUserDeviceId().length());
    }
}
