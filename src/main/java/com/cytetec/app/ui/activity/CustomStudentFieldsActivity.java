/*
 * Stores the teacher's custom student field names in the configuration item under
 * KEY_STUDENT_CUSTOM_PROPERTIES and lets the teacher add, rename, delete and reorder them.
 * onCreate starts two loads: the configuration item and all students. Their answers come back
 * through showConfigurationItem and showStudents, which fill customFields and students.
 * customFields is the list handed to the ConfigurationAdapter, so every edit changes it in place,
 * and saveFields then redraws the list and writes a copy into the item. A rename or a deletion
 * also sends a copy of the loaded students and the old name to StudentPresenter, so each student's
 * stored fields follow the change.
 */
package com.cytetec.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.recyclerview.ItemTouchHelperCallback;
import com.cytetec.app.domain.controllers.communicator.recyclerview.OnListChangedListener;
import com.cytetec.app.domain.database.orm.dao.AttendanceDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.ConfigurationItemDao;
import com.cytetec.app.domain.database.orm.dao.StudentDao;
import com.cytetec.app.domain.database.orm.model.configuration.item.ConfigurationItem;
import com.cytetec.app.domain.database.orm.model.configuration.item.CustomFieldsConfigurationValues;
import com.cytetec.app.domain.database.orm.model.student.Student;
import com.cytetec.app.domain.popuphandlers.IConfigurationPopUpHandler;
import com.cytetec.app.domain.presenter.database.ConfigurationItemPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.ConfigurationAdapter;
import com.cytetec.app.ui.listener.IConfigurationItemView;
import com.cytetec.app.ui.listener.IStudentView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The custom student fields (the "CustomProperties" configuration item): the teacher adds a
 * field, renames or deletes one from its pop up menu, and drags fields into the order the student
 * card shows them in. A rename or a deletion is carried into the fields stored on every student.
 */
public class CustomStudentFieldsActivity extends BaseActivity implements IConfigurationItemView, IStudentView,
        IConfigurationPopUpHandler, OnListChangedListener<String> {

    /**
     * Operation codes of StudentPresenter.updateStudentFields and deleteStudentFields.
     */
    private static final int CODE_STUDENT_FIELDS_RENAMED = 19;
    private static final int CODE_STUDENT_FIELDS_DELETED = 20;

    /**
     * The component's inject call in onCreate fills these four DAOs through
     * CustomStudentFieldsActivity_MembersInjector. They are null before that call, so the
     * presenters are built only after it.
     */
    @Inject
    StudentDao studentDao;
    @Inject
    BehaviorDao behaviorDao;
    @Inject
    AttendanceDao attendanceDao;
    @Inject
    ConfigurationItemDao configurationItemDao;

    /**
     * These are looked up with findViewById in onCreate, after setContentView. They are null
     * before that.
     */
    Toolbar toolbar;
    RecyclerView recyclerView;
    FloatingActionButton fab;
    TextView tvNoFields;

    private ConfigurationAdapter adapter;
    private ConfigurationItem configurationItem;
    /**
     * This is the one list the adapter displays and the name dialog checks for duplicates. It is
     * final and only changed in place, and each change is followed by notifyDataSetChanged, so the
     * adapter and this list never diverge.
     */
    private final List<String> customFields = new ArrayList<>();
    /**
     * Filled by showStudents. If a rename or deletion happens before the student query answers, an
     * empty copy is sent and no student is changed.
     */
    private final List<Student> students = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_student_fields);
        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);

        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.custom_fields_recycler_view);
        fab = findViewById(R.id.custom_fields_fab_add);
        tvNoFields = findViewById(R.id.custom_fields_txt_view_no_fields);

        setSupportActionBar(toolbar);
        showToolbarBack();
        getSupportActionBar().setTitle(R.string.setting_student_fields_title);
        setFabImage(fab, R.drawable.fab_add);

        // The activity is the view for both presenters. Their results arrive through the
        // IConfigurationItemView and IStudentView methods further down.
        configurationItemPresenter = new ConfigurationItemPresenter(this, configurationItemDao);
        studentPresenter = new StudentPresenter(this, studentDao, behaviorDao, attendanceDao);

        // The adapter gets the pop-up menu handler (handleMenuItemClick) and the list listener
        // (onNoteListChanged), so menu actions and reorders come back to this activity.
        adapter = new ConfigurationAdapter(this, customFields);
        adapter.setConfigurationPopUpHandler(this);
        adapter.setListChangedListener(this);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new ItemTouchHelper(new ItemTouchHelperCallback(adapter)).attachToRecyclerView(recyclerView);

        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onAddFieldClicked();
            }
        });

        // Until this item arrives, configurationItem stays null. An add made before then makes
        // saveFields create a new item instead of updating one.
        configurationItemPresenter.fillConfigurationByKey(ConfigurationItem.KEY_STUDENT_CUSTOM_PROPERTIES);
        studentPresenter.getAll();
    }

    /**
     * Returns the live list, not a copy, so callers see and affect what the adapter shows.
     */
    public List<String> getCustomFields() {
        return customFields;
    }

    public void onAddFieldClicked() {
        // An editedPosition of -1 matches no row, so every existing name counts as a duplicate.
        // For example, "Age" is refused when "age" already exists.
        showFieldNameDialog(R.string.str_add_custom_field, "", new OnFieldNameEntered() {
            @Override
            public void onFieldNameEntered(String name) {
                customFields.add(name);
                // Passes 0 as the operation. A rename or deletion passes Utils' codes instead.
                saveFields(0);
            }
        }, -1);
    }

    @Override
    public void handleMenuItemClick(MenuItem item, final int position) {
        // A position outside the list, for example from a row that has already been removed, is
        // ignored.
        if (position < 0 || position >= customFields.size()) {
            return;
        }
        // The old name is captured now, because the list entry at position is overwritten or
        // removed before the students are updated.
        final String oldName = customFields.get(position);
        switch (item.getItemId()) {
            case R.id.action_edit_configuration:
                showFieldNameDialog(R.string.str_rename_custom_field, oldName, new OnFieldNameEntered() {
                    @Override
                    public void onFieldNameEntered(String name) {
                        // An unchanged name saves nothing and touches no student. A case-only
                        // change such as "age" to "Age" is not equal, so it is saved and carried
                        // into every student. The duplicate check skips the edited row itself.
                        if (name.equals(oldName)) {
                            return;
                        }
                        customFields.set(position, name);
                        saveFields(Utils.CODE_UPDATE);
                        // A copy is sent so that a later showStudents, which clears and refills
                        // students, cannot change the list the presenter is working on.
                        studentPresenter.updateStudentFields(new ArrayList<>(students), name, oldName);
                    }
                }, position);
                break;
            case R.id.action_delete_configuration: {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.str_delete_custom_field_title);
                builder.setMessage(getString(R.string.str_delete_custom_field_msg, oldName));
                builder.setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        customFields.remove(position);
                        // The configuration item is saved first, then every student loses the
                        // field by its old name.
                        saveFields(Utils.CODE_DELETE);
                        studentPresenter.deleteStudentFields(new ArrayList<>(students), oldName);
                    }
                });
                builder.setNegativeButton(R.string.str_cancel, null);
                builder.setCancelable(true);
                builder.create().show();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Asks for a field name; an empty name or one another field already has (ignoring case) is
     * refused and the dialog stays open.
     */
    private void showFieldNameDialog(int title, String value, final OnFieldNameEntered onEntered, final int editedPosition) {
        final EditText editText = new EditText(this);
        // The capitalisation flag starts each sentence of the name with a capital letter.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        editText.setId(R.id.custom_field_name_edit_text);
        editText.setHint(R.string.str_custom_field_name);
        editText.setText(value);
        // Puts the cursor after the prefilled name, so renaming continues at its end.
        editText.setSelection(value.length());

        // The Save button is given a null listener here and its real click listener in onShow.
        // Replacing the button's listener after show keeps the dialog from closing by itself, so a
        // refused name leaves it open with the error shown.
        final AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle(title)
                .setView(editText)
                .setPositiveButton(R.string.str_save, null)
                .setNegativeButton(R.string.str_cancel, null)
                .create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The name is trimmed before both checks. For example, "  Age " becomes
                        // "Age", and a name of only spaces is refused as empty.
                        String name = editText.getText().toString().trim();
                        if (name.isEmpty()) {
                            editText.setError(getString(R.string.error_required_field));
                            return;
                        }
                        for (int i = 0; i < customFields.size(); i++) {
                            if (i != editedPosition && customFields.get(i).equalsIgnoreCase(name)) {
                                editText.setError(getString(R.string.str_custom_field_exists));
                                return;
                            }
                        }
                        // The dialog is dismissed before the callback runs, so the callback's save
                        // and redraw happen after the dialog has closed.
                        dialog.dismiss();
                        onEntered.onFieldNameEntered(name);
                    }
                });
            }
        });
        dialog.show();
    }

    /**
     * Writes the field names, in their shown order, into the configuration item.
     */
    private void saveFields(int operation) {
        // The adapter and the empty-state text are updated first, so the screen shows the change
        // even if the write fails.
        adapter.notifyDataSetChanged();
        showEmptyState();
        // Without a loaded item, a new one is created with its key and the object id, and
        // operation 0 is passed whatever operation was asked for.
        if (configurationItem == null) {
            configurationItem = new ConfigurationItem();
            configurationItem.setKey(ConfigurationItem.KEY_STUDENT_CUSTOM_PROPERTIES);
            configurationItem.setObjectId(UIUtilities.getObjectId());
            // A copy is stored, so later edits to customFields do not alter the value held by the
            // item.
            configurationItem.setValue(new CustomFieldsConfigurationValues(new ArrayList<>(customFields)));
            configurationItemPresenter.create(configurationItem, UIUtilities.getObjectId(), 0);
        } else {
            configurationItem.setValue(new CustomFieldsConfigurationValues(new ArrayList<>(customFields)));
            configurationItemPresenter.update(configurationItem, UIUtilities.getObjectId(), operation);
        }
    }

    /**
     * A drag changed the order of the fields.
     */
    @Override
    public void onNoteListChanged(List<String> notes) {
        // Reorders are written with updateDirectly. While no item exists yet, a reorder is not
        // stored; the next saveFields writes the list in its current order.
        if (configurationItem != null) {
            configurationItem.setValue(new CustomFieldsConfigurationValues(new ArrayList<>(notes)));
            configurationItemPresenter.updateDirectly(configurationItem);
        }
    }

    private void showEmptyState() {
        // The "no fields" text shows only while customFields is empty.
        tvNoFields.setVisibility(customFields.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's back arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void showConfigurationItem(ConfigurationItem item) {
        // A null item, or one with no custom properties, gives an empty list. For a non-null item,
        // getCustomFieldsProperties() is read without a null check.
        configurationItem = item;
        List<String> fields = new ArrayList<>();
        if (item != null && item.getCustomFieldsProperties().getCustomProperties() != null) {
            fields.addAll(item.getCustomFieldsProperties().getCustomProperties());
        }
        // The item is read again after each save; the same fields leave the list alone, so a
        // drag in progress is not disturbed.
        if (fields.equals(customFields)) {
            showEmptyState();
            return;
        }
        // The list is cleared and refilled rather than replaced, so the adapter keeps the same
        // instance.
        customFields.clear();
        customFields.addAll(fields);
        adapter.notifyDataSetChanged();
        showEmptyState();
    }

    @Override
    public void showConfigurationItems(List<ConfigurationItem> configurationItems) {

    }

    /**
     * Every student, whose stored fields follow a rename or a deletion.
     */
    @Override
    public void showStudents(List<Student> studentList) {
        // A null student list leaves students empty.
        students.clear();
        if (studentList != null) {
            students.addAll(studentList);
        }
    }

    @Override
    public void setStudentsCount(int count) {

    }

    @Override
    public void returnSuccessResult(int code) {
        // These are the codes of the student updates that follow a rename or deletion; they finish
        // without a toast. Every other code shows Utils' success message for that code.
        if (code == CODE_STUDENT_FIELDS_RENAMED || code == CODE_STUDENT_FIELDS_DELETED) {
            return;
        }
        Toast.makeText(this, Utils.getSuccessMSGForCode(code, this), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showFailureResult(Exception e, int code) {
        // Any failure shows Utils' error message for its code, including the student update codes.
        Toast.makeText(this, Utils.getErrorMSGForCode(code, this), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable throwable) {
        Toast.makeText(this, R.string.str_error_general, Toast.LENGTH_SHORT).show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Receives a name that is already trimmed, non-empty, and not used by any other row, ignoring
     * case.
     */
    private interface OnFieldNameEntered {
        void onFieldNameEntered(String name);
    }
}
