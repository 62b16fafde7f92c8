package com.yb.ballworld.baselib.data.match;

/**
 * The chat text colours.
 */
public class ChatTxtColor {

}
