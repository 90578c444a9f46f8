/*
 * Builds MaterialShowcaseView tutorial overlays for an activity, each highlighting a View or a
 * library Target with a message. The variants differ only in highlight shape (circle, rectangle,
 * full-width rectangle or none), in target type, and in button labels. Step variants set next and
 * skip labels from string resources, while the Finish variants set only a finish label. Every
 * overlay is dismissed by touch, and each method returns the built view without showing it.
 */
package com.cytetec.app.domain.utill;

import android.app.Activity;
import android.view.View;

import com.cytetec.app.R;

import uk.co.deanwild.materialshowcaseview.MaterialShowcaseView;
import uk.co.deanwild.materialshowcaseview.target.Target;

/**
 * Utility things for Material showcase library
 */
public class ShowcaseUtils {


    /**
     * Circle highlight around the view with next and skip labels; the activity supplies both the
     * builder context and the label strings, so it must still have valid resources when this is
     * called.
     */
    public static MaterialShowcaseView buildShowCaseCircle(String message, View view, final Activity activity){
        return new MaterialShowcaseView.Builder(activity)
                .setTarget(view)
                .setDismissText(activity.getString(R.string.next))
                .setSkipText(activity.getString(R.string.skip))
                .setContentText(message)
                .withCircleShape()
                .setDismissOnTouch(true)
                .build();
    }

    /**
     * Same circle as buildShowCaseCircle, but no skip label is set and the dismiss label reads
     * finish, for the last step of a sequence.
     */
    public static MaterialShowcaseView buildShowCaseCircleFinish(String message, View view, final Activity activity){
        return new MaterialShowcaseView.Builder(activity)
                .setTarget(view)
                .setDismissText(activity.getString(R.string.finish))
                .setContentText(message)
                .withCircleShape()
                .setDismissOnTouch(true)
                .build();
    }

    /**
     * The only builder that calls renderOverNavigationBar, so the overlay is drawn over the
     * navigation bar area; otherwise it matches buildShowCaseRectangle.
     */
    public static MaterialShowcaseView buildShowCaseRectangleNavBar(String message, View view, final Activity activity){
        return new MaterialShowcaseView.Builder(activity)
                .setTarget(view)
                .setDismissText(activity.getString(R.string.next))
                .setSkipText(activity.getString(R.string.skip))
                .setContentText(message)
                .withRectangleShape()
                .renderOverNavigationBar()
                .setDismissOnTouch(true)
                .build();
    }

    public static MaterialShowcaseView buildShowCaseRectangle(String message, View view, final Activity activity){
        return new MaterialShowcaseView.Builder(activity)
                .setTarget(view)
                .setDismissText(activity.getString(R.string.next))
                .setSkipText(activity.getString(R.string.skip))
                .setContentText(message)
                .withRectangleShape()
                .setDismissOnTouch(true)
                .build();
    }

    /**
     * Finish counterpart of buildShowCaseRectangle: same rectangle, no skip label, finish as the
     * dismiss label.
     */
    public static MaterialShowcaseView buildShowCaseRectangleFinish(String message, View view, final Activity activity){
        return new MaterialShowcaseView.Builder(activity)
                .setTarget(view)
                .setDismissText(activity.getString(R.string.finish))
                .setContentText(message)
                .withRectangleShape()
                .setDismissOnTouch(true)
                .build();
    }

    /**
     * Overload taking a library Target instead of a View, so any Target implementation can be
     * highlighted; shape and labels match the View version.
     */
    public static MaterialShowcaseView buildShowCaseRectangleFinish(String message, Target target, final Activity activity){
        return new MaterialShowcaseView.Builder(activity)
                .setTarget(target)
                .setDismissText(activity.getString(R.string.finish))
                .setContentText(message)
                .withRectangleShape()
                .setDismissOnTouch(true)
                .build();
    }

    /**
     * Target overload of the rectangle step, with next and skip labels like the View version.
     */
    public static MaterialShowcaseView buildShowCaseRectangle(String message, Target target, final Activity activity){
        return new MaterialShowcaseView.Builder(activity)
                .setTarget(target)
                .setDismissText(activity.getString(R.string.next))
                .setSkipText(activity.getString(R.string.skip))
                .setContentText(message)
                .withRectangleShape()
                .setDismissOnTouch(true)
                .build();
    }


    /**
     * Passing true to withRectangleShape is the only difference from buildShowCaseRectangle.
     */
    public static MaterialShowcaseView buildShowCaseRectangleFullWidth(String message, View view, final Activity activity){
        return new MaterialShowcaseView.Builder(activity)
                .setTarget(view)
                .setDismissText(activity.getString(R.string.next))
                .setSkipText(activity.getString(R.string.skip))
                .setContentText(message)
                .withRectangleShape(true)
                .setDismissOnTouch(true)
                .build();
    }


    /**
     * Full-width rectangle with only a finish label, ending a sequence.
     */
    public static MaterialShowcaseView buildShowCaseRectangleFullWidthFinish(String message, View view, final Activity activity){
        return new MaterialShowcaseView.Builder(activity)
                .setTarget(view)
                .setDismissText(activity.getString(R.string.finish))
                .setContentText(message)
                .withRectangleShape(true)
                .setDismissOnTouch(true)
                .build();
    }


    /**
     * Targets a new View that is never added to a layout, and withoutShape draws no highlight, so
     * only the message and its buttons appear.
     */
    public static MaterialShowcaseView buildShowCaseWithoutShape(String message, final Activity activity){
        return new MaterialShowcaseView.Builder(activity)
                .setTarget(new View(activity))
                .setDismissText(activity.getString(R.string.next))
                .setSkipText(activity.getString(R.string.skip))
                .setContentText(message)
                .withoutShape()
                .setDismissOnTouch(true)
                .build();
    }


    /**
     * Shapeless finish step: same detached target as buildShowCaseWithoutShape, but only the
     * finish label is set.
     */
    public static MaterialShowcaseView buildShowCaseWithoutShapeFinish(String message, final Activity activity){
        return new MaterialShowcaseView.Builder(activity)
                .setTarget(new View(activity))
                .setDismissText(activity.getString(R.string.finish))
                .setContentText(message)
                .withoutShape()
                .setDismissOnTouch(true)
                .build();
    }






    /**
     * Calculate the padding for the helper menu from the given screen width.
     */
    public static int getHelperMenuPadding(float screenWidth){
        // Multiplies by 7 and the cast truncates toward zero: a width of 50.5 gives 353.5,
        // returned as 353.
        return (int) (screenWidth*7);
    }


}
