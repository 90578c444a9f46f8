/*
 * Declares the chat operations an interactor offers: sign-in, registration, user search, thread
 * creation, logout, unread counts, profile updates and thread listing. Every operation returns
 * void and reports through a callback object, which also carries the inherited progress, failure
 * and unauthorized states.
 */
package com.cytetec.app.domain.interactors.chatSdk;

import com.cytetec.app.domain.interactors.MainInteractor;

import java.util.List;

import sdk.chat.core.dao.User;
import sdk.chat.core.types.AccountDetails;

public interface ChatSdkInteractor extends MainInteractor {

    void loginUser(AccountDetails details, ChatSdkCallbackStates callbackStates);
    void registerUser(AccountDetails accountDetails, String firstName, String lastName, ChatSdkCallbackStates callbackStates);
    void searchUser(String userName, ChatSdkCallbackStates callbackStates);
    void createChatThread(String threadName,User user, User coachUser, ChatSdkCallbackStates callbackStates);
    /**
     * Logout reports through its own narrower callback, so a caller can end the session without
     * implementing the other chat results.
     */
    void logOut(ChatSdkLogoutCallbackStates callbackStates);
    void getTotalNewMsgs(ChatSdkCallbackStates callbackStates);
    void updateUserData(String firstName, String lastName,ChatSdkCallbackStates callbackStates);
    /**
     * The signed-in user's threads, delivered through onThreadsReturned.
     */
    void getThreads(ChatSdkCallbackStates callbackStates);


    interface ChatSdkLogoutCallbackStates extends CallbackStates {
        void onChatLogoutComplete();
    }

    /**
     * One callback type serves every other operation, so implementers must define all its result
     * methods even when they make a single call.
     */
    interface ChatSdkCallbackStates extends CallbackStates {
        void onRegistrationComplete(String userId);

        void onSearchUserSuccess(String userId, User chatUser);

        void onChatThreadCreated(sdk.chat.core.dao.Thread thread);

        void onLoginComplete();
        void onOtherUserRegistrationComplete(User user);

        void onTotalNewMsgsReturned(int counter);

        void onUserDataUpdated(String contactUserId);

        void onThreadsReturned(List<sdk.chat.core.dao.Thread> threads);
    }
}
