/*
 * Screen that shows positive and negative behavior lists as two swipeable pages under a toolbar
 * whose up button closes the screen. onCreate reads once whether the locale is Arabic and passes
 * that flag both to the pager's setRtlOriented and to the inner adapter, which then serves its
 * pages and titles in reversed order. Both fragments receive the inherited userTypeModel.
 */
package com.cytetec.app.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dision.android.rtlviewpager.RTLViewPager;
import com.cytetec.app.R;
import com.cytetec.app.domain.utill.LocaleHelper;
import com.cytetec.app.ui.fragment.NegativeBehaviorFragment;
import com.cytetec.app.ui.fragment.PositiveBehaviorFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BehaviorActivity extends BaseActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.pager)
    RTLViewPager viewPager;

    int position = 0;
    SectionsPagerAdapter sectionsPagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_behavior_types);
        ButterKnife.bind(this);
        boolean isArabic = LocaleHelper.isArabic(this);

        sectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager(), isArabic);

        if (isArabic)
            viewPager.setRtlOriented(true);
        else
            viewPager.setRtlOriented(false);

        viewPager.setAdapter(sectionsPagerAdapter);
        // With the adapter reversed, the last index holds the positive fragment: with two pages,
        // item 1 maps to list index 2 - 1 - 1 = 0. Jumping there without animation opens the pager
        // on the positive page.
        if (isArabic)
            viewPager.setCurrentItem(viewPager.getAdapter().getCount() - 1, false);


        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(getResources().getString(R.string.str_behaviors_types));

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.behavior_types, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the call still falls through to super afterwards.
        if (item.getItemId() == android.R.id.home)
            finish();

        return super.onOptionsItemSelected(item);
    }

    /**
     * Fragments and titles live in two parallel lists filled in the same order, so index i of one
     * matches index i of the other.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private List<String> mFragmentTitleList = new ArrayList<>();
        boolean isRtl;

        public SectionsPagerAdapter(FragmentManager fm, boolean isRtl) {
            super(fm);
            this.isRtl = isRtl;

            mFragmentList.add(PositiveBehaviorFragment.newInstance(userTypeModel));
            mFragmentList.add(NegativeBehaviorFragment.newInstance(userTypeModel));

            Locale locale = Locale.getDefault();
            mFragmentTitleList.add(getString(R.string.title_behavior_positive).toUpperCase(locale));
            mFragmentTitleList.add(getString(R.string.title_behavior_negative).toUpperCase(locale));

        }

        /**
         * In RTL mode position p maps to size - p - 1: with two fragments, 0 gives the negative
         * fragment and 1 gives the positive one.
         */
        @Override
        public Fragment getItem(int position) {
            if (isRtl && mFragmentList != null && mFragmentList.size() > 0)
                return mFragmentList.get(mFragmentList.size() - position - 1);
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * Uses the same mirrored index as getItem so each title stays paired with its own
         * fragment.
         */
        @Override
        public CharSequence getPageTitle(int position) {
            if (isRtl && mFragmentList != null && mFragmentList.size() > 0)
                return mFragmentTitleList.get(mFragmentTitleList.size() - position - 1);
            return mFragmentTitleList.get(position);
        }
    }
}
