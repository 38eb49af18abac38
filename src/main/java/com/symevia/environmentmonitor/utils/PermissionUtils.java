/*
 * Checks and requests Android runtime permissions through the XXPermissions library and reports
 * the result to a two-method PermissionCallBack. requestPermission passes the requested names to
 * the library. A full grant ends in onSuccess. A denial flagged as never opens the system
 * permission page, and any other denial ends in onFailure. For a partial grant, transformText
 * turns the still-missing names into localized group names, and showSettingDialog lists them in a
 * dialog whose buttons either open the permission page or call onFailure.
 */
package com.symevia.environmentmonitor.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import com.symevia.environmentmonitor.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PermissionUtils {

    /**
     * Delegates to XXPermissions.isGranted with the same varargs; no request, dialog or callback
     * is involved.
     */
    public static boolean isGranted(Context context, String... permissions) {
        return XXPermissions.isGranted(context, permissions);
    }

    /**
     * The result arrives through the library's OnPermissionCallback, not as a return value. The
     * anonymous callback captures context and later reuses it to build an AlertDialog, so it must
     * be a context that can show a dialog.
     */
    public static void requestPermission(Context context, final PermissionCallBack callBack, final String... permissions) {
        XXPermissions xxPermissions = XXPermissions.with(context)
                .permission(permissions);

        xxPermissions.request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // A partial grant shows a dialog that lists the permissions still missing;
                // onSuccess is not called.
                if (!all) {
                    // The original request is copied into an ArrayList because the fixed-size list
                    // from Arrays.asList would reject removeAll. Example: requesting CAMERA and
                    // RECORD_AUDIO with only CAMERA granted leaves [RECORD_AUDIO].
                    List<String> missing = new ArrayList<>(Arrays.asList(permissions));
                    missing.removeAll(granted);
                    // permissions is a String[], so this call resolves to the showSettingDialog
                    // overload without the AlertDialogCustom style.
                    showSettingDialog(context, missing, permissions, callBack);
                } else {
                    callBack.onSuccess();
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // When never is set, the user is sent to the system permission page for the denied
                // list, and neither onSuccess nor onFailure is called on this path.
                if (never) {
                    XXPermissions.startPermissionActivity(context, denied);
                } else {
                    callBack.onFailure();
                }
            }
        });
    }

    /**
     * setCancelable(false) means the dialog closes only through its two buttons. Dismissal
     * therefore always leads either to the permission page or to onFailure.
     */
    public static void showSettingDialog(Context context, final List<String> permissions, final String[] permissionNames, final PermissionCallBack callBack) {
        List<String> messages = transformText(context, permissions);
        // The group names are joined one per line into the message_permission_always_failed format
        // string. If no permission matches a known group, the list is empty and the slot gets an
        // empty string.
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", messages));
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XXPermissions.startPermissionActivity(context, permissions);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onFailure();
                    }
                })
                .show();
    }

    /**
     * Follows the same flow as the String[] overload but builds the dialog with the
     * AlertDialogCustom style. It is chosen only when the caller passes a String[][].
     */
    public static void showSettingDialog(Context context, final List<String> permissions, final String[][] permissionNames, final PermissionCallBack callBack) {
        List<String> messages = transformText(context, permissions);
        String message = context.getString(R.string.message_permission_always_failed, TextUtils.join("\n", messages));
        new AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setCancelable(false)
                .setTitle(R.string.title_dialog)
                .setMessage(message)
                .setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        XXPermissions.startPermissionActivity(context, permissions);
                    }
                })
                .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        callBack.onFailure();
                    }
                })
                .show();
    }

    /**
     * onSuccess follows only a full grant. onFailure follows an ordinary denial or the dialog's
     * cancel button.
     */
    public interface PermissionCallBack {
        void onSuccess();

        void onFailure();
    }

    /**
     * Keeps first-seen order and adds each group label once. For example, [READ_CALENDAR,
     * WRITE_CALENDAR, CAMERA] gives [calendar, camera]. Strings that match no case are dropped
     * without notice, and an empty list gives an empty result.
     */
    public static List<String> transformText(Context context, final List<String> permissions) {

        List<String> message = new ArrayList<>();

        for (String permission : permissions) {
            switch (permission) {
                case "android.permission.READ_CALENDAR":
                case "android.permission.WRITE_CALENDAR":
                    String calendar = context.getString(R.string.permission_name_calendar);
                    if (!message.contains(calendar)) {
                        message.add(calendar);
                    }
                    break;

                case "android.permission.CAMERA":
                    String camera = context.getString(R.string.permission_name_camera);
                    if (!message.contains(camera)) {
                        message.add(camera);
                    }
                    break;

                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                case "android.permission.GET_ACCOUNTS":
                    String contacts = context.getString(R.string.permission_name_contacts);
                    if (!message.contains(contacts)) {
                        message.add(contacts);
                    }
                    break;

                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                    String location = context.getString(R.string.permission_name_location);
                    if (!message.contains(location)) {
                        message.add(location);
                    }
                    break;

                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "android.permission.USE_SIP":
                case "android.permission.READ_PHONE_NUMBERS":
                // The voicemail permission lives under the com.android namespace rather than
                // android.permission, so it must match this full string.
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                case "android.permission.ANSWER_PHONE_CALLS":
                    String phone = context.getString(R.string.permission_name_phone);
                    if (!message.contains(phone)) {
                        message.add(phone);
                    }
                    break;

                case "android.permission.PROCESS_OUTGOING_CALLS":
                case "android.permission.READ_CALL_LOG":
                case "android.permission.WRITE_CALL_LOG":
                    // On Android 10 (Q) and later, call-log permissions get their own label. On
                    // older releases they reuse the phone label, and the contains check keeps that
                    // label from appearing twice when phone permissions are also missing.
                    String callLog = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ?
                            context.getString(R.string.permission_name_call_log) : context.getString(R.string.permission_name_phone);
                    if (!message.contains(callLog)) {
                        message.add(callLog);
                    }
                    break;

                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    String storage = context.getString(R.string.permission_name_storage);
                    if (!message.contains(storage)) {
                        message.add(storage);
                    }
                    break;

                case "android.permission.RECORD_AUDIO":
                    String microphone = context.getString(R.string.permission_name_microphone);
                    if (!message.contains(microphone)) {
                        message.add(microphone);
                    }
                    break;

                case "android.permission.BODY_SENSORS":
                    String sensors = context.getString(R.string.permission_name_sensors);
                    if (!message.contains(sensors)) {
                        message.add(sensors);
                    }
                    break;

                case "android.permission.ACTIVITY_RECOGNITION":
                    String activity = context.getString(R.string.permission_name_activity_recognition);
                    if (!message.contains(activity)) {
                        message.add(activity);
                    }
                    break;

                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.READ_SMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.RECEIVE_MMS":
                    String sms = context.getString(R.string.permission_name_sms);
                    if (!message.contains(sms)) {
                        message.add(sms);
                    }
                    break;
            }
        }
        return message;
    }
}
