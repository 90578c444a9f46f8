/*
 * Shows a paged "how it works" walkthrough in a dialog with dot indicators, advancing one page
 * every three seconds. It can also show a button that leads on to the student invite dialog.
 * Preferences are injected in onCreate, and onCreateView then binds views, chooses the adapter
 * from the signed-in teacher and creates the Handler that drives auto-advance. onResume starts the
 * cycle and sizes the window, onPause cancels it, and a touch on the pager pauses it until the
 * finger lifts. currentPosition is shared by the auto-advance runnable and the page listener, so
 * manual swipes and timed steps continue from the same page.
 */
package com.cytetec.app.ui.fragment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.parse.ParseUser;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.ui.adapter.HowItWorksPagerAdapter;

import java.util.ArrayList;

import javax.inject.Inject;

public class InviteHowItWorkDialog extends DialogFragment {

  /**
   * Delay in milliseconds before the first automatic step and between later steps.
   */
  public static final int DELAY_MILLIS = 3000;
  private HowItWorksPagerAdapter adapter;
  /**
   * Index of the page on screen; the runnable and onPageSelected both write it.
   */
  private int currentPosition;

  @BindView(R.id.dialog_how_work_viewpager)
  ViewPager pager;

  @BindView(R.id.dialog_text_view_get_it_now)
  TextView textViewGetItNow;

  @Inject
  SharedPreferences preferences;

  @BindView(R.id.indicator_1)
  ImageView indicator1;

  @BindView(R.id.indicator_2)
  ImageView indicator2;

  @BindView(R.id.indicator_3)
  ImageView indicator3;

  @BindView(R.id.indicator_4)
  ImageView indicator4;

  @BindView(R.id.indicator_5)
  ImageView indicator5;

  @BindView(R.id.indicator_6)
  ImageView indicator6;

  @BindView(R.id.indicator_7)
  ImageView indicator7;

  /**
   * Holds only indicators 1 to 4, so selectIndicator never changes indicators 5 to 7.
   */
  private ArrayList<ImageView> indicatorImagesList;

  private Teacher teacher;
  private Handler handler;


  /**
   * Moves one page forward and wraps to the start after the last page; with four pages the
   * positions run 0, 1, 2, 3, 0. It reposts itself each time, so it keeps running until
   * removeCallbacks cancels it.
   */
  Runnable runnable = new Runnable() {
    @Override
    public void run() {
      if (adapter.getCount() - 1 == currentPosition) {
        currentPosition = 0;
      } else {
        currentPosition++;
      }
      pager.setCurrentItem(currentPosition, true);
      handler.postDelayed(this, DELAY_MILLIS);
    }
  };

  /**
   * Stores the flag under "SHOW_GOT_IT_BUTTON"; onCreateView reads it to decide whether the
   * get-it-now view is shown.
   */
  public static InviteHowItWorkDialog newInstance(boolean needShowGotItButton) {
    InviteHowItWorkDialog inviteHowItWorkDialog = new InviteHowItWorkDialog();
    Bundle bundle = new Bundle();
    bundle.putBoolean("SHOW_GOT_IT_BUTTON", needShowGotItButton);
    inviteHowItWorkDialog.setArguments(bundle);
    return inviteHowItWorkDialog;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Fills the preferences field; this must happen before onCreateView, which reads preferences
    // for the teacher lookup.
    CyteTecApplication.getInstance().getAppComponent().inject(this);

  }

  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    Window window = dialog.getWindow();
    // Window features have to be requested before the dialog's content is set, which is why this
    // happens as the dialog is created.
    window.requestFeature(Window.FEATURE_NO_TITLE);
    return dialog;
  }


  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_invite_how_it_work, container, false);
    ButterKnife.bind(this, view);

    // Without arguments or without the key, the view keeps its layout visibility; INVISIBLE hides
    // it but keeps its space.
    if (getArguments() != null) {
      if (getArguments().containsKey("SHOW_GOT_IT_BUTTON")) {
        if (getArguments().getBoolean("SHOW_GOT_IT_BUTTON", false)) {
          textViewGetItNow.setVisibility(View.VISIBLE);
        } else {
          textViewGetItNow.setVisibility(View.INVISIBLE);
        }
      }
    }

    ParseUser currentUser = UIUtilities.getCurrentUser();
    // When there is no current user, teacher stays null and the adapter gets no school offer.
    if (currentUser != null) {
      teacher = TeacherManager.getTeacher(preferences, currentUser.getObjectId());

      // Indicators 5 to 7 are hidden only when a user is signed in.
      indicator5.setVisibility(View.GONE);
      indicator6.setVisibility(View.GONE);
      indicator7.setVisibility(View.GONE);
    }

    // The Handler attaches to the looper of the thread running onCreateView, so the runnable's
    // pager updates run there too.
    handler = new Handler();
    indicatorImagesList = new ArrayList<>();
    indicatorImagesList.add(indicator1);
    indicatorImagesList.add(indicator2);
    indicatorImagesList.add(indicator3);
    indicatorImagesList.add(indicator4);

    // The adapter gets true only when a teacher was found and isSchoolOffer() returns true; a null
    // teacher gives false.
    adapter = new HowItWorksPagerAdapter(teacher != null && teacher.isSchoolOffer(), getContext());
    pager.setAdapter(adapter);
    pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }

      @Override
      public void onPageSelected(int i) {
        // Syncing currentPosition means the next timed step continues from the page the user
        // swiped to.
        currentPosition = i;
        selectIndicator(i);
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    // Pressing cancels the pending step and lifting posts a new one, so a touch restarts the full
    // three-second delay. Returning false leaves the event to the pager, which still scrolls.
    pager.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        switch (action) {
          case MotionEvent.ACTION_DOWN:
            removeHandler();
            break;
          case MotionEvent.ACTION_UP:
            startHandler();
            break;
        }
        return false;
      }
    });

    return view;
  }

  public boolean isTablet(Context context) {
    // Compares only the size bits of screenLayout, so large and extra-large screens both count as
    // tablets.
    return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
  }


  /**
   * Marks the indicator at position as active and the others inactive; for position 2 the third
   * dot is active. A position of 4 or more leaves all four inactive.
   */
  public void selectIndicator(int position) {
    for (int i = 0; i < indicatorImagesList.size(); i++) {
      ImageView imageView = indicatorImagesList.get(i);
      if (position != i) {
        imageView.setImageResource(R.drawable.welcome_indicator_inactive);
      } else {
        imageView.setImageResource(R.drawable.welcome_indicator_active);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Each resume posts one new runnable; onPause removes it, so pause and resume cycles do not
    // pile up copies.
    startHandler();

    if (getDialog() != null) {
      Window window = getDialog().getWindow();
      if (window != null) {
        // Copies the current attributes so that only size is overridden: full screen on phones,
        // fixed dimension resources on tablets.
        WindowManager.LayoutParams dialogLayoutParams = new WindowManager.LayoutParams();
        dialogLayoutParams.copyFrom(window.getAttributes());
        if (!isTablet(getContext())) {
          dialogLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
          dialogLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        } else {
          dialogLayoutParams.width = getResources().getDimensionPixelSize(R.dimen.dimens_normal_dialog_width);
          dialogLayoutParams.height = getResources().getDimensionPixelSize(R.dimen.dimens_normal_dialog_height);
        }
        window.setAttributes(dialogLayoutParams);

        window.setGravity(Gravity.CENTER);
        window.setBackgroundDrawableResource(R.drawable.shape_white_rectangle_rounded_without_padding);
      }
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    removeHandler();
  }

  private void startHandler() {
    handler.postDelayed(runnable, DELAY_MILLIS);
  }

  /**
   * The null checks let this run even if the Handler was never created.
   */
  private void removeHandler() {
    if ((handler != null) && (runnable != null)) {
      handler.removeCallbacks(runnable);
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
  }

  @OnClick(R.id.dialog_how_work_img_view_close)
  public void onCancelClicked() {
    dismiss();
  }

  @OnClick(R.id.dialog_text_view_get_it_now)
  public void onGetItNowClicked() {
    // Writes false under "IS_FIRST_TIME_2" before the student invite dialog opens; apply() saves
    // it asynchronously.
    preferences.edit().putBoolean("IS_FIRST_TIME_2", false).apply();
    StudentInviteDialog studentInviteDialog = StudentInviteDialog.newInstance(null);
    // Shown through the same fragment manager before this dialog is dismissed, so the walkthrough
    // is replaced by the invite dialog.
    studentInviteDialog.show(getFragmentManager(), "");
    dismiss();
  }

}
