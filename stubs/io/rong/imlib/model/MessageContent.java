// RongCloud IM SDK stand-in (not served): works inside this process, see the class comment.
package io.rong.imlib.model;

/**
 * RongCloud IM SDK stand-in: base of every message body a message carries.
 */
public abstract class MessageContent {
}
