// Stand-in for MXChip EasyLink's EasyLinkCallBack: result of starting or stopping a broadcast.
package io.fogcloud.easylink.helper;

/**
 * Called on the main looper.
 */
public interface EasyLinkCallBack {
    void onSuccess(int code, String message);

    void onFailure(int code, String message);
}
