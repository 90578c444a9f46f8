/*
 * Tracks onboarding as a priority queue of goals, each paired with a TooltipManager that holds
 * that goal's tooltips; the head of the queue is the current goal. Callers add goals, attach
 * tooltips to whichever goal is current, and call showNexTooltip, which pops goals whose tooltips
 * have run out before showing the next one. Skipping, popping END, or marking completion logs an
 * end event to Firebase Analytics and/or a Parse "OnBoardingEvent" record, then clears all session
 * state and turns off the should-show preference. Flags live in default SharedPreferences, while
 * session data sits in static fields, so logOnboardingStartEvent must run before a with-tips end
 * event is logged.
 */
package com.cytetec.app.domain.utill.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.SaveCallback;
import com.skydoves.balloon.OnMaskedViewClickListener;
import com.cytetec.app.CyteTecApplication;
import com.cytetec.app.domain.utill.UIUtilities;
import com.cytetec.app.domain.utill.Utils;
import com.cytetec.app.ui.events.OnboardingSkipEvent;
import com.cytetec.app.ui.events.OnboardingSkipGoalEvent;
import com.cytetec.app.ui.listener.OnboardingSkipListener;

import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.PriorityQueue;

import org.greenrobot.eventbus.EventBus;

public class OnBoardingManager {

    private static final String TAG = OnBoardingManager.class.getSimpleName();
    /**
     * Reported as the skip point in place of the PRE_GOALS or COMMON names.
     */
    private static final String PRE_GOALS_SKIP_POINT = "Pre-Goals";
    /**
     * Epoch millis set by logOnboardingStartEvent and reset to null by clearAll; the with-tips end
     * event derives its duration from it.
     */
    private static Long startOnboardingDate;
    /**
     * Comma-joined goal names built by initSelectedGoals, for example "ATTENDANCE,GRADEBOOK"; null
     * until then and after clearAll.
     */
    private static String selectedGoalsStr;
    /**
     * Head goal at the moment of skipping, or PRE_GOALS if the queue was empty; logged as the skip
     * point.
     */
    private static OnBoardingGoal skipPoint;


    /**
     * Handed to every tooltip added through addToolTipToCurrentGoalHelper. Each action updates
     * this class's state first, then posts an EventBus event so UI subscribers see the
     * already-updated state.
     */
    private static final OnboardingSkipListener onboardingSkipListener = new OnboardingSkipListener() {
        @Override
        public void onSkipClicked() {
            skipOnboarding();
            EventBus.getDefault().post(new OnboardingSkipEvent());
        }

        @Override
        public void onSkipGoalClicked() {
            popGoal();
            EventBus.getDefault().post(new OnboardingSkipGoalEvent());
        }
    };

    // tooltips queued for each goal
    private static Map<OnBoardingGoal, TooltipManager> goalTooltipMap;

    // goals we have yet to reach, ordered by declaration order
    private static PriorityQueue<OnBoardingGoal> goalsQueue = new PriorityQueue<>(5,
            new Comparator<OnBoardingGoal>() {
                // Ordinals span 0 to 7, so the subtraction cannot overflow. COMMON (0) against
                // GRADEBOOK (3) gives -3, so COMMON leaves the queue first.
                public int compare(OnBoardingGoal left, OnBoardingGoal right) {
                    return left.ordinal() - right.ordinal();
                }
            });


    /**
     * Holds only static state and methods, so it is never instantiated.
     */
    private OnBoardingManager() {
    }


    /**
     * Dismisses the current goal's tooltips while the queue still exists and records where the
     * user stopped, then ends onboarding as skipped. The no-tips logging path is taken only when
     * both the variant flag and the should-show flag are true.
     */
    public static void skipOnboarding() {
        dismissAllTooltips();

        if(goalsQueue != null && !goalsQueue.isEmpty()) {
            skipPoint = goalsQueue.peek();
        } else {
            skipPoint = OnBoardingGoal.PRE_GOALS;
        }

        if(getIsOnboardingNoTipsVariant() && shouldShowOnboarding()) {
            markOnboardingWithNoTipsVariantAsCompleted(false);
        } else {
            markOnboardingAsCompleted(false);
        }
    }


    /**
     * Each flag is read from default SharedPreferences under a fixed key and reads false if never
     * written. The setters use apply(), which updates memory at once and writes to disk
     * asynchronously.
     */
    public static boolean getIsOnboardingEnabled() {
        return PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getContext()).getBoolean("PREF_IS_ONBOARDING_ENABLED", false);
    }

    public static boolean getIsOnboardingNoTipsVariant() {
        return PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getContext()).getBoolean("PREF_IS_ONBOARDING_VARIANT_B", false);
    }

    /**
     * Set to false by markOnboardingAsCompletedHelper when onboarding ends.
     */
    public static boolean shouldShowOnboarding() {
        return PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getContext()).getBoolean("PREF_SHOULD_SHOW_ONBOARDING", false);
    }

    public static void setIsOnboardingEnabled(boolean isOnboardingEnabled) {
        PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getContext()).edit().putBoolean("PREF_IS_ONBOARDING_ENABLED", isOnboardingEnabled).apply();
    }

    public static void setIsOnboardingNoTipsVariant(boolean isOnboardingNoTipsVariant) {
        PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getContext()).edit().putBoolean("PREF_IS_ONBOARDING_VARIANT_B", isOnboardingNoTipsVariant).apply();
    }

    public static void setShouldShowOnboarding(boolean shouldShowOnboarding) {
        PreferenceManager.getDefaultSharedPreferences(CyteTecApplication.getContext()).edit().putBoolean("PREF_SHOULD_SHOW_ONBOARDING", shouldShowOnboarding).apply();
    }

    // Onboarding has been completed or skipped
    public static void markOnboardingAsCompleted(boolean hasCompleted) {
        // Logging runs before clearAll so the start date, selected goals and skip point are still
        // set when read.
        logOnboardingEndEvent(hasCompleted);
        markOnboardingAsCompletedHelper();
    }

    // Onboarding has been completed or skipped & no tips onboarding variant is enabled
    public static void markOnboardingWithNoTipsVariantAsCompleted(boolean hasCompleted) {
        // Logged before state is cleared so that selectedGoalsStr is still available.
        logOnboardingNoTipsVariantEndEvent(hasCompleted);
        markOnboardingAsCompletedHelper();
    }

    private static void markOnboardingAsCompletedHelper() {
        setShouldShowOnboarding(false);
        clearAll();
    }


    /**
     * Returns false when the current goal has no TooltipManager, including NO_GOAL on an empty
     * queue unless tooltips were stored under it.
     */
    public static boolean hasVisibleTooltip() {
        OnBoardingGoal goal = getCurrentGoal();

        if (goal != null && goalTooltipMap != null && goalTooltipMap.containsKey(goal)) {
            return goalTooltipMap.get(goal).hasToolTip();
        }
        return false;
    }


    /**
     * A goal already queued is ignored, so adding it twice keeps its existing tooltips. Otherwise
     * the goal is queued with a new empty TooltipManager, which replaces any earlier map entry for
     * that key.
     */
    public static void addGoal(OnBoardingGoal goal) {
        if (!hasGoal(goal)) {
            goalsQueue.add(goal);

            if (goalTooltipMap == null) {
                goalTooltipMap = new HashMap<>();
            }
            goalTooltipMap.put(goal, new TooltipManager());
        }
    }


    /**
     * Removes the goal wherever it sits in the queue, not only at the head, along with its
     * tooltips.
     */
    public static boolean removeGoal(OnBoardingGoal goal) {
        if (!hasGoal(goal)) {
            return false;
        }

        goalsQueue.remove(goal);
        goalTooltipMap.remove(goal);

        return true;
    }


    /**
     * On an empty queue getCurrentGoal yields NO_GOAL, hasGoal fails, and false is returned.
     */
    public static boolean popGoal() {
        OnBoardingGoal goal = getCurrentGoal();

        if (!hasGoal(goal)) {
            return false;
        }

        // Reaching END logs completion and clears the queue and map, so the poll and remove below
        // then run on empty collections and still return true.
        if(getCurrentGoal() == OnBoardingGoal.END) {
            markOnboardingAsCompleted(true);
        }

        goalsQueue.poll();
        goalTooltipMap.remove(goal);

        return true;
    }


    public static boolean hasGoal(OnBoardingGoal goal) {
        return goalsQueue != null && goalsQueue.contains(goal);
    }


    public static int goalsCount() {
        if(goalsQueue == null) {
            return 0;
        } else {
            return goalsQueue.size();
        }
    }

    /**
     * Never returns null: it gives the lowest-ordinal queued goal, or NO_GOAL when the queue is
     * empty.
     */
    public static OnBoardingGoal getCurrentGoal() {
        if (goalsQueue != null && !goalsQueue.isEmpty()) {
            return goalsQueue.peek();
        }
        return OnBoardingGoal.NO_GOAL;
    }


    /**
     * Tooltips go to the goal at the head of the queue at call time, not to the goal added most
     * recently.
     */
    public static void addToolTipToCurrentGoal(Activity activity, View anchorView, String tipText, TooltipManager.TOOLTIP_POSITION position,
                                                TooltipManager.OVERLAY_SHAPE overlayShape, int idxOfParentView,
                                               OnMaskedViewClickListener maskedViewClickListener) {
        addToolTipToCurrentGoalHelper(activity, anchorView, tipText, position, overlayShape, idxOfParentView, maskedViewClickListener);
    }


    /**
     * Same as above, with -1 passed as idxOfParentView.
     */
    public static void addToolTipToCurrentGoal(Activity activity, View anchorView, String tipText, TooltipManager.TOOLTIP_POSITION position,
                                               TooltipManager.OVERLAY_SHAPE overlayShape, OnMaskedViewClickListener maskedViewClickListener) {
        addToolTipToCurrentGoalHelper(activity, anchorView, tipText, position, overlayShape, -1, maskedViewClickListener);
    }

    /**
     * Overlay-only form: empty tip text, BOTTOM position and idxOfParentView of -1.
     */
    public static void addToolTipToCurrentGoal(Activity activity, View anchorView,TooltipManager.OVERLAY_SHAPE overlayShape,
                                               OnMaskedViewClickListener maskedViewClickListener) {
        addToolTipToCurrentGoalHelper(activity, anchorView, "",
                TooltipManager.TOOLTIP_POSITION.BOTTOM, overlayShape, -1,
                maskedViewClickListener);
    }


    /**
     * Creates the map and the current goal's TooltipManager on demand, so a tooltip added while
     * the queue is empty is stored under NO_GOAL.
     */
    private static void addToolTipToCurrentGoalHelper(Activity activity, View anchorView, String tipText, TooltipManager.TOOLTIP_POSITION position,
                                               TooltipManager.OVERLAY_SHAPE overlayShape, int idxOfParentView,
                                                      OnMaskedViewClickListener maskedViewClickListener) {

        OnBoardingGoal currentGoal = getCurrentGoal();

        if (currentGoal == null) {
            return;
        }

        if (goalTooltipMap == null) {
            goalTooltipMap = new HashMap<>();
        }

        if (!goalTooltipMap.containsKey(currentGoal)) {
            goalTooltipMap.put(currentGoal, new TooltipManager());
        }

        goalTooltipMap.get(currentGoal).addNewTooltip(activity,
                anchorView, tipText, position, overlayShape, idxOfParentView,
                maskedViewClickListener, onboardingSkipListener);
    }


    /**
     * Passes null as the root view.
     */
    public static void showNexTooltip() {
        showNextTooltipHelper(null);
    }

    public static void showNexTooltip(View rootView) {
        showNextTooltipHelper(rootView);
    }

    /**
     * Pops goals whose tooltips are used up, then shows the next tooltip of the first goal that
     * still has one. With the queue [COMMON, ATTENDANCE] and COMMON exhausted, COMMON is popped
     * and ATTENDANCE's next tooltip is shown.
     */
    private static void showNextTooltipHelper(View rootView) {
        if (goalTooltipMap == null) {
            return;
        }

        OnBoardingGoal goal = getCurrentGoal();

        // pop empty goals
        while (goal != null && goalTooltipMap.containsKey(goal) && !goalTooltipMap.get(goal).hasToolTip()) {
            // Popping END clears everything, after which the current goal is NO_GOAL with no map
            // entry, so the loop ends.
            if (!popGoal()) {
                return;
            }
            goal = getCurrentGoal();
        }

        // Reached when the loop stopped on a goal with no TooltipManager, such as NO_GOAL once the
        // queue has emptied.
        if(goal == null || !goalTooltipMap.containsKey(goal)) {
            return;
        }

        if(goal == OnBoardingGoal.COMMON) {
            goalTooltipMap.get(goal).setSkipGoalBtnVisibility(false);
        }

        goalTooltipMap.get(goal).showNextToolTip(rootView);
    }

    /**
     * A non-empty queue means addGoal ran and created the map. The view is ignored unless the
     * current goal has a TooltipManager.
     */
    public static void addOverlayMaskedView(View v, TooltipManager.OVERLAY_SHAPE overlayShape) {
        if (goalsQueue != null && !goalsQueue.isEmpty() && goalTooltipMap.get(getCurrentGoal()) != null) {
            goalTooltipMap.get(getCurrentGoal()).addMaskedOverlayView(v, overlayShape);
        }
    }

    /**
     * Same guard as addOverlayMaskedView.
     */
    public static void clearMaskedOverlayViews() {
        if (goalsQueue != null && !goalsQueue.isEmpty() && goalTooltipMap.get(getCurrentGoal()) != null) {
            goalTooltipMap.get(getCurrentGoal()).clearAllMaskedOverlayViews();
        }
    }


    /**
     * Only the current goal's tooltips are dismissed; those stored for later goals stay in the
     * map.
     */
    public static void dismissAllTooltips() {
        OnBoardingGoal goal = getCurrentGoal();
        if (goal != null && goalTooltipMap != null && goalTooltipMap.containsKey(goal)) {
            goalTooltipMap.get(goal).dismissAllTooltips();
        }
    }


    /**
     * Resets the queue, tooltip map and session fields, but leaves the SharedPreferences flags
     * unchanged.
     */
    public static void clearAll() {
        clearGoals();
        if (goalTooltipMap != null) {
            goalTooltipMap.clear();
        }
        startOnboardingDate = null;
        selectedGoalsStr = null;
        skipPoint = null;
    }


    public static void clearGoals() {
        if (goalsQueue != null) {
            goalsQueue.clear();
        }
    }

    /**
     * Captures the currently queued goals, so goals must be added before this is called.
     */
    public static void onOnboardingStarted() {
        initSelectedGoals();
    }

    /**
     * Iterates in the PriorityQueue's internal order, which is not sorted, skipping COMMON and
     * END. With ATTENDANCE and INVITE queued it can give either "ATTENDANCE,INVITE" or
     * "INVITE,ATTENDANCE". If only COMMON or END are queued, the field keeps its earlier value.
     */
    public static void initSelectedGoals() {
        StringBuilder sb = new StringBuilder();
        for(OnBoardingGoal goal : goalsQueue) {
            if(goal == OnBoardingGoal.COMMON || goal == OnBoardingGoal.END) {
                continue;
            }

            sb.append(goal.name()).append(",");
        }

        if(sb.length() > 0) {
            // Drops the comma left after the last name.
            sb.deleteCharAt(sb.length() - 1);
            selectedGoalsStr = sb.toString();
        }
    }

    /**
     * The duration is in whole seconds, truncated: a start of 1,000 ms and a current time of
     * 62,500 ms give 61.
     */
    private static void logOnboardingEndEvent(boolean isComplete) {
        long currentTime = System.currentTimeMillis();
        // Unboxing requires logOnboardingStartEvent to have run since the last clearAll.
        long startEpoch = startOnboardingDate;
        long totalSeconds = (currentTime - startEpoch) / 1000;
        Bundle startBundle = new Bundle();
        startBundle.putString("startDate", Utils.parseMillisToDate(startEpoch));
        startBundle.putString("endDate", Utils.parseMillisToDate(currentTime));
        startBundle.putString("duration", String.valueOf(totalSeconds));
        String eventName = isComplete ? "onboardingCompleted" : "onboardingSkipped";
        FirebaseAnalytics.getInstance(CyteTecApplication.getContext()).
                logEvent(eventName, startBundle);

        // The Firebase event is always logged, but the Parse record is written only when the
        // onboarding-enabled flag is set.
        if(getIsOnboardingEnabled()) {
            ParseObject onboardingEvent = getInitialOnboardingEventParseObj(isComplete);
            onboardingEvent.put("startDate", new Date(startOnboardingDate));
            onboardingEvent.put("endDate", new Date(currentTime));
            onboardingEvent.put("duration", String.valueOf(totalSeconds));
            onboardingEvent.put("onboardingType", ONBOARDING_TYPE.WITH_TIPS.toString());

            if(skipPoint != null) {
                String skipPointStr = skipPoint.name();
                // PRE_GOALS and COMMON both report as the single "Pre-Goals" skip point.
                if(skipPoint == OnBoardingGoal.PRE_GOALS || skipPoint == OnBoardingGoal.COMMON) {
                    skipPointStr = PRE_GOALS_SKIP_POINT;
                }
                onboardingEvent.put("skipPoint", skipPointStr);
            }

            // Save failures are only logged; nothing retries the save.
            onboardingEvent.saveInBackground(new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    if (e != null) {
                        Log.e(TAG, e.getMessage());
                    }
                }
            });
        }
    }

    /**
     * Must precede logOnboardingEndEvent, which takes its start time and duration from this
     * timestamp.
     */
    public static void logOnboardingStartEvent() {
        startOnboardingDate = System.currentTimeMillis();
        FirebaseAnalytics.getInstance(CyteTecApplication.getContext()).
                logEvent("onboardingStarted", null);
    }

    /**
     * The no-tips record has no dates, duration or skip point, and it is saved whatever the
     * onboarding-enabled flag says.
     */
    public static void logOnboardingNoTipsVariantEndEvent(boolean isComplete) {
        ParseObject onboardingEvent = getInitialOnboardingEventParseObj(isComplete);
        onboardingEvent.put("onboardingType", ONBOARDING_TYPE.NO_TIPS.toString());

        if(selectedGoalsStr != null) {
            onboardingEvent.put("selectedGoals", selectedGoalsStr);
        }

        onboardingEvent.saveInBackground(new SaveCallback() {
            @Override
            public void done(ParseException e) {
                if (e != null) {
                    Log.e(TAG, e.getMessage());
                }
            }
        });
    }

    /**
     * Base Parse record shared by both end events: current user and its id, platform "Android",
     * completion flag and any selected goals.
     */
    private static ParseObject getInitialOnboardingEventParseObj(boolean isComplete) {
        ParseObject onboardingEvent = new ParseObject("OnBoardingEvent");
        onboardingEvent.put("user", UIUtilities.getCurrentUser());
        onboardingEvent.put("userID", UIUtilities.getCurrentUser().getObjectId());
        onboardingEvent.put("platform", "Android");
        onboardingEvent.put("isCompleted", isComplete);
        if(selectedGoalsStr != null) {
            onboardingEvent.put("selectedGoals", selectedGoalsStr);
        }

        return onboardingEvent;
    }


    /**
     * Declaration order sets queue priority. This class returns NO_GOAL and records PRE_GOALS as
     * markers, but never queues either of them itself.
     */
    public enum OnBoardingGoal {
        COMMON,
        ATTENDANCE,
        BEHAVIOR,
        GRADEBOOK,
        INVITE,
        END,
        NO_GOAL,
        PRE_GOALS
    }

    /**
     * toString gives the text stored in the Parse onboardingType field.
     */
    public enum ONBOARDING_TYPE {
        WITH_TIPS("WITH_TIPS"),
        NO_TIPS("NO_TIPS");

        private final String text;

        private ONBOARDING_TYPE(final String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
