/*
 * Sends redeem-points and cancel-redeem requests and reports the Boolean answer or the error to an
 * ISuccess listener. Both calls build their service from the stored Retrofit, run on the io
 * scheduler and deliver on the main thread. They store their Subscription in the same field, so
 * destroyed cancels only the most recent call.
 */
package com.cytetec.app.domain.presenter.network;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.referral.RedeemPointsRequest;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.ui.listener.ISuccess;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class RedeemPointsPresenterImpl implements Presenter {

    private Subscription referralCodeObservable;
    private static final String TAG = RedeemPointsPresenterImpl.class.getSimpleName();
    Retrofit retrofit;
    ISuccess iSuccess;
    private Controller.RedeemPoints redeemPoints;
    private Controller.CancelRedeem cancelRedeem;

    public RedeemPointsPresenterImpl(Retrofit retrofit, ISuccess iSuccess){
        this.iSuccess = iSuccess;
        this.retrofit =retrofit;
    }

    public void redeemPoints(RedeemPointsRequest request){

        redeemPoints = retrofit.create(Controller.RedeemPoints.class);
        referralCodeObservable = redeemPoints.redeem(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        iSuccess.onError(e);
                    }

                    @Override
                    public void onNext(Boolean response) {
                        // The first argument tells the listener which request answered: 2 for a
                        // redeem result here, 1 for a cancel result.
                        iSuccess.isSuccess(2, response);
                    }
                });

    }

    public void cancel(String parseId){
        // A new service proxy is created on every call, and the field keeps only the latest one.
        cancelRedeem = retrofit.create(Controller.CancelRedeem.class);
        // Assigning to the shared field replaces any redeem subscription still held, so after this
        // only the cancel request can be stopped by destroyed.
        referralCodeObservable = cancelRedeem.cancel(parseId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.fillInStackTrace();
                        iSuccess.onError(e);
                    }

                    @Override
                    public void onNext(Boolean response) {
                        // 1 marks a cancel result, as opposed to the 2 sent by redeemPoints.
                        iSuccess.isSuccess(1, response);

                    }
                });
    }

    @Override
    public void destroyed() {
        if (referralCodeObservable != null && !referralCodeObservable.isUnsubscribed()) {
            referralCodeObservable.unsubscribe();
        }

    }

    @Override
    public Subscriber getSubscriber() {
        // Null, since both requests subscribe inline.
        return null;
    }
}
