/*
 * Two presenters feed the screen. ParentsPresenterImpl answers through the Presenter.Callback
 * methods (update, showError, showLoading) with the students and their parents.
 * ChatSdkPresenterImpl answers through the ChatSdkView methods with sign-in results, threads,
 * found users and new threads. Each answer refills an adapter and then calls showList, which picks
 * the visible list from the checked radio button and shows the empty text when that list has no
 * items; opening a chat from the parents list takes two calls, searchUser then createChatThread.
 */
package com.cytetec.app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.snackbar.Snackbar;
import com.cytetec.app.R;
import com.cytetec.app.domain.interactors.chatSdk.utils.ChatSdkManager;
import com.cytetec.app.domain.model.chat.Member;
import com.cytetec.app.domain.model.chat.Parents;
import com.cytetec.app.domain.model.chat.QBStudent;
import com.cytetec.app.domain.presenter.chatSdk.ChatSdkPresenterImpl;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.network.download.ParentsPresenterImpl;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.adapter.ChatThreadsAdapter;
import com.cytetec.app.ui.adapter.chat.ListItemClickCallback;
import com.cytetec.app.ui.adapter.chat.ParentsAdapter;
import com.cytetec.app.ui.view.ChatSdkView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import sdk.chat.core.dao.Thread;
import sdk.chat.core.dao.User;
import sdk.chat.core.session.ChatSDK;
import sdk.chat.core.types.AccountDetails;
import sdk.chat.ui.chat.model.ThreadHolder;
import sdk.chat.ui.chat.model.UserHolder;

/**
 * The chat with parents: the teacher's recent chats, or the parents the backend lists for the
 * teacher's students. The teacher signs in to the chat (a chat account is made the first time);
 * tapping a parent or a chat opens that chat in the chat screen.
 */
public class ChatFragment extends BaseFragment implements ChatSdkView, Presenter.Callback, ListItemClickCallback {

    private RadioGroup radioGroupSegmented;
    private RecyclerView recyclerViewThreads;
    private RecyclerView recyclerViewParents;
    private TextView txtViewEmpty;
    private ProgressBar progressBar;

    private ChatThreadsAdapter threadsAdapter;
    private ParentsAdapter parentsAdapter;
    /**
     * Made at the end of onCreateView, after the listeners that use it are set; those listeners
     * only run on taps and in onResume, which come later.
     */
    private ChatSdkPresenterImpl chatPresenter;
    /**
     * The name given to the chat opened from the parents list: the parent's name.
     */
    private String chatName;

    public static ChatFragment newInstance() {
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_chat, container, false);

        radioGroupSegmented = (RadioGroup) view.findViewById(R.id.chat_radio_group_segmented);
        recyclerViewThreads = (RecyclerView) view.findViewById(R.id.chat_recycler_view_threads);
        recyclerViewParents = (RecyclerView) view.findViewById(R.id.chat_recycler_view_parents);
        txtViewEmpty = (TextView) view.findViewById(R.id.chat_txt_view_empty_teachers);
        progressBar = (ProgressBar) view.findViewById(R.id.chat_progress_bar);

        // Avatar URLs are loaded into the row's image view with Glide.
        threadsAdapter = new ChatThreadsAdapter(0, ChatThreadsAdapter.CustomThreadDialogViewHolder.class,
                (imageView, url, payload) -> Glide.with(imageView).load(url).into(imageView));
        threadsAdapter.setOnDialogClickListener(dialog -> {
            // The chat of the thread's other member, which the presenter finds again.
            ThreadHolder thread = (ThreadHolder) dialog;
            // Passes the thread's name, its first listed user and the signed-in chat user; a
            // created thread arrives in onChatThreadCreated, which opens it.
            chatPresenter.createChatThread(thread.getThread().getName(),
                    ((UserHolder) thread.getUsers().get(0)).getUser(), ChatSdkManager.getCurrentInstance().getCurrentUser());
        });
        recyclerViewThreads.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewThreads.setAdapter(threadsAdapter);

        // Starts empty; update hands it the grouped parents once the students arrive.
        parentsAdapter = new ParentsAdapter(getContext(), new ArrayList<Parents>(), this);
        recyclerViewParents.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerViewParents.setAdapter(parentsAdapter);

        radioGroupSegmented.setOnCheckedChangeListener((group, checkedId) -> showList());
        // Run once here so the right list and its empty text show before any data; both adapters
        // are still empty, so the empty text is visible.
        showList();

        chatPresenter = new ChatSdkPresenterImpl(this, null, getContext());
        // The teacher's object id from UIUtilities selects whose students are asked for; replies
        // come back in update, showError and showLoading.
        presenter = new ParentsPresenterImpl(retrofit, UIUtilities.getObjectId(), this);
        return view;
    }

    /**
     * Signs in to the chat with the teacher's e-mail (the chat account is made the first time),
     * then lists the chats again (one may have been started in the chat screen).
     */
    @Override
    public void onResume() {
        super.onResume();
        // teacher comes from BaseFragment; without it there is no e-mail to sign in with, so
        // nothing is loaded.
        if (teacher == null) {
            return;
        }
        String email = teacher.getEmail();
        // The same e-mail and password pair is used for both sign-up and login.
        String password = Member.getInstance().getQBPassword(email);
        // Three cases: never registered leads to sign-up with the teacher's name; registered but
        // without a chat session leads to login; both lead straight to fetching threads. Sign-up
        // and login reach getThreads through onRegSuccessful and onLoginSuccessful.
        if (!Member.getInstance().isQBUserLoggedIn()) {
            chatPresenter.registerUser(AccountDetails.signUp(email, password), teacher.getFirstName(), teacher.getLastName());
        } else if (!ChatSdkManager.getCurrentInstance().isLoggedIn()) {
            chatPresenter.loginUser(AccountDetails.username(email, password));
        } else {
            chatPresenter.getThreads();
        }
    }

    private void showList() {
        // Any checked id other than the recent button, including none (-1), shows the parents
        // list.
        boolean recent = radioGroupSegmented.getCheckedRadioButtonId() == R.id.chat_radio_button_recent;
        recyclerViewThreads.setVisibility(recent ? View.VISIBLE : View.GONE);
        recyclerViewParents.setVisibility(recent ? View.GONE : View.VISIBLE);
        txtViewEmpty.setText(recent ? R.string.chat_empty_recent : R.string.chat_empty_parents);
        // Only the visible list's adapter is counted: with 3 threads and 0 parents, the empty text
        // shows on the parents tab but not on the recent one.
        int count = recent ? threadsAdapter.getItemCount() : parentsAdapter.getItemCount();
        txtViewEmpty.setVisibility(count == 0 ? View.VISIBLE : View.GONE);
    }

    // region parents

    /**
     * The backend lists students with their parents; the screen lists each parent once, with
     * the children.
     */
    @Override
    @SuppressWarnings("unchecked")
    public void update(Object object) {
        // Answers can arrive after the view is destroyed; then the adapters are left alone.
        if (getView() == null) {
            return;
        }
        // Keyed by e-mail in first-seen order. Student A with parents P and Q, then student B with
        // parent P, gives P with [A, B] and Q with [A]. The first Parents object seen for an
        // e-mail is kept and given a fresh student list, and later copies with that e-mail only
        // add their student.
        Map<String, Parents> parents = new LinkedHashMap<>();
        for (QBStudent student : (List<QBStudent>) object) {
            // Students without parents add nothing to the list.
            if (student.getParents() == null) {
                continue;
            }
            for (Parents parent : student.getParents()) {
                if (!parents.containsKey(parent.getEmail())) {
                    parent.setQbStudentList(new ArrayList<QBStudent>());
                    parents.put(parent.getEmail(), parent);
                }
                parents.get(parent.getEmail()).getQbStudentList().add(student);
            }
        }
        // A new list is handed over each time, so earlier results are replaced, not added to.
        parentsAdapter.setParentsList(new ArrayList<>(parents.values()));
        showList();
    }

    @Override
    public void showError(Throwable throwable) {
        if (getView() != null) {
            Toaster.error(getContext(), getString(R.string.chat_error));
        }
    }

    @Override
    public void showLoading(boolean showOrNot) {
        progressBar.setVisibility(showOrNot ? View.VISIBLE : View.GONE);
    }

    /**
     * A tapped parent: the chat finds the parent's chat account by e-mail, then opens their chat.
     */
    @Override
    public void onListItemClickListener(Object object) {
        Parents parent = (Parents) object;
        // Stored before the search because onSearchUserSuccessful only receives the keyword and
        // the user; a second tap before the search answers overwrites it.
        chatName = parent.getFullName();
        chatPresenter.searchUser(parent.getEmail());
    }

    // endregion

    // region chat

    @Override
    public void showProgress() {
        if (getView() != null) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideProgress() {
        if (getView() != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message, View.OnClickListener retryClick) {
        if (getView() != null) {
            Snackbar.make(getView(), message, Snackbar.LENGTH_LONG).setAction(R.string.chat_retry, retryClick).show();
        }
    }

    @Override
    public void showMsg(String message) {
        if (getView() != null) {
            Toaster.info(getContext(), message);
        }
    }

    @Override
    public void onSearchUserSuccessful(String keyword, User user) {
        // The new chat takes the name saved by the last parent tap.
        chatPresenter.createChatThread(chatName, user, ChatSdkManager.getCurrentInstance().getCurrentUser());
    }

    @Override
    public void onRegSuccessful(String ktUserId) {
        // Marks the account as made, so the next onResume logs in instead of registering again.
        Member.getInstance().setQBUserLoggedIn(true);
        chatPresenter.getThreads();
    }

    @Override
    public void onOtherUserRegSuccessful(User user) {
    }

    @Override
    public void onLoginSuccessful() {
        chatPresenter.getThreads();
    }

    @Override
    public void onChatThreadCreated(Thread thread) {
        // The thread can come back after the fragment has left its activity; then no chat is
        // opened.
        if (getContext() != null) {
            ChatSDK.ui().startChatActivityForID(getContext(), thread.getEntityID());
        }
    }

    @Override
    public void onTotalNewMsgsReturned(int totalNewMsgs) {
    }

    @Override
    public void onThreadsReturned(List<Thread> threads) {
        if (getView() == null) {
            return;
        }
        // Each chat Thread is wrapped in a ThreadHolder, the type the thread click listener casts
        // back to.
        List<ThreadHolder> holders = new ArrayList<>();
        for (Thread thread : threads) {
            holders.add(new ThreadHolder(thread));
        }
        // Replaces the adapter's items; showList then hides the empty text if any chats came back.
        threadsAdapter.setItems(holders);
        showList();
    }

    // endregion
}
