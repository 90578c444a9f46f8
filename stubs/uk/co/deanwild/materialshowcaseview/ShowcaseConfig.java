// Stand-in for MaterialShowcaseView's ShowcaseConfig (uk.co.deanwild.materialshowcaseview), not
// served here: settings a MaterialShowcaseSequence applies to its steps (the delay before each).
package uk.co.deanwild.materialshowcaseview;

/**
 * A negative delay is stored as zero.
 */
public class ShowcaseConfig {

    private long delay = 0;

    public ShowcaseConfig() {
    }

    /** Milliseconds to wait before each step of the sequence is shown. */
    public void setDelay(long delay) {
        this.delay = Math.max(0, delay);
    }

    long getDelay() {
        return delay;
    }
}
