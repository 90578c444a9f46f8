/*
 * Lazily builds one shared FirebaseRemoteConfig on the first getInstance call, loading in-app
 * defaults from an XML resource and applying default settings. Every later call returns that
 * cached instance without reconfiguring it.
 */
package com.cytetec.app.domain.utill.firebaseData;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.cytetec.app.R;

public class FirebaseRemoteConfigHelper {

    private static FirebaseRemoteConfig fbRemoteConfig;

    private FirebaseRemoteConfigHelper() {

    }

    public static FirebaseRemoteConfig getInstance() {
        if (fbRemoteConfig != null) {
            return fbRemoteConfig;
        }

        fbRemoteConfig = FirebaseRemoteConfig.getInstance();

        // defaults
        fbRemoteConfig.setDefaultsAsync(R.xml.remote_config_params);
        // A builder with nothing set gives the library's default settings, including its default
        // minimum fetch interval.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        fbRemoteConfig.setConfigSettingsAsync(configSettings);

        return fbRemoteConfig;
    }

}
