/*
 * Counts how long a logged-out viewer watches a live stream and shows a login dialog once the
 * count passes two limits. startTimer registers a PollingCall with PollingTimeHelper, and each
 * callback runs optTime, which adds the rate value to mLookTime and decides whether to prompt. The
 * constructor restores the count from shared preferences and cancel saves it back, so it keeps
 * growing across screens and launches. The dialog is created lazily on first show, and its
 * listeners report definition changes and record a close click.
 */
package com.yb.ballworld.common.manager;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.scorenet.sncomponent.loglib.Logan;
import com.yb.ballworld.common.data.bean.LiveVideo;
import com.yb.ballworld.common.dialog.MatchLiveLoginDialog;
import com.yb.ballworld.common.utils.AndroidSpUtils;
import com.yb.ballworld.utils.PollingCall;
import com.yb.ballworld.utils.PollingTimeHelper;

public class LiveLoginLimitManager {
    private static final String TAG = "LiveLoginLimitManager ====>>> ";
    private MatchLiveLoginDialog loginDialog;
    private FragmentManager mManager;
    private LiveVideo.OnDefinitionChangeListener changeListener;
    private FragmentActivity mContext;
    private final int First_Time;
    private final int Second_Time;
    private int mLookTime;
    private FragmentManager fragmentManager;
    private String Has_Look_Time;
    private boolean isCloseClick;
    private String HasShowOneTime;

    /**
     * Each callback adds getRateValue (1) to the count, so both limits are measured in callbacks.
     */
    PollingCall call = new PollingCall() {
        @Override
        public void callBack(long startTime) {
            optTime();
        }

        @Override
        public int getRateValue() {
            return 1;
        }
    };


    public LiveLoginLimitManager(FragmentActivity context, FragmentManager manager) {
        // These are the limits the count is compared against: 120 for the first, closable prompt
        // and 300 for the forced one.
        First_Time = 2 * 60;
        Second_Time = 5 * 60;
        mLookTime = 0;
        Has_Look_Time = "HAS_LOOK_TIME";
        HasShowOneTime = "HasShowOneTime";
        isCloseClick = false;
        mContext = context;
        mManager = manager;
        mLookTime = AndroidSpUtils.getInt(Has_Look_Time, 0);
    }

    /**
     * Called only from show when no dialog exists yet. Closing the dialog sets isCloseClick, and
     * its dismissal asks the listener for the 标清 definition.
     */
    private void initDialog(Context context, FragmentManager manager) {
        loginDialog = new MatchLiveLoginDialog();
        fragmentManager = manager;
        loginDialog
                .setOnLoginClickListener(() -> {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
                });
        loginDialog.setOnDialogDismissListener(() -> {
            if (changeListener != null) {
                changeListener.onChange("标清", 0);
            }
        });
        loginDialog.setOnCloseClickListener(() -> {
            isCloseClick = true;
        });
    }

    private void optTime() {
        Logan.d(TAG + " 看了 " + mLookTime + " s");
        // The count is frozen while the dialog is up. A logged-in user keeps counting but is never
        // prompted.
        if (null != loginDialog && loginDialog.isShowing()) {
            return;
        }
        mLookTime += call.getRateValue();
        if (LoginManager.isLogin()) {
            return;
        }
        // Example: a count of 300 becomes 301 and passes 300. With the switch on, which is its
        // default, the dialog shows without a close button, and marking isCloseClick keeps
        // onScreenChangedDismiss from putting it back.
        if (getLookTime() > Second_Time && AndroidSpUtils.getBoolean("sp_force_login_switch", true)) { //需要强制弹出
            isCloseClick = true;
            show(false);
        } else if (getLookTime() > First_Time && !AndroidSpUtils.getBoolean(HasShowOneTime, false)) {
            show(true);
            // Counted as shown only when show() did not drop the prompt.
            if (loginDialog != null && loginDialog.isShowing()) {
                AndroidSpUtils.put(HasShowOneTime, true);
            }
        }
    }

    public void startTimer() {
        PollingTimeHelper.INSTANCE.addCallBack(call);
    }

    public void stopTimer() {
        PollingTimeHelper.INSTANCE.removeCallBack(call);
    }

    private int getLookTime() {
        return mLookTime;
    }

    public void show(boolean showClose) {
        // If the activity is not resumed, the prompt is dropped and cancel stops polling, so
        // startTimer must be called again for counting to resume.
        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed() || mContext.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) {
            Logan.d(TAG + " activity 状态===>> " + mContext.isFinishing() + " " + mContext.isDestroyed() + "  " + (mContext.getLifecycle().getCurrentState() != Lifecycle.State.RESUMED) + " ");
            cancel();
            return;
        }
        if (null == loginDialog) {
            initDialog(mContext, mManager);
        }
        if (loginDialog != null && fragmentManager != null) {
            try {
                dismiss();
                loginDialog.showDialog(fragmentManager);
                loginDialog.setShowClose(showClose);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void dismiss() {
        try {
            if (loginDialog != null) loginDialog.dismissAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onScreenChangedDismiss() {
        dismiss();
        // After a screen change, the closable prompt is shown again unless no dialog was ever
        // created, the user closed it, or the user has logged in.
        if (null == loginDialog || isCloseClick || LoginManager.isLogin()) {
            return;
        }
        // 若用户点了关闭，则不再弹出
        loginDialog.showDialog(fragmentManager);
        loginDialog.setShowClose(true);
    }


    public void onLoginStateChange(boolean isLogin) {
        if (isLogin) {
            cancel();
            if (loginDialog != null) {
                loginDialog.dismiss();
            }
            if (changeListener != null) {
                changeListener.onChange("原画质", 0);
            }
        }
    }

    public void onLiveStateChange(boolean isLiving) {
        if (!isLiving) {
            cancel();
            dismiss();
        }
    }

    public void cancel() {
        PollingTimeHelper.INSTANCE.removeCallBack(call);
        AndroidSpUtils.put(Has_Look_Time, getLookTime());
    }

    public void onDestroy() {
        dismiss();
        cancel();
    }

    public void setDefinitionChangeListener(LiveVideo.OnDefinitionChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
