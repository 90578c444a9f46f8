/*
 * Wraps each chat operation in an RxJava chain that runs the chat SDK call on the io scheduler and
 * switches back to the main thread before touching the callback. Every subscription goes into one
 * shared CompositeDisposable, which onDestroy clears so that no callback fires after that. Most
 * operations show progress first and hide it before reporting either outcome. Failures go through
 * fail with a retry listener that simply calls the same method again with the same arguments.
 * Operations that need a signed-in user check ChatSdkManager first and report unAuthorized without
 * starting any work.
 */
package com.cytetec.app.domain.interactors.chatSdk;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.cytetec.app.R;
import com.cytetec.app.domain.interactors.chatSdk.utils.ChatSdkManager;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.AccountDetails;
import sdk.guru.common.RX;

/**
 * Runs the chat operations on the chat SDK: each one works off the main thread and reports to the
 * callback states on the main thread. A failure comes with a retry listener that runs the
 * operation again.
 */
public class ChatSdkIntereactorImpl implements ChatSdkInteractor {

    private static final String TAG = ChatSdkIntereactorImpl.class.getSimpleName();

    private final Context context;
    /**
     * Owns every in-flight subscription; each operation adds to it, and only onDestroy empties it.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public ChatSdkIntereactorImpl(Context context) {
        this.context = context;
    }

    @Override
    public void loginUser(final AccountDetails details, final ChatSdkCallbackStates callbackStates) {
        callbackStates.showProgress();
        // On success progress is hidden before onLoginComplete; the retry listener reruns
        // loginUser with the same details, so progress is shown again.
        disposables.add(ChatSDK.auth().authenticate(details)
                .subscribeOn(Schedulers.io())
                .observeOn(RX.main())
                .subscribe(() -> {
                    callbackStates.hideProgress();
                    callbackStates.onLoginComplete();
                }, throwable -> fail(throwable, callbackStates, v -> loginUser(details, callbackStates))));
    }

    /**
     * Makes a chat account with the details' user name and password (or, when the name is taken,
     * signs in to that account with them), signs it in and gives it the name "firstName lastName";
     * the callback gets the account's chat user id.
     */
    @Override
    public void registerUser(final AccountDetails accountDetails, final String firstName, final String lastName,
                             final ChatSdkCallbackStates callbackStates) {
        callbackStates.showProgress();
        // Details already of type Register are used as they are; any other type is turned into
        // sign-up details with the same user name and password.
        AccountDetails signUp = accountDetails.getType() == AccountDetails.Type.Register ? accountDetails
                : AccountDetails.signUp(accountDetails.getUsername(), accountDetails.getPassword());
        // Any failure of the sign-up, whatever its cause, falls back to signing in with the same
        // name and password; if that also fails the chain ends in fail.
        disposables.add(ChatSDK.auth().authenticate(signUp)
                .onErrorResumeNext(taken -> ChatSDK.auth().authenticate(
                        AccountDetails.username(signUp.getUsername(), signUp.getPassword())))
                .andThen(Single.fromCallable(() -> {
                    User user = ChatSDK.auth().currentUser();
                    user.setName(fullName(firstName, lastName));
                    return user;
                }))
                .subscribeOn(Schedulers.io())
                .observeOn(RX.main())
                .subscribe(user -> {
                    callbackStates.hideProgress();
                    callbackStates.onRegistrationComplete(user.getEntityID());
                }, throwable -> fail(throwable, callbackStates,
                        v -> registerUser(accountDetails, firstName, lastName, callbackStates))));
    }

    /**
     * Looks the user up by name or e-mail; the first match goes to the callback.
     */
    @Override
    public void searchUser(final String userName, final ChatSdkCallbackStates callbackStates) {
        callbackStates.showProgress();
        disposables.add(Single.fromCallable(() -> ChatSDK.db().searchUsers(userName))
                .subscribeOn(Schedulers.io())
                .observeOn(RX.main())
                .subscribe((List<User> users) -> {
                    // An empty result goes to failure with the not-found message and a retry
                    // listener instead of to onSearchUserSuccess; matches after the first are
                    // dropped.
                    if (users.isEmpty()) {
                        callbackStates.hideProgress();
                        callbackStates.failure(context.getString(R.string.chat_user_not_found, userName),
                                v -> searchUser(userName, callbackStates));
                    } else {
                        callbackStates.hideProgress();
                        callbackStates.onSearchUserSuccess(userName, users.get(0));
                    }
                }, throwable -> fail(throwable, callbackStates, v -> searchUser(userName, callbackStates))));
    }

    /**
     * The thread of user and coachUser, made with threadName when they have none yet.
     */
    @Override
    public void createChatThread(final String threadName, final User user, final User coachUser,
                                 final ChatSdkCallbackStates callbackStates) {
        // Checked before showProgress, so a signed-out call neither shows nor hides progress.
        if (!ChatSdkManager.getCurrentInstance().isLoggedIn()) {
            callbackStates.unAuthorized();
            return;
        }
        callbackStates.showProgress();
        disposables.add(Single.fromCallable(() -> ChatSDK.db().createThread(threadName, user, coachUser))
                .subscribeOn(Schedulers.io())
                .observeOn(RX.main())
                .subscribe((Thread thread) -> {
                    callbackStates.hideProgress();
                    callbackStates.onChatThreadCreated(thread);
                }, throwable -> fail(throwable, callbackStates,
                        v -> createChatThread(threadName, user, coachUser, callbackStates))));
    }

    @Override
    public void logOut(final ChatSdkLogoutCallbackStates callbackStates) {
        callbackStates.showProgress();
        // fail accepts this callback because it is also a CallbackStates; the retry listener
        // reruns logOut.
        disposables.add(ChatSDK.auth().logout()
                .subscribeOn(Schedulers.io())
                .observeOn(RX.main())
                .subscribe(() -> {
                    callbackStates.hideProgress();
                    callbackStates.onChatLogoutComplete();
                }, throwable -> fail(throwable, callbackStates, v -> logOut(callbackStates))));
    }

    /**
     * The messages from others that the signed-in user has not read, over all the user's threads.
     * Runs without progress: the count is refreshed in the background.
     */
    @Override
    public void getTotalNewMsgs(final ChatSdkCallbackStates callbackStates) {
        // The user is read once on the calling thread and captured, so the count is for the user
        // signed in at call time even if the session changes before the io work runs.
        final User currentUser = ChatSdkManager.getCurrentInstance().getCurrentUser();
        if (currentUser == null) {
            callbackStates.unAuthorized();
            return;
        }
        // Errors are only logged: the callback gets neither failure nor a retry, so whatever count
        // it last showed stays.
        disposables.add(Single.fromCallable(() -> ChatSDK.db().unreadMessagesCount(currentUser))
                .subscribeOn(Schedulers.io())
                .observeOn(RX.main())
                .subscribe(callbackStates::onTotalNewMsgsReturned,
                        throwable -> Log.e(TAG, "getTotalNewMsgs: " + throwable.getMessage())));
    }

    /**
     * The threads of the signed-in user.
     */
    @Override
    public void getThreads(final ChatSdkCallbackStates callbackStates) {
        final User currentUser = ChatSdkManager.getCurrentInstance().getCurrentUser();
        if (currentUser == null) {
            callbackStates.unAuthorized();
            return;
        }
        // There is no showProgress here, yet fail still calls hideProgress on error; on success
        // the list goes straight to onThreadsReturned.
        disposables.add(Single.fromCallable(() -> ChatSDK.db().threads(currentUser))
                .subscribeOn(Schedulers.io())
                .observeOn(RX.main())
                .subscribe(callbackStates::onThreadsReturned,
                        throwable -> fail(throwable, callbackStates, v -> getThreads(callbackStates))));
    }

    /**
     * Gives the signed-in user the name "firstName lastName"; the callback gets the user's id.
     */
    @Override
    public void updateUserData(final String firstName, final String lastName,
                               final ChatSdkCallbackStates callbackStates) {
        final User currentUser = ChatSdkManager.getCurrentInstance().getCurrentUser();
        if (currentUser == null) {
            callbackStates.unAuthorized();
            return;
        }
        // Neither showProgress nor hideProgress runs on success; the id reported is that of the
        // user captured above.
        disposables.add(Completable.fromAction(() -> currentUser.setName(fullName(firstName, lastName)))
                .subscribeOn(Schedulers.io())
                .observeOn(RX.main())
                .subscribe(() -> callbackStates.onUserDataUpdated(currentUser.getEntityID()),
                        throwable -> fail(throwable, callbackStates,
                                v -> updateUserData(firstName, lastName, callbackStates))));
    }

    @Override
    public void onDestroy() {
        // clear disposes every pending chain, so their callbacks never run, but leaves the
        // container usable: an operation started afterwards is still tracked.
        disposables.clear();
    }

    /**
     * Progress is hidden before failure is reported. A null exception message falls back to the
     * chat_error string, while the log line prints "null" in that case.
     */
    private void fail(Throwable throwable, CallbackStates callbackStates, View.OnClickListener retryClick) {
        Log.e(TAG, "chat: " + throwable.getMessage());
        callbackStates.hideProgress();
        String message = throwable.getMessage();
        callbackStates.failure(message != null ? message : context.getString(R.string.chat_error), retryClick);
    }

    private static String fullName(String firstName, String lastName) {
        // Missing parts count as empty and trim drops the joining space at either end: ("Ann",
        // null) gives "Ann", (null, "Lee") gives "Lee", (null, null) gives "".
        return ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim();
    }
}
