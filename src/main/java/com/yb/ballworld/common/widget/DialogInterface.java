/*
 * Generic in T: onItemClick returns the item itself plus its index.
 */
package com.yb.ballworld.common.widget;

/**
 * Result of a list dialog: the picked item, or cancel.
 */
public interface DialogInterface<T> {
    void onItemClick(T item, int position);

    void onCancel();
}
