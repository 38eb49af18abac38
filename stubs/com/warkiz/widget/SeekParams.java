// Stand-in for IndicatorSeekBar's SeekParams: one change of a seek bar's progress.
package com.warkiz.widget;

/**
 * The bar, its new progress and whether the user made the change.
 */
public class SeekParams {
    public final IndicatorSeekBar seekBar;
    /**
     * Whole numbers only; the library's SeekParams also carries progressFloat.
     */
    public final int progress;
    public final boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar, int progress, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.fromUser = fromUser;
    }
}
