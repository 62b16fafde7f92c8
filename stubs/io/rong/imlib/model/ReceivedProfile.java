// RongCloud IM SDK stand-in (not served): works inside this process, see the class comment.
package io.rong.imlib.model;

/**
 * RongCloud IM SDK stand-in: extra facts about a received message (none are read by the app).
 */
public class ReceivedProfile {
}
