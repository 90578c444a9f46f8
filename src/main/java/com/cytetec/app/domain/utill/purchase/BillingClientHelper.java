/*
 * Connects to Google Play Billing through one process-wide instance, loads subscription product
 * details into a map keyed by product ID, and reports connection, product, flow and purchase
 * events to a single MyBillingClientListener. startConnection must be called first: it builds the
 * client, and a successful setup checks for subscription support, queries product details, then
 * queries owned subscriptions and passes the first one to handlePurchase. Purchases from the
 * billing UI arrive in onPurchasesUpdated and take the same handlePurchase path, which passes
 * PURCHASED ones to the listener's onVerifyPurchase. acknowledgePurchase records the acknowledged
 * purchase as currentPurchase. launchBillingFlow and getFreeTrialDays then read it together with
 * the product map. endConnection drops the client and the listener, so the next startConnection
 * builds a fresh client.
 */
package com.cytetec.app.domain.utill.purchase;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.AcknowledgePurchaseResponseListener;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;
import com.cytetec.app.R;
import com.cytetec.app.domain.utill.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wrapper around Google Play Billing.
 */
public class BillingClientHelper implements PurchasesUpdatedListener, AcknowledgePurchaseResponseListener, SkuDetailsResponseListener, BillingClientStateListener {

    private static final String TAG = BillingClientHelper.class.getSimpleName();

    /**
     * Product IDs sent by querySkuDetails, and also the expected count checked in
     * onSkuDetailsResponse. The constructor fills it once with four entries, and getFreeTrialDays
     * switches on the same four IDs, so a change here must be made there too.
     */
    private final List<String> SKU_LIST = new ArrayList<>();

    // User variables:
    private BillingClient billingClient;
    /**
     * Set only in acknowledgePurchase, either at once for an already acknowledged purchase or
     * after Play confirms one. handlePurchase uses it to skip repeats, and getCurrentPurchase
     * returns it before querying Play. endConnection does not clear it.
     */
    private Purchase currentPurchase;

    /**
     * Set by startConnection and nulled by endConnection. The callbacks below call it without a
     * null check, so startConnection has to come before any billing event.
     */
    private MyBillingClientListener billingClientListener;
    /**
     * Filled by onSkuDetailsResponse and keyed by product ID. launchBillingFlow and
     * getFreeTrialDays look up details here, so both depend on a product query that has already
     * finished. Entries are never removed, and a later query overwrites entries with the same ID.
     */
    private final Map<String, SkuDetails> skuDetailsMap = new HashMap<>();


    // SINGLETON ------------------------------------------------------------------
    private static BillingClientHelper sInstance;
    /**
     * Holds the Application from the first getInstance call. It is used to build the BillingClient
     * and to read error strings.
     */
    private Context context;


    private BillingClientHelper(Application application) {
        fillSkuList();
    }

    /**
     * Creates the instance lazily on the first call. Only that first call's application is stored
     * as context, and later arguments are ignored.
     */
    public static BillingClientHelper getInstance(Application application) {
        if (sInstance == null) {
            sInstance = new BillingClientHelper(application);
            sInstance.context = application;
        }
        return sInstance;
    }
    //-----------------------------------------------------------------------------


    private void fillSkuList() {
        SKU_LIST.add("tk_p_1_m");
        SKU_LIST.add("tk_p_1_m_offer");
        SKU_LIST.add("tk_p_1_y");
        SKU_LIST.add("p_tk_offer_30");
    }

    /**
     * Results of purchases made through the billing UI are routed to onPurchasesUpdated. Because
     * enablePendingPurchases is set, those results can include PENDING purchases, which
     * handlePurchase then holds back.
     */
    private void initBillingClient() {
        billingClient = BillingClient
                .newBuilder(context)
                .enablePendingPurchases()
                .setListener(this::onPurchasesUpdated)  // PurchasesUpdatedListener
                .build();
    }

    /**
     * Replaces the listener on every call and reuses an existing client. A connection is started
     * only when the client is not ready. Calling this while already connected just swaps the
     * listener and does not run setup again. The setup result arrives asynchronously in
     * onBillingSetupFinished.
     */
    public void startConnection(MyBillingClientListener billingClientListener) {
        this.billingClientListener = billingClientListener;
        if (billingClient == null)
            initBillingClient();

        if (!billingClient.isReady()) {
            Log.d(TAG, "BillingClient: Start connection...");
            billingClient.startConnection(this);  // BillingClientStateListener register
        }
    }

    /**
     * Nulls the client even when it was not ready, so the next startConnection builds a new one.
     * currentPurchase and skuDetailsMap are kept.
     */
    public void endConnection() {
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
        }
        billingClient = null;
        billingClientListener = null;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        try {
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            Log.d(TAG, "onBillingSetupFinished: " + responseCode + " " + debugMessage);

            // Setup goes on only for OK, and the subscription feature check comes before any query
            // because every product requested here is of the SUBS type.
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                // Step 1
                if (billingClient.isFeatureSupported(BillingClient.FeatureType.SUBSCRIPTIONS).getResponseCode() == BillingClient.BillingResponseCode.OK) {
                    // Step 2
                    querySkuDetails();

                    // Step 3  (Immediate query to verify purchase validity)
                    queryPurchases(new QueryPurchasesResponseListener() {
                        @Override
                        public void onPurchasesRetreived(List<Purchase> purchaseList) {
                            // Only the first owned subscription is handed on; any others in the
                            // list are ignored.
                            if (purchaseList != null && !purchaseList.isEmpty()) {
                                handlePurchase(purchaseList.get(0));
                            }
                        }
                    });
                } else
                    billingClientListener.onBillingClientError(context.getString(R.string.error_billing_subscriptions_not_supported));
            } else {
                // Every non-OK setup code produces the same generic connection error string,
                // whatever the cause.
                billingClientListener.onBillingClientError(context.getString(R.string.error_billing_connection_failed));
            }
        } catch (Exception e) {
            // Any exception here is logged and swallowed, so the listener receives no error
            // callback for it.
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        // No reconnect is attempted here. A later startConnection call reconnects only if the
        // client reports that it is not ready.
        Log.d(TAG, "onBillingServiceDisconnected");
    }

    private void querySkuDetails() {
        Log.d(TAG, "querySkuDetails");
        SkuDetailsParams params = SkuDetailsParams
                .newBuilder()
                .setType(BillingClient.SkuType.SUBS)
                .setSkusList(SKU_LIST)
                .build();
        // The results are delivered to onSkuDetailsResponse
        Log.i(TAG, "querySkuDetailsAsync");
        billingClient.querySkuDetailsAsync(params, this);
    }

    @Override
    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        if (billingResult == null) {
            Log.wtf(TAG, "onSkuDetailsResponse: null BillingResult");
            return;
        }
        try {
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            switch (responseCode) {
                case BillingClient.BillingResponseCode.OK:
                    Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                    if (skuDetailsList == null) {
                        Log.e(TAG, "onSkuDetailsResponse: Expected " + SKU_LIST.size() + ", Found null SkuDetails. " +
                                "Check to see if the SKUs you requested are correctly published in the Google Play Console.");
                    } else {
                        for (SkuDetails skuDetails : skuDetailsList) {
                            skuDetailsMap.put(skuDetails.getSku(), skuDetails);
                        }
                        // Compares the size of the accumulated map, not the size of this
                        // response's list, so entries left from an earlier query count toward the
                        // expected four. For example, if Play returns three of the four IDs on a
                        // first query, the size is 3 and the mismatch is logged.
                        if (skuDetailsMap.size() == SKU_LIST.size()) {
                            Log.i(TAG, "onSkuDetailsResponse: Found " + skuDetailsMap.size() + " SkuDetails");
                        } else {
                            Log.e(TAG, "onSkuDetailsResponse: Expected " + SKU_LIST.size() + ", Found " + skuDetailsMap.size() + " SkuDetails. " +
                                    "Check to see if the SKUs you requested are correctly published in the Google Play Console.");
                        }
                        // The listener gets the raw list from this response, not the accumulated
                        // map, and it gets the list even when some IDs were missing.
                        billingClientListener.onSkuDetailsReturnedSuccessfully(skuDetailsList);
                    }
                    break;
                // These failure codes are only logged: the listener is not told, and skuDetailsMap
                // keeps whatever it already held.
                case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
                case BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE:
                case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                case BillingClient.BillingResponseCode.ITEM_UNAVAILABLE:
                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                case BillingClient.BillingResponseCode.ERROR:
                    Log.e(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    Log.i(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
                    break;
                // These response codes are not expected.
                case BillingClient.BillingResponseCode.FEATURE_NOT_SUPPORTED:
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                case BillingClient.BillingResponseCode.ITEM_NOT_OWNED:
                default:
                    Log.wtf(TAG, "onSkuDetailsResponse: " + responseCode + " " + debugMessage);
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Always answers through responseListener. It returns null straight away when the client is
     * missing or not ready; otherwise it passes Play's list asynchronously. The BillingResult code
     * is not examined, so only the list decides what the caller receives.
     */
    public void queryPurchases(QueryPurchasesResponseListener responseListener) {
        if (billingClient == null || !billingClient.isReady()) {
            Log.e(TAG, "queryPurchases: BillingClient is not ready");
            responseListener.onPurchasesRetreived(null);
            return;
        }
        Log.d(TAG, "queryPurchases: SUBS");
        // Only subscriptions are queried, which matches the SUBS type used for the product details
        // query.
        billingClient.queryPurchasesAsync("subs", new PurchasesResponseListener() {
            @Override
            public void onQueryPurchasesResponse(BillingResult billingResult, List<Purchase> purchases) {
                if (purchases == null)
                    responseListener.onPurchasesRetreived(null);
                else
                    responseListener.onPurchasesRetreived(purchases);
            }
        });
    }

    public void launchBillingFlow(Activity activity, String mSkuId, String obfuscatedId) {
        try {
            // Returns the stored purchase, or else the result of an owned-subscriptions query.
            Purchase currentSubscription = getCurrentPurchase();
            BillingFlowParams.SubscriptionUpdateParams updateParams = null;
            if (currentSubscription != null) {
                updateParams = BillingFlowParams.SubscriptionUpdateParams
                        .newBuilder()
                        .setOldSkuPurchaseToken(currentSubscription.getPurchaseToken())
                        .setReplaceSkusProrationMode(BillingFlowParams.ProrationMode.IMMEDIATE_AND_CHARGE_PRORATED_PRICE)
                        .build();
            }

            BillingFlowParams params = BillingFlowParams
                    .newBuilder()
                    .setSkuDetails(skuDetailsMap.get(mSkuId))
                    .setObfuscatedAccountId(obfuscatedId)
                    .setSubscriptionUpdateParams(updateParams)
                    .build();

            // A client that is not ready is only logged here; the launch still goes ahead, and the
            // result code decides which callback runs.
            if (!billingClient.isReady())
                Log.e(TAG, "launchBillingFlow: BillingClient is not ready");
            if (params != null) {
                // Triggers the Google Play Billing Library billing UI
                // Once a purchase is complete, it's processed by the method
                // (for OK response) onPurchasesUpdated  >> handlePurchase(Purchase)
                BillingResult result = billingClient.launchBillingFlow(activity, params);
                int responseCode = result.getResponseCode();
                String debugMessage = result.getDebugMessage();
                Log.d(TAG, "launchBillingFlow: BillingResponse " + responseCode + " " + debugMessage);
                // Every non-OK launch code produces one generic error string. OK only means the
                // billing UI was shown; the outcome of the purchase is reported separately.
                if (responseCode != BillingClient.BillingResponseCode.OK)
                    billingClientListener.onBillingClientError(context.getString(R.string.error_billing_launch_flow));
                else
                    billingClientListener.onBillingFlowLaunched();
            } else
                Log.e(TAG, "Biling Params Null");
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }


    // PurchasesUpdatedListener method
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        if (billingResult == null) {
            Log.wtf(TAG, "onPurchasesUpdated: null BillingResult");
            return;
        }
        try {
            int responseCode = billingResult.getResponseCode();
            String debugMessage = billingResult.getDebugMessage();
            Log.d(TAG, "onPurchasesUpdated: " + responseCode + " " + debugMessage);
            switch (responseCode) {
                case BillingClient.BillingResponseCode.OK:
                    // Only the first purchase in the update is handled, and any others in the list
                    // are ignored.
                    if (purchases == null || purchases.isEmpty())
                        Log.d(TAG, "onPurchasesUpdated: null purchase list");
                    else
                        handlePurchase(purchases.get(0));
                    break;
                // These codes are only logged and the listener is not notified. Codes with no case
                // here, such as ERROR, pass through the switch without any action.
                case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
                    Log.i(TAG, "onPurchasesUpdated: The user already owns this item");
                    break;
                case BillingClient.BillingResponseCode.USER_CANCELED:
                    Log.i(TAG, "onPurchasesUpdated: User canceled the purchase");
                    break;
                case BillingClient.BillingResponseCode.DEVELOPER_ERROR:
                    Log.e(TAG, "onPurchasesUpdated: Developer error means that Google Play " +
                            "does not recognize the configuration. If you are just getting started, " +
                            "make sure you have configured the application correctly in the " +
                            "Google Play Console. The SKU product ID must match and the APK you " +
                            "are using must be signed with release keys."
                    );
                    break;
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public void handlePurchase(Purchase purchase) {
        // A new, unacknowledged, purchased purchase is handed to the listener for verification
        if (purchase == null || purchase.isAcknowledged()) {
            return;
        }
        // currentPurchase can hold the object captured before acknowledgement, whose
        // isAcknowledged is still false. This check catches that repeat, which the check above
        // would let through.
        if (currentPurchase != null && currentPurchase.equals(purchase)) {
            return;
        }
        try {
            // PENDING purchases stop here, so the listener's onVerifyPurchase only ever sees
            // PURCHASED ones.
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED)
                billingClientListener.onVerifyPurchase(purchase);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * An already acknowledged purchase is stored as current without telling the listener.
     * Otherwise Play is asked to acknowledge it, and only an OK reply stores it and calls
     * onNewPurchaseListener; a failed reply is only logged. Exceptions are caught and logged, for
     * example from a null purchase or from a client nulled by endConnection.
     */
    public void acknowledgePurchase(Purchase purchase) {
        try {
            if (purchase.isAcknowledged()) {
                currentPurchase = purchase;
            } else {
                Log.d(TAG, "acknowledgePurchase");
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
                billingClient.acknowledgePurchase(params, new AcknowledgePurchaseResponseListener() {
                    @Override
                    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
                        // Listener to the acknowledge purchase result
                        int responseCode = billingResult.getResponseCode();
                        String debugMessage = billingResult.getDebugMessage();
                        Log.d(TAG, "acknowledgePurchase: " + responseCode + " " + debugMessage);
                        if (responseCode == BillingClient.BillingResponseCode.OK) {
                            // This runs in the asynchronous callback, so currentPurchase changes
                            // only after Play confirms the acknowledgement.
                            currentPurchase = purchase;
                            billingClientListener.onNewPurchaseListener(purchase);
                        }
                    }
                });
            }
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
    }

    @Override
    public void onAcknowledgePurchaseResponse(BillingResult billingResult) {
        // Acknowledgements are handled by the listener passed in acknowledgePurchase
    }

    /**
     * Returns the stored purchase if there is one. Otherwise it runs queryPurchases, whose
     * callback writes the first result into a one-element array, since the anonymous class cannot
     * assign a local variable. The returned value is whatever the array holds when queryPurchases
     * returns. When the client is not ready, the callback runs at once with null and this method
     * returns null.
     */
    public Purchase getCurrentPurchase() {
        if (currentPurchase != null)
            return currentPurchase;

        final Purchase[] purchase = {null};
        queryPurchases(new QueryPurchasesResponseListener() {
            @Override
            public void onPurchasesRetreived(List<Purchase> purchases) {
                if (purchases != null && !purchases.isEmpty())
                    purchase[0] = purchases.get(0);
            }
        });
        return purchase[0];
    }


    /**
     * Returns the full trial length in days while the trial has not yet ended, and 0 otherwise.
     * For example, if the period parses to 7 days and the purchase was made 3 days ago, purchase
     * time plus 7 days is still in the future, so it returns 7, not the 4 days left. Eight days
     * after purchase it returns 0.
     */
    public int getFreeTrialDays() {
        //Check if the current purchase is in a free trial period.
        Purchase purchase = getCurrentPurchase();
        if (purchase == null)
            return 0;

        String freeTrialISO = null;
        ArrayList<String> productIds = purchase.getSkus();
        if (productIds == null || productIds.isEmpty())
            return 0;
        // Only the first product ID of the purchase is checked. An ID outside the four cases
        // leaves freeTrialISO null, and that null is then handed to the parser inside the try.
        switch (productIds.get(0)) {
            case "tk_p_1_m":
                freeTrialISO = skuDetailsMap.get("tk_p_1_m").getFreeTrialPeriod();
                break;
            case "tk_p_1_m_offer":
                freeTrialISO = skuDetailsMap.get("tk_p_1_m_offer").getFreeTrialPeriod();
                break;
            case "tk_p_1_y":
                freeTrialISO = skuDetailsMap.get("tk_p_1_y").getFreeTrialPeriod();
                break;
            case "p_tk_offer_30":
                freeTrialISO = skuDetailsMap.get("p_tk_offer_30").getFreeTrialPeriod();
                break;
        }

        // Any failure while parsing or computing dates makes the method return 0.
        try {
            int freeTrialTime = Utils.parseISODurationToDays(freeTrialISO);
            Calendar cal = Calendar.getInstance();
            cal.setTime(new Date(purchase.getPurchaseTime()));
            cal.add(Calendar.DATE, freeTrialTime);
            Date freeTrial = cal.getTime();
            if ((new Date()).after(freeTrial))
                freeTrialTime = 0;
            return freeTrialTime;
        } catch (Exception e) {
            return 0;
        }
    }
}
