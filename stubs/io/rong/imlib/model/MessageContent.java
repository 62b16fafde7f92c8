package io.rong.imlib.model;

/**
 * RongCloud IM SDK stand-in: base of every message body a message carries.
 */
public abstract class MessageContent {
}
