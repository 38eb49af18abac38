// Stand-in for MPAndroidChart's ViewPortHandler: only the type that value formatters receive.
package com.github.mikephil.charting.utils;

/**
 * The chart's drawing area; these stand-ins pass no state through it.
 */
public class ViewPortHandler {
}
