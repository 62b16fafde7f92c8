// RongCloud IM SDK stand-in (not served): works inside this process, see the class comment.
package io.rong.imlib.model;

/**
 * RongCloud IM SDK stand-in: conversation kinds; only chat rooms are used.
 */
public class Conversation {
    /**
     * Only CHATROOM exists here; the SDK's enum also has PRIVATE, GROUP and other kinds.
     */
    public enum ConversationType {
        CHATROOM
    }
}
