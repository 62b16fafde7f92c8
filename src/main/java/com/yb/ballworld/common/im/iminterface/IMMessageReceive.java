/*
 * Lazily created singleton that forwards chat message receiving to the RongYun receiver.
 */
package com.yb.ballworld.common.im.iminterface;

import android.content.Context;

import com.yb.ballworld.common.im.ThirdImClient;
import com.yb.ballworld.common.im.ry.RyMessageReceive;

public class IMMessageReceive {
    private static IMMessageReceive mIMessageReceive;

    private IMMessageReceive() {
    }

    public static IMMessageReceive getInstance() {
        if (mIMessageReceive == null) {
            synchronized (IMMessageReceive.class) {
                if (mIMessageReceive == null) {
                    mIMessageReceive = new IMMessageReceive();
                }
            }
        }
        return mIMessageReceive;
    }

    /**
     * Only starts the receiver when IMUtils was set to RongYunIM; the long room id becomes its
     * decimal string, e.g. 1024 becomes "1024".
     */
    public void init(long roomId, Context context) {
        if (IMUtils.getInstance().getType() == ThirdImClient.RongYunIM) {
            RyMessageReceive.getInstance().init(roomId + "", context);
        }
    }

    /**
     * Registration and removal go to RyMessageReceive whatever type IMUtils holds, even if init
     * skipped it.
     */
    public void registerReceiveMessageListener(IReceiveChatMessageCallBack callBack) {
        RyMessageReceive.getInstance().registerReceiveMessageListener(callBack);
    }

    public void removeOnReceiveMessageListener() {
        RyMessageReceive.getInstance().removeOnReceiveMessageListener();
    }
}
