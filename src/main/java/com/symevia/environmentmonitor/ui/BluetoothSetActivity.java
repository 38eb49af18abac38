/*
 * Connects to one BLE environment monitor and edits its settings through a single settings frame.
 * Once the connect callback has found the read and write characteristics, readSettings fetches the
 * frame, checks its CRC and stores it in frame, and showSettings copies its fields into the
 * controls. Each control change calls sendSettings, which builds a new frame from the stored one
 * plus the current control values; write sends it and, on success, reads the device again. Because
 * of this, the screen always shows the last valid frame the device returned. Until the first frame
 * arrives, every action except Back is ignored.
 */
package com.symevia.environmentmonitor.ui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.inuker.bluetooth.library.BluetoothClient;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattService;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityBluetoothSetBinding;
import com.symevia.environmentmonitor.entity.CheckHardwareVersionModel;
import com.symevia.environmentmonitor.retrofit.Interface.UpDateVersionInterface;
import com.symevia.environmentmonitor.utils.BluetoothDataUtils;
import com.symevia.environmentmonitor.utils.ClientManager;
import com.symevia.environmentmonitor.utils.ParseUtils;
import com.symevia.environmentmonitor.utils.ToastUtil;
import com.symevia.environmentmonitor.widget.DoubleConfirmDialog;
import com.symevia.environmentmonitor.widget.WifiModifysDialog;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Random;
import java.util.UUID;

/**
 * Settings of a Bluetooth monitor (extras "mac": device id whose first 3 characters precede the
 * BLE address, "name"). It reads the device's settings frame (307 bytes: eCat1000, 326 bytes:
 * eCat1000V2/eCat2000) from the "301" characteristic, shows it, and writes every change back to
 * the "302" characteristic. Firmware check, upgrade and factory reset exist for the 326 layout only.
 */
public class BluetoothSetActivity extends BaseActivity implements View.OnClickListener {
    private ActivityBluetoothSetBinding mBinding;
    private final BluetoothClient client = ClientManager.getClient();
    private String bleMac;
    private String name;
    /**
     * Filled in the connect callback. They stay null if no characteristic UUID contains "301" or
     * "302".
     */
    private UUID mService, mCharacter, mServiceWrite, mCharacterWrite;
    /** The last frame read from the device; null until the first read. */
    private byte[] frame;
    /**
     * nightStart and nightEnd are the night-period hours (0 to 23) that the next sendSettings
     * writes. car is the PM2.5 mode (0 or 1) from the last 326-byte frame, and the spinner
     * listener compares against it.
     */
    private int nightStart, nightEnd, car;

    @Override
    protected void initIntentData() {
        super.initIntentData();
        // The first three characters of the device id are dropped and the rest is upper-cased to
        // form the BLE address. A missing "mac" extra, or one shorter than three characters,
        // throws here.
        bleMac = getIntent().getStringExtra("mac").substring(3).toUpperCase();
        name = getIntent().getStringExtra("name");
    }

    @Override
    protected void initViews() {
        mBinding = ActivityBluetoothSetBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.tvDevname.setText(name);
        mBinding.tvState.setText("连接中...");
        // Hidden until checkVersion finds newer firmware on the server.
        mBinding.btnVersion.setVisibility(View.GONE);
        mBinding.isbDay.setMax(100);
        mBinding.isbNight.setMax(100);
        mBinding.isbBattery.setMax(100);
        // Spinner position 0 or 1 is used directly as the mode value, both when it is shown from
        // the frame and when it is written back.
        mBinding.spPm25Mode.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item,
                new String[]{"普通模式", "车载模式"}));
        // Each stage gets one retry and a 20-second timeout, so a device out of range can keep the
        // screen on "连接中..." for a while before it closes.
        BleConnectOptions options = new BleConnectOptions.Builder()
                .setConnectRetry(1)
                .setConnectTimeout(20000)
                .setServiceDiscoverRetry(1)
                .setServiceDiscoverTimeout(20000)
                .build();
        // A code of 0 means connected with services discovered. Any other code closes the screen.
        client.connect(bleMac, options, (code, profile) -> {
            if (code != 0) {
                ToastUtil.showMessageShortTime(this, "连接设备失败，请重新...");
                finish();
                return;
            }
            // As in FindingThreeActivity: "301" is the read characteristic, "302" the write one.
            for (BleGattService service : profile.getServices()) {
                for (BleGattCharacter cha : service.getCharacters()) {
                    // If several characteristics match, the last one in service order wins. The
                    // write pair is found the same way.
                    if (cha.getUuid().toString().contains("301")) {
                        mService = service.getUUID();
                        mCharacter = cha.getUuid();
                    }
                    if (cha.getUuid().toString().contains("302")) {
                        mServiceWrite = service.getUUID();
                        mCharacterWrite = cha.getUuid();
                    }
                }
            }
            mBinding.tvState.setText("已连接");
            // The frame is read only after the characteristics are found, because client.read
            // needs mService and mCharacter.
            readSettings();
        });
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("设备设置");
    }

    @Override
    protected void setListener() {
        super.setListener();
        // Each switch falls into onClick's default branch, so toggling one writes all settings at
        // once.
        View[] clickable = {mBinding.header.ivLeft, mBinding.btnCheck, mBinding.btnRest, mBinding.btnVersion,
                mBinding.llSettingwifi, mBinding.tvNightstart, mBinding.tvNightend, mBinding.switch24,
                mBinding.switchStartbeep, mBinding.switchHchobeep, mBinding.switchTvocbeep, mBinding.switchPm25beep};
        for (View v : clickable) {
            v.setOnClickListener(this);
        }
        // Writes happen only when the finger is lifted, not at every step while a bar is dragged.
        OnSeekChangeListener seekListener = new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                // Without a frame there is nothing to build a settings frame from.
                if (frame != null) sendSettings(null, null);
            }
        };
        mBinding.isbDay.setOnSeekChangeListener(seekListener);
        mBinding.isbNight.setOnSeekChangeListener(seekListener);
        mBinding.isbBattery.setOnSeekChangeListener(seekListener);
        mBinding.spPm25Mode.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Also called when showSettings selects the device's own mode: only a change is sent.
                if (frame != null && position != car) sendSettings(null, null);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_left) {
            finish();
            return;
        }
        if (frame == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btnCheck:
                checkVersion();
                break;
            case R.id.btnVersion:
                // Upgrade, reset and check commands are built from a copy of frame, so the stored
                // frame stays as the device sent it.
                write(BluetoothDataUtils.sendUpData326Version(frame.clone()), "设备开始升级");
                break;
            case R.id.btnRest:
                DoubleConfirmDialog.builder(this).setContent("确认恢复出厂设置?")
                        .setListener(dialog -> write(BluetoothDataUtils.sendReset326Version(frame.clone()), "已恢复出厂设置"))
                        .show();
                break;
            case R.id.ll_settingwifi:
                // The dialog is prefilled with the Wi-Fi name currently stored in the frame. On
                // confirm it passes the entered name and password to sendSettings, which then uses
                // the Wi-Fi builders.
                WifiModifysDialog wifiDialog = new WifiModifysDialog(this, "设置WiFi", text(9, 32));
                wifiDialog.setOnClickSureListener(this::sendSettings);
                wifiDialog.show();
                break;
            case R.id.tv_nightstart:
            case R.id.tv_nightend:
                pickHour(v.getId() == R.id.tv_nightstart);
                break;
            default:
                sendSettings(null, null);
                break;
        }
    }

    private void readSettings() {
        client.read(bleMac, mService, mCharacter, (code, data) -> {
            // 307-byte frames carry their CRC at 305, longer ones at 324.
            boolean valid = code == 0 && data != null && (data.length == 307 ? BluetoothDataUtils.crc16Check(data)
                    : data.length >= 326 && BluetoothDataUtils.crc16NewCheck(data));
            if (!valid) {
                ToastUtil.showMessageShortTime(this, "读取设备数据失败");
                return;
            }
            // frame is replaced only by a frame that passes its CRC check. After a failed read,
            // the previous frame and the controls stay as they were.
            frame = data;
            showSettings();
        });
    }

    private void showSettings() {
        // Frames other than 307 bytes have already been checked to be at least 326 bytes, so they
        // use the 326 layout.
        boolean is326 = frame.length != 307;
        // A 0 byte at offset 8 means 24-hour mode.
        mBinding.switch24.setChecked(frame[8] == 0);
        // Masking reads the byte as unsigned, so byte 0x50 gives progress 80, and a stored 200 is
        // not shown as -56.
        mBinding.isbDay.setProgress(frame[216] & 0xFF);
        mBinding.isbNight.setProgress(frame[217] & 0xFF);
        nightStart = frame[218];
        nightEnd = frame[219];
        mBinding.tvNightstart.setText(hour(nightStart));
        mBinding.tvNightend.setText(hour(nightEnd));
        mBinding.isbBattery.setProgress(frame[220] & 0xFF);
        mBinding.switchStartbeep.setChecked(frame[221] == 1);
        mBinding.switchHchobeep.setChecked(frame[222] == 1);
        mBinding.switchTvocbeep.setChecked(frame[223] == 1);
        // The battery value moves from offset 224 to 227 in the 326 layout, because offset 224
        // holds the PM2.5 beep flag there.
        mBinding.tvBattery.setText(BluetoothDataUtils.byte2Long(frame, is326 ? 227 : 224) + "%");
        mBinding.tvVersion.setText("V" + firmwareVersion());
        if (is326) {
            mBinding.switchPm25beep.setChecked(frame[224] == 1);
            // Any stored value other than 1 is shown as the normal mode.
            car = BluetoothDataUtils.byte2Long(frame, 255) == 1 ? 1 : 0;
            // car is set before setSelection. This matters because the spinner listener may fire
            // for this selection, and it must then see position == car and not write the value
            // straight back.
            mBinding.spPm25Mode.setSelection(car);
        }
        // For 307-byte devices, the PM2.5, version, check and reset controls are hidden.
        int only326 = is326 ? View.VISIBLE : View.GONE;
        View[] views326 = {mBinding.llPM25, mBinding.switchPm25beep, mBinding.llPM25Mode, mBinding.spPm25Mode,
                mBinding.llVersion, mBinding.btnCheck, mBinding.btnRest};
        for (View v : views326) {
            v.setVisibility(only326);
        }
    }

    private int firmwareVersion() {
        return BluetoothDataUtils.byte2Long(frame, frame.length == 307 ? 297 : 301);
    }

    /** Zero-padded UTF-8 text of the frame, e.g. the Wi-Fi name at 9..40. */
    private String text(int offset, int length) {
        // trim drops the zero padding, which is below a space. For example, "home" followed by 28
        // zero bytes gives "home".
        return new String(frame, offset, length, StandardCharsets.UTF_8).trim();
    }

    private static String hour(int h) {
        // For example, 7 gives "07:00". The US locale keeps the digits ASCII.
        return String.format(Locale.US, "%02d:00", h);
    }

    private void pickHour(final boolean start) {
        String[] hours = new String[24];
        for (int h = 0; h < 24; h++) {
            hours[h] = hour(h);
        }
        // The index of the chosen item is the hour, because hours[h] was built from h.
        new AlertDialog.Builder(this).setItems(hours, (dialog, which) -> {
            if (start) {
                // The hour is stored before sendSettings, which reads it from the field.
                nightStart = which;
            } else {
                nightEnd = which;
            }
            sendSettings(null, null);
        }).show();
    }

    /** Writes the settings shown; a non-null wifiName also sets the device's Wi-Fi. */
    private void sendSettings(String wifiName, String wifiPass) {
        // Every value comes from the controls or the hour fields, not from frame. Whatever the
        // screen shows is what gets written.
        int day = mBinding.isbDay.getProgress();
        int night = mBinding.isbNight.getProgress();
        int battery = mBinding.isbBattery.getProgress();
        boolean is24 = mBinding.switch24.isChecked();
        boolean startBeep = mBinding.switchStartbeep.isChecked();
        boolean hchoBeep = mBinding.switchHchobeep.isChecked();
        boolean tvocBeep = mBinding.switchTvocbeep.isChecked();
        // A new random value is passed to the builder on every write.
        int challenge = new Random().nextInt();
        byte[] out;
        if (frame.length == 307) {
            out = wifiName == null
                    ? BluetoothDataUtils.sendSetting307Data(frame, is24, day, night, nightStart, nightEnd, battery,
                    startBeep, hchoBeep, tvocBeep, challenge)
                    : BluetoothDataUtils.sendSettingWIFI307Data(frame, wifiName, wifiPass, is24, day, night, nightStart,
                    nightEnd, battery, startBeep, hchoBeep, tvocBeep, challenge);
        } else {
            boolean pm25Beep = mBinding.switchPm25beep.isChecked();
            // The 326 builders also take the PM2.5 beep flag and the spinner mode (0 or 1).
            int mode = mBinding.spPm25Mode.getSelectedItemPosition();
            out = wifiName == null
                    ? BluetoothDataUtils.sendSetting326Data(frame, is24, day, night, nightStart, nightEnd, battery,
                    startBeep, hchoBeep, tvocBeep, pm25Beep, mode, challenge)
                    : BluetoothDataUtils.sendSettingWIFI326Data(frame, wifiName, wifiPass, is24, day, night, nightStart,
                    nightEnd, battery, startBeep, hchoBeep, tvocBeep, pm25Beep, mode, challenge);
        }
        write(out, "设置成功");
    }

    /** Writes a frame (null: it could not be built), then reads the device's settings back. */
    private void write(byte[] out, String doneText) {
        // A null frame means the builder could not produce one, and nothing is sent.
        if (out == null) {
            ToastUtil.showMessageShortTime(this, "设置失败");
            return;
        }
        client.write(bleMac, mServiceWrite, mCharacterWrite, out, code -> {
            ToastUtil.showMessageShortTime(this, code == 0 ? doneText : "设置失败");
            // Reading back after a successful write refreshes frame and the controls with what the
            // device actually stored.
            if (code == 0) readSettings();
        });
    }

    /**
     * Asks the server about the device's firmware; a newer one is announced to the device (check
     * command) and offered on btnVersion, whose click starts the upgrade.
     */
    private void checkVersion() {
        // The installed firmware version, taken from the current frame, is sent to the server as a
        // decimal string.
        UpDateVersionInterface.checkHardwareVersion(this, getTag(), true, String.valueOf(firmwareVersion()),
                new UpDateVersionInterface.CheckHardwareVersionRequest() {
                    @Override
                    public void onSuccess(CheckHardwareVersionModel model) {
                        // Only a needUpdate of exactly "Y" counts as an update. A null model or
                        // any other value shows "已是最新版本!".
                        if (model != null && "Y".equals(model.needUpdate)) {
                            write(BluetoothDataUtils.sendCheck326Version(frame.clone(), ParseUtils.getIntfromS(model.version)), null);
                            mBinding.btnVersion.setText("发现新版本V" + model.version + "，点击升级");
                            mBinding.btnVersion.setVisibility(View.VISIBLE);
                        } else {
                            ToastUtil.showMessageShortTime(BluetoothSetActivity.this, "已是最新版本!");
                        }
                    }

                    @Override
                    public void onError(int code) {
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Closes the BLE connection opened in initViews when the screen is destroyed.
        client.disconnect(bleMac);
        super.onDestroy();
    }
}
