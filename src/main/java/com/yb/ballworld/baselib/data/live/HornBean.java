package com.yb.ballworld.baselib.data.live;

/**
 * A chat horn (loudspeaker) message.
 */
public class HornBean {

}
