// NetEase NIM SDK stand-in (not served): works inside this process, see the class comment.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * NetEase NIM SDK stand-in: observers of incoming chat room messages (one registration per
 * observer).
 */
public class ChatRoomServiceObserver {
    private final List<Observer<List<ChatRoomMessage>>> receiveObservers = new CopyOnWriteArrayList<>();

    public void observeReceiveMessage(Observer<List<ChatRoomMessage>> observer, boolean register) {
        if (!register) {
            receiveObservers.remove(observer);
        } else if (!receiveObservers.contains(observer)) {
            receiveObservers.add(observer);
        }
    }

    void deliver(List<ChatRoomMessage> messages) {
        for (Observer<List<ChatRoomMessage>> observer : receiveObservers) {
            observer.onEvent(messages);
        }
    }
}
