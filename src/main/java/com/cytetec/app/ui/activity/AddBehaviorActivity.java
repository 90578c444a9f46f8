package com.cytetec.app.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.fragment.dialog.ImagesPresetsDialogFragment;
import com.cytetec.app.ui.listener.IBehaviorView;
import com.cytetec.app.ui.listener.IPresetsPickerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

/**
 * Adds (mode 0) or edits (mode 2) one behavior type: its title and its icon, picked among the
 * positive or the negative preset icons. PositiveBehaviorFragment and NegativeBehaviorFragment
 * open it with the shown titles of the existing types under "KEY_BEHAVIOR_TYPE_NAMES", so a second
 * type with the same title is refused. A new type is positive or negative as "behavior_type"
 * says (BehaviorType.BEHAVIOR_POSITIVE or BEHAVIOR_NEGATIVE); an edited type comes under
 * "behavior" and keeps its side.
 */
public class AddBehaviorActivity extends BaseActivity implements IBehaviorView, IPresetsPickerView {

    public static final int MODE_ADD = 0;
    public static final int MODE_EDIT = 2;

    private static final List<Integer> POSITIVE_ICONS = Arrays.asList(
            R.drawable.p_general_good, R.drawable.p_goodprogress, R.drawable.p_homework_ontime,
            R.drawable.p_participate_inclass, R.drawable.p_charming, R.drawable.p_creative,
            R.drawable.p_dress_code, R.drawable.p_great_homework, R.drawable.p_helpful);
    private static final List<Integer> NEGATIVE_ICONS = Arrays.asList(
            R.drawable.n_general_bad, R.drawable.n_homework_issue, R.drawable.n_chatty,
            R.drawable.n_fighting, R.drawable.n_always_late, R.drawable.n_bad_progress,
            R.drawable.n_dress_code, R.drawable.n_gloomy, R.drawable.n_smoking);

    @Inject
    BehaviorDao behaviorDao;
    @Inject
    BehaviorTypeDao behaviorTypeDao;

    Toolbar toolbar;
    EditText etTitle;
    ImageView ivIcon;
    TextView tvChangeIcon;

    private int mode;
    private int type;
    private BehaviorType behaviorType;
    private String originalTitle;
    private String selectedIconName;
    private ArrayList<String> existingNames;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_behavior);
        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);

        toolbar = findViewById(R.id.toolbar);
        etTitle = findViewById(R.id.add_behavior_et_title);
        ivIcon = findViewById(R.id.add_behavior_iv_icon);
        tvChangeIcon = findViewById(R.id.add_behavior_tv_change_icon);

        behaviorPresenter = new BehaviorPresenter(this, behaviorDao, behaviorTypeDao, userTypeModel);

        Intent intent = getIntent();
        mode = intent.getIntExtra("mode", MODE_ADD);
        existingNames = intent.getStringArrayListExtra("KEY_BEHAVIOR_TYPE_NAMES");
        if (existingNames == null) {
            existingNames = new ArrayList<>();
        }
        if (mode == MODE_EDIT) {
            behaviorType = intent.getParcelableExtra("behavior");
        }
        if (behaviorType == null) {
            mode = MODE_ADD;
            type = intent.getIntExtra("behavior_type", BehaviorType.BEHAVIOR_POSITIVE);
            selectedIconName = UIUtilities.getBehaviorIconName(getIcons().get(0));
        } else {
            type = behaviorType.getType();
            originalTitle = Utils.getType(this, behaviorType, userTypeModel);
            etTitle.setText(originalTitle);
            etTitle.setSelection(etTitle.getText().length());
            selectedIconName = behaviorType.getIconPath();
            if (UIUtilities.getBehaviorIcon(this, selectedIconName) == null) {
                selectedIconName = UIUtilities.getBehaviorIconName(getIcons().get(0));
            }
        }
        if (savedInstanceState != null && savedInstanceState.getString("selectedIconName") != null) {
            selectedIconName = savedInstanceState.getString("selectedIconName");
        }
        showSelectedIcon();

        setSupportActionBar(toolbar);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (mode == MODE_EDIT) {
            getSupportActionBar().setTitle(R.string.str_edit_behavior_type);
        } else if (type == BehaviorType.BEHAVIOR_POSITIVE) {
            getSupportActionBar().setTitle(R.string.str_add_positive_behavior_type);
        } else {
            getSupportActionBar().setTitle(R.string.str_add_negative_behavior_type);
        }

        View.OnClickListener openPresets = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openIconPresets();
            }
        };
        ivIcon.setOnClickListener(openPresets);
        tvChangeIcon.setOnClickListener(openPresets);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("selectedIconName", selectedIconName);
    }

    private List<Integer> getIcons() {
        return type == BehaviorType.BEHAVIOR_POSITIVE ? POSITIVE_ICONS : NEGATIVE_ICONS;
    }

    private void showSelectedIcon() {
        ivIcon.setImageBitmap(UIUtilities.getBehaviorIcon(this, selectedIconName));
    }

    /**
     * Only the icons of the type's own side are offered.
     */
    public void openIconPresets() {
        ImagesPresetsDialogFragment presetsDialogFragment = new ImagesPresetsDialogFragment();
        presetsDialogFragment.setPresetsIds(getIcons());
        presetsDialogFragment.setView(this);
        presetsDialogFragment.show(getSupportFragmentManager(), "");
    }

    @Override
    public void setSelectedPreset(Integer presetId) {
        String iconName = UIUtilities.getBehaviorIconName(presetId);
        if (iconName != null) {
            selectedIconName = iconName;
            showSelectedIcon();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.add_behavior, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else if (item.getItemId() == R.id.action_add_behavior) {
            onSaveClicked();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Checks the title (required, and not the title of another type, ignoring case), then adds or
     * updates the type. The screen closes when the presenter reports success.
     */
    public void onSaveClicked() {
        String title = etTitle.getText().toString().trim();
        if (title.isEmpty()) {
            etTitle.setError(getString(R.string.error_required_field));
            Toast.makeText(this, getString(R.string.error_required_field), Toast.LENGTH_SHORT).show();
            return;
        }
        for (String name : existingNames) {
            if (name != null && name.trim().equalsIgnoreCase(title)
                    && !(originalTitle != null && originalTitle.trim().equalsIgnoreCase(title))) {
                etTitle.setError(getString(R.string.error_behavior_type_exists));
                Toast.makeText(this, getString(R.string.error_behavior_type_exists), Toast.LENGTH_SHORT).show();
                return;
            }
        }

        if (mode == MODE_EDIT) {
            // A predefined type keeps its stored title when the shown (translated) one is unchanged.
            if (originalTitle == null || !originalTitle.equals(title)) {
                behaviorType.setTitle(title);
            }
            behaviorType.setIconPath(selectedIconName);
            behaviorPresenter.update(behaviorType, UIUtilities.getObjectId());
        } else {
            BehaviorType newType = new BehaviorType();
            newType.setTitle(title);
            newType.setIconPath(selectedIconName);
            newType.setType(type);
            newType.setPositive(type == BehaviorType.BEHAVIOR_POSITIVE);
            newType.setNotes("");
            behaviorPresenter.addType(newType, UIUtilities.getObjectId());
        }
    }

    @Override
    public void returnSuccessResult(int code) {
        Toast.makeText(this, Utils.getSuccessMSGForCode(code, this), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        Toast.makeText(this, Utils.getErrorMSGForCode(code, this), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showError(Throwable throwable) {
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showBehaviors(List<Behavior> behaviors) {
    }

    @Override
    public void showBehaviorsTypes(List<BehaviorType> behaviorTypes) {
    }

    @Override
    public void showPositiveCount(int count) {
    }

    @Override
    public void showNegativeCount(int count) {
    }

    @Override
    public void showPositiveByClassroomCount(int count) {
    }

    @Override
    public void showNegativeByClassroomCount(int count) {
    }
}
