/*
 * Schedules a login prompt on a live-stream screen using a Handler bound to the constructing
 * thread's Looper. startTimer posts a runnable that shows the dialog one minute later if the user
 * is still logged out and the stream is live. Each dismissal of the dialog switches the player to
 * 流畅 and schedules the next prompt five minutes later. Login, the end of the stream and onDestroy
 * remove the pending runnable and dismiss the dialog.
 */
package com.yb.ballworld.common.manager;

import android.content.Context;
import android.os.Handler;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yb.ballworld.common.data.bean.LiveVideo;
import com.yb.ballworld.common.dialog.MatchLiveLoginDialog;

import java.lang.ref.WeakReference;

public class LiveLoginManager {

    private Handler handler;
    private Runnable runnable;
    private MatchLiveLoginDialog loginDialog;
    private LiveVideo.OnDefinitionChangeListener changeListener;
    private FragmentManager fragmentManager;
    //1分钟
    private static long T1 = 1 * 60 * 1000;
    //5分钟
    private static long T5 = 5 * 60 * 1000;
    /**
     * Starts as true so the first timed prompt can appear before any live-state callback arrives;
     * only onLiveStateChange changes it.
     */
    private boolean isLiving = true;

    /**
     * 直播界面，登录引导
     */
    public LiveLoginManager(Context context, FragmentManager manager) {
        handler = new Handler();
        runnable = new WeakRunnable(new WeakReference<>(this));
        this.loginDialog = new MatchLiveLoginDialog();
        fragmentManager = manager;
        loginDialog
                .setOnLoginClickListener(() -> {
                    ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(context);
                });
        loginDialog.setOnDialogDismissListener(() -> {
            if (changeListener != null) {
                changeListener.onChange("流畅", 0);
            }
            handler.postDelayed(runnable, T5);
        });
    }

    /**
     * 弱引用执行任务，防止内存泄露
     */
    private static class WeakRunnable implements Runnable {
        /**
         * Holds the manager only weakly, so a pending delayed post does not keep it alive; once
         * the manager is collected, run does nothing.
         */
        private WeakReference<LiveLoginManager> res;

        public WeakRunnable(WeakReference<LiveLoginManager> managerWeakReference) {
            this.res = managerWeakReference;
        }

        @Override
        public void run() {
            // 未登录且正在直播
            LiveLoginManager manager = res.get();
            if (manager != null && !LoginManager.isLogin() && manager.isLiving) {
                manager.show();
            }
        }
    }


    public void startTimer() {
        handler.postDelayed(runnable, T1);
    }

    private void show() {
        if (loginDialog != null && fragmentManager != null) {
            try {
                dismiss();
                // Login is checked again here because the state can change between posting the
                // runnable and running it.
                if (!LoginManager.isLogin())
                    loginDialog.show(fragmentManager, "");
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

    private void stopPost() {
        try {
            handler.removeCallbacks(runnable);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLoginStateChange(boolean isLogin) {
        if (isLogin) {
            stopPost();
            dismiss();
            if (changeListener != null) {
                changeListener.onChange("原画质", 0);
            }
        }
    }

    public void onLiveStateChange(boolean isLiving) {

        // Setting this back to true does not repost the runnable; the next prompt needs startTimer
        // or a dismissal.
        this.isLiving = isLiving;
        if (!isLiving) {
            stopPost();
            dismiss();
        }
    }


    public void onDestroy() {
        dismiss();
        stopPost();
    }

    public void setDefinitionChangeListener(LiveVideo.OnDefinitionChangeListener changeListener) {
        this.changeListener = changeListener;
    }
}
