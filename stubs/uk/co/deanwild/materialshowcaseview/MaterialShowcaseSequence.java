// Stand-in for MaterialShowcaseSequence (uk.co.deanwild.materialshowcaseview), not served here:
// shows its steps one after another, each after the configured delay. A sequence is used once per
// id: the step reached is kept in SharedPreferences, so a sequence started again resumes there,
// and one that was finished or skipped shows nothing until MaterialShowcaseView.resetSingleUse.
package uk.co.deanwild.materialshowcaseview;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.List;

/**
 * Each step's dismiss callback moves the sequence on: onShowcaseDismissed clears that callback,
 * stores the next position and shows that step, or stores FINISHED after a skip or after the last
 * step. A stored position beyond the current item list is clamped to the last step.
 */
public class MaterialShowcaseSequence implements MaterialShowcaseView.DismissCallback {

    private static final int FINISHED = -1;

    public interface OnSequenceItemShownListener {
        void onShow(MaterialShowcaseView itemView, int position);
    }

    private final Activity activity;
    private final String sequenceId;
    private final SharedPreferences prefs;
    private final List<MaterialShowcaseView> items = new ArrayList<>();
    private ShowcaseConfig config;
    private OnSequenceItemShownListener onItemShownListener;
    private int position;

    public MaterialShowcaseSequence(Activity activity, String sequenceId) {
        this.activity = activity;
        this.sequenceId = sequenceId;
        this.prefs = activity.getSharedPreferences(MaterialShowcaseView.PREFS, Context.MODE_PRIVATE);
    }

    public void setConfig(ShowcaseConfig config) {
        this.config = config;
    }

    public void setOnItemShownListener(OnSequenceItemShownListener listener) {
        this.onItemShownListener = listener;
    }

    public MaterialShowcaseSequence addSequenceItem(MaterialShowcaseView item) {
        items.add(item);
        return this;
    }

    /** Shows the first step not yet seen; nothing when the sequence was finished before. */
    public void start() {
        int reached = prefs.getInt(sequenceId, 0);
        if (reached == FINISHED || items.isEmpty()) return;
        position = Math.min(reached, items.size() - 1);
        showCurrent();
    }

    private void showCurrent() {
        MaterialShowcaseView item = items.get(position);
        if (config != null) item.setDelayIfUnset(config.getDelay());
        item.setDismissCallback(this);
        item.show(activity);
    }

    @Override
    public void onShowcaseShown(MaterialShowcaseView view) {
        if (onItemShownListener != null) onItemShownListener.onShow(view, items.indexOf(view));
    }

    @Override
    public void onShowcaseDismissed(MaterialShowcaseView view, boolean skipped) {
        view.setDismissCallback(null);
        if (skipped || position + 1 >= items.size()) {
            prefs.edit().putInt(sequenceId, FINISHED).apply();
            return;
        }
        position++;
        prefs.edit().putInt(sequenceId, position).apply();
        showCurrent();
    }
}
