/*
 * Callbacks the chat presenter reports to, using the chat SDK's own User and Thread types.
 * Progress is shown and hidden around operations. A failure comes through showError, with an
 * optional retry listener, plus showMsg for its detail. Each success has its own typed callback,
 * from user search and registration to threads and unread totals.
 */
package com.cytetec.app.ui.view;

import android.view.View;

import java.util.List;

import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;

/**
 * The screen the chat presenter reports to: progress, the result of each chat operation, and
 * failures.
 */
public interface ChatSdkView {

    void showProgress();

    void hideProgress();

    /**
     * A failure; retryClick, when not null, repeats the failed operation.
     */
    void showError(String message, View.OnClickListener retryClick);

    /**
     * The detail of a failure, shown besides its title.
     */
    void showMsg(String message);

    /**
     * The search for keyword found user.
     */
    void onSearchUserSuccessful(String keyword, User user);

    /**
     * The signed-in user's chat account was made; ktUserId is its chat user id.
     */
    void onRegSuccessful(String ktUserId);

    /**
     * A chat account was made for another user than the signed-in one.
     */
    void onOtherUserRegSuccessful(User user);

    void onLoginSuccessful();

    /**
     * Thread here is the imported sdk.chat.core.dao.Thread, which shadows java.lang.Thread in this
     * file.
     */
    void onChatThreadCreated(Thread thread);

    void onTotalNewMsgsReturned(int totalNewMsgs);

    void onThreadsReturned(List<Thread> threads);
}
