/*
 * Holds the fields of an anchor's community post as public fields, with no accessors or checks.
 */
package com.yb.ballworld.baselib.data.live.data.entity;

/**
 * A community post written by an anchor.
 */
public class AnchorPublish {

    public String content;
    public String imgUrl;
    public String postImgLists;
    public String userId;
    public String videoUrl;
    public int replyId;
    public int circleId;

}
