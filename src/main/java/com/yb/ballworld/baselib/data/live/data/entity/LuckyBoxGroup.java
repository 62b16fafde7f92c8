/*
 * Groups a list of boxes with two single-box references and two counts, all kept as given through
 * plain accessors with no checks.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

import java.util.List;

/**
 * The treasure boxes with their summary.
 */
public class LuckyBoxGroup {

    private List<LuckyBox> boxes;
    /**
     * next and current are separate references; nothing here makes them point at elements of boxes
     * or keeps them in step when boxes is replaced.
     */
    private LuckyBox next;
    private LuckyBox current;
    /**
     * Both counts are stored as supplied and never recomputed from boxes, so changing the list
     * leaves them unchanged.
     */
    private int enableCount;
    private int opentCount;

    public List<LuckyBox> getBoxes() {
        return boxes;
    }

    public void setBoxes(List<LuckyBox> boxes) {
        this.boxes = boxes;
    }

    public LuckyBox getNext() {
        return next;
    }

    public void setNext(LuckyBox next) {
        this.next = next;
    }

    public LuckyBox getCurrent() {
        return current;
    }

    public void setCurrent(LuckyBox current) {
        this.current = current;
    }

    public int getEnableCount() {
        return enableCount;
    }

    public void setEnableCount(int enableCount) {
        this.enableCount = enableCount;
    }

    public int getOpentCount() {
        return opentCount;
    }

    public void setOpentCount(int opentCount) {
        this.opentCount = opentCount;
    }

}
