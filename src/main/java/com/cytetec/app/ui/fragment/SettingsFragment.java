/*
 * Builds the settings screen: a RecyclerView of SettingModel rows grouped under header rows, plus
 * a premium text button whose label and click action depend on the teacher's account type.
 * newInstance puts a UserTypeModel in the argument bundle, onCreateView reads it back, and
 * onPremiumClicked later hands it to the purchase dialog. fillListView decides which rows exist
 * from the inherited isSchoolOffer flag. Both click handlers turn a row position back into a
 * target activity, so the row order in fillListView and the position cases must be kept in step.
 */
package com.cytetec.app.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cytetec.app.R;
import com.cytetec.app.domain.controllers.communicator.OnItemAdapterClicked;
import com.cytetec.app.domain.model.SettingModel;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.ui.activity.AboutActivity;
import com.cytetec.app.ui.activity.AlertsSettingsActivity;
import com.cytetec.app.ui.activity.AttendanceListActivity;
import com.cytetec.app.ui.activity.BackupDataActivity;
import com.cytetec.app.ui.activity.BehaviorActivity;
import com.cytetec.app.ui.activity.ChangeLanguageActivity;
import com.cytetec.app.ui.activity.CustomStudentFieldsActivity;
import com.cytetec.app.ui.activity.GradeTypesActivity;
import com.cytetec.app.ui.activity.MainActivity;
import com.cytetec.app.ui.activity.PassCodeActivity;
import com.cytetec.app.ui.activity.SyncInfoActivity;
import com.cytetec.app.ui.adapter.SettingsAdapter;
import com.cytetec.app.ui.fragment.dialog.PurchaseDialog;

import java.util.ArrayList;
import java.util.List;

public class SettingsFragment extends BaseFragment implements AdapterView.OnItemClickListener, OnItemAdapterClicked<SettingModel>, View.OnClickListener {

    /**
     * Backing list shared with SettingsAdapter. fillListView clears and refills it, so an adapter
     * position is always an index into this list.
     */
    private List<SettingModel> models = new ArrayList<>();

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.settings_txt_view_premium)
    TextView settingsTxtViewPremium;

    /**
     * Read from the arguments in onCreateView and passed unchanged to PurchaseDialog when the
     * premium button opens it.
     */
    private UserTypeModel userTypeModel;
    private SettingsAdapter adapter;

    public SettingsFragment() {
        // Required empty public constructor
    }

    /**
     * The model goes into the argument bundle rather than a field because Android restores
     * fragment arguments when it recreates the fragment.
     */
    public static SettingsFragment newInstance(UserTypeModel modelPurchase) {

        Bundle args = new Bundle();

        SettingsFragment fragment = new SettingsFragment();
        // The key "purchaseModel" must match the one read in onCreateView, or the model comes back
        // null.
        args.putParcelable("purchaseModel",modelPurchase);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Opts the fragment into options-menu callbacks from the host activity.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        ButterKnife.bind(this, view);

        recyclerview.setHasFixedSize(true);
        // activity is inherited from BaseFragment and serves as the layout manager's context.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(activity);
        recyclerview.setLayoutManager(mLayoutManager);

        // Expects arguments set by newInstance; a fragment built only with the empty constructor
        // has no bundle here.
        userTypeModel=getArguments().getParcelable("purchaseModel");

        // This runs on every view creation and rebuilds the models field from an empty list, so a
        // recreated view gets the same rows.
        fillListView();
        return view;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Adds rows in a fixed order. Non-school users get 13 rows at positions 0 to 12, with headers
     * at 0, 4 and 10. School users lose the backup and student-fields rows, giving 11 rows with
     * headers at 0, 3 and 8. A new adapter is built on every call rather than notifying the old
     * one.
     */
    private void fillListView() {
        models.clear();
        //header general
        SettingModel generalHeaderModel = new SettingModel();
        generalHeaderModel.setTitle(activity.getResources().getString(R.string.setting_header_general_title));
        generalHeaderModel.setDescription(activity.getResources().getString(R.string.setting_header_general_title));
        generalHeaderModel.setHeader(true);
        models.add(generalHeaderModel);

        //language
        SettingModel languageModel = new SettingModel();
        languageModel.setTitle(activity.getResources().getString(R.string.setting_language));
        languageModel.setDescription(activity.getResources().getString(R.string.setting_language));
        models.add(languageModel);

        //passcode
        SettingModel passCodeModel = new SettingModel();
        passCodeModel.setTitle(activity.getResources().getString(R.string.setting_passcode));
        passCodeModel.setDescription(activity.getResources().getString(R.string.setting_passcode_description));
        models.add(passCodeModel);

        //auto backup
        if (!isSchoolOffer) {
            SettingModel backupModel = new SettingModel();
            backupModel.setTitle(activity.getResources().getString(R.string.setting_auto_backup));
            backupModel.setDescription(activity.getResources().getString(R.string.setting_auto_backup));
            models.add(backupModel);
        }

        //header customize
        SettingModel customizationHeaderModel = new SettingModel();
        customizationHeaderModel.setTitle(activity.getResources().getString(R.string.setting_header_customization_title));
        customizationHeaderModel.setDescription(activity.getResources().getString(R.string.setting_header_customization_title));
        customizationHeaderModel.setHeader(true);
        models.add(customizationHeaderModel);

        //attendance
        SettingModel attendenceModel = new SettingModel();
        attendenceModel.setTitle(activity.getResources().getString(R.string.setting_attendence_title));
        attendenceModel.setDescription(activity.getResources().getString(R.string.setting_attendence_description));
        models.add(attendenceModel);

        //behavior
        SettingModel behaviorModel = new SettingModel();
        behaviorModel.setTitle(activity.getResources().getString(R.string.setting_behavior_title));
        behaviorModel.setDescription(activity.getResources().getString(R.string.setting_behavior_description));
        models.add(behaviorModel);

        //gradebook configuration
        SettingModel gradebookModel = new SettingModel();
        gradebookModel.setTitle(activity.getResources().getString(R.string.gradebook_configuration));
        gradebookModel.setDescription(activity.getResources().getString(R.string.setting_student_fields_description));
        models.add(gradebookModel);

        //student fields
        if (!isSchoolOffer) {
            SettingModel studentFieldsModel = new SettingModel();
            studentFieldsModel.setTitle(activity.getResources().getString(R.string.setting_student_fields_title));
            studentFieldsModel.setDescription(activity.getResources().getString(R.string.setting_student_fields_description));
            models.add(studentFieldsModel);
        }

        //alerts
        SettingModel alertsModel = new SettingModel();
        alertsModel.setTitle(activity.getResources().getString(R.string.setting_student_alerts));
        alertsModel.setDescription(activity.getResources().getString(R.string.setting_student_alerts));
        models.add(alertsModel);

        //support
        SettingModel supportHeaderModel = new SettingModel();
        supportHeaderModel.setTitle(activity.getResources().getString(R.string.setting_header_support_title));
        supportHeaderModel.setDescription(activity.getResources().getString(R.string.setting_header_support_title));
        supportHeaderModel.setHeader(true);
        models.add(supportHeaderModel);

        //sync info
        SettingModel syncInfoModel = new SettingModel();
        syncInfoModel.setTitle(activity.getResources().getString(R.string.setting_sync_info_title));
        syncInfoModel.setDescription(activity.getResources().getString(R.string.setting_sync_info_title));
        models.add(syncInfoModel);

        //about
        SettingModel aboutModel = new SettingModel();
        aboutModel.setTitle(activity.getResources().getString(R.string.setting_about_title));
        aboutModel.setDescription(activity.getResources().getString(R.string.setting_about_description));
        models.add(aboutModel);

        // The adapter receives isSchoolOffer and this fragment as its click callback, and the
        // callback reports positions into models.
        adapter = new SettingsAdapter(models, isSchoolOffer, this, getContext());
        recyclerview.setAdapter(adapter);


        // School users never see the premium button. For everyone else the label follows the
        // account type: 0 gets the join text, 1 and 2 get the cancel text, and 3 gets the renew
        // text. Any other value leaves the label as it is in the layout.
        if (isSchoolOffer) {
            settingsTxtViewPremium.setVisibility(View.GONE);
        } else {
            switch (teacher.getAccountType()) {
                case 0:
                    settingsTxtViewPremium.setText(getString(R.string.str_btn_subscribe_join));
                    break;
                case 1:
                case 2:
                    settingsTxtViewPremium.setText(getString(R.string.str_btn_subscribe_cancel));
                    break;
                case 3:
                    settingsTxtViewPremium.setText(getString(R.string.str_btn_subscribe_renew));
                    break;
            }
        }

    }


    /**
     * Maps a list position to a settings activity, with one table per value of isSchoolOffer that
     * mirrors the row order in fillListView. Header positions have no case. Example: in school
     * mode, position 6 is the gradebook row and opens GradeTypesActivity.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Intent intent = new Intent();
        // Non-school positions count the backup row at 3 and the student-fields row at 8.
        if (!isSchoolOffer) { //Non-school user
            switch (position) {
                case 1:
                    intent.setClass(activity, ChangeLanguageActivity.class);
                    break;

                case 2:
                    intent.setClass(activity, PassCodeActivity.class);
                    break;
                case 3:
                    intent.setClass(activity, BackupDataActivity.class);
                    break;
                case 5:
                    intent.setClass(activity, AttendanceListActivity.class);
                    break;
                case 6:
                    intent.setClass(activity, BehaviorActivity.class);
                    break;
                case 7:
                    intent.setClass(activity, GradeTypesActivity.class);
                    break;
                case 8:
                    intent.setClass(activity, CustomStudentFieldsActivity.class);
                    break;
                case 9:
                    intent.setClass(activity, AlertsSettingsActivity.class);
                    break;
                case 11:
                    intent.setClass(activity, SyncInfoActivity.class);
                    break;
                case 12:
                    intent.setClass(activity, AboutActivity.class);
                    break;
            }

        } else { //School user
            // School positions are shifted because fillListView leaves out the backup and
            // student-fields rows.
            switch (position) {
                case 1:
                    intent.setClass(activity, ChangeLanguageActivity.class);
                    break;

                case 2:
                    intent.setClass(activity, PassCodeActivity.class);
                    break;
                case 4:
                    intent.setClass(activity, AttendanceListActivity.class);
                    break;
                case 5:
                    intent.setClass(activity, BehaviorActivity.class);
                    break;
                case 6:
                    intent.setClass(activity, GradeTypesActivity.class);
                    break;
                case 7:
                    intent.setClass(activity, AlertsSettingsActivity.class);
                    break;
                case 9:
                    intent.setClass(activity, SyncInfoActivity.class);
                    break;
                case 10:
                    intent.setClass(activity, AboutActivity.class);
                    break;
            }
        }

        activity.startActivity(intent);
    }

    /**
     * Called by SettingsAdapter when a row is tapped. Only the position is used and the item is
     * ignored. The table matches onItemClick, so reordering rows means updating both switches and
     * fillListView together.
     */
    @Override
    public void onItemAdapterClicked(SettingModel item, int position) {

        Intent intent = new Intent();
        if (!isSchoolOffer) { //Non-school user
            switch (position) {
                case 1:
                    intent.setClass(activity, ChangeLanguageActivity.class);
                    break;

                case 2:
                    intent.setClass(activity, PassCodeActivity.class);
                    break;
                case 3:
                    intent.setClass(activity, BackupDataActivity.class);
                    break;
                case 5:
                    intent.setClass(activity, AttendanceListActivity.class);
                    break;
                case 6:
                    intent.setClass(activity, BehaviorActivity.class);
                    break;
                case 7:
                    intent.setClass(activity, GradeTypesActivity.class);
                    break;
                case 8:
                    intent.setClass(activity, CustomStudentFieldsActivity.class);
                    break;
                case 9:
                    intent.setClass(activity, AlertsSettingsActivity.class);
                    break;
                case 11:
                    intent.setClass(activity, SyncInfoActivity.class);
                    break;
                case 12:
                    intent.setClass(activity, AboutActivity.class);
                    break;
            }

        } else { //School user
            switch (position) {
                case 1:
                    intent.setClass(activity, ChangeLanguageActivity.class);
                    break;

                case 2:
                    intent.setClass(activity, PassCodeActivity.class);
                    break;
                case 4:
                    intent.setClass(activity, AttendanceListActivity.class);
                    break;
                case 5:
                    intent.setClass(activity, BehaviorActivity.class);
                    break;
                case 6:
                    intent.setClass(activity, GradeTypesActivity.class);
                    break;
                case 7:
                    intent.setClass(activity, AlertsSettingsActivity.class);
                    break;
                case 9:
                    intent.setClass(activity, SyncInfoActivity.class);
                    break;
                case 10:
                    intent.setClass(activity, AboutActivity.class);
                    break;
            }
        }

        activity.startActivity(intent);

    }


    /**
     * Intentionally empty: the premium button's taps reach onPremiumClicked through the binding's
     * listener.
     */
    @Override
    public void onClick(View v) {

    }


    /**
     * Uses the same account-type values as the label logic in fillListView. Types 0 and 3 open
     * PurchaseDialog with the argument model. Types 1 and 2 open the unsubscribe link. Any other
     * type does nothing.
     */
    @OnClick(R.id.settings_txt_view_premium)
    public void onPremiumClicked() {
        switch (teacher.getAccountType()) {
            case 0:
                // The dialog is shown with an empty tag, so it cannot be looked up by tag later.
                PurchaseDialog.newInstance(userTypeModel).show(getFragmentManager(), "");
                break;
            case 1:
            case 2:
                // The URL comes from a string resource, and ACTION_VIEW lets the system choose an
                // app that can open it.
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.unsubscribe_link)));
                startActivity(launchBrowser);
                break;
            case 3:
                PurchaseDialog.newInstance(userTypeModel).show(getFragmentManager(), "");
                break;
        }
    }

    /**
     * Relabels the premium button from the host's mIsPremium flag, using different strings from
     * the account-type labels set in fillListView. Nothing changes unless the host is a
     * MainActivity. The bound TextView must exist, so this must run while the view is bound.
     */
    public void updatePremiumTxt() {
        FragmentActivity mActivity = getActivity();
        if (mActivity instanceof MainActivity) {
            if (((MainActivity) mActivity).mIsPremium)
                settingsTxtViewPremium.setText(getString(R.string.setting_cancel_premium));
            else
                settingsTxtViewPremium.setText(getString(R.string.join_premium));
        }
    }

}
