/*
 * A base class for dialogs. onCreateView calls initDialog and inflates getLayoutId, and
 * onViewCreated runs the other hooks. findView searches the inflated root. showRequested covers
 * the gap between show() and the fragment being added, so two quick calls do not add two copies.
 * Every dismiss path and onDestroyView clear it.
 */
package com.yb.ballworld.common.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * DialogFragment base: the subclass gives its layout and fills the steps, called in the order
 * initDialog (before the content is set), initView, setListener, initData.
 */
public abstract class BaseDialogFragment extends DialogFragment {
    private View rootView;
    /** Set from showDialog until the dialog is dismissed; the add transaction runs later. */
    private boolean showRequested;

    protected abstract int getLayoutId();

    protected void initDialog() {
    }

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void initData() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The dialog exists here and its content view is not set yet.
        initDialog();
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        setListener();
        initData();
    }

    public <T extends View> T findView(int id) {
        // Returns null before onCreateView and after onDestroyView, so it works from initView
        // onward.
        return rootView == null ? null : rootView.findViewById(id);
    }

    /**
     * Shows the dialog unless it is already showing. A removal still pending from
     * dismissAllowingStateLoss() is run first, so the same instance can be shown again.
     */
    public void showDialog(FragmentManager manager) {
        if (manager == null) {
            return;
        }
        if (isAdded() && !showRequested) {
            // If a removal is queued, running it here makes isAdded false, and the check below
            // lets the show through. If the dialog is really showing, isAdded stays true and the
            // call returns.
            manager.executePendingTransactions();
        }
        if (isAdded() || showRequested) {
            return;
        }
        showRequested = true;
        // The tag is the class's simple name, so all instances of one subclass share the same tag.
        show(manager, getClass().getSimpleName());
    }

    public boolean isShowing() {
        // Returns true from the showDialog call on, even before the dialog window exists.
        return showRequested || (getDialog() != null && getDialog().isShowing());
    }

    @Override
    public void dismiss() {
        showRequested = false;
        super.dismiss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        showRequested = false;
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        showRequested = false;
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        showRequested = false;
        super.onDestroyView();
        // Cleared after super, so findView returns null from here on.
        rootView = null;
    }
}
