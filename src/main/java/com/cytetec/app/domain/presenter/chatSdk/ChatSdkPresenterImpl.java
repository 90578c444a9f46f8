package com.cytetec.app.domain.presenter.chatSdk;

import android.content.Context;
import android.view.View;

import com.cytetec.app.domain.chat.IChatCounterChanged;
import com.cytetec.app.domain.interactors.chatSdk.ChatSdkInteractor;
import com.cytetec.app.domain.interactors.chatSdk.ChatSdkIntereactorImpl;
import com.cytetec.app.domain.interactors.chatSdk.utils.ChatSdkManager;
import com.cytetec.app.domain.utill.PreferencesManager;
import com.cytetec.app.ui.view.ChatSdkView;

import java.util.List;

import sdk.chat.core.dao.User;
import sdk.chat.core.types.AccountDetails;

/**
 * Presenter for chat SDK operations by MVP design pattern
 */
public class ChatSdkPresenterImpl implements ChatSdkPresenter, ChatSdkInteractor.ChatSdkCallbackStates {

    /**
     * Null-checked in some callbacks but not in the registration, login and thread callbacks,
     * which assume a view is attached.
     */
    private ChatSdkView mView;
    private IChatCounterChanged mChatCounterInterface;
    private ChatSdkIntereactorImpl mInteractor;
    private Context context;

    public ChatSdkPresenterImpl(ChatSdkView viewInterface,  IChatCounterChanged counterInterface, Context ctx){
        this.context = ctx;
        this.mInteractor = new ChatSdkIntereactorImpl(context);
        this.mChatCounterInterface = counterInterface;
        this.mView = viewInterface;
    }

    @Override
    public void searchUser(String keyword) {
        mInteractor.searchUser(keyword, this);
    }

    @Override
    public void registerUser(AccountDetails accountDetails, String firstName, String lastName) {
        mInteractor.registerUser(accountDetails, firstName, lastName, this);
    }

    @Override
    public void loginUser(AccountDetails accountDetails) {
        mInteractor.loginUser(accountDetails, this);
    }

    @Override
    public void updateUserData(String userId, String firstName, String lastName) {
        boolean isMyAccount = ChatSdkManager.getCurrentInstance().isMyAccount(userId);
        // Other users' data is always pushed; the current account is pushed only until the
        // preference flag is set by onUserDataUpdated, so it happens once.
        if (!isMyAccount || (isMyAccount && !PreferencesManager.getInstance().getBoolean("CHAT_USER_INFO_UPDATED_KEY"))) {
            mInteractor.updateUserData(firstName, lastName, this);
        }
    }

    /**
     * The second parameter is the recipient and the third the current user, the reverse of the
     * names in the interface.
     */
    @Override
    public void createChatThread(String ktUserId, User toUser, User currentUser) {
        mInteractor.createChatThread(ktUserId, toUser, currentUser, this);
    }

    @Override
    public void getTotalNewMsgs() {
        mInteractor.getTotalNewMsgs(this);
    }

    @Override
    public void getThreads() {
        mInteractor.getThreads(this);
    }

    @Override
    public void paused() {
    }

    @Override
    public void resumed() {
    }

    @Override
    public void destroyed() {
    }

    @Override
    public void stopped() {
    }

    @Override
    public void onSearchUserSuccess(String keyword, User user) {
        if (mView != null)
            mView.onSearchUserSuccessful(keyword, user);
    }

    @Override
    public void onRegistrationComplete(String ktUserId) {
        mView.onRegSuccessful(ktUserId);
    }

    @Override
    public void onOtherUserRegistrationComplete(User user) {
        mView.onOtherUserRegSuccessful(user);
    }

    @Override
    public void onLoginComplete() {
        mView.onLoginSuccessful();
    }

    @Override
    public void onUserDataUpdated(String userId) {
        // Only the current account sets the once-only flag; updates for other users leave it
        // untouched.
        if (ChatSdkManager.getCurrentInstance().isMyAccount(userId))
            PreferencesManager.getInstance().put("CHAT_USER_INFO_UPDATED_KEY", true);
    }

    @Override
    public void onChatThreadCreated(sdk.chat.core.dao.Thread thread) {
        mView.onChatThreadCreated(thread);
    }

    /**
     * The same count goes to both the view and the counter listener; either may be absent.
     */
    @Override
    public void onTotalNewMsgsReturned(int totalNewMsgs) {
        if (mView != null)
            mView.onTotalNewMsgsReturned(totalNewMsgs);

        if (mChatCounterInterface != null)
            mChatCounterInterface.onUnreadCounterChanged(totalNewMsgs);
    }

    @Override
    public void onThreadsReturned(List<sdk.chat.core.dao.Thread> threads) {
        if (mView != null)
            mView.onThreadsReturned(threads);
    }

    @Override
    public void unAuthorized() {}

    /**
     * A message like "title--detail" shows the detail via showMsg and the title via showError;
     * with no "--" the whole text goes to showError. A null message throws before any view call.
     */
    @Override
    public void failure(String message, View.OnClickListener clicked) {
        if(mView != null) {
            // Parts after the second "--" are ignored.
            String[] error = message.split("--");
            if (error.length > 1) {
                mView.showMsg(error[1]);
            }
            mView.showError(error[0], clicked);
        }
    }

    @Override
    public void showProgress() {
        if(mView != null)
            mView.showProgress();
    }

    @Override
    public void hideProgress() {
        if(mView != null)
            mView.hideProgress();
    }
}
