/*
 * Keeps one organization configuration, stored in SharedPreferences under the key WFP_CONFIG as
 * Gson JSON, with a static volatile in-memory copy shared by every caller of the single instance.
 */
package com.cytetec.app.domain.utill;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cytetec.app.domain.model.network.organization.OrganizationConfigResponse;

public class WfpConfigManager {
    private static final WfpConfigManager ourInstance = new WfpConfigManager();
    static volatile OrganizationConfigResponse organizationConfigResponse;

    public static WfpConfigManager getInstance() {
        return ourInstance;
    }

    private WfpConfigManager() {
    }

    public OrganizationConfigResponse getOrganizationConfigResponse(SharedPreferences pref) {
        // Loads only while the cache is null; a missing key gives a null string, which Gson turns
        // into null, so the next call reads preferences again.
        if (organizationConfigResponse == null) {
            String cfg = pref.getString("WFP_CONFIG", null);
            try {
                organizationConfigResponse = new Gson().fromJson(cfg, new TypeToken<OrganizationConfigResponse>() {
                }.getType());
            } catch (Exception e) {
                // A parse failure is swallowed and leaves the cache null, so the method returns
                // null.
                e.fillInStackTrace();
            }
        }
        return organizationConfigResponse;
    }

    /**
     * This writes to preferences and also updates the cached in-memory copy, so
     * getOrganizationConfigResponse returns the new value.
     */
    public void setOrganizationConfigResponse(OrganizationConfigResponse organizationConfigResp, SharedPreferences pref) {
        organizationConfigResponse = organizationConfigResp;
        if (pref != null) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putString("WFP_CONFIG", new Gson().toJson(organizationConfigResp));
            edit.apply();
        }
    }

    /**
     * Removes only the stored JSON; the in-memory copy stays, so getOrganizationConfigResponse
     * keeps returning it until set again.
     */
    public void clear(SharedPreferences pref) {
        pref.edit().remove("WFP_CONFIG").apply();
    }

    public boolean found(SharedPreferences pref){
        return pref.contains("WFP_CONFIG");
    }
}
