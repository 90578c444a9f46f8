/*
 * Runs a signed-out teacher's welcome pager and the two buttons that leave it. onCreate builds one
 * page per entry of welcome_titles, and one indicator dot per page in the same order. A
 * page-change listener keeps exactly the current dot active. Page content comes from the static
 * adapter, which pairs each title with the NOTES array at the same index. signUp starts
 * RegistrationActivity in email mode, and logIn starts LoginActivity; neither closes this screen.
 */
package com.cytetec.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.cytetec.app.R;
import com.cytetec.app.domain.utill.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * First screen of a signed-out teacher (from SplashActivity, after logout and after an
 * unauthorized sync): a paged introduction with one indicator per page, and the two ways in,
 * registration and login.
 */
public class WelcomeActivity extends BaseActivity {

    /**
     * Note arrays of the pages, in the order of welcome_titles.
     */
    private static final int[] NOTES = {R.array.welcome_notes_1, R.array.welcome_notes_2,
            R.array.welcome_notes_3, R.array.welcome_notes_4, R.array.welcome_notes_5};

    /**
     * Kept as a field only to hold the pager built in onCreate.
     */
    private ViewPager pager;
    /**
     * Index i is the dot of page i, so the list must be filled in the same order as the titles.
     */
    private final List<ImageView> indicators = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome);

        pager = findViewById(R.id.welcome_view_pager);
        String[] titles = getResources().getStringArray(R.array.welcome_titles);
        pager.setAdapter(new WelcomePagerAdapter(this, titles));

        LinearLayout indicatorsContainer = findViewById(R.id.welcome_indicators_container);
        // Dimension in pixels, used for both width and height. The side margins are a third of it
        // by integer division, e.g. 12 px gives 4 px and 10 px gives 3 px.
        int size = getResources().getDimensionPixelSize(R.dimen.welcome_indicator_size);
        // The dot count follows titles, not NOTES, so it always equals the adapter's page count.
        for (int i = 0; i < titles.length; i++) {
            ImageView indicator = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(size / 3, 0, size / 3, 0);
            indicatorsContainer.addView(indicator, params);
            indicators.add(indicator);
        }
        // The listener below fires only on changes, so the first page's dot is set here
        // explicitly.
        selectIndicator(0);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });

        findViewById(R.id.welcome_btn_sign_up).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signUp();
            }
        });
        findViewById(R.id.welcome_btn_log_in).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logIn();
            }
        });
    }

    /**
     * Registration by email, the same mode LoginActivity.signup opens it with.
     */
    void signUp() {
        Intent intent = new Intent(this, RegistrationActivity.class);
        // The "mode" extra selects which registration flow RegistrationActivity runs.
        intent.putExtra("mode", Constants.EMAIL_REG_MODE);
        startActivity(intent);
    }

    void logIn() {
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Exactly one indicator is active, the one of the shown page.
     */
    private void selectIndicator(int position) {
        // Visits every dot, so a position outside the list leaves all dots inactive rather than
        // failing.
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setImageResource(i == position
                    ? R.drawable.welcome_indicator_active : R.drawable.welcome_indicator_inactive);
        }
    }

    /**
     * One page per title; the page's notes are shown one per line.
     */
    private static final class WelcomePagerAdapter extends PagerAdapter {
        /**
         * The class is static, so it holds no hidden reference to the activity, only the context
         * passed in.
         */
        private final Context context;
        private final String[] titles;

        WelcomePagerAdapter(Context context, String[] titles) {
            this.context = context;
            this.titles = titles;
        }

        @Override
        public int getCount() {
            return titles.length;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Inflated without attaching, then added explicitly below. destroyItem must remove the
            // same view, or pages pile up in the container.
            View page = LayoutInflater.from(context).inflate(R.layout.item_welcome_page, container, false);
            Resources resources = context.getResources();
            ((TextView) page.findViewById(R.id.welcome_page_title)).setText(titles[position]);
            // A title beyond NOTES' five entries gets a page with its title but no notes, instead
            // of an index error.
            if (position < NOTES.length) {
                ((TextView) page.findViewById(R.id.welcome_page_notes))
                        .setText(TextUtils.join("\n", resources.getStringArray(NOTES[position])));
            }
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
