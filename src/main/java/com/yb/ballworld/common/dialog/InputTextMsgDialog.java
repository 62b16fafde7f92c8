/*
 * A full-screen landscape dialog for typing a chat message, with an emoji panel that takes the
 * soft keyboard's place. onCreate binds the views, and a keyboard-height listener keeps
 * isShowKeyboard, the emoji icon's selected state and the panel height in step, so the panel fills
 * the space the keyboard leaves. The emoji icon switches between the two by hiding or showing the
 * IME, and the listener then reacts to that change. confirmSend checks login, trims the text,
 * clears and dismisses, then passes the text to OnTextSendListener. dismiss resets the keyboard
 * state and panel height so the next show starts fresh.
 */
package com.yb.ballworld.common.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.yb.ballworld.base.SoftKeyBoardListener2;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.baselib.data.EmojiDataProvider;
import com.yb.ballworld.baselib.utils.SubStringUtil;
import com.yb.ballworld.baselib.widget.chat.LandscapeEmojiItemAdapter;
import com.yb.ballworld.baselib.widget.chat.LandscapeEmojiLayout;
import com.yb.ballworld.common.manager.LoginManager;

import java.util.List;

public class InputTextMsgDialog extends Dialog {
    private OnTextSendListener mOnTextSendListener;

    private EditText messageTextView; //编辑框
    private InputMethodManager imm;
    private TextView confirmBtn; //发送
    /**
     * Last keyboard height the listener reported.
     */
    private int mLastDiff = 0;//上次高度差
    private ImageView ivEmoji;
    private LandscapeEmojiLayout layoutEmoji;
    /**
     * Fallback panel height, used until the posted measurement replaces it with the panel's
     * laid-out height.
     */
    private int emojidefaultHeight = 100;
    /**
     * Last known keyboard state; the listener only resizes the panel when a report differs from
     * this.
     */
    private boolean isShowKeyboard;
    private Context mContext;
    /**
     * Emoji strings that isEndWithEmoji matches against the two characters before the cursor.
     */
    private List<String> emojis = EmojiDataProvider.providerEmoji();
    private ViewGroup layoutContent;

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    public InputTextMsgDialog(Context context) {
        this(context, R.style.InputTextDialog);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_input_text);

        Context context = getContext();
        // Landscape is forced on the host activity only when the dialog context is an Activity.
        if(context instanceof Activity){
            Activity activity = (Activity) context;
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        //使 dialog 铺满屏幕，否则 dialog 只有 editText 那一部分的大小
        Window window = getWindow();
        WindowManager.LayoutParams lpWindow = window.getAttributes();
        lpWindow.height = WindowManager.LayoutParams.MATCH_PARENT;
        lpWindow.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lpWindow);
        //设置软键盘模式为始终显示
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        setCancelable(true);

        // A tap outside the input hides the keyboard and discards the typed text before closing.
        findViewById(R.id.rl_outside_view).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);  //强制隐藏键盘
                    messageTextView.setText("");
                    dismiss();
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        messageTextView = findViewById(R.id.edit_chat);
        messageTextView.setInputType(InputType.TYPE_CLASS_TEXT);//设置输入类型
        ivEmoji = findViewById(R.id.ivEmoji);
        confirmBtn = findViewById(R.id.btn_sendChat);
        layoutEmoji = findViewById(R.id.layout_emoji2);
        // post runs after layout, so getHeight returns the measured height rather than 0.
        layoutEmoji.post(new Runnable() {
            @Override
            public void run() {
                emojidefaultHeight = layoutEmoji.getHeight();
            }
        });
        layoutContent = findViewById(R.id.layout_content);
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE); //软键盘管理类

        //确定
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmSend();
            }
        });

        //软键盘回车
        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // Done/enter with text only hides the keyboard and dismisses, without calling the
                // send listener; empty text shows a toast. The send action goes through
                // confirmSend. Returning true consumes the action; other actions fall through to
                // default handling.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_DONE: //回车
                    case KeyEvent.KEYCODE_ENTER: {
                        if (messageTextView.getText().length() > 0) {
                            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);  //强制隐藏键盘
                            dismiss();
                        } else {
                            Toast.makeText(mContext, mContext.getString(R.string.input_content_not_empty), Toast.LENGTH_SHORT).show();
                        }
                        return true;
                    }
                    case EditorInfo.IME_ACTION_SEND: { //发送
                        confirmSend();
                        return true;
                    }
                    case EditorInfo.IME_ACTION_NONE: //普通输入框回车
                    default:
                        return false;
                }
            }
        });

        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Log.d("My test", "onKey " +event.getCharacters());
                return false;
            }
        });

        // 添加键盘显示隐藏回调
        LinearLayout llButtonEdit = findViewById(R.id.ll_button_edit);
        // mContext must be an AppCompatActivity here, or the cast throws.
        new SoftKeyBoardListener2((AppCompatActivity) mContext).addKeyBoardChangeListener((show, height) ->  {
            // Heights above 10 count as the keyboard shown: a height of 0 means hidden, 600 means
            // shown. On a change of state, the panel takes the keyboard's height (600) so that
            // swapping to emojis leaves the input bar in place. When the keyboard hides, the panel
            // returns to its measured default.
            boolean showKeyboard = height > 10;

            if (showKeyboard != isShowKeyboard) {
                isShowKeyboard = showKeyboard;
                setIvEmojiSelected(!isShowKeyboard);
                ViewGroup.LayoutParams emojiLayoutParams = layoutEmoji.getLayoutParams();
                if (isShowKeyboard) {
                    emojiLayoutParams.height = height;
                } else {
                    emojiLayoutParams.height = emojidefaultHeight;
                }
                layoutEmoji.setLayoutParams(emojiLayoutParams);
            }
            mLastDiff = height;

        });

        //点击输入区域以外时隐藏键盘并关闭 dialog
        llButtonEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);  //强制隐藏键盘
                dismiss();
            }
        });

        ivEmoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon is selected while the panel is showing, because
                // setIvEmojiSelected(!isShowKeyboard) sets it. Unselected: the keyboard is hidden,
                // and the height listener then selects the icon and reveals the panel. Selected:
                // focus returns and the keyboard is forced open.
                if (!v.isSelected()) {
                    //打开表情替换键盘
                    messageTextView.clearFocus();
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(),0);
                } else {
                    messageTextView.requestFocus();
                    //打开软键盘
                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                }
            }
        });

        layoutEmoji.setOnEmojiClickListener(new LandscapeEmojiItemAdapter.OnEmojiClickListener() {
            @Override
            public void onClick(String content) {
                // The emoji string is inserted at the cursor position.
                int index = messageTextView.getSelectionStart();
                Editable editable = messageTextView.getEditableText();
                if (editable != null) {
                   editable.insert(index, content);
                }
            }
        });

        layoutEmoji.setOnEmojiDeleteClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Removes two characters when the two before the cursor form a listed emoji,
                    // otherwise one. With the cursor at 5 and an emoji in chars 3–4, this calls
                    // delete(3, 5). At cursor 0 the range starts below zero, and the catch absorbs
                    // the resulting exception.
                    int index = messageTextView.getSelectionStart();
                    Editable editable = messageTextView.getEditableText();
                    if (editable != null) {
                        if (isEndWithEmoji(SubStringUtil.subString(editable.toString(), index))) {
                            editable.delete(index - 2, index);
                        } else {
                            editable.delete(index - 1, index);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void confirmSend() {
        // A logged-out user is sent to the login screen, and the typed text is kept.
        if (!LoginManager.isLogin()){
            ARouter.getInstance().build("/USER/LoginRegisterActivity").navigation(getContext());
            return;
        }
        // Trimming makes whitespace-only input like "  " count as empty, which shows the toast
        // instead of sending.
        String msg = messageTextView.getText().toString().trim();
        if (!TextUtils.isEmpty(msg)) {
            imm.showSoftInput(messageTextView, InputMethodManager.SHOW_IMPLICIT);
            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);  //强制隐藏键盘
            messageTextView.setText("");
            // The field is cleared and the dialog dismissed before the listener receives the
            // trimmed text.
            dismiss();
            if (mOnTextSendListener != null)
                mOnTextSendListener.onTextSend(msg);

        } else {
            Toast.makeText(mContext, mContext.getString(R.string.send_content_not_empty), Toast.LENGTH_LONG).show();
        }
        // Clears the field in every path that reaches here, including the empty-input toast path.
        messageTextView.setText(null);
    }

    @Override
    public void dismiss() {
        // The dialog closes first, then the state resets. isShowKeyboard goes back to false so the
        // listener detects the next keyboard opening as a change, and the panel height returns to
        // its default. If this runs before onCreate has bound the views, the catch absorbs the
        // failure.
        super.dismiss();
        try {
            if (isShowKeyboard){
                messageTextView.clearFocus();
                imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
            }
            if (messageTextView != null) {
                messageTextView.setText("");
            }
            mLastDiff = 0;
            isShowKeyboard = false;
            ViewGroup.LayoutParams emojiLayoutParams = layoutEmoji.getLayoutParams();
            emojiLayoutParams.height = emojidefaultHeight;
            layoutEmoji.setLayoutParams(emojiLayoutParams);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * create() makes sure onCreate has run so the views exist before focus is set. After showing,
     * the field takes focus for the keyboard or drops it for the panel. The icon is preset as
     * well: with isAutoKeyboard true the icon is unselected and the panel is transparent.
     */
    public void show(boolean isAutoKeyboard) {
        // onCreate sets its own soft input mode, so it runs first and the mode below wins.
        create();
        if (getWindow() != null) {
            if (isAutoKeyboard) {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            } else {
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            }
        }
            show();
            if (isAutoKeyboard) {
                if (messageTextView != null)
                                messageTextView.requestFocus();
            } else {
                if (messageTextView != null)
                    messageTextView.clearFocus();
            }
            setIvEmojiSelected(!isAutoKeyboard);
    }

    public void setOnTextSendListener(OnTextSendListener l) {
        mOnTextSendListener = l;
    }

    public interface OnTextSendListener {
        void onTextSend(String msg);
    }

    /**
     * Hiding the panel with alpha 0 instead of visibility keeps its layout space, so the input bar
     * does not move when switching.
     */
    private void setIvEmojiSelected(boolean isSelected) {
        ivEmoji.setSelected(isSelected);
        if (isSelected) {
            layoutEmoji.setAlpha(1);
        } else {
            layoutEmoji.setAlpha(0);
        }
    }

    /**
     * Takes the last two characters and checks them against the emoji list. Input shorter than two
     * characters gives a negative start; the substring call throws, and the method returns false.
     */
    private boolean isEndWithEmoji(String subString) {
        try {
            String last = TextUtils.substring(subString, subString.length() - 2, subString.length());
            return emojis.contains(last);
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }
}
