/*
 * Each check ends in one of two callbacks: the expired flag, or a failure that carries no cause.
 */
package com.cytetec.app.ui.listener;

/**
 * Result of the school subscription expiration check.
 */
public interface GetSchoolSubscriptionExpirationListener {

    void onGetSchoolSubscriptionExpirationComplete(boolean isExpired);

    void onGetSchoolSubscriptionExpirationFailure();
}
