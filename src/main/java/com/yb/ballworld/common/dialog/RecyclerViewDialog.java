/*
 * A bottom-anchored dialog that lists strings with a cancel row. The list comes from the
 * constructor or setList; onCreate builds the adapter from whatever list is current then, and
 * later setList calls push data into the adapter. A row tap highlights the text for 200 ms, then
 * fires the adapter's item listener, which bindEvent routes to DialogInterface.onItemClick with
 * the item and position. Cancel calls onCancel and then dismisses.
 */
package com.yb.ballworld.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.yb.ballworld.baselib.R;
import com.yb.ballworld.common.widget.DialogInterface;

import java.util.ArrayList;
import java.util.List;

public class RecyclerViewDialog extends Dialog {
    private Context context;
    private TextView tvCancel;
    private MyAdapter adapter;
    private List<String> list = new ArrayList<>();
    private DialogInterface<String> dialogInterface;//条目点击回调


    public RecyclerViewDialog(Context context) {
        super(context,R.style.common_dialog);
        this.context = context;
    }
    public RecyclerViewDialog(Context context, List<String> list) {
        super(context,R.style.common_dialog);
        this.context = context;
        this.list = list;
    }

    public void setList(List<String> list) {
        this.list = list;
        // 未创建时 initView 会使用新的 list
        if (adapter != null) {
            adapter.setNewData(list);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_recycler_view_layout);
        Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Bottom gravity, full width, a transparent background and the bottom animation give the
        // sheet look.
        wlp.gravity = Gravity.BOTTOM;
        wlp.width = LinearLayout.LayoutParams.MATCH_PARENT;
        window.setAttributes(wlp);
        window.setBackgroundDrawableResource(com.yb.ballworld.baselib.R.color.transparent);
        window.setWindowAnimations(com.yb.ballworld.baselib.R.style.dialog_bottom);
        initView();
    }

    private void initView() {
        RecyclerView recyclerView = findViewById(R.id.rv_share_item_info);
        tvCancel = findViewById(R.id.tv_cancel_info_share);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MyAdapter(list);
        recyclerView.setAdapter(adapter);
        bindEvent();
    }

    private void bindEvent() {
        // Items are Strings, so the cast matches the adapter's data.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            if (dialogInterface != null)
                dialogInterface.onItemClick((String) adapter.getItem(position), position);
        });
        tvCancel.setOnClickListener(view -> {
            if (dialogInterface != null)
                dialogInterface.onCancel();
            dismiss();
        });

    }

    /**
     * Takes a color resource id. It only works after onCreate, because tvCancel is null before
     * then; a lookup failure is swallowed.
     */
    public void setTvCancelColor(int txtColor) {
        if (tvCancel != null){
            try {
                tvCancel.setTextColor(ContextCompat.getColor(context,txtColor));
            }catch (Exception e){}
        }

    }

    static class MyAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        MyAdapter(List<String> data) {
            super(com.yb.ballworld.baselib.R.layout.item_tip_off_layout, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item, int pos) {
            TextView tv_reason = helper.getView(com.yb.ballworld.baselib.R.id.tv_reason);
            tv_reason.setText(item);
            tv_reason.setTextColor(ContextCompat.getColor(mContext,com.yb.ballworld.baselib.R.color.color_FF333333));
            tv_reason.setOnClickListener(v -> {
                OnItemClickListener onItemClickListener = getOnItemClickListener();
                if (onItemClickListener != null) {
                    tv_reason.setTextColor(tv_reason.getResources().getColor(com.yb.ballworld.baselib.R.color.color_ffff6b00));
                    tv_reason.postDelayed(() -> {
                        tv_reason.setTextColor(tv_reason.getResources().getColor(com.yb.ballworld.baselib.R.color.color_ff333333));
                        onItemClickListener.onItemClick(MyAdapter.this, v, pos);
                    }, 200);
                }
            });
        }
    }

    public void setDialogInterface(DialogInterface<String> dialogInterface) {
        this.dialogInterface = dialogInterface;
    }

    /**
     * Returns the stored list reference, which is the same list the adapter was given.
     */
    public List<String> getList() {
        return list;
    }
}
