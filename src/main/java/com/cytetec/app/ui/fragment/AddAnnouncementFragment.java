/*
 * Lets the teacher type an announcement, pick the recipients and tick classes, then posts it over
 * the network. Classes come from ClassroomPresenter, which calls back into showClasses; that
 * method builds one CheckBox per classroom and keeps the boxes and classrooms in two lists with
 * matching indices. On send, the text, the ticked class ids, the teacher id and the recipient
 * choice go into one request. The outcome reaches onSent on the main thread, which enables the
 * button again and resets the form on success.
 */
package com.cytetec.app.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.database.orm.dao.ClassStudentDao;
import com.cytetec.app.domain.database.orm.dao.ClassroomDao;
import com.cytetec.app.domain.database.orm.model.classroom.Classroom;
import com.cytetec.app.domain.model.network.announcement.AddAnnouncementResponse;
import com.cytetec.app.domain.model.network.announcement.AnnouncmentObj;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.listener.IClassroomView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Writes an announcement and sends it through the backend to the parents, or the students, of the
 * classes the teacher ticks.
 */
public class AddAnnouncementFragment extends BaseFragment implements IClassroomView {

    /**
     * Values of the request's AnnoucementTo field.
     */
    public static final String ANNOUNCEMENT_TO_PARENTS = "parents";
    public static final String ANNOUNCEMENT_TO_STUDENTS = "students";

    @Inject
    ClassroomDao classroomDao;

    @Inject
    ClassStudentDao classStudentDao;

    private EditText editTextBody;
    private RadioGroup radioGroupTo;
    private LinearLayout layoutClasses;
    private TextView txtViewNoClasses;
    private TextView txtViewSend;
    private ProgressBar progressBar;

    /**
     * classrooms and classCheckBoxes are parallel: entry i of each is the same class.
     * onSendClicked relies on this to turn ticked boxes into ids, so both lists are rebuilt
     * together in showClasses.
     */
    private final List<Classroom> classrooms = new ArrayList<>();
    private final List<CheckBox> classCheckBoxes = new ArrayList<>();
    /**
     * Held so onDestroyView can cancel a send that has not finished yet.
     */
    private Subscription sendSubscription;

    public static AddAnnouncementFragment newInstance() {
        AddAnnouncementFragment fragment = new AddAnnouncementFragment();
        // An empty Bundle is set so getArguments is never null, although no argument is read.
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // BaseFragment injects through its own overload, which leaves the DAOs unset.
        ((CyteTecApplication) activity.getApplication()).getAppComponent().inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_announcement, container, false);

        editTextBody = (EditText) view.findViewById(R.id.addAnnouncementEditTextBody);
        radioGroupTo = (RadioGroup) view.findViewById(R.id.addAnnouncementRadioGroupTo);
        layoutClasses = (LinearLayout) view.findViewById(R.id.addAnnouncementLayoutClasses);
        txtViewNoClasses = (TextView) view.findViewById(R.id.addAnnouncementTxtViewNoClasses);
        txtViewSend = (TextView) view.findViewById(R.id.addAnnouncementTxtViewSend);
        progressBar = (ProgressBar) view.findViewById(R.id.addAnnouncementProgressBar);

        txtViewSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSendClicked();
            }
        });

        // The presenter is built here, after onCreate has already injected the DAOs it is given.
        classroomPresenter = new ClassroomPresenter(this, classroomDao, classStudentDao,
                AddAnnouncementFragment.class.getCanonicalName());
        // The progress bar stays visible until showClasses or showError hides it.
        progressBar.setVisibility(View.VISIBLE);
        classroomPresenter.fillClasses(Classroom.COLUMN_TITLE);

        return view;
    }

    @Override
    public void showClasses(List<Classroom> classRoomList) {
        // The load result can arrive after the view is destroyed; the view fields would then point
        // to a discarded layout, so nothing is drawn.
        if (getView() == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        classrooms.clear();
        classCheckBoxes.clear();
        layoutClasses.removeAllViews();
        // A null list is treated as no classes, which shows the empty-classes text.
        if (classRoomList != null) {
            classrooms.addAll(classRoomList);
        }
        for (Classroom classroom : classrooms) {
            CheckBox checkBox = new CheckBox(getContext());
            checkBox.setText(classroom.getTitle());
            layoutClasses.addView(checkBox);
            classCheckBoxes.add(checkBox);
        }
        txtViewNoClasses.setVisibility(classrooms.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void onSendClicked() {
        // Text made only of whitespace counts as empty and is rejected with a field error.
        String text = editTextBody.getText().toString().trim();
        if (text.isEmpty()) {
            editTextBody.setError(getString(R.string.announcement_body_error));
            return;
        }

        List<String> classIds = new ArrayList<>();
        // Index i maps a checkbox to the classroom at the same index.
        for (int i = 0; i < classCheckBoxes.size(); i++) {
            if (classCheckBoxes.get(i).isChecked()) {
                classIds.add(classrooms.get(i).getTkID());
            }
        }
        if (classIds.isEmpty()) {
            Toaster.error(getContext(), getString(R.string.announcement_classes_error));
            return;
        }
        if (!Utils.isNetworkOnline(getContext())) {
            Toaster.error(getContext(), getString(R.string.check_internet_connection));
            return;
        }
        // Without a current user the click is silently ignored, and the progress bar and button
        // are left as they were.
        if (UIUtilities.getCurrentUser() == null) {
            return;
        }

        AnnouncmentObj announcmentObj = new AnnouncmentObj();
        announcmentObj.setAnnouncmentText(text);
        AddAnnouncementResponse body = new AddAnnouncementResponse();
        body.setAnnouncmentObj(announcmentObj);
        body.setTeacherParseId(UIUtilities.getObjectId());
        body.setClassIds(classIds);
        // Any selection other than the students button, including no selection, sends the
        // announcement to parents.
        body.setAnnoucementTo(radioGroupTo.getCheckedRadioButtonId() == R.id.addAnnouncementRadioButtonStudents
                ? ANNOUNCEMENT_TO_STUDENTS : ANNOUNCEMENT_TO_PARENTS);

        progressBar.setVisibility(View.VISIBLE);
        // The button stays disabled while the request runs, so a second tap cannot send the same
        // announcement again; onSent enables it.
        txtViewSend.setEnabled(false);
        // The request runs on the io scheduler and its callbacks on the main thread, because
        // onSent changes views.
        sendSubscription = retrofit.create(Controller.SendAnnouncement.class)
                .sendAnnouncement(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "sendAnnouncement: " + e.getMessage(), e);
                        onSent(false);
                    }

                    @Override
                    public void onNext(Boolean sent) {
                        // A null or false response counts as a failure, the same as an error.
                        onSent(Boolean.TRUE.equals(sent));
                    }
                });
    }

    private void onSent(boolean sent) {
        // If the view is gone, the result is dropped without a toast.
        if (getView() == null) {
            return;
        }
        progressBar.setVisibility(View.GONE);
        txtViewSend.setEnabled(true);
        if (sent) {
            Toaster.success(getContext(), getString(R.string.str_sent_success));
            editTextBody.setText("");
            for (CheckBox checkBox : classCheckBoxes) {
                checkBox.setChecked(false);
            }
        } else {
            Toaster.error(getContext(), getString(R.string.str_sent_failed));
        }
    }

    @Override
    public void onDestroyView() {
        // Unsubscribing stops onSent from being called for a request that completes after the view
        // is torn down.
        if (sendSubscription != null && !sendSubscription.isUnsubscribed()) {
            sendSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void returnSuccessResult(int code) {

    }

    @Override
    public void showFailureResult(Exception e, int code) {
        // Presenter failures only stop the spinner; no message is shown.
        showError(e);
    }

    @Override
    public void showError(Throwable throwable) {
        if (getView() != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void setClassroom(Classroom classroom) {

    }

    @Override
    public void setClassroomsCount(int count) {

    }
}
