/*
 * Shows one classroom as tabs. The classroom arrives as a Parcelable extra and drives the title,
 * the colour and every tab fragment. The inner FragmentPagerAdapter builds its tab list once, from
 * the isTablet flag. Phones get four tabs and tablets five, with seats inserted before the
 * gradebook. The tab constants are the positions shared by both layouts. The onboarding goal picks
 * the first tab on open, and AttendanceFragment later calls prepareOnBoarding to move to the next
 * goal's tab or close the screen.
 */
package com.cytetec.app.ui.activity.tablet;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.IGetterUserTypeModelListener;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.utill.onboarding.OnBoardingManager;
import com.cytetec.app.ui.activity.BaseActivity;
import com.cytetec.app.ui.activity.classActivities.ClassesActivitiesDialogFragment;
import com.cytetec.app.ui.fragment.AttendanceFragment;
import com.cytetec.app.ui.fragment.BehaviorFragment;
import com.cytetec.app.ui.fragment.ClassSummaryFragment;
import com.cytetec.app.ui.fragment.GradeBookFragment;
import com.cytetec.app.ui.fragment.tablet.ClassroomSummaryFragment;
import com.cytetec.app.ui.fragment.tablet.SeatsAttendanceFragment;
import com.cytetec.app.ui.fragment.tablet.SeatsBehaviorFragment;
import com.cytetec.app.ui.fragment.tablet.SeatsFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One class ("KEY_CLASSROOM_DTO"), opened from the class list, with a tab for each part of it:
 * its students, attendance, behavior and gradebook. A phone shows the lists (ClassSummaryFragment
 * with the roster, AttendanceFragment, BehaviorFragment); a tablet shows the class summary and the
 * seating chart forms (SeatsAttendanceFragment, SeatsBehaviorFragment) and a tab to arrange the
 * seats. The menu opens the class toolkit. During the onboarding the attendance tab hands over to
 * the next goal through prepareOnBoarding.
 */
public class ClassRoomDetailsActivity extends BaseActivity implements IGetterUserTypeModelListener {

    /**
     * These positions are the same on phone and tablet. The gradebook's position differs (3 on a
     * phone, 4 on a tablet), so it has no constant and is reached as the last tab.
     */
    public static final int TAB_STUDENTS = 0;
    public static final int TAB_ATTENDANCE = 1;
    public static final int TAB_BEHAVIOR = 2;

    Toolbar toolbar;
    TabLayout tabLayout;
    ViewPager viewPager;

    private ClassroomDTO classroom;
    private ClassroomPagerAdapter pagerAdapter;
    /**
     * Must be set before the adapter is created, because the adapter's constructor reads it to
     * decide on the seats tab.
     */
    private boolean isTablet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classroom_details);
        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);

        toolbar = findViewById(R.id.toolbar);
        tabLayout = findViewById(R.id.classroom_details_tabs);
        viewPager = findViewById(R.id.classroom_details_view_pager);

        // The extra is required: without it classroom is null and the next line throws.
        classroom = getIntent().getParcelableExtra("KEY_CLASSROOM_DTO");
        // Sets currentColor, which the toolbar, the tab strip and the toolkit dialog all use
        // below.
        setCurrentColor(classroom.getColorIndex());
        isTablet = isTablet(this);

        setSupportActionBar(toolbar);
        showToolbarBack();
        getSupportActionBar().setTitle(classroom.getTitle());
        toolbar.setBackgroundColor(currentColor);

        // Creating the adapter here depends on classroom and isTablet already being set above.
        pagerAdapter = new ClassroomPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Every tab stays alive, so the roster added by the students tab keeps its container.
        viewPager.setOffscreenPageLimit(pagerAdapter.getCount());
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setBackgroundColor(currentColor);

        // During the attendance goal the screen opens on the attendance tab instead of students.
        if (OnBoardingManager.getCurrentGoal() == OnBoardingManager.OnBoardingGoal.ATTENDANCE) {
            viewPager.setCurrentItem(TAB_ATTENDANCE);
        }
    }

    public ClassroomDTO getClassroom() {
        return classroom;
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    /**
     * The tab of the given kind, e.g. TAB_ATTENDANCE.
     */
    public void selectTab(int tab) {
        // Out-of-range indices are ignored. On a phone (4 tabs) index 4 does nothing; on a tablet
        // it selects the gradebook.
        if (tab >= 0 && tab < pagerAdapter.getCount()) {
            viewPager.setCurrentItem(tab);
        }
    }

    @Override
    public UserTypeModel getUserTypeModel() {
        return userTypeModel;
    }

    /**
     * Called by AttendanceFragment when the attendance goal of the onboarding is done: the
     * behavior and gradebook goals continue in their tabs here, the others on the main screen.
     */
    public void prepareOnBoarding() {
        OnBoardingManager.OnBoardingGoal goal = OnBoardingManager.getCurrentGoal();
        if (goal == OnBoardingManager.OnBoardingGoal.BEHAVIOR) {
            selectTab(TAB_BEHAVIOR);
        } else if (goal == OnBoardingManager.OnBoardingGoal.GRADEBOOK) {
            // The last tab is the gradebook in both layouts: position 3 on a phone, 4 on a tablet.
            selectTab(pagerAdapter.getCount() - 1);
        } else {
            // Any other goal continues elsewhere, so the screen closes.
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_classroom_details, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            case R.id.action_class_toolkit:
                // The dialog receives the classroom and the current colour so it matches this
                // screen.
                ClassesActivitiesDialogFragment.Companion.newInstance(classroom, currentColor)
                        .show(getSupportFragmentManager(), "");
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * The tabs of the class; a tablet has the seating chart forms and one more tab for the seats.
     */
    private class ClassroomPagerAdapter extends FragmentPagerAdapter {

        /**
         * String resource ids in tab order. getItem's switch must produce fragments in this same
         * order.
         */
        private final List<Integer> titles = new ArrayList<>();

        ClassroomPagerAdapter(FragmentManager fm) {
            // With this behaviour flag, the pager reports visibility to each fragment through
            // setUserVisibleHint.
            super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
            titles.add(R.string.str_students);
            titles.add(R.string.title_class_attendence);
            titles.add(R.string.title_class_behavior);
            // The seats tab goes fourth, which pushes the gradebook from position 3 to 4.
            if (isTablet) {
                titles.add(R.string.str_seats);
            }
            titles.add(R.string.title_class_grade_book);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_STUDENTS:
                    return isTablet ? ClassroomSummaryFragment.newInstance(classroom)
                            : ClassSummaryFragment.newInstance(classroom);
                case TAB_ATTENDANCE:
                    return isTablet ? SeatsAttendanceFragment.newInstance(classroom)
                            : AttendanceFragment.newInstance(classroom, userTypeModel, ClassRoomDetailsActivity.this);
                case TAB_BEHAVIOR:
                    return isTablet ? SeatsBehaviorFragment.newInstance(classroom)
                            : BehaviorFragment.newInstance(classroom);
                default:
                    // Only a tablet has a fourth position that is not the gradebook. Every other
                    // position past behavior falls through to GradeBookFragment.
                    if (isTablet && position == 3) {
                        return SeatsFragment.newInstance(classroom);
                    }
                    return GradeBookFragment.newInstance(classroom);
            }
        }

        @Override
        public int getCount() {
            return titles.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles are stored as resource ids and resolved at display time, so they follow the
            // current locale.
            return getString(titles.get(position));
        }
    }
}
