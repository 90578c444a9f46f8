/*
 * Base class for the app's fragments that sets up shared state in onCreate and tears down data
 * presenters when the view or fragment is destroyed. onCreate caches the host activity, picks the
 * first classroom color, receives Retrofit and SharedPreferences from the app's Dagger component,
 * then uses those preferences to load the signed-in teacher. Subclasses assign whichever presenter
 * fields they need, and unSubscribe releases each non-null one. Small helpers cover screen size
 * and orientation checks, soft keyboard show and hide, FAB icons and window-wide touch blocking.
 */
package com.cytetec.app.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.clans.fab.FloatingActionButton;
import com.parse.ParseUser;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.presenter.database.AttendancePresenter;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.presenter.database.ClassroomStudentPresenter;
import com.cytetec.app.domain.presenter.database.ConfigurationItemPresenter;
import com.cytetec.app.domain.presenter.database.GradeBookPresenter;
import com.cytetec.app.domain.presenter.database.LessonPresenter;
import com.cytetec.app.domain.presenter.database.SeatPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.utill.UIUtilities;

import javax.inject.Inject;

import retrofit2.Retrofit;

public abstract class BaseFragment extends Fragment {

    protected Activity activity;
    @Inject
    protected Retrofit retrofit;
    @Inject
    protected SharedPreferences preferences;
    /**
     * Stays null when no user is signed in, no teacher is found, or the lookup throws.
     */
    protected Teacher teacher;
    /**
     * Defaults to false and only becomes true when a loaded teacher reports a school offer.
     */
    protected boolean isSchoolOffer;
    String TAG = BaseFragment.class.getCanonicalName();
    /**
     * Resolved color value for a classroom index, not the index itself.
     */
    protected int currentColor;
    /**
     * Released with destroyed() in unSubscribe, while the other presenter fields are released with
     * unsubscribe().
     */
    protected Presenter presenter;
    protected BehaviorPresenter behaviorPresenter;
    protected StudentPresenter studentPresenter;
    protected ClassroomPresenter classroomPresenter;
    protected ClassroomStudentPresenter classroomStudentPresenter;
    protected LessonPresenter lessonPresenter;
    protected AttendancePresenter attendancePresenter;
    protected ConfigurationItemPresenter configurationItemPresenter;
    protected SeatPresenter seatPresenter;
    protected GradeBookPresenter gradeBookPresenter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        setCurrentColor(0);
        // Must run before the teacher lookup below, since that lookup reads the injected
        // preferences.
        CyteTecApplication.getInstance().getAppComponent().inject(this);
        try{
            ParseUser parseUser = UIUtilities.getCurrentUser();
            if(parseUser != null){
                // The teacher is keyed by the Parse user's object id and read from the injected
                // preferences.
                teacher = TeacherManager.getTeacher(preferences, parseUser.getObjectId());
                if(teacher != null && teacher.isSchoolOffer()){
                    this.isSchoolOffer = teacher.isSchoolOffer();
                }
            }
        }catch (Exception e) {
            Log.e(TAG, e.getMessage(), e);
        }
    }


    public void setCurrentColor(int index) {
        this.currentColor = UIUtilities.getClassroomColor(this.getContext(), index);
    }

    /**
     * The size bits are masked out of screenLayout, and any size at or above large counts. For
     * example, xlarge (4) passes because it is at least large (3), while normal (2) fails.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public static boolean isLandscape(Context context) {
        return (getOrientation(context) == Configuration.ORIENTATION_LANDSCAPE);
    }

    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }

    @Override
    public void onDestroy() {
        // Also called from onDestroyView, so it can run twice for one fragment instance.
        unSubscribe();
        super.onDestroy();
    }

    /**
     * Null checks skip any presenter a subclass never assigned. Presenters are not set to null
     * afterwards, so a later call reaches them again.
     */
    protected void unSubscribe(){

        if(presenter != null){
            presenter.destroyed();
        }

        if(studentPresenter != null){
            studentPresenter.unsubscribe();
        }

        if(behaviorPresenter != null){
            behaviorPresenter.unsubscribe();
        }

        if(classroomPresenter != null){
            classroomPresenter.unsubscribe();
        }

        if(classroomStudentPresenter != null){
            classroomStudentPresenter.unsubscribe();
        }


        if(attendancePresenter != null){
            attendancePresenter.unsubscribe();
        }

        if(lessonPresenter != null){
            lessonPresenter.unsubscribe();
        }

        if(configurationItemPresenter != null){
            configurationItemPresenter.unsubscribe();
        }

        if(seatPresenter != null){
            seatPresenter.unsubscribe();
        }
        if(gradeBookPresenter != null){
            gradeBookPresenter.unsubscribe();
        }

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(getActivity() != null){
            InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            View focusedView = getActivity().getCurrentFocus();

            // With no focused view there is no window token to pass, so nothing is hidden.
            if (focusedView == null) {
                return;
            }
            imm.hideSoftInputFromWindow(focusedView.getWindowToken(), 0);
        }
    }

    /**
     * Uses the activity cached in onCreate rather than getActivity().
     */
    protected void hideKeyBoard() {
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (activity.getCurrentFocus() != null) {
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    protected void showKeyBoard() {

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        // This is a toggle, so the keyboard's current state decides whether it opens or closes.
        imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * The drawable argument is a resource id, and a null button is ignored.
     */
    protected void setFabImage(FloatingActionButton actionButton, int drawable) {
        if(actionButton != null){
            actionButton.setImageDrawable(ContextCompat.getDrawable(getContext(), drawable));
        }
    }

    /**
     * The flag applies to the whole activity window, not only this fragment's views, so touches
     * stay blocked until a call with true clears it.
     */
    protected void enableDisableViewsTouch(boolean enable) {
        if (enable) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    @Override
    public void onDestroyView() {
        // Presenters are released here when the view goes away, not only when the fragment itself
        // is destroyed.
        Log.i("DESTROY_V_UN_SUBSCRIBE", getClass().getName() );
        unSubscribe();
        super.onDestroyView();
    }
}
