/*
 * Lets the user choose the router the device should join and keep a password for it, then passes
 * both to FindingTwoActivity. refreshWifi puts the phone's current SSID into cWifiName, or a
 * WifiListActivity result replaces it. getWifiState then looks up the password stored under that
 * SSID in PreferenceDao and switches the prompt, the edit row and the next button between a gray
 * disabled look and a blue enabled one. Both password dialogs save under cWifiName and rerun
 * getWifiState.
 */
package com.symevia.environmentmonitor.ui;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.view.View;

import com.symevia.environmentmonitor.Constants;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivitySelectApWifiBinding;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.utils.Network;
import com.symevia.environmentmonitor.widget.WifiModifyDialog;

public class SelectAPWifiActivity extends BaseActivity implements View.OnClickListener {
    /**
     * SSID used as the PreferenceDao key for the router password. It is empty until refreshWifi or
     * the list result sets it, and getWifiState copies it into tvWifiName so that the dialog
     * titles show the same name.
     */
    private String cWifiName = "";
    private ActivitySelectApWifiBinding mBinding;
    private WifiModifyDialog wifiModifyDialog;
    /**
     * Not read here; carried from the launching intent to FindingTwoActivity.
     */
    private String ssids ="";
    private String capabilities ="";

    @Override
    protected void initViews() {
        // Every other method here dereferences mBinding, so inflation must come before them.
        mBinding = ActivitySelectApWifiBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("选择路由器");
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        Intent mIntent = getIntent();
        // getStringExtra gives null for an absent extra, so these two fields can end up null
        // despite their empty defaults.
        ssids = mIntent.getStringExtra("ssids");
        capabilities = mIntent.getStringExtra("capabilities");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        mBinding.rlWifiInfo.setOnClickListener(this);
        mBinding.rlWifiModify.setOnClickListener(this);
        mBinding.rlSettingWifi.setOnClickListener(this);
        mBinding.goNext.setOnClickListener(this);
        // Fills cWifiName from the current connection, so the password lookups in onClick use that
        // SSID until the list screen returns another one. It runs after the listeners are set,
        // since setting one makes go_next clickable again whatever the password state.
        refreshWifi();
    }

    @Override
    public void onClick(View v) {
        Intent mIntent = new Intent();
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.rl_wifi_info://键盘输入密码
            {
                // Used when no password is saved yet. The dialog opens with only the displayed
                // name, and the confirmed value is saved under cWifiName.
                wifiModifyDialog = new WifiModifyDialog(this, mBinding.tvWifiName.getText().toString().trim());
                wifiModifyDialog.setOnClickSureListener(new WifiModifyDialog.OnClickListener() {
                    @Override
                    public void onClickSure(String password) {
                        PreferenceDao.getInstans(SelectAPWifiActivity.this).putStringValue(cWifiName, password);
                        getWifiState(cWifiName);
                    }
                });
                wifiModifyDialog.show();
            }
            break;
            case R.id.rl_wifi_modify:
            {
                // Unlike the entry dialog, this one opens prefilled with the saved password so it
                // can be edited. Confirming overwrites the same key.
                String password = PreferenceDao.getInstans(this).getStringValue(cWifiName);
                wifiModifyDialog = new WifiModifyDialog(this, mBinding.tvWifiName.getText().toString().trim(),password);
                wifiModifyDialog.setOnClickSureListener(new WifiModifyDialog.OnClickListener() {
                    @Override
                    public void onClickSure(String password) {
                        PreferenceDao.getInstans(SelectAPWifiActivity.this).putStringValue(cWifiName, password);
                        getWifiState(cWifiName);
                    }
                });
                wifiModifyDialog.show();
            }
                break;
            case R.id.rl_setting_wifi:
                mIntent.setClass(this, WifiListActivity.class);
                // The chosen network comes back in onActivityResult under REQUEST_CODE_10000.
                startActivityForResult(mIntent, Constants.REQUEST_CODE_10000);
                break;
            case R.id.go_next:
                mIntent.setClass(this, FindingTwoActivity.class);
                // The extra key is "password", the exact key the receiving screen reads.
                mIntent.putExtra("password", PreferenceDao.getInstans(this).getStringValue(cWifiName));
                mIntent.putExtra("ssid", cWifiName);
                mIntent.putExtra("ssids", ssids);
                mIntent.putExtra("capabilities",capabilities);
                startActivity(mIntent);

                break;
            default:
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any non-null data counts as a choice. A returned wifi of
        // Office makes Office the key and shows its saved state. With no data, the phone's
        // connection is read again.
        if (Constants.REQUEST_CODE_10000 == requestCode) {
            if (data != null) {
                cWifiName = data.getStringExtra("wifi");
                mBinding.rlWifiInfo.setVisibility(View.VISIBLE);
                getWifiState(cWifiName);
            } else {
                refreshWifi();
            }
        }
    }

    private void refreshWifi() {
        WifiManager wm = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wm.getConnectionInfo();//获取当前wifi信息
        if (Network.isWifiAvailable(this)) {
            // getSSID wraps a readable SSID in double quotes. Every quote is stripped so the name
            // matches the preference key; a quoted Office becomes Office.
            cWifiName = wifiInfo.getSSID().replaceAll("\"", "");
            // An empty SSID or the literal text null counts as no usable name. The row is hidden
            // and go_next is made unclickable, but its background is left unchanged.
            if (TextUtils.isEmpty(cWifiName) || "null".equalsIgnoreCase(cWifiName)) {
                mBinding.rlWifiInfo.setVisibility(View.GONE);
                mBinding.goNext.setClickable(false);
            } else {
                mBinding.rlWifiInfo.setVisibility(View.VISIBLE);
                getWifiState(cWifiName);
            }
        } else {
            // No network to hand on: go_next is off, though setting its listener made it clickable.
            mBinding.rlWifiInfo.setVisibility(View.GONE);
            mBinding.goNext.setClickable(false);
        }
    }

    private void getWifiState(String name) {
        // An empty value or the text null counts as no saved password.
        String password = PreferenceDao.getInstans(this).getStringValue(name);
        //判断是否有密码
        if (TextUtils.isEmpty(password) || "null".equalsIgnoreCase(password)) {
            // With no password, the save prompt shows, the edit row hides and go_next is grayed
            // and made unclickable until the user enters one.
            mBinding.tvKeepPass.setVisibility(View.VISIBLE);
            mBinding.rlWifiModify.setVisibility(View.GONE);
            mBinding.tvWifiName.setText(name);
            mBinding.goNext.setClickable(false);
            mBinding.goNext.setBackground(getResources().getDrawable(R.drawable.shape_btn_gray));
        } else {
            // A saved password hides the prompt, shows the edit row and enables go_next in blue.
            mBinding.tvWifiName.setText(name);
            mBinding.rlWifiModify.setVisibility(View.VISIBLE);
            mBinding.tvKeepPass.setVisibility(View.GONE);
            mBinding.goNext.setClickable(true);
            mBinding.goNext.setBackground(getResources().getDrawable(R.drawable.shape_btn_blue));
        }
    }

}
