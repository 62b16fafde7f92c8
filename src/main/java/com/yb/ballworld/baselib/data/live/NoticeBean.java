package com.yb.ballworld.baselib.data.live;

/**
 * The system notice.
 */
public class NoticeBean {

}
