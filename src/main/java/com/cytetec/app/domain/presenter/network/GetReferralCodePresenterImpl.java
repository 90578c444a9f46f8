/*
 * Uploads a teacher record and then fetches that user's referral code, and separately submits
 * referral sign-up requests, reporting each outcome to an IReferralCode listener. getReferralCode
 * chains two calls: the code is requested for the stored id only when the upload emits, and a
 * failure in either step goes to onReferralError. Network work runs on the io scheduler, and every
 * listener call arrives on the Android main thread. Each call keeps its Subscription in its own
 * field, so destroyed can cancel whichever ones are still running.
 */
package com.cytetec.app.domain.presenter.network;

import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.network.Response;
import com.cytetec.app.domain.model.network.referral.ReferralSignUpRequest;
import com.cytetec.app.domain.model.network.referral.ReferralSignUpResponse;
import com.cytetec.app.domain.model.network.teacher.TeacherModel;
import com.cytetec.app.domain.presenter.network.base.Presenter;
import com.cytetec.app.ui.listener.IReferralCode;

import retrofit2.Retrofit;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GetReferralCodePresenterImpl implements Presenter{

    /**
     * The id is kept from getReferralCode and read later inside the upload subscriber, after that
     * method has already returned.
     */
    String parseId;
    IReferralCode iReferralCode;
    TeacherModel teacherModel;
    Controller.TeacherController teacherController;
    Controller.ReferralCode referralCode;
    Controller.ReferralSignUp referralSignUp;

    private Subscription subscription;
    private Subscription referralSubscription;
    private Subscription referralCodeSubscription;

    private static final String TAG = GetReferralCodePresenterImpl.class.getSimpleName();


    public GetReferralCodePresenterImpl(IReferralCode iReferralCode){
        this.iReferralCode =iReferralCode;
    }


    /**
     * Both services are created from the passed Retrofit on every call, so this presenter holds no
     * Retrofit between calls.
     */
    public void getReferralCode(Retrofit retrofit, TeacherModel teacherModel, String id){

        referralCode = retrofit.create(Controller.ReferralCode.class);
        teacherController = retrofit.create(Controller.TeacherController.class);

        this.parseId = id;
        this.teacherModel = teacherModel;

        // The referral code is requested only after the teacher upload succeeds
        subscription = teacherController.upload(teacherModel).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Response>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // An upload failure ends the chain here, so no referral code is requested.
                        iReferralCode.onReferralError(e);

                    }

                    @Override
                    public void onNext(Response response) {
                        // This inner subscription is stored so destroyed can cancel it
                        // once the upload has emitted.
                        referralCodeSubscription = referralCode.getReferralCode(parseId).subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new Subscriber<String>() {
                                    @Override
                                    public void onCompleted() {

                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        e.fillInStackTrace();
                                        iReferralCode.onReferralError(e);
                                    }

                                    @Override
                                    public void onNext(String s) {
                                        // The code string reaches the listener unchanged, on the
                                        // main thread.
                                        iReferralCode.onUserReferralCodeReturned(s);
                                    }
                                });
                    }
                });
    }



    /**
     * Needs no prior upload or getReferralCode call, and uses only the request passed in.
     */
    public void referralSignUp(ReferralSignUpRequest request, Retrofit retrofit){
        referralSignUp = retrofit.create(Controller.ReferralSignUp.class);
        referralSubscription = referralSignUp.registerReferralRequest(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ReferralSignUpResponse>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.fillInStackTrace();
                        iReferralCode.onReferralError(e);
                    }

                    @Override
                    public void onNext(ReferralSignUpResponse referralSignUpResponse) {
                        iReferralCode.onSignUpReferredSuccess(referralSignUpResponse);
                    }
                });
    }

    @Override
    public void destroyed() {
        // Each subscription is checked for null because any of the three calls may never have been
        // made. It is also checked for an active state, so one that has already finished is not
        // unsubscribed again.
        if (referralSubscription != null && !referralSubscription.isUnsubscribed()) {
            referralSubscription.unsubscribe();
        }

        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }

        if (referralCodeSubscription != null && !referralCodeSubscription.isUnsubscribed()) {
            referralCodeSubscription.unsubscribe();
        }

    }

    @Override
    public Subscriber getSubscriber() {
        // Returns null because this presenter subscribes inline and keeps no single subscriber to
        // expose.
        return null;
    }
}
