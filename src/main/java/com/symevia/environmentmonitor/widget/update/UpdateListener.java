package com.symevia.environmentmonitor.widget.update;

/**
 * Buttons of UpdateVersionDialog.
 */
public interface UpdateListener {
    /** "Update now" was pressed. */
    void onUpdate();

    /** "Not now" was pressed. */
    void onCancel();
}
