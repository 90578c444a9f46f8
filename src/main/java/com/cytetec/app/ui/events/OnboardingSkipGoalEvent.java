/*
 * Field-less type with one no-argument constructor; only its class carries meaning.
 */
package com.cytetec.app.ui.events;

public class OnboardingSkipGoalEvent {

    public OnboardingSkipGoalEvent() {

    }
}
