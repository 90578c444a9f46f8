/*
 * Builds the support screen and runs each of its actions. onCreateView inflates the layout, sets
 * the action bar title and routes the clickable rows to the single onClick handler, which
 * dispatches by view id. The actions open the Intercom messenger, the store listing, a
 * share-by-email chooser or a browser page, or upload zipped logs. The upload brackets an
 * asynchronous Parse save between showLoadingIndicator and hideLoadingIndicator, which share the
 * progressDialog field. On Android 6 and later, sending logs first needs storage read permission.
 */
package com.cytetec.app.ui.fragment;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.parse.ParseException;
import com.parse.SaveCallback;
import com.cytetec.app.R;
import com.cytetec.app.domain.parse.UserParse;
import com.cytetec.app.domain.utill.CustomLogger;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.Utils;

import io.intercom.android.sdk.Intercom;

import java.io.File;

/**
 * Registers itself as the click listener for every wired row, so one onClick serves all of them
 * and tells them apart by view id.
 */
public class SupportFragment extends BaseFragment implements View.OnClickListener{

    TextView tvFaqs, tvReportProblem, tvRateUs, tvTellFreind, tvFBLike, tvImproveTranslation, tvTwitterFollow;
    /**
     * Holds the unread count shown on the badge; onResume sets it to zero each time.
     */
    Integer mNotficationCount;
    String locale;
    TextView tvNotificationCount;
    private TextView tvSendLogs;
    /**
     * Holds only the most recently shown dialog, which is the one hideLoadingIndicator dismisses.
     */
    private ProgressDialog progressDialog;

    /**
     * Attaches an empty arguments bundle, so the fragment needs no parameters from its caller.
     */
    public static SupportFragment newInstance() {
        SupportFragment fragment = new SupportFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.activity_support, container, false);

        // current language from the device configuration
        locale = getResources().getConfiguration().locale.getLanguage();

        ((AppCompatActivity)activity).getSupportActionBar().setTitle(R.string.title_activity_support);


        tvNotificationCount = (TextView)view.findViewById(R.id.tvNotificationCount);

        tvFaqs = (TextView)view.findViewById(R.id.tvFAQs);
        tvFaqs.setOnClickListener(this);

        tvReportProblem = (TextView)view.findViewById(R.id.tvReportProblem);
        tvReportProblem.setOnClickListener(this);

        tvRateUs = (TextView)view.findViewById(R.id.tvRateUs);
        tvRateUs.setOnClickListener(this);

        tvTellFreind = (TextView)view.findViewById(R.id.tvTellFreind);
        tvTellFreind.setOnClickListener(this);

        tvFBLike = (TextView)view.findViewById(R.id.tvFbLike);
        tvFBLike.setOnClickListener(this);
        tvTwitterFollow = (TextView)view.findViewById(R.id.tvTwitterFollow);

        tvSendLogs = (TextView) view.findViewById(R.id.support_txt_view_send_logs);

        tvTwitterFollow.setOnClickListener(this);
        tvSendLogs.setOnClickListener(this);

        return view;

    }
    @Override
    public void onResume() {
        // With the count fixed at zero, the check below always takes the else branch and the badge
        // stays hidden.
        mNotficationCount = 0;
        if(mNotficationCount > 0 ){
            tvNotificationCount.setVisibility(View.VISIBLE);
            tvNotificationCount.setText(mNotficationCount.toString());
        }else{
            tvNotificationCount.setVisibility(View.GONE);
        }

        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tvReportProblem:
                reportProblem();
                break;
            case R.id.tvRateUs:
                rateUs();
                break;
            case R.id.tvTellFreind:
                tellFriend();
                break;
            case R.id.tvFbLike:
                openWebPage(getString(R.string.mUrlfbPage));
                break;
            case R.id.support_txt_view_send_logs:
                // Below Android 6, permissions are granted at install time, so logs can be sent
                // without asking.
                if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ) {
                    if ((ContextCompat.checkSelfPermission(getContext(),Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)) {
                        // Asks for the permission with request code 4; this click does not start
                        // the upload when the permission is missing.
                        requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 4);
                    }else {
                        sendLogs();
                    }
                }else {
                    sendLogs();
                }
                break;
            case R.id.tvTwitterFollow:
                openWebPage(getString(R.string.mUrltwitterPage));
                break;
        }
    }

    /**
     * Fires an ACTION_VIEW intent so the system picks an app that can open the URL, usually a
     * browser.
     */
    private void openWebPage(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    public void sendLogs(){
        // Checks connectivity before showing the dialog, so an offline tap only shows an error
        // toast.
        if( ! Utils.isNetworkOnline(getContext()) ){
            Toaster.error(getContext(),getString(R.string.check_internet_connection));
            return ;
        }
        showLoadingIndicator();
        CustomLogger logger  = CustomLogger.getLogger();
        UserParse userParse = new UserParse();

        // prepare runs before getLogsAsZip; a null zip means nothing to upload, so the dialog is
        // hidden without any message.
        logger.prepare();
        File zipfile = logger.getLogsAsZip();
        if( zipfile != null ){
            userParse.saveSyncLogFile(zipfile, new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    // The dialog is dismissed on both success and failure; a non-null exception
                    // means the save failed. The result is shown only while the screen is there.
                    hideLoadingIndicator();
                    if (!isAdded()) return;
                    if(e==null)Toaster.success(getContext(),getString(R.string.str_sent_success));
                    else Toaster.error(getContext(),getString(R.string.str_sent_failed));
                }

            });
        } else {
            hideLoadingIndicator();
        }
    }
    public void reportProblem() {
        // Hands support requests to the Intercom messenger UI instead of an in-app form.
        Intercom.client().displayMessenger();
    }

    public void tellFriend(){
        String mSubject = getString(R.string.tell_friend_mail_subject);
        StringBuilder mBody = new StringBuilder();
        // The body is mail1, a space, then mail21 and mail3 joined with no separator, ending in a
        // newline.
        mBody.append(getString(R.string.tell_friend_mail1));mBody.append(" ");
        mBody.append(getString(R.string.tell_friend_mail21));
        mBody.append(getString(R.string.tell_friend_mail3));
        mBody.append("\n");
        sendEmail(mSubject, mBody.toString());
    }

    private void sendEmail(String subject, String body) {

        Intent email = new Intent(Intent.ACTION_SEND);
        email.setType("plain/text");
        email.putExtra(Intent.EXTRA_SUBJECT, subject);
        email.putExtra(Intent.EXTRA_TEXT, body);
        // The chooser lets the user pick any app that accepts an ACTION_SEND of this type, with a
        // localized title.
        startActivity(Intent.createChooser(email, getResources().getString(R.string.str_send_email)));
    }

    private void rateUs(){
        // The market: scheme opens the installed store app on this app's own listing, found by its
        // package name.
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        }
        catch (ActivityNotFoundException e) {
            Toast.makeText(activity,  getString(R.string.unable_to_find_market_app),Toast.LENGTH_LONG).show();
        }
    }

    public void showLoadingIndicator(){
        // A new dialog is built on each call and replaces the reference held in the field.
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setTitle(R.string.str_please_wait);
        progressDialog.setMessage(getResources().getString(R.string.uploading));
        progressDialog.show();
    }

    public void hideLoadingIndicator(){
        // The null check covers a call to hide made before any dialog was shown.
        if( progressDialog!=null) {
            progressDialog.dismiss();
        }
    }
}
