/*
 * A fragment that lists the negative behavior types in a RecyclerView and lets the user add, edit
 * or delete them, as far as the user's plan allows. onCreateView binds views, injects the two
 * DAOs, builds a BehaviorPresenter and calls refresh. refresh rereads the user type argument, sets
 * the footer or the add button's position, and asks the presenter for negative behaviors; onResume
 * asks again. Types arriving in showBehaviorsTypes are wrapped in BehaviorTypeAvailableItems,
 * which feeds the adapter and, through canAddNegativeType, canEdit and canDelete, decides whether
 * an action proceeds or the purchase dialog or a notice appears instead. A local purchase-success
 * broadcast triggers another refresh.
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

public class NegativeBehaviorFragment extends BaseFragment implements IBehaviorView, AdapterView.OnItemClickListener, IBehaviorPopUpHandler, OnItemAdapterClicked<BehaviorType>, View.OnClickListener {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_footer)
    TextView footer;
    @Inject
    BehaviorTypeDao behaviorTypeDao;
    @Inject
    BehaviorDao behaviorDao;
    /**
     * Assigned in refresh from the userTypeModel argument. It drives the footer, the adapter, the
     * type names and the permission wrapper.
     */
    UserTypeModel userTypeModel;
    BehaviorAdapter adapter;
    @BindView(R.id.behavior_fab_add)
    FloatingActionButton fabAddBehavrior;
    /**
     * The last list delivered by showBehaviorsTypes. The availability wrapper is rebuilt from it
     * each time.
     */
    List<BehaviorType> types;
    /**
     * Set only in fillBehaviorsListView, so the add button and the menu handlers expect types to
     * have been delivered at least once.
     */
    BehaviorTypeAvailableItems behaviorTypeAvailableItems;


    /**
     * Stores the model under userTypeModel, the key refresh reads each time. The argument is
     * required, because refresh dereferences it without a null check.
     */
    public static NegativeBehaviorFragment newInstance(UserTypeModel model) {
        NegativeBehaviorFragment roster = new NegativeBehaviorFragment();
        Bundle args = new Bundle();
        args.putParcelable("userTypeModel", model);
        roster.setArguments(args);
        return roster;
    }

    /**
     * Binding must come before any use of recyclerview, footer or the fab. Injection must come
     * before the presenter, which receives both DAOs.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recyclerview_behaviortypes, container, false);
        ButterKnife.bind(this, v);
        ((CyteTecApplication) getActivity().getApplication()).getAppComponent().inject(this);
        behaviorPresenter = new BehaviorPresenter(this, behaviorDao, behaviorTypeDao, userTypeModel);
        fabAddBehavrior.setVisibility(View.VISIBLE);
        setFabImage(fabAddBehavrior, R.drawable.fab_add);
        recyclerview.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        recyclerview.setLayoutManager(llm);
        // refresh needs the bound footer and fab and the presenter, so it has to stay after the
        // lines that set them up.
        refresh();

        // Listens for the KEY_PURCHASE_SUCCESS action. onDestroy unregisters this same receiver
        // instance.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mMessageReceiver,
                new IntentFilter("KEY_PURCHASE_SUCCESS"));

        return v;
    }


    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(mMessageReceiver);
        super.onDestroy();
    }

    /**
     * On a purchase-success broadcast, takes the model from the KEY_PURCHASE_MODEL extra and calls
     * refresh.
     */
    private BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            userTypeModel = intent.getParcelableExtra("KEY_PURCHASE_MODEL");
            refresh();

        }
    };

    /**
     * The branches are checked in order, so a school offer hides the footer whatever else holds;
     * INVISIBLE keeps its layout space. For example, an expired model that is not old shows the
     * expired text even if it is also not premium. The last branch, which pins the add button to
     * the parent's bottom, is reached only by an old model or an unexpired premium one, neither
     * being a school offer.
     */
    private void refresh() {
        userTypeModel = getArguments().getParcelable("userTypeModel");
        if (userTypeModel.isSchoolOffer()) {
            footer.setVisibility(View.INVISIBLE);
        } else if (userTypeModel.isExpired() && !userTypeModel.isOld()) {
            footer.setVisibility(View.VISIBLE);
            footer.setText(getString(R.string.footer_expired_behavior_types_settings));
        } else if (!userTypeModel.isPremium() && !userTypeModel.isOld()) {
            footer.setVisibility(View.VISIBLE);
            footer.setText(getString(R.string.footer_free_behavior_types_settings));
        } else {
            // The cast assumes the fab's parent is a RelativeLayout. A later refresh that reaches
            // this branch just sets the same rule again on the existing params.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)
                    fabAddBehavrior.getLayoutParams();
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            fabAddBehavrior.setLayoutParams(params);
        }
        loadNegativeBehaviors();
    }

    /**
     * Opens AddBehaviorActivity only while the plan allows another negative type; otherwise the
     * purchase dialog opens.
     */
    @OnClick(R.id.behavior_fab_add)
    public void onAddAttendanceClicked() {
        if (behaviorTypeAvailableItems.canAddNegativeType()) {
            openBehaviorForAdd();
        } else {
            openPurchaseDialog();
        }
    }

    private void openPurchaseDialog() {
        // Built from the current user model and shown with an empty tag.
        PurchaseDialog.newInstance(userTypeModel).show(getFragmentManager(), "");
    }

    private void loadNegativeBehaviors() {
        behaviorPresenter.fillNegativeBehaviors();
    }

    @Override
    public void hideLoadingIndicator() {

    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    /**
     * Reloads on every resume so that types added or edited in AddBehaviorActivity appear on
     * return. Together with the refresh in onCreateView, the first display loads twice.
     */
    @Override
    public void onResume() {
        super.onResume();

        loadNegativeBehaviors();

    }

    /**
     * Builds a new availability wrapper and a new adapter each time types arrive. This fragment is
     * passed as the item click handler and as the popup handler, along with 0 and the model.
     */
    private void fillBehaviorsListView() {
        behaviorTypeAvailableItems = new BehaviorTypeAvailableItems(userTypeModel, types);
        adapter = new BehaviorAdapter(behaviorTypeAvailableItems, this, getContext(), 0, userTypeModel);
        adapter.setBehaviorPopUpHAndler(this);
        recyclerview.setAdapter(adapter);
    }

    public void showBehaviorFragment() {
        // Finishes the hosting activity rather than switching fragments.
        this.getActivity().finish();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {

        }
    }

    @Override
    public void showBehaviorsTypes(List<BehaviorType> types) {
        // Presenter callback: keeps the list, then rebuilds the adapter from it.
        this.types = types;
        fillBehaviorsListView();
    }

    @Override
    public void showNegativeByClassroomCount(int count) {

    }

    @Override
    public void showPositiveCount(int counter) {

    }

    @Override
    public void showNegativeCount(int counter) {

    }

    @Override
    public void showPositiveByClassroomCount(int count) {

    }

    @Override
    public void showBehaviors(List<Behavior> behaviors) {

    }

    @Override
    public void returnSuccessResult(int code) {
        // Toasts the success message for the code, then reloads the list for codes 3 and 4. Any
        // other code only shows the toast.
        Toast.makeText(getContext(), Utils.getSuccessMSGForCode(code, getContext()), Toast.LENGTH_SHORT).show();
        if (code == 3) {
            loadNegativeBehaviors();
        } else if (code == 4) {
            loadNegativeBehaviors();
        }
    }

    @Override
    public void showFailureResult(Exception e, int code) {

    }

    @Override
    public void showLoadingIndicator() {

    }

    @Override
    public void showError(Throwable e) {

    }

    @Override
    public void onItemAdapterClicked(BehaviorType object, int position) {

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    @Override
    public void handleMenuItemClick(MenuItem item, BehaviorType type) {
        // Edit proceeds only if canEdit allows it; otherwise the purchase dialog opens. Delete
        // proceeds only if canDelete allows it; otherwise a notice is shown. Other menu ids do
        // nothing.
        switch (item.getItemId()) {
            case R.id.action_edit_behavior:
                if (behaviorTypeAvailableItems.canEdit(type)) {
                    openBehaviorForEdit(type);
                } else {
                    openPurchaseDialog();
                }
                return;
            case R.id.action_delete_behavior:
                if (behaviorTypeAvailableItems.canDelete(type)) {
                    showDeleteBehaviorDialog(type);
                } else {
                    Toaster.info(getContext(), getString(R.string.error_delete_behavior_type));
                }
                return;
        }
    }

    @Override
    public void handleMenuItemClick(MenuItem item, Behavior object) {

    }

    /**
     * Sends the type itself under behavior, together with display names for every available type,
     * each built by Utils.getType using the current model.
     */
    private void openBehaviorForEdit(BehaviorType object) {
        Intent behaviorIntent = new Intent(getContext(), AddBehaviorActivity.class);
        behaviorIntent.putExtra("mode", AddBehaviorActivity.MODE_EDIT);
        behaviorIntent.putExtra("behavior", object);
        ArrayList<String> behaviorTypesList = new ArrayList<>();
        for (BehaviorType type : behaviorTypeAvailableItems.getTypes()) {
            behaviorTypesList.add(Utils.getType(getContext(), type, userTypeModel));
        }
        behaviorIntent.putStringArrayListExtra("KEY_BEHAVIOR_TYPE_NAMES", behaviorTypesList);
        startActivity(behaviorIntent);
    }

    /**
     * Unlike edit, sends only the negative marker under behavior_type and no existing object.
     */
    private void openBehaviorForAdd() {
        Intent behaviorIntent = new Intent(getContext(), AddBehaviorActivity.class);
        behaviorIntent.putExtra("mode", AddBehaviorActivity.MODE_ADD);
        behaviorIntent.putExtra("behavior_type", BehaviorType.BEHAVIOR_NEGATIVE);
        ArrayList<String> behaviortypesList = new ArrayList<>();
        for (BehaviorType type : behaviorTypeAvailableItems.getTypes()) {
            behaviortypesList.add(Utils.getType(getContext(), type, userTypeModel));
        }
        behaviorIntent.putStringArrayListExtra("KEY_BEHAVIOR_TYPE_NAMES", behaviortypesList);
        startActivity(behaviorIntent);
    }

    /**
     * Deletion happens only on confirm. Cancel, or dismissing the dialog, which is cancelable,
     * closes it with no action.
     */
    protected void showDeleteBehaviorDialog(final BehaviorType behavior) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity());
        dialog.setTitle(R.string.str_delete_behavior_title);
        dialog.setMessage(getResources().getString(R.string.str_delete_behavior_type_msg));
        dialog.setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                behaviorPresenter.delete(behavior);
            }
        });
        dialog.setNegativeButton(R.string.str_cancel, null);
        dialog.setCancelable(true);
        dialog.create().show();
    }
}
