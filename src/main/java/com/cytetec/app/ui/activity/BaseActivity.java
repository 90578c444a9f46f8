/*
 * Abstract base activity that the app's screens extend to share setup, loading dialogs, sign-in
 * state and the teacher's premium status. On create it injects dependencies, locks phones to
 * portrait, and builds a UserTypeModel from the Teacher cached in preferences for the current
 * Parse user. On each resume it checks the school's subscription expiration, re-attaches the auth
 * token, and connects billing. On the first resume it replays existing purchases; on later ones it
 * re-evaluates premium status. A new purchase stores its time and order id, asks the purchase
 * presenter for subscription data, then saves the expiry through UserParse, refreshes the cached
 * Teacher and broadcasts the change. Logout clears the local database, the Parse session and
 * preferences (keeping the email and onboarding flag) before opening WelcomeActivity.
 */
package com.cytetec.app.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.github.clans.fab.FloatingActionButton;
import com.parse.ParseUser;
import com.cytetec.app.NetworkChangeReceiver;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.controllers.communicator.ISuccessCallBack;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.UserTypeModel;
import com.cytetec.app.domain.model.chat.Member;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.model.network.token.AuthTokenResponse;
import com.cytetec.app.domain.model.purchase.SubscriptionInfoResponse;
import com.cytetec.app.domain.modules.TokenHeaderInterceptor;
import com.cytetec.app.domain.parse.UserParse;
import com.cytetec.app.domain.presenter.authToken.AuthTokenPresenter;
import com.cytetec.app.domain.presenter.configuration.GetSchoolSubscriptionExpirationPresenter;
import com.cytetec.app.domain.presenter.database.AttendancePresenter;
import com.cytetec.app.domain.presenter.database.BehaviorPresenter;
import com.cytetec.app.domain.presenter.database.ClassroomPresenter;
import com.cytetec.app.domain.presenter.database.ClassroomStudentPresenter;
import com.cytetec.app.domain.presenter.database.ConfigurationItemPresenter;
import com.cytetec.app.domain.presenter.database.GradeBookPresenter;
import com.cytetec.app.domain.presenter.database.LessonPresenter;
import com.cytetec.app.domain.presenter.database.StudentPresenter;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.domain.presenter.parse.UserPresenter;
import com.cytetec.app.domain.presenter.purchase.PurchasePresenterImpl;
import com.cytetec.app.domain.utill.DateUtil;
import com.cytetec.app.domain.utill.IntercomUtils;
import com.cytetec.app.domain.utill.LocaleHelper;
import com.cytetec.app.domain.utill.Toaster;
import com.cytetec.app.domain.utill.TokenUtils;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.domain.utill.onboarding.OnBoardingManager;
import com.cytetec.app.domain.utill.purchase.BillingClientHelper;
import com.cytetec.app.domain.utill.purchase.BillingClientUtils;
import com.cytetec.app.domain.utill.purchase.MyBillingClientListener;
import com.cytetec.app.domain.utill.purchase.QueryPurchasesResponseListener;
import com.cytetec.app.gcm.RegistrationIntentService;
import com.cytetec.app.ui.fragment.SettingsFragment;
import com.cytetec.app.ui.listener.AuthTokenListener;
import com.cytetec.app.ui.listener.GetSchoolSubscriptionExpirationListener;
import com.cytetec.app.ui.listener.IPurchaseType;
import com.cytetec.app.ui.listener.IPurchaseVerification;
import com.cytetec.app.ui.listener.IUserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Named;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

import rx.Subscription;

import sdk.chat.core.session.ChatSDK;

public abstract class BaseActivity extends AppCompatActivity implements IPurchaseType, IPurchaseVerification,
        GetSchoolSubscriptionExpirationListener {
    /**
     * Premium flag for this screen, recomputed from billing state and kept across recreation;
     * while true, onSubscribeButtonClicked refuses a second purchase.
     */
    public boolean mIsPremium = false;
    protected static final String TAG = BaseActivity.class.getSimpleName();
    protected ProgressDialog progressDialog;
    protected Subscription subscription;
    protected Teacher teacher;
    protected ClassroomPresenter classroomPresenter;
    protected StudentPresenter studentPresenter;
    protected BehaviorPresenter behaviorPresenter;
    protected AttendancePresenter attendancePresenter;
    protected LessonPresenter lessonPresenter;
    protected GradeBookPresenter gradeBookPresenter;
    protected ConfigurationItemPresenter configurationItemPresenter;
    protected UserTypeModel userTypeModel;
    protected PurchasePresenterImpl purchasePresenter;
    protected ClassroomStudentPresenter classroomStudentPresenter;
    protected Presenter presenter;
    private GetSchoolSubscriptionExpirationPresenter getSchoolSubscriptionExpirationPresenter;
    @Inject
    protected SharedPreferences preferences;
    @Inject
    protected Retrofit retrofit;
    @Inject
    @Named("identity_retrofit")
    protected Retrofit identityRetrofit;
    @Inject
    protected TokenHeaderInterceptor tokenHeaderInterceptor;

    /**
     * Makes the first onResume query stored purchases and later resumes only re-check status; it
     * is cleared at the end of every onResume, signed in or not.
     */
    private boolean isFirstStart = true;
    /**
     * Holds the chat logout subscription so onDestroy can dispose it if the activity goes away
     * first.
     */
    private Disposable mLogoutDisposable;
    protected int currentColor;

    private final String STATE_TEACHER = "STATE_TEACHER";
    /**
     * Bundle keys written in onSaveInstanceState and read back in onRestoreInstanceState.
     */
    private final String STATE_IS_PREMIUM = "STATE_IS_PREMIUM";
    private final String STATE_USER_TYPE_MODEL = "STATE_USER_TYPE_MODEL";
    /**
     * A new instance is created in each onStart and unregistered in onStop.
     */
    private NetworkChangeReceiver networkChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves colour index 0 through UIUtilities, so currentColor holds a real colour value
        // before any subclass sets its own.
        setCurrentColor(0);
        // isTablet counts large and xlarge screens, so only smaller screens are forced to
        // portrait.
        if (!isTablet(getBaseContext())) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        LocaleHelper.onAttach(this);
        // Injection must come before the next lines, which read retrofit and preferences; without
        // it both would still be null.
        CyteTecApplication.getInstance().getAppComponent().inject(this);
        // Closes any billing connection left open; onResume opens a fresh one with this activity's
        // listener.
        BillingClientHelper.getInstance(getApplication()).endConnection();
        purchasePresenter = new PurchasePresenterImpl(retrofit, this);
        LocalBroadcastManager.getInstance(CyteTecApplication.getContext()).registerReceiver(tokenReceiver,
                new IntentFilter("KEY_AUTH_TOKEN_UPDATED"));

        // Created before the user check, so the model is never null even when nobody is signed in.
        userTypeModel = new UserTypeModel();

        try {
            ParseUser user = UIUtilities.getCurrentUser();
            if (user != null) {
                new UserPresenter().refreshConfiguration();

                teacher = TeacherManager.getTeacher(preferences, user.getObjectId());

                // The branches set at most one of the three flags, in priority order. For example,
                // a teacher who is both expired and premium gets only the expired flag, and a
                // school offer wins over both.
                if (teacher.isSchoolOffer()) {
                    userTypeModel.setSchoolOffer(true);
                } else if (teacher.isAccountExpired()) {
                    userTypeModel.setExpired(true);
                } else if (teacher.isAccountPremium()) {
                    userTypeModel.setPremium(true);
                }
                // The old flag is set for every signed-in teacher, whatever branch ran above.
                userTypeModel.setOld(!teacher.isFreeLimited());
            }
        } catch (Exception ex) {
            // Any failure while loading the cached teacher, including a null teacher from the
            // cache, is only logged, and the activity continues with the default model.
            Log.e(TAG, ex.getMessage(), ex);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The teacher is not put in the bundle; onRestoreInstanceState reads it again from
        // preferences.
        outState.putBoolean(STATE_IS_PREMIUM, mIsPremium);

        if (userTypeModel != null) {
            outState.putParcelable(STATE_USER_TYPE_MODEL, userTypeModel);
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        if (UIUtilities.getCurrentUser() != null) {
            // The teacher is reloaded from the preferences cache, keyed by the current user's
            // object id.
            teacher = TeacherManager.getTeacher(preferences, UIUtilities.getCurrentUser().getObjectId());
        }

        // The containsKey checks keep the current values when a key was never saved; for example,
        // the model is skipped when it was null at save time.
        if (savedInstanceState.containsKey(STATE_IS_PREMIUM)) {
            mIsPremium = savedInstanceState.getBoolean(STATE_IS_PREMIUM);
        }

        if (savedInstanceState.containsKey(STATE_USER_TYPE_MODEL)) {
            userTypeModel = savedInstanceState.getParcelable(STATE_USER_TYPE_MODEL);
        }
    }

    /**
     * Receives callbacks from BillingClientHelper after onResume calls startConnection with it.
     */
    private MyBillingClientListener myBillingClientListener = new MyBillingClientListener() {
        @Override
        public void onBillingConnectionSuccessful() {
        }

        @Override
        public void onSkuDetailsReturnedSuccessfully(List<SkuDetails> skuDetails) {
            // Prices are written into the model first, and then premium status is re-checked
            // against the helper's current purchase.
            updateSkuPrices(skuDetails);
            checkIfShouldUpdatePremiumStatus(BillingClientHelper.getInstance(BaseActivity.this.getApplication()).
                    getCurrentPurchase());
        }

        @Override
        public void onVerifyPurchase(Purchase purchase) {
            // Verification needs the user's object id, so without a signed-in user it only shows
            // an error dialog.
            ParseUser user = UIUtilities.getCurrentUser();
            if (user == null) {
                complain(getString(R.string.error_purchase_verification));
                return;
            }

            // The loading dialog stays up until onPurchaseVerificationReturned or
            // onPurchaseVerificationFailed hides it.
            showLoadingIndicator();
            purchasePresenter.verifyPurchase(purchase, user.getObjectId());
        }

        @Override
        public void onNewPurchaseListener(Purchase purchase) {
            // Only the four subscription SKUs known to this class count; any other purchase is
            // ignored here.
            if (purchase.getSkus().contains("tk_p_1_m") ||
                    purchase.getSkus().contains("tk_p_1_m_offer") ||
                    purchase.getSkus().contains("tk_p_1_y") ||
                    purchase.getSkus().contains("p_tk_offer_30")) {
                // The time and order id stored here are what checkToChangePurchaseTime later
                // compares against to spot a different order.
                BaseActivity.this.preferences.edit().putString("KEY_PURCHASE_TIME",
                        String.valueOf(purchase.getPurchaseTime())).apply();
                BaseActivity.this.preferences.edit().putString("KEY_PURCHASE_ID",
                        String.valueOf(purchase.getOrderId())).apply();
                // Starts the presenter chain that ends in onSubscriptionInfoReturned saving the
                // expiry date on the user.
                BaseActivity.this.savePurchaseTime(purchase);

                // Marks the model premium and not expired right away, before the subscription data
                // comes back.
                mIsPremium = true;
                userTypeModel.setPremium(mIsPremium);
                userTypeModel.setExpired(false);

                // update account type in case of user purchased
                if (getSupportFragmentManager().findFragmentByTag(SettingsFragment.class.getName())
                        instanceof SettingsFragment) {
                    ((SettingsFragment) getSupportFragmentManager().
                            findFragmentByTag(SettingsFragment.class.getName())).updatePremiumTxt();
                }

            }
        }

        @Override
        public void onBillingFlowLaunched() {

        }

        @Override
        public void onBillingClientError(String errorMessage) {
            // Billing errors are only shown as a short toast; no state changes.
            showToast(errorMessage, Toast.LENGTH_SHORT);
        }
    };

    /**
     * Listens for token update broadcasts while the activity is started.
     */
    private BroadcastReceiver tokenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // When the error extra is present, an HTTP 400 logs the user out, other HTTP codes are
            // ignored, and non-HTTP errors show their message. Without the extra, the refreshed
            // token is attached to the interceptor.
            if (intent.hasExtra("EXTRA_AUTH_TOKEN_ERROR")) {
                Throwable throwable = (Throwable) intent.getSerializableExtra("EXTRA_AUTH_TOKEN_ERROR");
                if (throwable != null) {
                    if (throwable instanceof HttpException) {
                        int code = ((HttpException) throwable).code();
                        if (code == 400) {
                            logout();
                        }
                    } else {
                        String message = throwable.getMessage();
                        showToast(message, Toast.LENGTH_LONG);
                    }
                }
            } else {
                attachAuthToken();
            }
        }
    };

    /**
     * Each label is the store price, a newline, then the localized period. For example, a monthly
     * price "4.99" becomes "4.99\n" plus the monthly string. SKUs not listed in the switch are
     * skipped.
     */
    private void updateSkuPrices(List<SkuDetails> skuDetails) {
        for (SkuDetails sku : skuDetails) {
            switch (sku.getSku()) {
                case "tk_p_1_m":
                    String price = sku.getPrice();
                    userTypeModel.setMonthlyPrice(price + "\n" + getString(R.string.purchase_monthly));
                    break;
                case "tk_p_1_m_offer":
                    price = sku.getPrice();
                    userTypeModel.setMonthlyOfferPrice(price + "\n" + getString(R.string.purchase_monthly));
                    break;
                case "tk_p_1_y":
                    price = sku.getPrice();
                    userTypeModel.setYearlyPrice(price + "\n" + getString(R.string.purchase_yearly));
                    break;
                case "p_tk_offer_30":
                    price = sku.getPrice();
                    userTypeModel.setYearlyOfferPrice(price + "\n" + getString(R.string.purchase_yearly));
                    break;
            }
        }
    }

    /**
     * Returns early, changing nothing, when no one is signed in or the purchase is not
     * acknowledged yet. A purchase tied to this user goes to checkToChangePurchaseTime. Otherwise,
     * a redeemed teacher past expiry has the redeem cancelled and returns before the flags are
     * recomputed. If there is no purchase, a premium teacher whose expiry is not in the future is
     * unsubscribed.
     */
    private void checkIfShouldUpdatePremiumStatus(Purchase purchase) {
        ParseUser user = UIUtilities.getCurrentUser();
        if (user == null) {
            return;
        }

        if (purchase != null && !purchase.isAcknowledged()) {
            return;
        }

        if (purchase != null && BillingClientUtils.verifyPurchaseAccountId(purchase, user.getObjectId())) {
            checkToChangePurchaseTime(purchase);
        } else if (teacher != null && teacher.isRedeemed()) {
            if (teacher.getExpirationDate().getTime() < DateUtil.now()) {
                UserParse parse = new UserParse();
                parse.cancelRedeem(ISuccessCallBack);
                return;
            }
        } else {
            if (purchase == null && teacher != null) {
                if (teacher.isAccountPremium()) {
                    if (teacher.getExpirationDate() != null) {
                        boolean after = teacher.getExpirationDate().after(new Date());
                        if (!after) {
                            UserParse parse = new UserParse();
                            parse.unSubscribe(ISuccessCallBack);
                        }
                    }
                }
            }
        }

        // Premium holds if the purchase matches this user or the cached teacher is premium and not
        // yet expired.
        boolean handlePurchase = BillingClientUtils.verifyPurchaseAccountId(purchase,
                user.getObjectId()) || getIsTeacherPremium();

        mIsPremium = handlePurchase;
        userTypeModel.setPremium(mIsPremium);
        // The expired flag can only stay as it was or be cleared. For example, premium gives
        // false; not premium with expired already true stays true; not premium with false stays
        // false.
        userTypeModel.setExpired(!mIsPremium && userTypeModel.isExpired());
    }

    /**
     * Shared by cancelRedeem and unSubscribe. On success it forgets the stored order id and
     * refreshes the current Parse user; a failure is ignored.
     */
    ISuccessCallBack ISuccessCallBack = new ISuccessCallBack() {
        @Override
        public void success() {
            if (preferences != null) {
                preferences.edit().remove("KEY_PURCHASE_ID").apply();
                new UserParse().refreshCurrentUser();
            }
        }

        @Override
        public void failed() {

        }
    };

    /**
     * Only the first purchase in the list is handed to the helper; a null or empty list does
     * nothing.
     */
    private void checkIfShouldHandlePurchase() {
        final BillingClientHelper billingClientHelper = BillingClientHelper.getInstance(getApplication());
        billingClientHelper.queryPurchases(new QueryPurchasesResponseListener() {
            @Override
            public void onPurchasesRetreived(List<Purchase> purchases) {
                if (purchases != null && !purchases.isEmpty()) {
                    billingClientHelper.handlePurchase(purchases.get(0));
                }
            }
        });
    }

    public void setCurrentColor(int currentColor) {
        // Stores the resolved colour, not the index passed in.
        this.currentColor = UIUtilities.getClassroomColor(getBaseContext(), currentColor);
    }

    @Override
    protected void onStart() {
        super.onStart();
        LocalBroadcastManager.getInstance(CyteTecApplication.getContext()).registerReceiver(tokenReceiver,
                new IntentFilter("KEY_AUTH_TOKEN_UPDATED"));

        // Paired with unregisterNetworkReceiver in onStop.
        registerNetworkReceiver();
    }

    protected void hideKeyBoard() {
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view there is no window token, so the keyboard is left alone.
        if (getCurrentFocus() != null) {
            inputManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reuses one dialog that is indeterminate and not cancelable, and only calls show again when
     * it is hidden.
     */
    public void showLoadingIndicator() {
        if (progressDialog == null) {
            progressDialog = ProgressDialog.show(this, getString(R.string.str_please_wait),
                    getString(R.string.str_loading), true, false);
        } else if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
    }

    public void showLoadingIndicator(int title, int message) {
        // Each call of this overload replaces the dialog field, so hideLoadingIndicator later
        // dismisses only the newest dialog.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(title);
        progressDialog.setMessage(getResources().getString(message));
        progressDialog.show();
    }

    /**
     * Like the overload above but with no title, and it also replaces the stored dialog.
     */
    public void showLoadingIndicator(int message) {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(null);
        progressDialog.setMessage(getResources().getString(message));
        progressDialog.show();
    }

    public void hideLoadingIndicator() {
        // Safe to call when no dialog was ever created or it is already hidden.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Undoes the registrations made in onStart.
        LocalBroadcastManager.getInstance(CyteTecApplication.getContext()).unregisterReceiver(tokenReceiver);
        unregisterNetworkReceiver();

    }

    @Override
    protected void onDestroy() {
        // Releases presenter subscriptions before super.onDestroy.
        unSubscribe();
        if (presenter != null) {
            presenter.destroyed();
        }

        // Disposing stops the pending chat logout from calling userLogout on a destroyed activity.
        if (mLogoutDisposable != null && !mLogoutDisposable.isDisposed()) {
            mLogoutDisposable.dispose();
        }

        super.onDestroy();
    }

    /**
     * Masks out the screen size bits. Normal size is 2, below large at 3, so it is false; xlarge
     * is 4, so it is true.
     */
    public boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * Returns one of the Surface.ROTATION_ constants for the default display.
     */
    public int getRotation() {
        return ((WindowManager) getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay().getRotation();
    }

    /**
     * Each presenter is checked for null, because subclasses create only the ones they use.
     */
    private void unSubscribe() {
        if (presenter != null) {
            presenter.destroyed();
        }

        if (studentPresenter != null) {
            studentPresenter.unsubscribe();
        }

        if (behaviorPresenter != null) {
            behaviorPresenter.unsubscribe();
        }

        if (classroomPresenter != null) {
            classroomPresenter.unsubscribe();
        }

        if (classroomStudentPresenter != null) {
            classroomStudentPresenter.unsubscribe();
        }

        if (attendancePresenter != null) {
            attendancePresenter.unsubscribe();
        }

        if (lessonPresenter != null) {
            lessonPresenter.unsubscribe();
        }

        if (configurationItemPresenter != null) {
            configurationItemPresenter.unsubscribe();
        }

        if (gradeBookPresenter != null) {
            gradeBookPresenter.unsubscribe();
        }

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * With no stored time, it saves this purchase's time and order id and pushes them. If the
     * stored order id differs or the teacher is not premium, it stores the teacher's expiry millis
     * (or "" when none), the new order id, and pushes again. For example, stored id equal to the
     * purchase's with a premium teacher does nothing.
     */
    private void checkToChangePurchaseTime(Purchase purchase) {
        String savedPurchaseDate = this.preferences.getString("KEY_PURCHASE_TIME", "");
        String coming = teacher != null && teacher.getExpirationDate() != null ?
                String.valueOf(teacher.getExpirationDate().getTime()) : "";
        String prePurchaseId = this.preferences.getString("KEY_PURCHASE_ID", "");
        if (savedPurchaseDate.isEmpty()) {
            this.preferences.edit().putString("KEY_PURCHASE_TIME",
                    String.valueOf(purchase.getPurchaseTime())).apply();
            this.preferences.edit().putString("KEY_PURCHASE_ID",
                    String.valueOf(purchase.getOrderId())).apply();
            savePurchaseTime(purchase);
        } else if (!prePurchaseId.equals(purchase.getOrderId()) || !getIsTeacherPremium()) {
            this.preferences.edit().putString("KEY_PURCHASE_TIME",
                    coming).apply();
            this.preferences.edit().putString("KEY_PURCHASE_ID",
                    String.valueOf(purchase.getOrderId())).apply();
            savePurchaseTime(purchase);
        }
    }

    void complain(String message) {
        // Every error dialog gets the "Error: " prefix.
        alert("Error: " + message);
    }

    void alert(String message) {
        android.app.AlertDialog.Builder bld = new android.app.AlertDialog.Builder(this);
        bld.setMessage(message);
        // A null listener means the OK button just dismisses the dialog.
        bld.setNeutralButton("OK", null);
        Log.d(TAG, "Showing alert dialog: " + message);
        bld.create().show();
    }

    /**
     * All three must hold: the premium flag, a known expiry, and now before it. An expiry from
     * yesterday gives false.
     */
    protected boolean getIsTeacherPremium() {
        return this.teacher != null && this.teacher.isAccountPremium()
                && this.teacher.getExpirationDate() != null &&
                new Date().before(this.teacher.getExpirationDate());
    }

    /**
     * Reloads the teacher from preferences instead of using the field. Account types 1 and 2
     * (monthly and yearly in getAccountType) count as paid, and anything else is free. No user or
     * no cached teacher returns false.
     */
    protected boolean isFree() {
        ParseUser currentUser = UIUtilities.getCurrentUser();
        if (currentUser == null) {
            return false;
        }
        Teacher userObject = TeacherManager.getTeacher(this.preferences, UIUtilities.getObjectId());
        return userObject != null && (userObject.getAccountType() != 1 && userObject.getAccountType() != 2);
    }

    protected void onSubscribeButtonClicked(String sku) {
        if (mIsPremium) {
            // can't purchase two premium accounts
            complain(getString(R.string.already_purchased));
            return;
        }
        ParseUser user = UIUtilities.getCurrentUser();
        if (user == null) {
            return;
        }

        // Passes the user's object id, the same id later checked against purchases by
        // verifyPurchaseAccountId.
        BillingClientHelper.getInstance(BaseActivity.this.getApplication()).launchBillingFlow(BaseActivity.this,
                sku, user.getObjectId());
    }

    private void savePurchaseTime(Purchase purchase) {
        // The presenter was created with this activity as its listener, so the results come back
        // through the callbacks implemented below.
        updateParseUser(purchase);
    }

    private void updateParseUser(Purchase purchase) {
        purchasePresenter.getSubscriptionAccessToken(purchase);
    }

    private Date yearlySubscribe(long purchaseTime) {
        // Adds one calendar year. A leap day maps to the 28th of February the next year.
        Calendar yearlySubscribeCalendar = Calendar.getInstance();
        yearlySubscribeCalendar.setTime(new Date(purchaseTime));
        yearlySubscribeCalendar.add(Calendar.YEAR, 1);
        return yearlySubscribeCalendar.getTime();
    }

    private Date monthlySubscribe(long purchaseTime) {
        // Adds one calendar month, clamped to the month's length, so the 31st of January lands on
        // the last day of February.
        Calendar monthlySubscribeCalendar = Calendar.getInstance();
        monthlySubscribeCalendar.setTime(new Date(purchaseTime));
        monthlySubscribeCalendar.add(Calendar.MONTH, 1);
        return monthlySubscribeCalendar.getTime();
    }

    private Date freeTrialSubscribe(long purchaseTime, int countOfDays) {
        // Adds whole days and rolls into the next month as needed. Day 25 of a 30-day month plus
        // 10 days gives day 5 of the next month.
        Calendar monthlySubscribeCalendar = Calendar.getInstance();
        monthlySubscribeCalendar.setTime(new Date(purchaseTime));
        monthlySubscribeCalendar.add(Calendar.DAY_OF_MONTH, countOfDays);
        return monthlySubscribeCalendar.getTime();
    }

    /**
     * Monthly SKUs give 1, yearly give 2, and anything else, including an empty list, gives 3.
     * Monthly is tested first, so a list holding both kinds gives 1.
     */
    protected int getAccountType(ArrayList<String> skus) {
        if (skus.contains("tk_p_1_m") || skus.contains("tk_p_1_m_offer")) {
            return 1;
        } else if (skus.contains("tk_p_1_y") ||
                skus.contains("p_tk_offer_30")) {
            return 2;
        }
        return 3;
    }

    protected void showToolbarBack() {
        // Does nothing on screens without an action bar.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
    }

    protected void showToast(String message, int duration) {
        Toast.makeText(this, message, duration).show();
    }

    @Override
    public void onPurchaseClicked(String simpleSkuDetails) {
        // The string is treated as the SKU id to buy.
        onSubscribeButtonClicked(simpleSkuDetails);
    }

    public void registerPushNotifications() {
        startService(new Intent(this, RegistrationIntentService.class));
    }

    @Override
    public void onGetSchoolSubscriptionExpirationComplete(boolean isExpired) {
        // Hides the dialog shown by callSchoolSubscriptionExpirationPresenter.
        hideLoadingIndicator();
        if (isExpired) {
            // The dialog's only button logs out; dismissing it with back leaves the user signed
            // in.
            AlertDialog.Builder expirationDialogBuilder = new AlertDialog.Builder(this);
            expirationDialogBuilder.setMessage(R.string.message_payment_gateway_expiration);
            expirationDialogBuilder.setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    logout();
                }
            });
            expirationDialogBuilder.create().show();
        }
    }

    @Override
    public void onSubscriptionAccessTokenFailed(Throwable e) {
        Log.e(TAG, e.getMessage());
        complain(getString(R.string.error_purchase_not_complete));
    }

    @Override
    public void onSubscriptionInfoReturned(SubscriptionInfoResponse result) {
        Calendar calendar = Calendar.getInstance();
        // expiryTimeMillis is parsed as a long, so a non-numeric value throws
        // NumberFormatException here.
        calendar.setTimeInMillis(Long.valueOf(result.expiryTimeMillis));
        Date expiryDate = calendar.getTime();

        Purchase purchase = BillingClientHelper.getInstance(getApplication()).getCurrentPurchase();
        // The account type comes from the SKUs of the helper's current purchase: 1 for monthly, 2
        // for yearly.
        int accountType = getAccountType(purchase.getSkus());

        // The expiry counts as new only when a teacher is cached and its stored expiry differs to
        // the millisecond; a teacher with no expiry counts as new.
        boolean isNewExpiry = teacher != null;
        if (teacher != null && teacher.getExpirationDate() != null) {
            Date date = teacher.getExpirationDate();
            if (date.equals(expiryDate)) {
                isNewExpiry = false;
            }
        }

        if (isNewExpiry) {
            // The last argument is true when the helper reports any free trial days.
            UserParse.logSubscriptionState
                    (
                            purchase.getSkus(),
                            false,
                            BillingClientHelper.getInstance(getApplication()).getFreeTrialDays() > 0
                    );
        }

        // The expiry is saved locally as millis before the server update finishes.
        preferences.edit().putString("KEY_PURCHASE_EXPIRATION_DATE", String.valueOf(expiryDate.getTime())).apply();
        new UserParse().subscribe(accountType, expiryDate, new IUserView() {
            @Override
            public void didLoggedInSuccessfully(ParseUser parseUser) {

            }

            @Override
            public void showLoadingIndicator() {

            }

            @Override
            public void hideLoadingIndicator() {

            }

            @Override
            public void showError(Exception e) {

            }

            @Override
            public Context getContext() {
                return null;
            }

            @Override
            public void showFailerResult(Exception e, int opperationType) {

            }

            // Only success is handled: the teacher is rebuilt from the refreshed Parse user,
            // cached, and announced to other screens.
            @Override
            public void returnSuccessResult(int operationType) {
                teacher = new Teacher(UIUtilities.getCurrentUser());
                TeacherManager.saveTeacher(BaseActivity.this.preferences, teacher);

                BaseActivity.this.sendBroadcastUserChanged();
            }
        });
    }

    /**
     * Sends two local broadcasts: one asks listeners to reload the teacher, and one carries the
     * current UserTypeModel. Both getInstance calls reach the same process-wide manager.
     */
    private void sendBroadcastUserChanged() {
        Intent intentTeacherChanged = new Intent("BROADCAST_KEY_REFRESH_TEACHER");
        LocalBroadcastManager.getInstance(CyteTecApplication.getContext()).
                sendBroadcast(intentTeacherChanged);

        Intent intentPurchased = new Intent("KEY_PURCHASE_SUCCESS");
        intentPurchased.putExtra("KEY_PURCHASE_MODEL", userTypeModel);
        LocalBroadcastManager.getInstance(this)
                .sendBroadcast(intentPurchased);
    }


    @Override
    public void onSubscriptionInfoFailed(Throwable ex) {
        Log.e(TAG, ex.getMessage());
        complain(getString(R.string.error_purchase_not_complete));
    }

    // Acknowledges the purchase once its verification succeeded
    @Override
    public void onPurchaseVerificationReturned(Purchase purchase, boolean result) {
        hideLoadingIndicator();
        // A rejected purchase stays unacknowledged, so checkIfShouldUpdatePremiumStatus keeps
        // returning early for it.
        if (!result) {
            complain(getString(R.string.error_purchase_verification));
        } else {
            BillingClientHelper.getInstance(BaseActivity.this.getApplication()).
                    acknowledgePurchase(purchase);
        }
    }

    @Override
    public void onPurchaseVerificationFailed(Throwable ex) {
        hideLoadingIndicator();
        complain(ex.getMessage());
    }

    @Override
    public void onGetSchoolSubscriptionExpirationFailure() {
        hideLoadingIndicator();
    }

    public void showLogoutDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.str_logout_title);
        builder.setMessage(R.string.str_are_you_sure);
        builder.setPositiveButton(R.string.str_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                logout();
            }
        });
        // The cancel button only dismisses the dialog.
        builder.setNegativeButton(R.string.str_cancel, null);
        builder.create().show();
    }

    protected void showCancelOnboardingWarning() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.str_warning);
        builder.setMessage(R.string.cancel_onboarding_warning);
        builder.setPositiveButton(R.string.confirm_dialog_yes_button, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Restores touch input, which enableDisableViewsTouch(false) blocks, before
                // skipping onboarding. Cancel leaves touch as it is.
                enableDisableViewsTouch(true);
                OnBoardingManager.skipOnboarding();
            }
        });
        builder.setNegativeButton(R.string.str_cancel, null);
        builder.create().show();
    }

    // logout a user from current device and remote server
    protected void logout() {
        // Offline, nothing is cleared; only a toast is shown.
        if (!Utils.isNetworkOnline(getBaseContext())) {
            Toaster.error(getBaseContext(), getString(R.string.check_internet_connection));
            return;
        }
        try {
            // The local database is deleted and the Parse session ended before the server
            // unregister call. If any step throws, userLogout finishes the local logout at once.
            clearDatabase();
            showLoadingIndicator();
            ParseUser.logOut();
            IntercomUtils.logout();
            qbLogOut();
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            userLogout();
        }
    }

    protected boolean isLoggedIn() {
        ParseUser user = UIUtilities.getCurrentUser();
        return user != null;
    }

    /**
     * Unregisters this device's GUID for push. Every outcome, including each response code,
     * success or failure, ends on WelcomeActivity.
     */
    private void qbLogOut() {
        Controller.UnRegisterGCM unRegisterGCM = retrofit.create(Controller.UnRegisterGCM.class);
        unRegisterGCM.unregister(Member.getInstance().loadGUID()).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // Only a 200 moves on to chat logout. Any other code still finishes the local
                // logout, since the database and the Parse session are already cleared.
                if (response.code() == 200) {
                    // The subscription is kept so onDestroy can dispose it. Chat logout success
                    // and error both finish with userLogout.
                    mLogoutDisposable = ChatSDK.auth().logout()
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Action() {
                                @Override
                                public void run() throws Exception {
                                    userLogout();
                                }
                            }, e -> {
                                Log.e("Chat Logout: ", e.getMessage());
                                e.printStackTrace();
                                userLogout();
                            });
                } else {
                    Toaster.error(getBaseContext(), getString(R.string.check_internet_connection));
                    hideLoadingIndicator();
                    userLogout();
                }
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                // On a network failure it runs the same preference reset and navigation as
                // userLogout, without the Member reset.
                String username = preferences.getString("EMAIL", "");
                boolean onboardingEnabled = OnBoardingManager.getIsOnboardingEnabled();
                preferences.edit().clear().apply();
                preferences.edit().putString("EMAIL", username).apply();
                preferences.edit().putBoolean("PREF_FIRST_TIME_REGISTER", false).apply();
                OnBoardingManager.setIsOnboardingEnabled(onboardingEnabled);
                startActivity(new Intent(BaseActivity.this, WelcomeActivity.class));
                Utils.setINDEX_LAST_OPENDED_FRAGMENT(0);
                finish();
            }
        });
    }

    private void userLogout() {
        // Every preference is wiped except the email. The first-register flag is set false, and
        // the onboarding flag is read before the clear and written back. Edits applied in order
        // take effect in memory in that order, so the email survives. finish keeps back from
        // returning here.
        Member.getInstance().resetUserInfo();
        String username = preferences.getString("EMAIL", "");
        boolean isOnboardingEnabled = OnBoardingManager.getIsOnboardingEnabled();
        preferences.edit().clear().apply();
        preferences.edit().putString("EMAIL", username).apply();
        preferences.edit().putBoolean("PREF_FIRST_TIME_REGISTER", false).apply();
        OnBoardingManager.setIsOnboardingEnabled(isOnboardingEnabled);
        startActivity(new Intent(BaseActivity.this, WelcomeActivity.class));
        Utils.setINDEX_LAST_OPENDED_FRAGMENT(0);
        finish();
    }

    private void clearDatabase() {
        try {
            // The database is closed before its file is deleted; failures are only logged.
            CyteTecApplication.getInstance().closeDB();
            getBaseContext().deleteDatabase("teacher_kit.sqlite");
        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    protected void callAuthTokenPresenter(String username, String password, String clientId,
                                          String clientSecret, AuthTokenListener authTokenListener) {
        // Null client credentials become empty strings. A new presenter is built per call against
        // the identity Retrofit, and the result goes to the given listener.
        String _clientId = clientId == null ? "" : clientId;
        String _clientSecret = clientSecret == null ? "" : clientSecret;
        AuthTokenPresenter presenter = new AuthTokenPresenter(identityRetrofit, authTokenListener);
        presenter.getToken(username, password, _clientId, _clientSecret);
    }

    protected void attachAuthToken() {
        AuthTokenResponse token = TokenUtils.getToken();
        // With no stored token, the interceptor keeps whatever token it had.
        if (token != null) {
            tokenHeaderInterceptor.setToken(token.token, token.tokenType);
        }
    }

    protected void setFabImage(FloatingActionButton floatingActionButton, int resource) {
        // A null button is ignored.
        if (floatingActionButton != null) {
            floatingActionButton.setImageDrawable(ContextCompat.getDrawable(CyteTecApplication.getContext(), resource));
        }
    }

    protected void enableDisableViewsTouch(boolean flag) {
        // false sets FLAG_NOT_TOUCHABLE so the window ignores all touches; true clears it again.
        if (flag) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    protected void showProgressDialog(String message, String title) {
    }

    private void registerNetworkReceiver() {
        // Registered on this activity's context for connectivity change broadcasts.
        networkChangeReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkChangeReceiver, intentFilter);
    }

    private void unregisterNetworkReceiver() {
        // The null check covers onStop running before any onStart registered a receiver.
        if (networkChangeReceiver != null) {
            unregisterReceiver(networkChangeReceiver);
        }
    }

    @Override
    protected void onResume() {
        // Order on each resume: the expiration check (which shows a loader), token attach, then
        // billing for signed-in users only.
        super.onResume();
        callSchoolSubscriptionExpirationPresenter();
        attachAuthToken();
        if (UIUtilities.getCurrentUser() != null) {
            BillingClientHelper.getInstance(BaseActivity.this.getApplication()).startConnection(myBillingClientListener);
            if (isFirstStart) {
                checkIfShouldHandlePurchase();
            } else {
                checkIfShouldUpdatePremiumStatus(BillingClientHelper.getInstance(BaseActivity.this.getApplication()).
                        getCurrentPurchase());
            }
        }
        isFirstStart = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with startConnection in onResume, so billing is connected only while the activity
        // is in the foreground.
        BillingClientHelper.getInstance(BaseActivity.this.getApplication()).endConnection();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context before anything else runs, so resources load with the saved
        // locale.
        super.attachBaseContext(LocaleHelper.onAttach(newBase));
    }

    /**
     * Runs on every resume for a signed-in user. The user's object id is sent as the school id,
     * and a new presenter reports back through the two expiration callbacks above.
     */
    private void callSchoolSubscriptionExpirationPresenter() {
        if (UIUtilities.getCurrentUser() != null) {
            showLoadingIndicator();
            getSchoolSubscriptionExpirationPresenter = new GetSchoolSubscriptionExpirationPresenter(retrofit, this);
            String adminSchoolId = UIUtilities.getObjectId();
            getSchoolSubscriptionExpirationPresenter.getSchoolSubscriptionExpiration(adminSchoolId);
        }
    }
}
