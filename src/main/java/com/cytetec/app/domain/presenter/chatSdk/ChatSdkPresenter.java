/*
 * Declares the chat operations a presenter offers on top of the base contract: finding,
 * registering, logging in and updating users, creating threads, and fetching threads and
 * new-message totals.
 */
package com.cytetec.app.domain.presenter.chatSdk;

import com.cytetec.app.domain.presenter.base.MainPresenter;

import sdk.chat.core.dao.User;
import sdk.chat.core.types.AccountDetails;

public interface ChatSdkPresenter extends MainPresenter {
    void searchUser(String keyword);
    void registerUser(AccountDetails accountDetails, String firstName, String lastName);
    void loginUser(AccountDetails accountDetails);
    void updateUserData(String userId, String firstName, String lastName);
    void createChatThread(String threadId, User user, User nextUser);
    void getTotalNewMsgs();
    void getThreads();
}
