package com.cytetec.app.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.android.gms.iid.InstanceID;
import com.cytetec.app.R;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.controllers.Controller;
import com.cytetec.app.domain.model.chat.Member;
import com.cytetec.app.domain.model.chat.gcm.Installation;
import com.cytetec.app.domain.model.chat.gcm.RegisterRequestModel;

import java.io.IOException;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * RegistrationIntentService
 * <p>
 * Custom implementation of an IntentService, responsible for
 * listening to GCM Event Registrations.
 */
public class RegistrationIntentService extends IntentService {

    private static final String TAG = "RegIntentService";
    Retrofit retrofit;

    @Inject
    SharedPreferences preferences;

    // Default Constructor
    public RegistrationIntentService() {
        // The name given to the superclass only labels the worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        ((CyteTecApplication) getApplication()).getAppComponent().inject(this);
        // A new client is built on every intent, so no connection setup is kept between
        // registrations.
        retrofit = retrofitPushNotification();

        try {

            // Initially this call goes out to the network to retrieve the token,
            // subsequent calls are local.
            InstanceID instanceID = InstanceID.getInstance(this);
            // The token is requested for the sender id resource with the "GCM" scope; a null token
            // is treated as a failure.
            String token = instanceID
                    .getToken(getString(R.string.sender_id), "GCM",
                            null);

            Log.v(TAG, "GCM Registration Token: " + token);

            if (token != null) {
                // Once we receive a token, send it over to the backend so we can push notifications!
                sendRegistrationToServer(this, token);
            } else
                notifyUI(false);

        } catch (Exception e) {

            // An exception happened while fetching the new token.
            Log.d(TAG, "Failed to complete token refresh", e);
            // Any failure in the token request, not only an IOException, ends here and reports
            // false.
            notifyUI(false);
        }
    }

    /**
     * Sends data over to the backend, in order to complete the
     * user's registration for push notification.
     *
     * @param context - Application's context representing a Context object
     * @param token   - GCM token
     */
    private void sendRegistrationToServer(final Context context, final String token) {
        // Fetch the username (email is used in this case)
        String username = Member.getInstance().getEmail();
        // The stored GUID is reused if present; a blank or null one is replaced by a fresh random
        // UUID.
        String uniqueID = Member.getInstance().loadGUID();
        final String finalUniqueID;

        // If current user's GUID is blank or null, create a new UUID
        if (uniqueID == null || uniqueID.isEmpty()) {
            uniqueID = UUID.randomUUID().toString();
        }
        // The callback needs an effectively final copy of the id chosen above.
        finalUniqueID = uniqueID;

        // Fill in all required data in the RegisterRequestModel before
        // completing the push notification registration
        RegisterRequestModel registerRequestModel = new RegisterRequestModel();
        registerRequestModel.setSubscriberUsername(username);

        Installation installation = new Installation();
        installation.setInstallationId(uniqueID);
        installation.setPushChannel(token);
        // The platform is sent as the fixed number 4.
        installation.setPlatform(4);

        registerRequestModel.setInstallation(installation);

        //
        // Fire-away and complete the registration
        //
        retrofit.create(Controller.RegisterToGCM.class)
                .register(registerRequestModel)
                .enqueue(new Callback<Void>() {
                    // If all went well, and we have a successful transaction with the backend,
                    // we must save all relevant data in order to use it in the future.
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {

                        // Only status 200 counts as success; any other code, including other 2xx
                        // codes, stores false.
                        if (response.code() == 200) {
                            // The GUID and token are saved only after the server accepts them, so
                            // a failed attempt makes a new UUID next time if none was stored
                            // before.
                            Member.getInstance().saveGUID(finalUniqueID);
                            Member.getInstance().savePNToken(token);
                            // sentTokenToServer = true
                            preferences.edit().putBoolean("sent_token_to_server", true).apply();
                        } else {
                            // sentTokenToServer = false
                            preferences.edit().putBoolean("sent_token_to_server", false).apply();
                        }
                        // Continue the app's regular behaviour, despite successful, or unsuccessful registration.
                        notifyUI(true);
                    }

                    // When registering with the backend fails completely, because we don't have network access
                    // or the app cannot reach the endpoint.
                    @Override
                    public void onFailure(Call<Void> call, Throwable throwable) {
                        // sentTokenToServer = false
                        preferences.edit().putBoolean("sent_token_to_server", false).apply();
                        // onResponse always sends true even when the server refused, so the status
                        // extra means "got a response", not "registered".
                        notifyUI(false);
                    }
                });
    }


    /**
     * Notify MainActivity that we have completed our registration operation (regardless of the result).
     * It's completely fine to continue the app's regular behavior,
     * despite successful, or unsuccessful registration.
     *
     * @param registered - true if the registration procedure was successful,
     *                   otherwise false.
     */
    private void notifyUI(boolean registered) {
        // Receivers read the outcome from the boolean "status" extra.
        Intent registrationComplete = new Intent("BROADCAST_REGISTRATION_COMPLETE");
        registrationComplete.putExtra("status", registered);
        LocalBroadcastManager.getInstance(this).sendBroadcast(registrationComplete);
    }

    /**
     * This method is dedicated for setting up all required data
     * in order to talk to the backend's endpoints.
     *
     * @return Retrofit instance
     */
    private Retrofit retrofitPushNotification() {
        // Two logging interceptors are added, one logging bodies and one logging headers, so
        // headers end up in the log twice.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        HttpLoggingInterceptor headerInterceptor = new HttpLoggingInterceptor();
        headerInterceptor.setLevel(HttpLoggingInterceptor.Level.HEADERS);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public okhttp3.Response intercept(Chain chain) throws IOException {
                        okhttp3.Response response = chain.proceed(chain.request().newBuilder()
                                .header("Content-Type", "application/json")
                                .removeHeader("Pragma")
                                .build()
                        );
                        // The returned value is not used, so this call does not change the
                        // response.
                        response.cacheResponse();
                        return response;
                    }
                })
                .readTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(loggingInterceptor)
                .addInterceptor(headerInterceptor)
                .connectTimeout(30L, TimeUnit.SECONDS)
                .build();

        // The RxJava adapter is installed, but this service uses a plain Call with enqueue.
        return new Retrofit.Builder()
                .baseUrl(com.cytetec.app.domain.modules.ApiModule.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }
}
