// Stand-in for Intercom's Registration (io.intercom.android.sdk.identity), not served here: the user
// id and email handed to Intercom.registerIdentifiedUser. Offered for the app's IntercomUtils
// helper (missing from the first commit).
package io.intercom.android.sdk.identity;

public final class Registration {

    private String userId;
    private String email;

    private Registration() {
    }

    public static Registration create() {
        return new Registration();
    }

    public Registration withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }

    public String getUserId() {
        return userId;
    }

    public String getEmail() {
        return email;
    }
}
