/*
 * Shows a centred, full-width confirm/cancel dialog whose text, button labels, button colours,
 * title visibility and layout are supplied through constructors or chainable setters and applied
 * once when the dialog is created. onCreate inflates the layout and sizes the window, then
 * initView copies the stored fields into the views and wires both buttons to onClick, which
 * reports the choice to the OnCloseListener and dismisses. Setters must therefore run before the
 * first show. show(Activity) blurs the screen behind the dialog, and the dismiss listener
 * registered in initView removes that blur.
 */
package com.yb.ballworld.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.yb.ballworld.baselib.R;
import com.yb.ballworld.baselib.utils.BlurScreenUtils;

/**
 * The dialog can only be closed through its two buttons, because initView turns off both
 * outside-touch and back-key cancelling.
 */
public class ConfirmCancleDialog extends Dialog implements View.OnClickListener {

    private OnCloseListener listener;
    private String title;
    private String content;
    private Context mContext;
    private String positiveName;
    private String negativeName;
    /**
     * A resource id for the cancel button's text colour; 0 keeps the colour set by the layout.
     */
    private int btnCancelColor = 0;
    private int btnSubmitColor = 0;
    private boolean titleVisible = true;
    /**
     * A custom layout must still contain contentTv, titleTv, submitTv and cancelTv, because
     * initView looks up and uses all four.
     */
    private int layoutId = 0;
    /**
     * Created only by show(Activity) and read by the dismiss listener, so it stays null when
     * showNoBlur is used.
     */
    private BlurScreenUtils blurScreenUtils;
    /**
     * When non-empty, this takes precedence over the plain content string.
     */
    private SpannableString spannableContent;

    public ConfirmCancleDialog(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * This constructor leaves content null, so the content view shows no text unless the layout
     * has its own.
     */
    protected ConfirmCancleDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        mContext = context;
    }

    public ConfirmCancleDialog(Context context, String content) {
        super(context, R.style.dialogBlack);
        mContext = context;
        this.content = content;
    }

    public ConfirmCancleDialog(Context context, String content, int theme, OnCloseListener listener) {
        super(context, theme);
        mContext = context;
        this.content = content;
        this.listener = listener;
    }

    public ConfirmCancleDialog(Context context, String content, OnCloseListener listener) {
        super(context, R.style.dialogBlack);
        mContext = context;
        this.content = content;
        this.listener = listener;
    }

    public ConfirmCancleDialog(Context context, String content, int btnCancelColor, int btnSubmitColor, OnCloseListener listener) {
        super(context, R.style.dialogBlack);
        mContext = context;
        this.content = content;
        this.listener = listener;
        this.btnCancelColor = btnCancelColor;
        this.btnSubmitColor = btnSubmitColor;
    }

    public ConfirmCancleDialog(Context context, SpannableString content, OnCloseListener listener) {
        super(context, R.style.dialogBlack);
        mContext = context;
        this.spannableContent = content;
        this.listener = listener;
    }

    public ConfirmCancleDialog(Context context, String title, String content, OnCloseListener listener) {
        super(context, R.style.dialogBlack);
        mContext = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }

    public ConfirmCancleDialog(Context context, String title, String content, int theme, OnCloseListener listener) {
        super(context, theme);
        mContext = context;
        this.title = title;
        this.content = content;
        this.listener = listener;
    }


    public ConfirmCancleDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public ConfirmCancleDialog setLayout(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public ConfirmCancleDialog setPositiveButton(String positiveName) {
        this.positiveName = positiveName;
        return this;
    }

    public ConfirmCancleDialog setNegativeButton(String negativeName) {
        this.negativeName = negativeName;
        return this;
    }

    public ConfirmCancleDialog setTitleVisible(boolean visible) {
        this.titleVisible = visible;
        return this;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A layoutId of 0 means none was set, so the default confirm layout is used.
        setContentView(layoutId == 0 ? R.layout.dialog_attention_confirm : layoutId);
        setCanceledOnTouchOutside(false);

        // If reading or changing the window attributes fails, the error is only logged, and
        // initView still runs with the default window size.
        try {
            final Window window = getWindow();
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.gravity = Gravity.CENTER;
            wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(wlp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        initView();
    }

    private void initView() {
        TextView contentTv = findViewById(R.id.contentTv);
        TextView titleTv = findViewById(R.id.titleTv);
        TextView submitTv = findViewById(R.id.submitTv);
        TextView cancelTv = findViewById(R.id.cancelTv);

        submitTv.setOnClickListener(this);
        cancelTv.setOnClickListener(this);
        if (titleVisible) {
            titleTv.setVisibility(View.VISIBLE);
        } else {
            titleTv.setVisibility(View.GONE);
        }
        // Styled text wins whenever it has characters; otherwise content is used even when it is
        // null.
        if (!TextUtils.isEmpty(spannableContent)) {
            contentTv.setText(spannableContent);
        } else {
            contentTv.setText(content);
        }
        // Empty or null labels keep the texts already in the layout.
        if (!TextUtils.isEmpty(positiveName)) {
            submitTv.setText(positiveName);
        }
        if (!TextUtils.isEmpty(negativeName)) {
            cancelTv.setText(negativeName);
        }
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // Resource ids are positive, so the 0 default skips recolouring. For example, a colour
        // resource id passed to the five-argument constructor is resolved here through getColor.
        if (btnCancelColor > 0) {
            cancelTv.setTextColor(mContext.getResources().getColor(btnCancelColor));
        }
        if (btnSubmitColor > 0) {
            submitTv.setTextColor(mContext.getResources().getColor(btnSubmitColor));
        }
        // Removing the blur on dismiss covers both button clicks and any direct dismiss() call.
        this.setOnDismissListener(dialog -> {
            if (blurScreenUtils != null) {
                blurScreenUtils.remove();
            }
        });
    }


    /**
     * The blur is put up before super.show(), so it is already in place when the dialog appears.
     */
    public void show(Activity activity) {
        blurScreenUtils = new BlurScreenUtils(activity);
        blurScreenUtils.showPopBlur();
        super.show();
    }

    /**
     * The activity argument is not used here; the dialog shows without any blur.
     */
    public void showNoBlur(Activity activity) {
        super.show();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // The listener runs before dismiss(), so while it executes the dialog is still showing and
        // the blur is still in place.
        if (id == R.id.submitTv) {
            if (listener != null) {
                listener.onClick(this, true);
            }
            this.dismiss();
        } else if (id == R.id.cancelTv) {
            if (listener != null) {
                listener.onClick(this, false);
            }
            this.dismiss();
        }
    }

    public interface OnCloseListener {
        /**
         * confirm is true for the submit button and false for the cancel button.
         */
        void onClick(Dialog dialog, boolean confirm);
    }


}
