/*
 * Single-method callback that receives the unread chat message count as an int.
 */
package com.cytetec.app.domain.chat;

/**
 * Told the number of chat messages the signed-in user has not read yet, each time it is fetched.
 */
public interface IChatCounterChanged {

    void onUnreadCounterChanged(int totalNewMsgs);
}
