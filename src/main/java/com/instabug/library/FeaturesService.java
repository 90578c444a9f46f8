/*
 * Fetches the app's feature settings from the /features endpoint through one shared instance.
 * fetchFeatures hands each call to a debouncer with a two-second window. requestFeatures then
 * builds a GET request that carries the cached ETag as If-Match, and parseFeatures reads the
 * response. A 200 stores a new cache entry with the response's ttl and returns the body to the
 * caller. A 304 or any other code returns null, and the caller's success callback is then not
 * invoked.
 */
package com.instabug.library;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.FeaturesCache;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.request.RequestParameter;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TaskDebouncer;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class FeaturesService {

    private static volatile FeaturesService instance = null;
    private final NetworkManager networkManager = new NetworkManager();
    private final TaskDebouncer debouncer = new TaskDebouncer(TimeUnit.SECONDS.toMillis(2));

    private FeaturesService() {
    }

    /**
     * synchronized ensures that only one instance is created, even when several threads make the
     * first call at once.
     */
    public static synchronized FeaturesService getInstance() {
        if (instance == null) {
            instance = new FeaturesService();
        }
        return instance;
    }

    Request buildFeaturesRequest()
            throws JSONException {
        Request.Builder requestBuilder = new Request.Builder()
                .endpoint("/features")
                .method("GET");

        FeaturesCache cachedFeatures = SettingsManager.getInstance().getFeaturesCache();

        // Without a cached ETag no If-Match header is added, so the request carries no condition.
        if (cachedFeatures != null && cachedFeatures.getEtag() != null) {
            String eTag = cachedFeatures.getEtag();
            if (eTag != null) {
                requestBuilder.addHeader(new RequestParameter<>("If-Match", eTag));
            }
        }

        return requestBuilder.build();
    }

    /**
     * To fetch app features from the server.
     *
     * @param callback Receives the features response body
     */
    public void fetchFeatures(final Request.Callbacks<String, Throwable> callback) {
        debouncer.debounce(new Runnable() {
            @Override
            public void run() {
                requestFeatures(callback);
            }
        });
    }

    private void requestFeatures(final Request.Callbacks<String, Throwable> callback) {
        // A null callback skips the request altogether, because its result would have nowhere to
        // go.
        if (callback != null) {
            try {
                InstabugSDKLogger.d("FeaturesService", "Getting enabled features for this application");
                Request request = buildFeaturesRequest();
                networkManager.doRequest("CORE", 1, request, new Request.Callbacks<RequestResponse, Throwable>() {
                    @Override
                    public void onSucceeded(RequestResponse requestResponse) {
                        // Only a response whose parse returns a body reaches the caller. A 304 or
                        // an unexpected code is logged but calls neither onSucceeded nor onFailed.
                        if (requestResponse != null && parseFeatures(requestResponse) != null) {
                            InstabugSDKLogger.addVerboseLog("FeaturesService", "getAppFeatures request completed");
                            callback.onSucceeded(parseFeatures(requestResponse));
                        }
                    }

                    @Override
                    public void onFailed(Throwable error) {
                        InstabugSDKLogger.e("FeaturesService", "getAppFeatures request got error: " + error.getMessage());
                        InstabugCore.reportError(error, "Failed to cache features settings due to: " + error.getMessage());
                        callback.onFailed(error);
                    }
                });
            } catch (JSONException e) {
                // A failure while building the request reaches the caller through the same
                // onFailed path as network errors.
                callback.onFailed(e);
            }
        }
    }

    private String parseFeatures(RequestResponse requestResponse) {
        int reqResponseCode = requestResponse.getResponseCode();
        InstabugSDKLogger.d("FeaturesService", "getAppFeatures: " + requestResponse.toString());
        switch (reqResponseCode) {
            case 200:
                String responseBody = (String) requestResponse.getResponseBody();
                try {
                    // ttl stays 0 when the body is missing or has no ttl key. For example, a body
                    // of {"ttl":3600} stores 3600.
                    long ttl = 0;
                    if (responseBody != null) {
                        JSONObject response = new JSONObject(responseBody);
                        ttl = response.optLong("ttl", 0);
                    }
                    // The ETag is read from the response's If-Match header and may be null, which
                    // buildFeaturesRequest later treats as having no ETag.
                    String eTag = (String) requestResponse.getHeaders().get("If-Match");
                    FeaturesCache featuresCache = new FeaturesCache(ttl, "10.11.0.6305-SNAPSHO", eTag);
                    SettingsManager.getInstance().setFeaturesCache(featuresCache);

                } catch (JSONException e) {
                    InstabugSDKLogger.w("FeaturesService", "Failed to cache features settings due to: " + e.getMessage());
                }
                // The body is returned even if parsing failed above. In that case only the cache
                // update is skipped, and the caller gets the raw text.
                return responseBody;

            case 304:
                InstabugSDKLogger.d("FeaturesService", "Features list did not get modified. Moving on...");
                break;

            default:
                InstabugSDKLogger.d("FeaturesService", "Caught unhandled case with code (" + reqResponseCode + ")");

        }
        // A 304 and unhandled codes fall through to here, so the success callback in
        // requestFeatures is not triggered for them.
        return null;
    }


}
