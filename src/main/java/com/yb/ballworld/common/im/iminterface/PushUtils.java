/*
 * Picks one IM backend at construction and routes push setup through it. Callers first store
 * callbacks with the typed registerReceiveMessageListener overloads, then call the no-argument
 * form to pass them to the backend receiver. A callback stored later reaches the receiver only
 * after the no-argument form runs again. Room ids for each push kind come from the GetPushRoomId
 * that the chosen client builds, and getThirdImClient exposes that same client.
 */
package com.yb.ballworld.common.im.iminterface;

import com.yb.ballworld.common.im.GetPushRoomId;
import com.yb.ballworld.common.im.ThirdImClient;
import com.yb.ballworld.common.im.nim.NMessageReceive;
import com.yb.ballworld.common.im.nim.NimClient;
import com.yb.ballworld.common.im.ry.RyImClient;
import com.yb.ballworld.common.im.ry.RyMessageReceive;
import com.yb.ballworld.user.BuildConfig;

/**
 * The push channel, chosen by the build's PUSH_TYPE: RongCloud (ThirdImClient.RongYunIM) or
 * NetEase NIM chat rooms. The register overloads keep one callback per kind;
 * registerReceiveMessageListener() hands the kept callbacks to the backend's receiver and starts
 * delivery, and unRegisterReceiveMessageListener stops it.
 */
public class PushUtils {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly built
     * instance.
     */
    private static volatile PushUtils mPushUtils;

    /**
     * Fixed for the build, so the backend never changes for the life of the singleton.
     */
    private final boolean mRongYun = BuildConfig.PUSH_TYPE == ThirdImClient.RongYunIM;
    private final ThirdImClient mThirdImClient = mRongYun ? RyImClient.getInstance() : NimClient.getInstance();
    /**
     * Field initializers run top to bottom, so mThirdImClient is already set when this line asks
     * it for the room-id source.
     */
    private final GetPushRoomId mGetPushRoomId = mThirdImClient.buildGetPushRoomId();

    /**
     * One slot per message kind: registering again replaces the earlier callback, and passing null
     * clears the slot.
     */
    private IReceiveMatchMessageCallBack mMatchMessageCallBack;
    private IReceiveAnchorInfoMessageCallBack mAnchorInfoMessageCallBack;
    private IReceiveImGraySwitchMessageCallBack mImGraySwitchMessageCallBack;
    private IReceiveDomainUpdateMessageCallBack mDomainUpdateMessageCallBack;
    private IReceiveMemberMessageCallBack mMemberMessageCallBack;
    private IReceiveActiveMessageCallBack mActiveMessageCallBack;

    private PushUtils() {
    }

    /**
     * Created lazily on the first call; the inner null check stops two racing threads from both
     * constructing an instance.
     */
    public static PushUtils getInstance() {
        if (mPushUtils == null) {
            synchronized (PushUtils.class) {
                if (mPushUtils == null) {
                    mPushUtils = new PushUtils();
                }
            }
        }
        return mPushUtils;
    }

    public ThirdImClient getThirdImClient() {
        return mThirdImClient;
    }

    public void registerReceiveMessageListener(IReceiveMatchMessageCallBack callBack) {
        mMatchMessageCallBack = callBack;
    }

    public void registerReceiveMessageListener(IReceiveAnchorInfoMessageCallBack callBack) {
        mAnchorInfoMessageCallBack = callBack;
    }

    public void registerReceiveMessageListener(IReceiveImGraySwitchMessageCallBack callBack) {
        mImGraySwitchMessageCallBack = callBack;
    }

    public void registerReceiveMessageListener(IReceiveDomainUpdateMessageCallBack callBack) {
        mDomainUpdateMessageCallBack = callBack;
    }

    public void registerReceiveMessageListener(IReceiveMemberMessageCallBack callBack) {
        mMemberMessageCallBack = callBack;
    }

    public void registerReceiveMessageListener(IReceiveActiveMessageCallBack callBack) {
        mActiveMessageCallBack = callBack;
    }

    public void registerReceiveMessageListener() {
        if (mRongYun) {
            // RongCloud path: all six slots are passed on as they are, empty ones included, and
            // registerRyReceiveMessageListener then starts delivery.
            RyMessageReceive receive = RyMessageReceive.getInstance();
            receive.registerReceiveMessageListener(mMatchMessageCallBack);
            receive.registerReceiveMessageListener(mAnchorInfoMessageCallBack);
            receive.registerReceiveMessageListener(mImGraySwitchMessageCallBack);
            receive.registerReceiveMessageListener(mDomainUpdateMessageCallBack);
            receive.registerReceiveMessageListener(mMemberMessageCallBack);
            receive.registerReceiveMessageListener(mActiveMessageCallBack);
            receive.registerRyReceiveMessageListener();
            return;
        }
        // NIM path: empty slots are skipped and no separate start call follows.
        NMessageReceive receive = NMessageReceive.getInstance();
        if (mMatchMessageCallBack != null) receive.registerReceiveMessageListener(mMatchMessageCallBack);
        if (mAnchorInfoMessageCallBack != null) receive.registerReceiveMessageListener(mAnchorInfoMessageCallBack);
        if (mImGraySwitchMessageCallBack != null) receive.registerReceiveMessageListener(mImGraySwitchMessageCallBack);
        if (mDomainUpdateMessageCallBack != null) receive.registerReceiveMessageListener(mDomainUpdateMessageCallBack);
        if (mMemberMessageCallBack != null) receive.registerReceiveMessageListener(mMemberMessageCallBack);
        if (mActiveMessageCallBack != null) receive.registerReceiveMessageListener(mActiveMessageCallBack);
    }

    /**
     * The stored callbacks are kept, so a later call to the no-argument
     * registerReceiveMessageListener hooks them up again.
     */
    public void unRegisterReceiveMessageListener() {
        if (mRongYun) {
            RyMessageReceive.getInstance().removeOnRyReceiveMessageListener();
        } else {
            NMessageReceive.getInstance().unRegisterReceiveMessageListener();
        }
    }

    /**
     * The default push room is the backend's global room.
     */
    public String getDefaultPushRoomId() {
        return mGetPushRoomId.getGlobalRoomId();
    }

    public String getLiveGlobalRoomId() {
        return mGetPushRoomId.getLiveGlobalRoomId();
    }

    public String getImGraySwitchRoomId() {
        return mGetPushRoomId.getImGraySwitchRoomId();
    }

    public String getDomainUpdateRoomId() {
        return mGetPushRoomId.getDomainUpdateRoomId();
    }

    public String getMemberLevelRoomId() {
        return mGetPushRoomId.getMemberLevelRoomId();
    }

    public String getActiveSwitchRoomId() {
        return mGetPushRoomId.getActiveSwitchRoomId();
    }
}
