/*
 * Connects over Bluetooth LE to the device whose MAC address arrives in the intent and checks that
 * the device reports that same address. It then sends the device a frame built from the Wi-Fi
 * ssid, the password and a random token, and opens AddDeviceActivity once the device is bound.
 * Connecting, reading, requesting the MTU and writing are chained callbacks, and mHandle times the
 * follow-up reads on the main looper. Those steps share mConnected, the service and characteristic
 * UUIDs, dataRead, mdevMac, readNum and randomInt. A 20 s CountDownTimer ends the search with a
 * failure toast if nothing binds first.
 */
package com.symevia.environmentmonitor.ui;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityFindingThreeBinding;
import com.symevia.environmentmonitor.utils.BluetoothDataUtils;
import com.symevia.environmentmonitor.utils.ClientManager;
import com.inuker.bluetooth.library.connect.listener.BleConnectStatusListener;
import com.inuker.bluetooth.library.connect.options.BleConnectOptions;
import com.inuker.bluetooth.library.connect.response.BleConnectResponse;
import com.inuker.bluetooth.library.connect.response.BleMtuResponse;
import com.inuker.bluetooth.library.connect.response.BleReadResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;
import com.inuker.bluetooth.library.model.BleGattCharacter;
import com.inuker.bluetooth.library.model.BleGattProfile;
import com.inuker.bluetooth.library.model.BleGattService;
import com.inuker.bluetooth.library.utils.BluetoothUtils;

import java.util.Random;
import java.util.UUID;

public class FindingThreeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Result codes posted by closeAll; they share mHandle with the step codes 1000 to 1003, so all
     * values must stay distinct.
     */
    private static final int Success = 10001;
    private static final int Failed = 10002;
	private ActivityFindingThreeBinding mBinding;
	private TimeCount time;
	private boolean isSendSuccful = false;
	/**
	 * The token embedded in the Wi-Fi frame; a read whose value decoded by byte2Long(data, 301)
	 * equals it shows the device has taken the frame.
	 */
	private int randomInt = 1;
	private String mMac;
	/**
	 * The device MAC parsed from the first read and upper-cased; it is handed to AddDeviceActivity
	 * when binding.
	 */
	private String mdevMac = "";
	private String deviceType;
	private String pass;
	private String ssid;
	private final int MSG_POLL_READ = 1000;
	private final int MSG_VERIFY_READ = 1001;
	private final int MSG_RECONNECT = 1002;
	private final int MSG_FIRST_READ = 1003;
	/**
	 * Counts polls in the current MSG_POLL_READ chain; it is reset to 0 whenever the chain ends or
	 * restarts.
	 */
	private int readNum = 0;
	private static final String TAG = "BluetoothOneActivity";
	private BluetoothDevice mDevice;
	private boolean mConnected;
	/**
	 * Filled during service discovery in connectDeviceIfNeeded; the reads and writes below depend
	 * on them.
	 */
	private UUID mService, mServiceWrite;
	private UUID mCharacter, mCharacterWrite;
	private byte[] dataRead;


	@Override
	protected void initViews() {
		mBinding = ActivityFindingThreeBinding.inflate(getLayoutInflater());
		setContentView(mBinding.getRoot());


		mBinding.content.startRippleAnimation();
		// nextInt can return any int, so the token may be negative, and Integer.MAX_VALUE + 1
		// wraps to Integer.MIN_VALUE.
		randomInt = new Random().nextInt() + 1;
		// Depends on mMac, which initIntentData reads from the intent extra "mac".
		mDevice = BluetoothUtils.getRemoteDevice(mMac);
		// Gives a 20 s limit with 1 s ticks; onFinish reports failure unless the activity has
		// already finished and cancelled the timer.
		time = new TimeCount(20000, 1000);
		time.start();
		// The same listener is unregistered in both onStop and onDestroy.
		ClientManager.getClient().registerConnectStatusListener(mDevice.getAddress(), mConnectStatusListener);
		connectDeviceIfNeeded();

	}


	@Override
	protected void initTitleData() {
		super.initTitleData();
		mBinding.header.tvTitle.setText("搜寻设备");
	}

	@Override
	protected void initIntentData() {
		super.initIntentData();
		//取出从前一个Activity传递过来的数据
		Intent intent = getIntent();
		mMac = intent.getStringExtra("mac");
		deviceType = intent.getStringExtra("deviceType");
		// Concatenating "" turns a missing extra into the text "null", so pass and ssid are never
		// null when compared or packed into the frame.
		pass = intent.getStringExtra("passworld") + "";
		ssid = intent.getStringExtra("ssid") + "";
	}

	@Override
	protected void setListener() {
		super.setListener();
		mBinding.header.ivLeft.setOnClickListener(this);
		mBinding.stopFind.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.iv_left:
			case R.id.stop_find:
				finish();
				break;
		}
	}

	private void connectDeviceIfNeeded() {
		// mConnected is set to false before each disconnect below, so MSG_RECONNECT can get past
		// this check.
		if (mConnected) return;
		BleConnectOptions options = new BleConnectOptions.Builder()
				.setConnectRetry(1)
				.setConnectTimeout(20000)
				.setServiceDiscoverRetry(1)
				.setServiceDiscoverTimeout(20000)
				.build();
		// Allows one retry, with 20 s each for connecting and for service discovery.
		ClientManager.getClient().connect(mDevice.getAddress(), options, new BleConnectResponse() {
			@Override
			public void onResponse(int code, BleGattProfile profile) {
				if (code == 0) {
					// The loop below fills the UUIDs within this same callback, before the 1 s
					// delay on the first read runs out.
					mHandle.sendEmptyMessageDelayed(MSG_FIRST_READ, 1000);
					mConnected = true;
					// 0301 为读取字符，0302 为写入字符
					for (BleGattService service : profile.getServices()) {
						for (BleGattCharacter cha : service.getCharacters()) {
							// Matching is by substring of the UUID text, so if several
							// characteristics contain "301" or "302", the last one scanned wins.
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
				}else {
					Toast.makeText(FindingThreeActivity.this, "连接设备失败，请重新...", Toast.LENGTH_SHORT).show();
					finish();
				}
			}
		});
	}

	class TimeCount extends CountDownTimer {
		//构造方法
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);
		}

		@Override
		public void onFinish() {
			// Expiry goes through closeAll(false), which shows the "添加设备失败" toast and finishes the
			// activity.
			closeAll(false);
		}

		@SuppressLint("SetTextI18n")
		@Override
		public void onTick(long millisUntilFinished) {
			// Integer division truncates the remaining time, for example 14500 ms shows as "14s".
			mBinding.timeText.setText(millisUntilFinished / 1000 + "s");
		}
	}


	/**
	 * This handler drives the whole flow on the main thread. Success and Failed come from
	 * closeAll; MSG_POLL_READ, MSG_VERIFY_READ, MSG_RECONNECT and MSG_FIRST_READ are the read
	 * and reconnect steps.
	 */
	private Handler mHandle = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case Success:
					Intent intent = new Intent(FindingThreeActivity.this, MainActivity.class);
					startActivity(intent);
					finish();
					break;
				case Failed:
					Toast.makeText(FindingThreeActivity.this, "添加设备失败", Toast.LENGTH_SHORT).show();
					finish();
					break;
				case MSG_POLL_READ:
					// Polling of the read characteristic runs every 3 s. After the count passes 5,
					// the chain hands off to MSG_VERIFY_READ, yet the read below still runs once
					// more in the same pass.
					if (readNum < 5) {
						readNum++;
					} else {
						readNum = 0;
						mHandle.removeMessages(MSG_POLL_READ);
						mHandle.sendEmptyMessageDelayed(MSG_VERIFY_READ, 3 * 1000);
					}
					ClientManager.getClient().read(mMac, mService, mCharacter, new BleReadResponse() {
						@Override
						public void onResponse(int code, byte[] data) {
							Log.i(TAG, randomInt + "---------mHandle0---read-------  " + BluetoothDataUtils.byte2Long(data, 301));
							// The device has echoed the token, so polling stops and a verification
							// read runs 3 s later.
							if (BluetoothDataUtils.byte2Long(data, 301) == randomInt) {
								readNum = 0;
								mHandle.removeMessages(MSG_POLL_READ);
								mHandle.sendEmptyMessageDelayed(MSG_VERIFY_READ, 3 * 1000);
							} else {
								mHandle.sendEmptyMessageDelayed(MSG_POLL_READ, 3 * 1000);
							}
						}
					});
					break;
				case MSG_VERIFY_READ:
					ClientManager.getClient().read(mMac, mService, mCharacter, mVerifyRsp);
					break;
				case MSG_RECONNECT:
					connectDeviceIfNeeded();
					break;
				case MSG_FIRST_READ:
					ClientManager.getClient().read(mMac, mService, mCharacter, mReadRsp);
					break;
			}
		}
	};

	/**
	 * Ignores status changes; the flow moves only through the connect, read, MTU and write
	 * callbacks.
	 */
	private final BleConnectStatusListener mConnectStatusListener = new BleConnectStatusListener() {

		@Override
		public void onConnectStatusChanged(String mac, int status) {

		}
	};

    private final BleReadResponse mReadRsp = new BleReadResponse() {
        @Override
        public void onResponse(int code, byte[] data) {
            Log.i(TAG, isSendSuccful + "---------mReadRsp----------  " + code);
            try {
                // The MAC field is 21 bytes starting at offset 240 for type "00" and at offset 259
                // for type "01". A reply shorter than the offset plus 21 makes the String
                // constructor throw, which lands in the catch below.
                if (TextUtils.equals("00", deviceType)) {
                    @SuppressLint("DefaultLocale") String devMac = String.format("%s", new String(data, 240, 21, "UTF-8")).trim();
                    mdevMac = devMac.toUpperCase();
                } else if (TextUtils.equals("01", deviceType)) {
                    @SuppressLint("DefaultLocale") String devMac = String.format("%s", new String(data, 259, 21, "UTF-8")).trim();
                    mdevMac = devMac.toUpperCase();
                }
				// The match is case-sensitive, and mdevMac is already upper-cased, so mMac must be
				// in upper case to pass.
				if (!mdevMac.contains(mMac)) {
					Toast.makeText(FindingThreeActivity.this, "连接设备失败，请重新...", Toast.LENGTH_SHORT).show();
					finish();
					return;
				}
            } catch (Exception e) {
                // A failed or short read can't show the device's MAC: the device is not verified.
                e.printStackTrace();
                Toast.makeText(FindingThreeActivity.this, "连接设备失败，请重新...", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            if (isSendSuccful) {
                try {
					if (TextUtils.equals("00", deviceType)) {
						BluetoothDataUtils.getData307(data);
					} else if (TextUtils.equals("01", deviceType)) {
						BluetoothDataUtils.getData326(data);
					}

					// Binding happens only when the reply is longer than 300 bytes, bytes 9..40
					// trimmed equal the ssid (case ignored), and byte 73 is 1. Otherwise the
					// device is disconnected and MSG_RECONNECT reconnects after 2 s.
					if (data.length > 300 && ssid.equalsIgnoreCase(String.format("%s", new String(data, 9, 32, "UTF-8")).trim())
							&& data[73] == 1) {
						bindDevcice(mdevMac);
						mConnected = false;
						ClientManager.getClient().disconnect(mMac);
					} else {
						//开启循环
						mConnected = false;
						ClientManager.getClient().disconnect(mMac);
						mHandle.sendEmptyMessageDelayed(MSG_RECONNECT, 2000);
					}
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                // The Wi-Fi frame is written only from the MTU callback, so it goes out after the
                // MTU exchange.
                ClientManager.getClient().requestMtu(mMac, 512, mMtuResponse);
            }
            if (code == 0) {
                try {
					// dataRead is the buffer sendWifiData builds the outgoing packet from.
					dataRead = data;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    };

	private final BleMtuResponse mMtuResponse = new BleMtuResponse() {
		@Override
		public void onResponse(int code, Integer data) {
			Log.i(TAG, "---------mMtuResponse----------  " + code);
			// If the MTU request fails, nothing is written and the countdown ends the search.
			if (code == 0) {
				try {
					// Builds the frame from the last read buffer, ssid, pass and token; exceptions
					// are only logged, and the timer then reports failure.
					byte[] wifiFrame = BluetoothDataUtils.sendWifiData(dataRead,ssid, pass, randomInt);
					ClientManager.getClient().write(mMac, mServiceWrite, mCharacterWrite, wifiFrame, mWriteRsp);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	};


	private final BleWriteResponse mWriteRsp = new BleWriteResponse() {
		@Override
		public void onResponse(int code) {
			// The device is bound only once the write went through; a failed write leaves the
			// search to its time limit, which reports the failure.
			if (code == 0) {
				bindDevcice(mdevMac);
			}
		}
	};

	/**
	 * Finishing here leads to onStop and onDestroy, which drop the connection and the pending
	 * messages.
	 */
	private void bindDevcice(String mDevicemac) {
		Intent intent = new Intent(FindingThreeActivity.this, AddDeviceActivity.class);
		intent.putExtra("mac", mDevicemac);
		startActivity(intent);
		finish();
	}

	/**
	 * Both outcomes are posted to mHandle, whose no-arg constructor binds it to the main looper
	 * the activity was created on, so the toast and activity changes run there.
	 */
	private void closeAll(boolean isSucceess) {
		if (!isSucceess) {
			Message message = new Message();
			message.what = Failed;
			mHandle.sendMessage(message);
		} else {
			Message message = new Message();
			message.what = Success;
			mHandle.sendMessage(message);
		}
	}



	@Override
    protected void onStop() {
		try {
			// MSG_FIRST_READ is not removed here but is in onDestroy, so a pending first read can
			// still fire after onStop.
			mHandle.removeMessages(MSG_POLL_READ);
			mHandle.removeMessages(MSG_VERIFY_READ);
			mHandle.removeMessages(MSG_RECONNECT);
			// Disconnects when the screen is no longer visible, even if the search is still
			// running.
			ClientManager.getClient().disconnect(mDevice.getAddress());
			ClientManager.getClient().unregisterConnectStatusListener(mDevice.getAddress(), mConnectStatusListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		try {
			if (time != null) {
				// Cancelling the timer keeps a late onFinish from posting Failed after the
				// activity is gone.
				time.cancel();
			}
			mHandle.removeMessages(MSG_POLL_READ);
			mHandle.removeMessages(MSG_VERIFY_READ);
			mHandle.removeMessages(MSG_RECONNECT);
			mHandle.removeMessages(MSG_FIRST_READ);
			ClientManager.getClient().disconnect(mDevice.getAddress());
			ClientManager.getClient().unregisterConnectStatusListener(mDevice.getAddress(), mConnectStatusListener);
		} catch (Exception e) {
			e.printStackTrace();
		}
		super.onDestroy();
	}

	private final BleReadResponse mVerifyRsp = new BleReadResponse() {
		@Override
		public void onResponse(int code, byte[] data) {
			Log.i(TAG, BluetoothDataUtils.byte2Long(data, 301) + "---------mReadRsp1---检验发送数据接收------  " + randomInt);
			try {
				// While the token does not match, the frame is written again and no further read
				// is scheduled; from here only a successful write in mWriteRsp binds the device.
				if (!isSendSuccful && BluetoothDataUtils.byte2Long(data, 301) != randomInt) {
					try {
						byte[] wifiFrame =  BluetoothDataUtils.sendWifiData(dataRead,ssid, pass, randomInt);
						ClientManager.getClient().write(mMac, mServiceWrite, mCharacterWrite,
								wifiFrame, mWriteRsp);
					} catch (Exception e) {
						e.printStackTrace();
					}
					return;

				}
				// Binding here needs only a reply longer than 300 bytes whose bytes 9 to 40 match
				// the ssid, and the MAC is always taken from offset 240.
				if (data.length > 300 && ssid.equalsIgnoreCase(String.format("%s", new String(data, 9, 32, "UTF-8")).trim())) {
					String temp = String.format("%s", new String(data, 240, 21, "UTF-8")).trim();
					String mDevicemac = temp.toUpperCase();
					bindDevcice(mDevicemac);
					mConnected = false;
					ClientManager.getClient().disconnect(mMac);
				} else {
					// Stale polls are removed and readNum is reset before polling restarts, so at
					// most one MSG_POLL_READ chain is pending.
					mHandle.removeMessages(MSG_POLL_READ);
					readNum = 0;
					mHandle.sendEmptyMessageDelayed(MSG_POLL_READ, 3 * 1000);
				}
			} catch (Exception e) {
				// A short reply throws from the String constructor and is only logged, leaving the
				// countdown to end the search.
				e.printStackTrace();
			}


		}
	};

}
