// Stand-in for MPAndroidChart's Description: the text shown in a chart corner.
package com.github.mikephil.charting.components;

/**
 * Chart description text.
 */
public class Description extends ComponentBase {
    private String text = "Description Label";

    public void setText(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
