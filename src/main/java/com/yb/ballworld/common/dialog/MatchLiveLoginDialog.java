/*
 * A login prompt for live matches that the user cannot dismiss by back key or outside touch.
 * initDialog configures the window. The login button and content image both call
 * OnLoginClickListener without closing. The close button dismisses and then calls
 * OnCloseClickListener, and onDismiss notifies OnDialogDismissListener for any dismissal.
 * setShowClose applies its layout after a 200 ms delay: either centred with a close button, or a
 * 311dp-wide panel anchored 44dp from the top without one.
 */
package com.yb.ballworld.common.dialog;

import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.base.BaseDialogFragment;
import com.yb.ballworld.common.base.LifecycleHandler;
import com.yb.ballworld.utils.DpUtil;

public class MatchLiveLoginDialog extends BaseDialogFragment {
    private Button loginBtn,closeBtn;
    private ImageView iv_content;
    private Handler mHandler = new LifecycleHandler(this);

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_match_live_login;
    }

    @Override
    protected void initDialog() {
        // Returns early when the fragment has no dialog; every setting below needs one.
        if (getDialog() == null) {
            return;
        }
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        if (getDialog().getWindow() != null) {
            getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        // Consuming the back key leaves only the close button or the caller able to close the
        // dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void initView() {
        loginBtn = findView(R.id.btn_dialog_match_live_login);
        closeBtn = findView(R.id.btn_dialog_match_close);
        iv_content = findView(R.id.iv_content);
    }

    @Override
    protected void setListener() {
        loginBtn.setOnClickListener(v -> {
                // Login does not dismiss; the listener decides what happens next.
                if (clickListener != null) clickListener.clickLogin();
            });
            closeBtn.setOnClickListener(v -> {
                // Dismisses before the close callback, so the callback runs after the dialog has
                // closed; onDismiss also fires the dismiss listener.
                dismiss();
                if (closeClickListener != null)closeClickListener.onCloseClick();
            });
            iv_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) clickListener.clickLogin();
                }
            });
    }

    @Override
    protected void initData() {

    }

    public interface OnLoginClickListener {
        void clickLogin();
    }
    public interface OnDialogDismissListener{
        void dismiss();
    }
    private OnLoginClickListener clickListener;
    private OnDialogDismissListener dismissListener;
    private OnCloseClickListener closeClickListener;

    public void setOnLoginClickListener(OnLoginClickListener onLoginClickListener) {
        this.clickListener = onLoginClickListener;
    }

    public void setOnDialogDismissListener(OnDialogDismissListener onDialogDismissListener) {
        this.dismissListener = onDialogDismissListener;
    }
    public void setOnCloseClickListener(OnCloseClickListener onCloseClickListener) {
        this.closeClickListener = onCloseClickListener;
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every dismissal path, including the close button and dismiss calls from
        // callers.
        if (dismissListener!=null)dismissListener.dismiss();
    }

    public void setShowClose(boolean showClose){
        // The 200 ms delay lets the views and window exist first; if closeBtn is still null when
        // this runs, nothing changes. With showClose false the window becomes 311dp wide, wraps
        // its content height and sits 44dp from the top. With showClose true only the gravity is
        // recentred; width and y set by an earlier call stay as they were.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (closeBtn!=null){
                    closeBtn.setVisibility(showClose?View.VISIBLE:View.GONE);
                    if (showClose){
                        if (getDialog() != null && getDialog().getWindow() != null) {
                            getDialog().getWindow().setGravity(Gravity.CENTER);
                        }
                    }else{
                        if (getDialog() != null && getDialog().getWindow() != null) {
                            getDialog().getWindow().setLayout(DpUtil.dp2px(311),ViewGroup.LayoutParams.WRAP_CONTENT);
                            WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
                            lp.y = DpUtil.dp2px(44); // 新位置Y坐标
                            getDialog().getWindow().setAttributes(lp);
                            getDialog().getWindow().setGravity(Gravity.TOP);
                        }
                    }
                }
            }
        },200);

    }

    public interface OnCloseClickListener{
        void onCloseClick();
    }
}
