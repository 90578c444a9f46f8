/*
 * Empty type with no fields or behavior; only its class carries meaning.
 */
package com.cytetec.app.ui.events;

public class OnboardingSkipEvent {
    public OnboardingSkipEvent() {
    }
}
