/*
 * Stand-in for the list-adapter library's multi-type item: a list item that names its row type.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
