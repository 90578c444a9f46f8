/*
 * Verifies Play Billing subscription purchases through a Retrofit service and reports every
 * outcome to one IPurchaseVerification listener. getSubscriptionAccessToken starts a two-step
 * chain: it fetches an access token using credentials from the current Parse config and, on
 * success, calls getSubscriptionInfo with that token to look up the purchase. verifyPurchase is a
 * separate single request. Every request runs on the io scheduler, delivers on the Android main
 * thread, and stores its Subscription in one shared field that destroyed cancels.
 */
package com.cytetec.app.domain.presenter.purchase;

import com.android.billingclient.api.Purchase;
import com.parse.ParseConfig;
import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.purchase.PurchaseVerificationRequest;
import com.cytetec.app.domain.model.purchase.SubscriptionAccessTokenResponse;
import com.cytetec.app.domain.model.purchase.SubscriptionInfoResponse;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.ui.listener.IPurchaseVerification;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PurchasePresenterImpl implements Presenter {

    private Controller.PurchaseController purchaseController;
    private Retrofit retrofit;
    /**
     * Holds only the latest request, because each method overwrites it. In the token-then-info
     * chain it ends up pointing at the info request, so destroyed cancels only that one.
     */
    private Subscription purchaseVerificationObservable;
    private IPurchaseVerification purchaseVerificationListener;

    public PurchasePresenterImpl(Retrofit retrofit, IPurchaseVerification purchaseVerificationListener) {
        this.retrofit = retrofit;
        this.purchaseVerificationListener = purchaseVerificationListener;
    }

    public void getSubscriptionAccessToken(final Purchase purchase){
        purchaseController = retrofit.create(Controller.PurchaseController.class);
        // Missing config keys fall back to empty strings, so the request is still sent, with empty
        // credentials.
        purchaseVerificationObservable = purchaseController.getSubscriptionAccessToken(
                ParseConfig.getCurrentConfig().getString("SubscriptionClientId", ""),
                ParseConfig.getCurrentConfig().getString("SubscriptionRefreshToken", ""))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubscriptionAccessTokenResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        purchaseVerificationListener.onSubscriptionAccessTokenFailed(e);
                    }

                    @Override
                    public void onNext(SubscriptionAccessTokenResponse subscriptionAccessTokenResponse) {
                        // A reply without a token is reported as a token failure rather than going
                        // on with a null token.
                        if (subscriptionAccessTokenResponse != null && subscriptionAccessTokenResponse.accessToken != null) {
                            getSubscriptionInfo(purchase, subscriptionAccessTokenResponse.accessToken);
                        } else {
                            purchaseVerificationListener.onSubscriptionAccessTokenFailed(new Throwable("Empty Response or Access Token"));
                        }
                    }
                });
    }


    public void getSubscriptionInfo(Purchase purchase, String accessToken){
        purchaseController = retrofit.create(Controller.PurchaseController.class);
        // Stays empty if no SKU matches one of the four known ids, and the lookup is then sent
        // with an empty product id.
        String productId = "";
        for (String sku :purchase.getSkus()) {

            int intSubscription = -1;
            // Maps each SKU to an index only to test membership; the index values are not used
            // otherwise. For example, SKUs ["tk_p_1_m", "other"] give 0 then -1, so productId ends
            // as "tk_p_1_m".
            switch (sku)
            {
                case "tk_p_1_m":
                    intSubscription = 0;
                    break;
                case "tk_p_1_m_offer":
                    intSubscription = 1;
                    break;
                case "tk_p_1_y":
                    intSubscription = 2;
                    break;
                case "p_tk_offer_30":
                    intSubscription = 3;
                    break;
            }

            // Known subscription SKU: the last matching one is used
            if(intSubscription == 3 || intSubscription == 1 || intSubscription == 2 || intSubscription == 0) {
                productId = sku;
            }
        }
        // Sent with the fixed app package name, the purchase's own token and the freshly fetched
        // access token.
        purchaseVerificationObservable = purchaseController.getSubscriptionInfo("com.cytetec.app", productId, purchase.getPurchaseToken(), accessToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SubscriptionInfoResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        purchaseVerificationListener.onSubscriptionInfoFailed(e);
                    }

                    @Override
                    public void onNext(SubscriptionInfoResponse subscriptionInfoResponse) {
                        // A null response counts as a failure, so each reply reaches the listener
                        // as exactly one of returned or failed.
                        if (subscriptionInfoResponse != null) {
                            purchaseVerificationListener.onSubscriptionInfoReturned(subscriptionInfoResponse);
                        } else {
                            purchaseVerificationListener.onSubscriptionInfoFailed(new Throwable("Empty Response"));
                        }
                    }
                });
    }

    public void verifyPurchase(final Purchase purchase, String orderId) {
        // The request pairs the caller's order id with the purchase token; the Purchase itself is
        // kept for the callback.
        PurchaseVerificationRequest request = new PurchaseVerificationRequest(orderId, purchase.getPurchaseToken());
        purchaseController = retrofit.create(Controller.PurchaseController.class);
        purchaseVerificationObservable = purchaseController.verifyPurchase(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        purchaseVerificationListener.onPurchaseVerificationFailed(e);
                    }

                    @Override
                    public void onNext(Boolean hasPurchase) {
                        // A null body is read as not verified, so the listener always gets a
                        // non-null Boolean.
                        Boolean hasPurchaseVerified = hasPurchase == null ? false : hasPurchase;
                        purchaseVerificationListener.onPurchaseVerificationReturned(purchase, hasPurchaseVerified);
                    }
                });
    }

    @Override
    public void destroyed() {
        // The guard means calling destroyed before any request, or twice, does nothing.
        if(purchaseVerificationObservable != null && !purchaseVerificationObservable.isUnsubscribed())
        {
            purchaseVerificationObservable.unsubscribe();
        }
    }

    @Override
    public Subscriber getSubscriber() {
        // Each request builds its own anonymous subscriber, so there is no shared one to return.
        return null;
    }
}
