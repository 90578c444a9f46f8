/*
 * Keeps the signed-in user's session and profile data in injected SharedPreferences behind one
 * lazily created shared instance. Most methods read or write a single preferences key, so values
 * survive restarts. The teacher record is cached in memory after the first lookup and stays cached
 * until resetUserInfo clears it. Auth tokens are stored as Gson JSON, and getAuthorization turns
 * the stored token into a header value.
 */
package com.cytetec.app.domain.model.chat;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.database.orm.model.TeacherManager;
import com.cytetec.app.domain.model.chat.login.TokenResponse;
import com.cytetec.app.domain.model.network.Teacher;
import com.cytetec.app.domain.utill.UIUtilities;

import javax.inject.Inject;

public class Member {

    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    private static Member member;
    private Teacher userInfo;

    @Inject
    SharedPreferences preferences;

    /**
     * The preferences field is empty until this inject call runs, so every preferences-backed
     * method depends on the app component having been set up first.
     */
    private Member() {
        CyteTecApplication.getInstance().getAppComponent().inject(this);
    }

    public static Member getInstance() {
        if (member == null) {
            member = new Member();
        }
        return member;
    }

    /**
     * Returns the cached teacher when there is one; otherwise it looks the teacher up by
     * UIUtilities.getObjectId and caches the result.
     */
    public Teacher getUserInfo() {
        if (userInfo != null) {
            return userInfo;
        }
        return userInfo = TeacherManager.getTeacher(preferences, UIUtilities.getObjectId());
    }

    /**
     * Returns null when no token has been saved; otherwise it returns "Bearer " followed by the
     * access token.
     */
    public String getAuthorization() {
        TokenResponse tokenResponse = loadAuthData();
        if (tokenResponse == null) {
            return null;
        }
        return "Bearer " + tokenResponse.getAccess_token();
    }

    public boolean isNotFirstUseApp() {
        // A missing key reads as true, so a fresh install reports true until the flag is written
        // as false.
        return preferences.getBoolean("isNotFirstUseApp", true);
    }

    public String loadGUID() {
        return preferences.getString("deviceUuid", "");
    }

    public void saveGUID(String guid) {
        preferences.edit().putString("deviceUuid", guid).apply();
    }

    public String getEmail() {
        return preferences.getString("EMAIL", "");
    }

    public String loadPNToken() {
        return preferences.getString("gcmToken", "");
    }

    public void savePNToken(String token) {
        preferences.edit().putString("gcmToken", token).apply();
    }

    public void saveAuthData(TokenResponse tokenResponse) {
        Gson gson = new Gson();
        String tokenJson = gson.toJson(tokenResponse);
        preferences.edit().putString("authData", tokenJson).apply();
    }

    public TokenResponse loadAuthData() {
        Gson gson = new Gson();
        // With no saved entry the string is empty, and Gson's fromJson returns null for empty
        // input, which is the null case getAuthorization checks for.
        String json = preferences.getString("authData", "");
        return gson.fromJson(json, TokenResponse.class);
    }

    public String getQBPassword(String userName) {
        return "P" + userName.substring(0, 5) + "_"
                + userName.substring(userName.indexOf("@") + 1, userName.lastIndexOf(".")) + "123";
    }

    public String getFullName() {
        String firstName = preferences.getString("GIVEN_NAME", "");
        String lastName = preferences.getString("FAMILY_NAME", "");
        // Missing names read as empty strings, so the result can be just " " or carry a leading or
        // trailing space.
        return firstName.concat(" ").concat(lastName);
    }

    public void setQBUserLoggedIn(boolean isLoggedIn) {
        preferences.edit().putBoolean("QBUserLogin", isLoggedIn).apply();
    }

    public boolean isQBUserLoggedIn() {
        return preferences.getBoolean("QBUserLogin", false);
    }

    public boolean isLoggedIn() {
        return preferences.getBoolean("IS_LOGGED_IN", false);
    }

    public void setLoggedIn(boolean isLoggedIn) {
        preferences.edit().putBoolean("IS_LOGGED_IN", isLoggedIn).apply();
    }

    /**
     * The next getUserInfo call reloads the teacher through TeacherManager.
     */
    public void resetUserInfo() {
        userInfo = null;
    }
}
