/*
 * Presents an app-update prompt built from a PkgInfo: version, change notes, an optional title and
 * an optional official download link. The dialog cannot be cancelled by touching outside it or by
 * pressing back. Cancel is hidden for a forced update. The two buttons only forward to a
 * SureOrCancelListener and never dismiss the dialog themselves, so closing it is up to that
 * listener. The views exist only after onCreate has run initView, which limits when setConfirmText
 * has any effect.
 */
package com.yb.ballworld.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yb.ballworld.baselib.R;
import com.yb.ballworld.baselib.utils.AppUtils;
import com.yb.ballworld.common.update.PkgInfo;

/**
 * The button views are bound only in onCreate, so they are null until the dialog has been shown.
 */
public class UpdateDialog extends Dialog {
    private PkgInfo pkgInfo;
    private Activity activity;

    private TextView tvVersion;  //版本号
    private TextView tvUpdateDetail;   //更新详情
    private TextView tvCancel;   //取消
    private TextView tvConfirm;  //确定更新

    private TextView mTvTitle;
    private TextView mTvKillProcessTips;

    private boolean isForceUpdate;          // 是否强制更新

    public UpdateDialog(Activity activity, PkgInfo pkgInfo, boolean isForceUpdate) {
        super(activity, R.style.common_dialog);
        this.activity = activity;
        this.pkgInfo = pkgInfo;
        this.isForceUpdate = isForceUpdate;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_upgrade_new_layout);

        // Everything, including initView, sits inside this try, so an exception stops the
        // remaining view setup and is only logged.
        try {
            setCanceledOnTouchOutside(false);
            setCancelable(false);
            final Window window = getWindow();

            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);

            initView();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void initView() {
        tvVersion = findViewById(R.id.tv_beta_title);
        tvUpdateDetail = findViewById(R.id.tv_beta_upgrade_feature);
        tvCancel = findViewById(R.id.tv_cancel);
        tvConfirm = findViewById(R.id.tv_confirm);
        mTvTitle = findViewById(R.id.tv_title);
        mTvKillProcessTips = findViewById(R.id.tv_kill_process_tips);

        // The dialog is not dismissed here; the listener is expected to do it.
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSureOrCancelListener != null) {
                    mSureOrCancelListener.cancel();
                }

            }
        });

        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSureOrCancelListener != null) {
                    mSureOrCancelListener.sure();
                }
            }
        });

        // With a forced update, the cancel button is hidden, and since cancelling is also turned
        // off, the user has no way to close the dialog except through the confirm handler.
        if (isForceUpdate)
            tvCancel.setVisibility(View.GONE);

        // A null pkgInfo leaves every text exactly as the layout defines it.
        if (pkgInfo != null) {
            // 赋值
            tvVersion.setText("V" + pkgInfo.getVersion());
            tvUpdateDetail.setText(pkgInfo.getMsg());
            // A non-empty title also reveals the tips view next to it.
            if (!TextUtils.isEmpty(pkgInfo.getTitle())) {
                mTvTitle.setText(pkgInfo.getTitle());
                mTvKillProcessTips.setVisibility(View.VISIBLE);
            }
            // The download-link row stays hidden unless an official URL is present, and tapping
            // the link opens that URL in a browser.
            if (!TextUtils.isEmpty(pkgInfo.getOfficialUrl())) {
                findViewById(R.id.ll_downurl_click).setVisibility(View.VISIBLE);
                findViewById(R.id.tv_jumplink).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppUtils.startBrowser(pkgInfo.getOfficialUrl());
                    }
                });
            }
        }
    }

    /**
     * 设置按钮点击监听器
     */
    public interface SureOrCancelListener {
        void sure();

        void cancel();
    }


    /**
     * This field is read when a button is clicked rather than when the views are set up, so the
     * listener can be set before or after the dialog is shown.
     */
    private SureOrCancelListener mSureOrCancelListener;

    /**
     * This does nothing before onCreate has bound tvConfirm, or when the name is empty; the text
     * is also not stored, so calling it before show loses it.
     */
    public void setConfirmText(String name) {
        if (tvConfirm != null && !TextUtils.isEmpty(name)) {
            tvConfirm.setText(name);
        }
    }

    public void setSureOrCancelListener(SureOrCancelListener mSureOrCancelListener) {
        this.mSureOrCancelListener = mSureOrCancelListener;
    }
}
