/*
 * Shows the positive behavior types in a RecyclerView and lets the user add, edit or delete them,
 * within limits set by the user's plan. onCreateView builds a BehaviorPresenter over the injected
 * DAOs, binds the views and calls refresh. refresh sets the footer or the fab position from the
 * UserTypeModel in the arguments and asks the presenter for positive behaviors. The presenter
 * answers through IBehaviorView: showBehaviorsTypes stores the list and rebuilds both the adapter
 * and the BehaviorTypeAvailableItems that every add, edit and delete check consults. A local
 * purchase-success broadcast and onResume both reload the list, and add or edit opens
 * AddBehaviorActivity.
 */
package com.cytetec.app.ui.fragment;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.clans.fab.FloatingActionButton;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.database.orm.dao.BehaviorDao;
import com.cytetec.app.domain.database.orm.dao.BehaviorTypeDao;
import com.cytetec.app.domain.database.orm.model.behavior.Behavior;
import com.cytetec.app.domain.database.orm.model.behavior.BehaviorType;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.popuphandlers.IBehaviorPopUpHandler;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.purches.BehaviorTypeAvailableItems;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.activity.AddBehaviorActivity;
import com.cytetec.app.ui.adapter.BehaviorAdapter;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;
import com.cytetec.app.ui.listener.IBehaviorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PositiveBehaviorFragment extends BaseFragment implements IBehaviorView, AdapterView.OnItemClickListener, IBehaviorPopUpHandler, OnItemAdapterClicked<BehaviorType> , DialogInterface.OnClickListener{

    @Inject
    BehaviorDao behaviorDao;
    @Inject
    BehaviorTypeDao behaviorTypeDao;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.behavior_fab_add)
    FloatingActionButton fabAddBehavrior;
    @BindView(R.id.tv_footer)
    TextView footer;
    UserTypeModel userTypeModel;
    BehaviorAdapter adapter;
    List<BehaviorType> types;
    /**
     * Built in fillBehaviorsListView from the current model and types. The fab and menu handlers
     * read it, so they depend on the presenter having delivered types at least once.
     */
    BehaviorTypeAvailableItems behaviorTypeAvailableItems;
    /**
     * Registered in onCreateView for the local "KEY_PURCHASE_SUCCESS" action and unregistered in
     * onDestroy. It reads the "KEY_PURCHASE_MODEL" extra into userTypeModel, then calls refresh to
     * redraw the footer and reload the types.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            userTypeModel = intent.getParcelableExtra("KEY_PURCHASE_MODEL");
            refresh();
        }
    };

    /**
     * Stores the model under "userTypeModel" in the arguments, which refresh reads back on every
     * call; refresh expects this argument to be present.
     */
    public static PositiveBehaviorFragment newInstance(UserTypeModel userTypeModel) {
        PositiveBehaviorFragment f = new PositiveBehaviorFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("userTypeModel", userTypeModel);
        f.setArguments(bundle);
        return f;
    }



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recyclerview_behaviortypes, container, false);
        ((CyteTecApplication) (activity.getApplication())).getAppComponent().inject(this);

        // The presenter is created before ButterKnife.bind. refresh runs only after bind because
        // it touches footer and fabAddBehavrior.
        behaviorPresenter = new BehaviorPresenter(this, behaviorDao, behaviorTypeDao, userTypeModel);
        ButterKnife.bind(this, view);
        fabAddBehavrior.setVisibility(View.VISIBLE);
        setFabImage(fabAddBehavrior, R.drawable.fab_add);
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager verticalManager = new LinearLayoutManager(activity);
        recyclerview.setLayoutManager(verticalManager);
        refresh();
        // getContext is overridden to return the activity, so registration here and unregistration
        // in onDestroy resolve the same LocalBroadcastManager instance.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver, new IntentFilter("KEY_PURCHASE_SUCCESS"));
        return view;
    }

    /**
     * No-op here; this screen only renders types, which arrive through showBehaviorsTypes.
     */
    @Override
    public void showNegativeCount(int countNegativeBehaviors) {

    }

    @Override
    public void showPositiveCount(int countPositiveBehaviors) {

    }

    @Override
    public void showBehaviors(List<Behavior> mBehaviorList) {

    }

    @Override
    public void showBehaviorsTypes(List<BehaviorType> types) {
        this.types = types;
        fillBehaviorsListView();
    }


    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * Rereads the arguments on every call. The branches are checked in order, so a school offer
     * hides the footer even when the model is also expired. For example, a model that is expired
     * and not premium shows the expired text, not the free one. Only a premium model with no
     * school offer and no expiry gets the fab pinned to the bottom end.
     */
    private void refresh() {
        userTypeModel = getArguments().getParcelable("userTypeModel");
        if (userTypeModel.isSchoolOffer()){
            footer.setVisibility(View.INVISIBLE);
        }else if (userTypeModel.isExpired()){
            footer.setVisibility(View.VISIBLE);
            footer.setText(getString(R.string.footer_expired_behavior_types_settings));
        }else if (!userTypeModel.isPremium()){
            footer.setVisibility(View.VISIBLE);
            footer.setText(getString(R.string.footer_free_behavior_types_settings));
        }else {
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fabAddBehavrior.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.ALIGN_PARENT_END);
            fabAddBehavrior.setLayoutParams(params);
        }

        loadPositiveBehaviors();
    }

    /**
     * Bound to the add fab by the view binding. When canAddPositiveType refuses, the purchase
     * dialog opens instead of the editor.
     */
    @OnClick(R.id.behavior_fab_add)
    public void onAddAttendanceClicked() {
        if (behaviorTypeAvailableItems.canAddPositiveType()){
            openBehaviorForAdd();
        }else {
            openPurchaseDialog();
        }
    }

    private void openPurchaseDialog() {
        PurchaseDialog purchaseDialog = PurchaseDialog.newInstance(userTypeModel);
        purchaseDialog.show(getFragmentManager(), "");
    }

    private void loadPositiveBehaviors() {
        behaviorPresenter.fillPositiveBehaviors();
    }


    @Override
    public Context getContext() {
        return activity;
    }


    @Override
    public void onResume() {
        // Reloads each time the fragment returns to the foreground, which picks up types added or
        // edited in AddBehaviorActivity.
        super.onResume();
        loadPositiveBehaviors();
    }


    @Override
    public void showLoadingIndicator() {

    }


    @Override
    public void hideLoadingIndicator() {

    }


    /**
     * A new BehaviorTypeAvailableItems and a new adapter are built on every delivery rather than
     * updating the old ones, so permission checks see the latest type list. The fragment registers
     * itself as the popup handler so row menu clicks reach handleMenuItemClick.
     */
    private void fillBehaviorsListView() {
        behaviorTypeAvailableItems = new BehaviorTypeAvailableItems(userTypeModel, types);
        adapter = new BehaviorAdapter(behaviorTypeAvailableItems, this, this.getContext(), 0, userTypeModel);
        adapter.setBehaviorPopUpHAndler(this);
        recyclerview.setAdapter(adapter);
    }


    public void showBehaviorFragment() {
        activity.finish();
    }

    @Override
    public void returnSuccessResult(int code) {
        // Every success shows a toast whose text is looked up by code; only codes 3 and 4 also
        // reload the list, and other codes leave it as it is.
        Toast.makeText(getContext(), Utils.getSuccessMSGForCode(code, getContext()), Toast.LENGTH_SHORT).show();
        if (code == 3 || code == 4) {
            loadPositiveBehaviors();

        }
    }

    @Override
    public void showFailureResult(Exception e, int operation) {
        Toast.makeText(getContext(), Utils.getErrorMSGForCode(operation, getContext()), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void handleMenuItemClick(MenuItem item, Behavior behavior) {

    }

    /**
     * When canDelete returns false, delete is refused with an info toast; when canEdit returns
     * false, edit opens the purchase dialog instead. Other menu ids are ignored.
     */
    @Override
    public void handleMenuItemClick(MenuItem item, BehaviorType behaviorType) {
        switch (item.getItemId()) {
            case R.id.action_delete_behavior:
                if (behaviorTypeAvailableItems.canDelete(behaviorType)){
                    showDeleteBehaviorDialog(behaviorType);
                }else {
                    Toaster.info(getContext(), getString(R.string.error_delete_behavior_type));
                }
                break;
            case R.id.action_edit_behavior:
                if (behaviorTypeAvailableItems.canEdit(behaviorType)){
                    openBehaviorForEdit(behaviorType);
                }else {
                    openPurchaseDialog();
                }
                break;
        }

    }

    /**
     * Passes the type itself plus the display names of all loaded types, built with Utils.getType
     * for the current model, under "KEY_BEHAVIOR_TYPE_NAMES".
     */
    private void openBehaviorForEdit(BehaviorType type) {
        Intent intent = new Intent(getContext(), AddBehaviorActivity.class);
        intent.putExtra("mode", AddBehaviorActivity.MODE_EDIT);
        intent.putExtra("behavior", type);
        ArrayList<String> types = new ArrayList<>();
        for (BehaviorType type1 : behaviorTypeAvailableItems.getTypes()) {
            String getType = Utils.getType(getContext(), type1, userTypeModel);
            types.add(getType);
        }
        intent.putStringArrayListExtra("KEY_BEHAVIOR_TYPE_NAMES", types);
        startActivity(intent);
    }

    /**
     * Passes the same names list as edit, but in add mode, with only the positive category instead
     * of an existing type.
     */
    private void openBehaviorForAdd() {
        Intent intent = new Intent(getContext(), AddBehaviorActivity.class);
        intent.putExtra("mode", AddBehaviorActivity.MODE_ADD);
        intent.putExtra("behavior_type", BehaviorType.BEHAVIOR_POSITIVE);
        ArrayList<String> types = new ArrayList<>();
        for (BehaviorType type1 : behaviorTypeAvailableItems.getTypes()) {
            String getType = Utils.getType(getContext(), type1, userTypeModel);
            types.add(getType);
        }
        intent.putStringArrayListExtra("KEY_BEHAVIOR_TYPE_NAMES", types);
        startActivity(intent);
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

    }

    @Override
    public void onItemAdapterClicked(BehaviorType data, int position) {

    }

    /**
     * Deletion happens only on confirm, through the presenter. The cancel button has a null
     * listener, so it just dismisses the dialog, and setCancelable(true) lets the back key dismiss
     * it as well.
     */
    protected void showDeleteBehaviorDialog(final BehaviorType behaviorType) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(R.string.str_delete_behavior_title);
        builder.setMessage(getResources().getString(R.string.str_delete_behavior_type_msg));

        builder.setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                behaviorPresenter.delete(behaviorType);
            }
        });

        builder.setNegativeButton(R.string.str_cancel, null);
        builder.setCancelable(true);

        AlertDialog dialog = builder.create();
        dialog.show();
    }

    @Override
    public void showNegativeByClassroomCount(int countNegativeBehaviors) {

    }

    @Override
    public void showPositiveByClassroomCount(int countPositiveBehaviors) {

    }
}
