/*
 * A lazily made singleton that keeps no state of its own: every answer is read from the chat SDK's
 * auth at call time, so it always reflects the current session.
 */
package com.cytetec.app.domain.interactors.chatSdk.utils;

import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;

/**
 * The app's view of the chat session: who is signed in to the chat.
 */
public class ChatSdkManager {

    private static ChatSdkManager currentInstance;

    private ChatSdkManager() {
    }

    public static synchronized ChatSdkManager getCurrentInstance() {
        if (currentInstance == null) {
            currentInstance = new ChatSdkManager();
        }
        return currentInstance;
    }

    /**
     * The user signed in to the chat, or null.
     */
    public User getCurrentUser() {
        return ChatSDK.auth().currentUser();
    }

    public boolean isLoggedIn() {
        return ChatSDK.auth().isAuthenticated();
    }

    /**
     * Whether userId is the chat id of the signed-in user; false when nobody is signed in.
     */
    public boolean isMyAccount(String userId) {
        User currentUser = getCurrentUser();
        // Example: when the signed-in user's entity id is "u1", isMyAccount("u1") is true and
        // isMyAccount(null) is false.
        return currentUser != null && userId != null && userId.equals(currentUser.getEntityID());
    }
}
