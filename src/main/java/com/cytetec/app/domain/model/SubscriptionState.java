/*
 * Subscription states with fixed codes 1 to 4. getValue returns the code, not the ordinal, so
 * YEARLY gives 2.
 */
package com.cytetec.app.domain.model;

public enum SubscriptionState {
    MONTHLY(1),
    YEARLY(2),
    EXPIRED(3),
    FREE_TRIAL(4);

    private final int state;

    SubscriptionState(int state) {
        this.state = state;
    }

    public int getValue() {
        return state;
    }
}
