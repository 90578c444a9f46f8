/*
 * Screen that shows the grade categories of one classroom inside a single container and titles its
 * toolbar with the classroom's title. onCreate injects the activity's dependencies through the
 * application's component and reads the classroom from the launching intent. It then hands that
 * classroom, with the inherited userTypeModel, to a GradeCategoriesFragment placed in the
 * container.
 */
package com.cytetec.app.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.ui.fragment.GradeCategoriesFragment;

public class ConfigureGradebookActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    ClassroomDTO classroom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gradebookconfigration);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        ((CyteTecApplication) ConfigureGradebookActivity.this.getApplication())
                .getAppComponent().inject(ConfigureGradebookActivity.this);
        // The launching intent must carry a ClassroomDTO under this key; with no extras or no such
        // entry, the next line fails on a null reference.
        classroom = getIntent().getExtras().getParcelable("KEY_CLASSROOM_DTO");
        getSupportActionBar().setTitle(classroom.getTitle());
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        GradeCategoriesFragment fragment = GradeCategoriesFragment.newInstance(classroom,
                userTypeModel);
        // The fragment is not added to the back stack, so pressing back finishes the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment)
                .commit();
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home acts as back, so it follows the same behaviour.
            super.onBackPressed();
        }

        // After a home press the event still reaches super, after the back step has already run.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
