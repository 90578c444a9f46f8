/*
 * Lists the behaviors recorded for one student in one classroom and lets the teacher edit or
 * delete them. Two presenter callbacks feed the screen. showBehaviorsTypes builds the
 * BehaviorTypeAvailableItems gate, and showBehaviors stores the list. fillBehaviorsListView builds
 * the adapter only once both have arrived, whichever comes second. Row clicks and row menu actions
 * share one canAssign check, which leads either straight to AssignBehaviorTypeActivity or to a
 * premium warning dialog. The list reloads on every resume and whenever the presenter reports
 * success.
 */
package com.cytetec.app.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.model.dto.ClassroomDTO;
import com.cytetec.app.domain.popuphandlers.IBehaviorPopUpHandler;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.purches.BehaviorTypeAvailableItems;
import com.cytetec.app.domain.utill.LocaleHelper;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.adapter.BehaviorRelationAdapter;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.listener.IBehaviorView;

import java.util.List;

import javax.inject.Inject;

public class ShowBehaviorsInClassActivity extends BaseActivity implements IBehaviorView,
    AdapterView.OnItemClickListener, IBehaviorPopUpHandler, OnItemAdapterClicked<Behavior> {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.lvBehaviors)
    RecyclerView lvBehaviors;

    @BindView(R.id.tvNoBehaviors)
    TextView tvNoBehaviors;

    BehaviorRelationAdapter adapter;
    /**
     * Built from the loaded behavior types and decides, per behavior type id, whether editing
     * skips the warning. It is null until showBehaviorsTypes runs. The adapter is only created
     * after it is set, so click handlers coming from the adapter can rely on it.
     */
    BehaviorTypeAvailableItems behaviorTypeAvailableItems;

    /**
     * Last non-empty list delivered by showBehaviors; click positions index into it.
     */
    List<Behavior> behaviors;
    List<BehaviorType> behaviorsTypes;

    /**
     * Read from the launching intent and passed back out under the same keys when the edit screen
     * is opened.
     */
    long studentId;

    ClassroomDTO classroom;

    @Inject
    BehaviorDao behaviorDao;
    @Inject
    BehaviorTypeDao behaviorTypeDao;

    /**
     * Injects the DAOs before anything else, because the presenter built just below needs them.
     * The launching intent must carry extras holding student_id and a non-null KEY_CLASSROOM_DTO,
     * since every load calls classroom.getId().
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((CyteTecApplication) getApplication())
                .getAppComponent().inject(this);

        super.onCreate(savedInstanceState);

        behaviorPresenter = new BehaviorPresenter(this, behaviorDao,
            behaviorTypeDao, userTypeModel);
        // Starts loading the types before the views are bound. If the types arrive at once,
        // fillBehaviorsListView still does nothing, because behaviors stays null until
        // showBehaviors runs.
        behaviorPresenter.fillBehaviorTypes();

        setContentView(R.layout.activity_show_behaviors_in_class);
        ButterKnife.bind(this);

        studentId = getIntent().getExtras().getLong("student_id");
        classroom = getIntent().getExtras().getParcelable("KEY_CLASSROOM_DTO");

        setSupportActionBar(toolbar);

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(R.string.title_activity_show_behaviors_in_class);

    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The Up arrow closes this screen, and the item still goes on to the base handler.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    private void loadStudentBehaviors() {
        // The list comes back through showBehaviors.
        behaviorPresenter.fillBehaviors(studentId, classroom.getId());
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reloading here picks up changes made in AssignBehaviorTypeActivity once the user returns
        // from it.
        loadStudentBehaviors();

        super.onResume();
    }

    private void fillBehaviorsListView() {

        // Called from both callbacks and does nothing until the other has also delivered; each
        // call builds a new adapter rather than updating the old one.
        if ((behaviors!=null)&&(behaviorTypeAvailableItems != null)) {
            lvBehaviors.setHasFixedSize(true);
            LinearLayoutManager lLayout = new LinearLayoutManager(this);
            lvBehaviors.setLayoutManager(lLayout);

            adapter = new BehaviorRelationAdapter(getContext(), this, behaviors,
                userTypeModel);
            adapter.setLang(LocaleHelper.getLanguage(this));
            adapter.setBehaviorPopUpHandler(this);
            adapter.notifyDataSetChanged();

            lvBehaviors.setAdapter(adapter);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long l) {

        // Behaviors whose type passes canAssign open the editor directly. Others get the premium
        // warning first, which still offers to continue with the edit.
        if (behaviorTypeAvailableItems.canAssign(behaviors.get(position).getBehaviorTypeId())){
            editBehaviorRelation(behaviors.get(position));
        }
        else {
            showWarningEditBehavior(behaviors.get(position));
        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public void showError(Throwable throwable) {

    }

    @Override
    public void returnSuccessResult(int resultCode) {
        Toast.makeText(getContext(), Utils.getSuccessMSGForCode(resultCode, getContext()),
                Toast.LENGTH_SHORT).show();
        // Reloads so a deleted or changed behavior shows at once.
        loadStudentBehaviors();
    }

    @Override
    public void showFailureResult(Exception ex, int resultCode) {
        Toast.makeText(getContext(), Utils.getErrorMSGForCode(resultCode, getContext()),
                Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showPositiveByClassroomCount(int count) {

    }

    @Override
    public void showNegativeByClassroomCount(int count) {

    }

    @Override
    public void showPositiveCount(int count) {

    }

    @Override
    public void showNegativeCount(int count) {

    }

    @Override
    public void showBehaviors(List<Behavior> behaviors) {

        setBehaviorsRelationList(behaviors);
    }


    @Override
    public void showBehaviorsTypes(List<BehaviorType> behaviors) {
        this.behaviorsTypes = behaviors;

        behaviorTypeAvailableItems = new BehaviorTypeAvailableItems(userTypeModel,
                behaviorsTypes);

        fillBehaviorsListView();
    }

    public void setBehaviorsRelationList(List<Behavior> result) {
        // On an empty result only the visibility switches to the empty message; the behaviors
        // field and the adapter keep their earlier content.
        if (result.size() == 0) {
            lvBehaviors.setVisibility(View.GONE);
            tvNoBehaviors.setVisibility(View.VISIBLE);
        } else {
            lvBehaviors.setVisibility(View.VISIBLE);
            tvNoBehaviors.setVisibility(View.GONE);

            behaviors = result;

            fillBehaviorsListView();
        }
    }

    protected void showUnAssignBehaviorDialog(final Behavior behavior) {

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(R.string.str_delete_behavior_title);
        alert.setMessage(getResources().getString(R.string.str_are_you_sure));
        alert.setPositiveButton(R.string.str_confirm,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // The list reloads only if the presenter then calls returnSuccessResult.
                        behaviorPresenter.delete(
                            behavior);
                    }
                });

        alert.setNegativeButton(R.string.str_cancel, null);
        alert.setCancelable(true);
        alert.create().show();
    }


    private void editBehaviorRelation(Behavior behavior) {

        Intent intent = new Intent(getContext(), AssignBehaviorTypeActivity.class);
        // 2 = edit an existing student behavior
        intent.putExtra("mode", 2);
        intent.putExtra("behavior",
                behavior);
        // Sends true only when the type equals BEHAVIOR_POSITIVE; any other type value sends
        // false.
        intent.putExtra("KEY_SHOW_POSITIVE_BEHAVIORS",
                (behavior.getBehaviorType() == BehaviorType.BEHAVIOR_POSITIVE) ? true
                        : false);
        // These are the same extra keys onCreate reads, so the editor gets the same student and
        // classroom context.
        intent.putExtra("KEY_CLASSROOM_DTO", classroom);
        intent.putExtra("student_id", studentId);
        startActivity(intent);

    }


    protected void showWarningEditBehavior(final Behavior behavior) {

        AlertDialog.Builder alert = new AlertDialog.Builder(this);
        alert.setTitle(R.string.str_edit_behavior);
        alert.setMessage(getResources().getString(R.string.warning_edit_premium_behavior_type));
        // Continue goes ahead with the edit despite the warning. The neutral button opens the
        // purchase dialog instead, and cancel or back just dismisses.
        alert.setPositiveButton(R.string.str_continue_free,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        editBehaviorRelation(behavior);
                    }
                });


        alert.setNeutralButton(R.string.str_renew_premium,
            new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    openPurchaseDialog();
                }
            });

        alert.setNegativeButton(R.string.str_cancel, null);
        alert.setCancelable(true);

        alert.create().show();
    }


    private void openPurchaseDialog(){
        PurchaseDialog purchaseDialog = PurchaseDialog.newInstance(userTypeModel);
        purchaseDialog.show(getSupportFragmentManager(), "");
    }


    /**
     * Handles actions from a row's popup menu. Delete asks for confirmation first, and edit
     * applies the same canAssign gate as a row click. Other menu ids are ignored.
     */
    @Override
    public void handleMenuItemClick(MenuItem menuItem, Behavior item) {
        switch (menuItem.getItemId()) {
            case R.id.action_delete_behavior:
                showUnAssignBehaviorDialog(item);
                break;

            case R.id.action_edit_behavior:
                if (behaviorTypeAvailableItems.canAssign(item.getBehaviorTypeId())){
                    editBehaviorRelation(item);
                }
                else {
                    showWarningEditBehavior(item);
                }
                break;
        }
    }

    @Override
    public void handleMenuItemClick(MenuItem menuItem, BehaviorType item) {

    }

    /**
     * Click path from BehaviorRelationAdapter. It applies the same gate as onItemClick but
     * receives the item directly instead of indexing behaviors.
     */
    @Override
    public void onItemAdapterClicked(Behavior item, int position) {

        if (behaviorTypeAvailableItems.canAssign(item.getBehaviorTypeId())){
            editBehaviorRelation(item);
        }
        else {
            showWarningEditBehavior(item);
        }

    }
}
