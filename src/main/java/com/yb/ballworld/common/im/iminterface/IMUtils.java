/*
 * Single entry point for chat-room IM. init picks the RongYun or NIM client by type, and later
 * calls route through that client. Join, leave and send first check needRyIm against the
 * gray-release active type, then decide per room whether the caller's callback is handed to the
 * client or replaced by null. A set of room ids is updated on join and leave even when no client
 * call happens, and static helpers read stored IM ids and tokens from SpUtil.
 */
package com.yb.ballworld.common.im.iminterface;

import android.content.Context;

import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.baselib.data.UserInfo;
import com.yb.ballworld.baselib.utils.DefaultV;
import com.yb.ballworld.common.im.GrayImHelper;
import com.yb.ballworld.common.im.GrayRoomSetting;
import com.yb.ballworld.common.im.ThirdImClient;
import com.yb.ballworld.common.im.nim.NimClient;
import com.yb.ballworld.common.im.ry.RyImClient;
import com.yb.ballworld.common.utils.SpUtil;
import com.yb.ballworld.skin.ServiceSettingManager;

import java.util.HashSet;
import java.util.Set;

public class IMUtils {
    //0:登录成功 1:登录失败
    public static int LOGIN_SUCCESS = 0;
    public static int LOGIN_FAIL = 1;

    /**
     * Null until init is called with a recognised type; logout and the observe methods use it
     * unchecked, so they must follow init.
     */
    private ThirdImClient mThirdImClient;
    private static IMUtils mIMUtils;
    private int mType;
    /**
     * Holds ids passed to joinChatRoom and not yet passed to leaveChatRoom; duplicates collapse,
     * so one leave clears a room joined twice.
     */
    private Set<String> joinedRoomIds = new HashSet<>();

    public int getType() {
        return mType;
    }

    public ThirdImClient getThirdImClient() {
        return mThirdImClient;
    }

    private IMUtils() {

    }

    public static IMUtils getInstance() {
        if (mIMUtils == null) {
            synchronized (IMUtils.class) {
                if (mIMUtils == null) {
                    mIMUtils = new IMUtils();
                }
            }
        }
        return mIMUtils;
    }

    /**
     * A type matching neither client still updates mType but keeps any earlier client.
     */
    public void init(int type, Context applicationContext) {
        mType = type;
        if (type == ThirdImClient.RongYunIM) {
            mThirdImClient = RyImClient.getInstance();
            mThirdImClient.init(applicationContext);
        } else if (mType == ThirdImClient.NIM) {
            mThirdImClient = NimClient.getInstance();
            mThirdImClient.init(applicationContext);
        }
    }

    public void logout() {
        mThirdImClient.logout();
    }

    public boolean isJoinedRoom(String roomId) {
        return joinedRoomIds.contains(roomId);
    }

    public void setJoinedRoomId(String currRoomId) {
        joinedRoomIds.add(currRoomId);
    }

    public void removeJoinedRoomId(String currRoomId) {
        joinedRoomIds.remove(currRoomId);
    }

    public void observeUserOnlineStatus(IIMUserOnlineStatus imUserOnlineStatus) {
        mThirdImClient.observeUserOnlineStatus(imUserOnlineStatus);
    }

    public void observeChatRoomOnlineStatus(String currRoomId, IChatRoomOnlineStatus chatRoomOnlineStatus) {
        mThirdImClient.observeChatRoomOnlineStatus(currRoomId, chatRoomOnlineStatus);
    }

    /**
     * Uses 50 as the history count, which the service setting may still turn into -1.
     */
    public void joinChatRoom(final String roomId, final ICallback callback) {
        joinChatRoom(roomId, 50, callback);
    }

    /**
     * Returns false without a client; otherwise it is false only when the active type is "2", e.g.
     * "1" gives true and an empty or other value gives true.
     */
    public boolean needRyIm() {
        if (mThirdImClient == null) {
            return false;
        }
        if ("1".equals(GrayImHelper.getInstance().getActiveType()) || "2".equals(GrayImHelper.getInstance().getActiveType())) {
            if ("1".equals(GrayImHelper.getInstance().getActiveType())) {
                return true;
            } else {
                return false;
            }
        }
        return true;
    }

    public void joinChatRoom(final String roomId, int historyMessageCount, final ICallback callback) {
        // Recorded before the client check, so isJoinedRoom reports true even when needRyIm is
        // false and nothing is joined.
        setJoinedRoomId(roomId);
        // -1 is passed when the service setting turns history pulling off; otherwise the caller's
        // count is used, e.g. 50.
        int count = ServiceSettingManager.getInstance().isPullChatHistoryMsg() ? historyMessageCount : -1;
        if (needRyIm()) {
            // The callback reaches the client when the room's setting or the active type selects
            // "1", or when the gray active type is not "2"; otherwise the room is still joined but
            // the caller hears nothing.
            if (checkRyShowImType(roomId) || noGrayMqttIm()) {
                Logan.w1("聊天室/enter", "融云/callback");
                mThirdImClient.joinChatRoom(roomId, count, callback);
            } else {
                Logan.w1("聊天室/enter", "融云/null");
                mThirdImClient.joinChatRoom(roomId, count, null);
            }
        }

    }

    /**
     * A room listed in the gray settings follows its own show type; an unlisted room follows the
     * global active type.
     */
    private boolean checkRyShowImType(String roomId) {
        GrayRoomSetting grayRoomSetting = GrayImHelper.getInstance().existRoomId(roomId);
        if (grayRoomSetting == null && "1".equals(GrayImHelper.getInstance().getActiveType())) {
            return true;
        }
        return grayRoomSetting != null && "1".equals(grayRoomSetting.getShowImType());
    }

    private boolean checkMqttShowImType(String roomId) {
        GrayRoomSetting grayRoomSetting = GrayImHelper.getInstance().existRoomId(roomId);
        if (grayRoomSetting == null && "2".equals(GrayImHelper.getInstance().getActiveType())) {
            return true;
        }
        return grayRoomSetting != null && "2".equals(grayRoomSetting.getShowImType());
    }

    public void leaveChatRoom(final String roomId, final ICallback callback) {
        removeJoinedRoomId(roomId);
        if (needRyIm()) {
            if (checkRyShowImType(roomId) || noGrayMqttIm()) {
                mThirdImClient.leaveChatRoom(roomId, callback);
            } else {
                mThirdImClient.leaveChatRoom(roomId, null);
            }
        }
    }

    private boolean noGrayMqttIm() {
        return !"2".equalsIgnoreCase(GrayImHelper.getInstance().getGrayActiveType());
    }

    private boolean noGrayRyIm() {
        return !"1".equalsIgnoreCase(GrayImHelper.getInstance().getGrayActiveType());
    }

    /**
     * Keys join uid and type with no separator, e.g. uid 12 and type 3 give "u_id_123"; without a
     * user, the device key is used.
     */
    public static String getUid(UserInfo userInfo, int type) {
        if (userInfo == null) {
            return SpUtil.getString("device_id_" + type);
        } else {
            return SpUtil.getString("u_id_" + userInfo.getUid() + type);
        }
    }

    public static String getToken(UserInfo userInfo, int type) {
        if (userInfo == null) {
            return SpUtil.getString("device_token_" + type);
        } else {
            return SpUtil.getString("u_token_" + userInfo.getUid() + type);
        }
    }

    public void sendChatRoomTextMessage(final String roomId, String content, ISendCallback sendCallback) {
        if (needRyIm()) {
            if (checkRyShowImType(roomId) || noGrayMqttIm()) {
                Logan.w1("聊天室/send", "融云/callback//content=" + DefaultV.stringV(content));
                mThirdImClient.sendChatRoomTextMessage(roomId, content, sendCallback);
            } else {
                Logan.w1("聊天室/send", "融云/null//content=" + DefaultV.stringV(content));
                mThirdImClient.sendChatRoomTextMessage(roomId, content, null);
            }
        }

    }
}
