// Stand-in for IndicatorSeekBar's OnSeekChangeListener: hears the user move the thumb.
package com.warkiz.widget;

/**
 * onSeeking on every change (also set from code), the tracking calls around a drag.
 */
public interface OnSeekChangeListener {
    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
