/*
 * Holds a list of ChatTxtColor.TxtColor entries, so barrage colours and chat colours share one
 * item type.
 */
package com.yb.ballworld.baselib.data.match;

import java.util.List;

/**
 * The barrage colours.
 */
public class BarrageList {

    private List<ChatTxtColor.TxtColor> list;

    public List<ChatTxtColor.TxtColor> getList() {
        return list;
    }

    public void setList(List<ChatTxtColor.TxtColor> list) {
        this.list = list;
    }
}
