/*
 * One public boxed field and no accessors, so check it for null before unboxing or comparing it
 * with 0.
 */
package com.yb.ballworld.common.im;

/**
 * A command pushed to the room-switch room; cmdType 0 asks the app to fetch its domains again.
 * cmdType stays null for a message that carries none.
 */
public class PushCmd {
    public Integer cmdType;
}
