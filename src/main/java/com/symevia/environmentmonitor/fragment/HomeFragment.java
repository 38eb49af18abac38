/*
 * Runs the home screen, which shows air-quality and weather readings for one city and a
 * swipe-refreshable list of the user's devices loaded from the server by user id. On first visit
 * it registers with EventBus, starts location only if location permission is already granted, and
 * reads the saved city and user id. It then uploads any devices kept in the local database in one
 * batch before loading the list. Sticky AMapLocation events may set the city, and RefreshModel
 * events reload the list. Adapter item actions open rename or delete dialogs, a Bluetooth search
 * or history screens, and every server response edits the one shared enviroments list.
 */
package com.symevia.environmentmonitor.fragment;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.amap.api.location.AMapLocation;
import com.symevia.environmentmonitor.Constants;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.adapter.HomeAdapter;
import com.symevia.environmentmonitor.base.BaseFragment;
import com.symevia.environmentmonitor.databinding.FragmentHomeBinding;
import com.symevia.environmentmonitor.entity.AddDeviceModel;
import com.symevia.environmentmonitor.entity.EnviromentInfoModel;
import com.symevia.environmentmonitor.entity.Person;
import com.symevia.environmentmonitor.entity.RefreshModel;
import com.symevia.environmentmonitor.entity.WeatherBean;
import com.symevia.environmentmonitor.preferences.PreferenceDao;
import com.symevia.environmentmonitor.retrofit.Interface.BaseUserSus;
import com.symevia.environmentmonitor.retrofit.Interface.DeviceInterface;
import com.symevia.environmentmonitor.sqldb.DatabaseUtil;
import com.symevia.environmentmonitor.ui.BluetoothSetActivity;
import com.symevia.environmentmonitor.ui.HistoricalOtherActivity;
import com.symevia.environmentmonitor.ui.HistoricalSquareActivity;
import com.symevia.environmentmonitor.ui.SelectDeviceActivity;
import com.symevia.environmentmonitor.utils.ActivityUtils;
import com.symevia.environmentmonitor.utils.ClientManager;
import com.symevia.environmentmonitor.utils.CommonUtils;
import com.symevia.environmentmonitor.utils.LocationManager;
import com.symevia.environmentmonitor.utils.ParseUtils;
import com.symevia.environmentmonitor.utils.PermissionUtils;
import com.symevia.environmentmonitor.utils.SDCardKeys;
import com.symevia.environmentmonitor.utils.ScreenShot;
import com.symevia.environmentmonitor.utils.StringUtil;
import com.symevia.environmentmonitor.utils.ToastUtil;
import com.symevia.environmentmonitor.utils.WeatherUtil;
import com.symevia.environmentmonitor.widget.BottemSheetDialog;
import com.symevia.environmentmonitor.widget.DoubleConfirmDialog;
import com.symevia.environmentmonitor.widget.EditNameDialog;
import com.inuker.bluetooth.library.search.SearchRequest;
import com.inuker.bluetooth.library.search.SearchResult;
import com.inuker.bluetooth.library.search.response.SearchResponse;
import com.zaaach.citypicker.CityPicker;
import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private FragmentHomeBinding mBinding;
    private HomeAdapter homeAdapter;
    private LocationManager locationManager;
    /**
     * True only while the city picker has asked to locate, so the next location event goes to the
     * picker instead of setting the home city.
     */
    private Boolean isSelectedCity = false;
    private String shareImagePath;
    /**
     * Read from preferences once on first visit; onEventLocation sets a located city on screen
     * only while this is empty.
     */
    private String cityName = "", user_id = "";
    private DatabaseUtil dbUtil;
    /**
     * Backing list for the adapter, which click handlers index by position. Reloads replace its
     * contents in place, and rename and delete edit it by device id.
     */
    private List<EnviromentInfoModel> enviroments = new ArrayList<>();
    /**
     * Built lazily on the first search and reused by every later search.
     */
    private SearchRequest request;
    /**
     * Cleared before each search and set when a matching device is found, so onSearchStopped knows
     * whether to show the not-found toast.
     */
    private boolean isSearchDev = false;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container) {
        // Inflated without a parent; the root is returned as the fragment view.
        mBinding = FragmentHomeBinding.inflate(getLayoutInflater());
        mBinding.refresh.setOnRefreshListener(mRefreshListener);
        mBinding.rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        homeAdapter = new HomeAdapter(getActivity());
        mBinding.rvList.setAdapter(homeAdapter);
        // Hands the still-empty list to the adapter so the list renders before any data arrives.
        homeAdapter.notifyDataSetChanged(enviroments);
        return mBinding.getRoot();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Registration comes first so location events have a subscriber. Because the subscribers
        // are sticky, an event posted earlier is also delivered here.
        EventBus.getDefault().register(this);
        // Location starts only if both permissions were granted earlier. Otherwise locationManager
        // stays null, which is why later code checks it for null.
        if (PermissionUtils.isGranted(getActivity(), "android.permission.ACCESS_COARSE_LOCATION",
                "android.permission.ACCESS_FINE_LOCATION")) {
            locationManager = new LocationManager();
            locationManager.initManager(getActivity());
            locationManager.startLocation();
        }
        cityName = PreferenceDao.getInstans(getActivity()).getStringValue("current_city");
        user_id = PreferenceDao.getInstans(getActivity()).getStringValue("user_id");

        // With no saved city, weather waits until onEventLocation supplies one.
        if (!TextUtils.isEmpty(cityName)) {
            getCityWeather(cityName);
            mBinding.tvCity.setText(cityName);
        }
        getLocalDevices();
    }

    /**
     * Joins the mac ids and names of all local rows into two comma-separated strings in the same
     * row order, so ids and names pair by position. For example, rows (A, x) and (B, y) give "A,B"
     * and "x,y". With no local rows it loads the server list directly, with the loading flag on.
     */
    public void getLocalDevices() {
        PackageInfo packageInfo = StringUtil.getPackageInfo(getActivity());
        int verCode = packageInfo.versionCode;
        dbUtil = new DatabaseUtil(getActivity());
        List<Person> persons = dbUtil.queryAll();//查询所有数据
        if (persons != null && persons.size() > 0) {
            Log.e("Person", persons.toString());
            StringBuffer macIds = new StringBuffer();
            StringBuffer macNames = new StringBuffer();
            for (final Person p : persons) {
                // The id buffer itself decides whether a separator is needed, so only the first
                // appended row goes in without a leading comma.
                if (TextUtils.isEmpty(macIds)) {
                    macIds.append(p.getMacId());
                    macNames.append(p.getMacName());
                } else {
                    macIds.append("," + p.getMacId());
                    macNames.append("," + p.getMacName());
                }
            }
            // The row list is passed on so that only these rows are deleted after a successful
            // upload.
            addDevices(macIds.toString(), macNames.toString(), persons);
        } else {
            queryLastEnvcatDataByUser(true);
        }
    }

    /**
     * Asks for a reload without the loading flag and hides the spinner at once instead of waiting
     * for the response. The toast tells the user that the reload is in progress.
     */
    private SwipeRefreshLayout.OnRefreshListener mRefreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            queryLastEnvcatDataByUser(false);
            mBinding.refresh.setRefreshing(false);
            ToastUtil.showMessageShortTime(getActivity(), "刷新中,请稍后...");
        }
    };


    @Override
    protected void setListener() {
        super.setListener();
        mBinding.ivAdd.setOnClickListener(this);
        mBinding.ivShare.setOnClickListener(this);
        mBinding.tvSwitchCity.setOnClickListener(this);
        // The type chooses the action, and position indexes enviroments as it stands when the item
        // is clicked.
        homeAdapter.setOnItemClickListener(new HomeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int position) {
                switch (type) {
                    case Constants.OPERATE_TYPE_NAME:
                        // The dialog is prefilled with the current name, and the entry is read
                        // again by position when the user confirms.
                        EditNameDialog.builder(getActivity())
                                .setTitle("修改设备名称")
                                .setContent(enviroments.get(position).getDeviceName())
                                .setListener(new EditNameDialog.CallBackDialogListener() {
                                    @Override
                                    public void determineOnClick(String content) {
                                        updateUserDeviceName(enviroments.get(position).getDeviceid(), content, position);
                                    }
                                }).show();
                        break;
                    case Constants.OPERATE_TYPE_DELETE:
                        DoubleConfirmDialog.builder(getActivity())
                                .setContent("确认删除当前设备?")
                                .setListener(new DoubleConfirmDialog.CallBackDialogListener() {
                                    @Override
                                    public void determineOnClick(DoubleConfirmDialog oDialog) {
                                        // Same position capture applies here. On success the entry
                                        // with this id is removed locally, without reloading from
                                        // the server.
                                        deleteUserMac(enviroments.get(position).getDeviceid(), position);
                                    }
                                }).show();
                        break;
                    case Constants.OPERATE_TYPE_SETTING:
                        // Settings need Bluetooth to be on. Otherwise the code only asks to open
                        // it, and the user must tap again afterwards.
                        if (ClientManager.getClient().isBluetoothOpened()) {
                            // Cleared before each search so that a match from an earlier search
                            // cannot suppress the not-found toast.
                            isSearchDev = false;
                            ToastUtil.showMessageShortTime(getActivity(), "连接设备中,请稍后...");
                            searchDevice(enviroments.get(position).getDeviceid(), enviroments.get(position).getDeviceName());
                        } else {
                            ToastUtil.showMessageShortTime(getActivity(), "设备设置需要打开蓝牙权限!");
                            ClientManager.getClient().openBluetooth();
                        }
                        break;
                    case Constants.OPERATE_TYPE_HISTORY:
                        // The device type string is parsed as an int; a non-numeric value throws
                        // NumberFormatException here. Constants.SQUARE picks the square history
                        // screen, and every other type goes to the other history screen.
                        int deviceType = Integer.parseInt(enviroments.get(position).getType());
                        Intent intent = new Intent();
                        intent.putExtra("id", enviroments.get(position).getDeviceid());
                        intent.putExtra("name", enviroments.get(position).getDeviceName());
                        if (deviceType == Constants.SQUARE) {
                            intent.setClass(getActivity(), HistoricalSquareActivity.class);
                        } else {
                            intent.setClass(getActivity(), HistoricalOtherActivity.class);
                        }
                        startActivity(intent);
                        break;
                    case Constants.OPERATE_TYPE_NO_DEVICES:
                        // The placeholder item shown for an empty list leads into the same add
                        // flow as the add button.
                        addDevice();
                        break;
                }
            }
        });
    }

    /**
     * Scans for nearby Bluetooth LE devices and opens BluetoothSetActivity for the one whose
     * address matches macId. The outcome is reported through isSearchDev when the scan stops.
     */
    private void searchDevice(final String macId, final String macName) {
        if (request == null) {
            request = new SearchRequest.Builder().searchBluetoothLeDevice(5000, 2).build();
        }
        ClientManager.getClient().search(request, new SearchResponse() {
            @Override
            public void onSearchStarted() {
            }

            @Override
            public void onDeviceFounded(SearchResult device) {
                // Devices with no name, or with the literal name "null", are skipped.
                if (!TextUtils.isEmpty(device.getName()) && !"null".equalsIgnoreCase(device.getName())) {
                    // Compares the scanned address, ignoring case, with macId minus its first
                    // three characters. For example, "abcDEF" is compared as "DEF". A macId
                    // shorter than three characters throws StringIndexOutOfBoundsException.
                    if (device.getAddress().equalsIgnoreCase(macId.substring(3, macId.length()))) {
                        isSearchDev = true;
                        // A device can be reported more than once during one scan, so the screen
                        // opens only if it is not already on top. It receives the full macId,
                        // including the leading characters that were cut for the comparison.
                        if (!getTopActivityName().contains(BluetoothSetActivity.class.getSimpleName()) && !TextUtils.isEmpty(macId)) {
                            Intent intent = new Intent(getActivity(), BluetoothSetActivity.class);
                            intent.putExtra("mac", macId);
                            intent.putExtra("name", macName);
                            startActivity(intent);
                        }
                    }
                }
            }

            @Override
            public void onSearchStopped() {
                // The toast appears only if no match was seen during the whole scan.
                if (!isSearchDev) {
                    ToastUtil.showMessageShortTime(getActivity(), "附近未查询到设备,请重新...");
                }
            }

            @Override
            public void onSearchCanceled() {
            }
        });
    }

    private ActivityManager mAm;

    /**
     * Caches the ActivityManager and returns the class name of the top activity in the most recent
     * running task.
     */
    private String getTopActivityName() {
        if (mAm == null) {
            mAm = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        }
        return mAm.getRunningTasks(1).get(0).topActivity.getClassName();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_add:
                addDevice();
                break;
            case R.id.iv_share:
                // Sharing needs both storage permissions, and a refusal does nothing.
                PermissionUtils.requestPermission(getActivity(), new PermissionUtils.PermissionCallBack() {
                    @Override
                    public void onSuccess() {
                        try {
                            // Each share composes a new picture of the screen as it is now.
                            String bitmapFileurl = Environment.getExternalStorageDirectory() + "/DCIM/home.png";
                            File url = new File(bitmapFileurl);
                            ScreenShot.shoot(getActivity(), url);
                            BitmapDrawable banner = (BitmapDrawable) getResources().getDrawable(R.drawable.share_ax);
                            // Scales the banner to the screenshot's width while keeping its aspect
                            // ratio. For example, a 750x200 banner and a 1080-wide screenshot give
                            // 200 / 750 * 1080 = 288.
                            int tempHeight = (int) (float) (banner.getBitmap().getHeight() * 1.0 / banner.getBitmap().getWidth()
                                    * CommonUtils.getLoacalBitmap(bitmapFileurl).getWidth() * 1.0);
                            Bitmap top = CommonUtils.getLoacalBitmap(bitmapFileurl);
                            Bitmap scaledBanner = Bitmap.createScaledBitmap(banner.getBitmap(),
                                    CommonUtils.getLoacalBitmap(bitmapFileurl).getWidth(), tempHeight, true);
                            // The screenshot goes on top, with the scaled banner drawn underneath
                            // it.
                            Bitmap bitmap = add2Bitmap(top, scaledBanner);
                            // The combined image is saved under the name "ewm", and the returned
                            // path is what gets shared.
                            shareImagePath = SDCardKeys.saveImage("ewm", bitmap);
                            shareMsg(getResources().getString(R.string.app_name), null, null, shareImagePath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            ToastUtil.showMessageShortTime(getActivity(), "分享失败");
                        }
                    }

                    @Override
                    public void onFailure() {
                    }
                }, "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.tv_switch_city:
                // The picker needs location permission so that its locate action can use
                // locationManager.
                PermissionUtils.requestPermission(getActivity(), new PermissionUtils.PermissionCallBack() {
                    @Override
                    public void onSuccess() {
                        // The picker opens with no preset located city and no hot cities. A
                        // located city is filled in later through onEventLocation.
                        CityPicker.from(getActivity())
                                .enableAnimation(true)
                                .setAnimationStyle(R.style.DefaultCityPickerAnimation)
                                .setLocatedCity(null)
                                .setHotCities(null)
                                .setOnPickListener(new OnPickListener() {
                                    @Override
                                    public void onPick(int position, City data) {
                                        // The choice is saved for later visits. Location stops
                                        // because the picker no longer needs a fix.
                                        PreferenceDao.getInstans(getActivity()).putStringValue("current_city", data.getName());
                                        getCityWeather(data.getName());
                                        mBinding.tvCity.setText(data.getName());
                                        isSelectedCity = false;
                                        if (locationManager != null) {
                                            locationManager.stopLocation();
                                        }
                                    }

                                    @Override
                                    public void onCancel() {
                                        isSelectedCity = false;
                                        if (locationManager != null) {
                                            locationManager.stopLocation();
                                        }
                                    }

                                    @Override
                                    public void onLocate() {
                                        // Sets the flag before starting location so the resulting
                                        // event is routed to the picker. If permission was missing
                                        // on first visit, locationManager is null and no location
                                        // is requested.
                                        isSelectedCity = true;
                                        if (locationManager != null) {
                                            locationManager.startLocation();
                                        }
                                    }
                                })
                                .show();
                    }

                    @Override
                    public void onFailure() {
                        ToastUtil.showMessageShortTime(getActivity(), "权限申请失败!");
                    }
                }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
                break;
        }
    }

    /**
     * Both sheet options open SelectDeviceActivity and differ only in the ADD_DEVICE_TYPE extra.
     * One passes ADD_DEVICE_WIFI and the other ADD_DEVICE_ID, and the shared intent's extra is
     * overwritten on each tap.
     */
    private void addDevice() {
        Intent intent = new Intent();
        BottemSheetDialog.builder(getActivity())
                .setListener(new BottemSheetDialog.CallBackDialogListener() {
                    @Override
                    public void oneOnClick() {
                        intent.setClass(getActivity(), SelectDeviceActivity.class);
                        intent.putExtra(Constants.ADD_DEVICE_TYPE, Constants.ADD_DEVICE_WIFI);
                        startActivity(intent);
                    }

                    @Override
                    public void twoOnClick() {
                        intent.setClass(getActivity(), SelectDeviceActivity.class);
                        intent.putExtra(Constants.ADD_DEVICE_TYPE, Constants.ADD_DEVICE_ID);
                        startActivity(intent);
                    }
                })
                .show();
    }

    /**
     * Stacks first above second in a bitmap as wide as second and as tall as both together. First
     * is centred horizontally using halves computed by integer division. For example, widths 1000
     * and 1080 give x = 540 - 500 = 40, and a first image wider than second is cut off on both
     * sides.
     */
    private Bitmap add2Bitmap(Bitmap first, Bitmap second) {
        int width = first.getWidth() > second.getWidth() ? first.getWidth() : second.getWidth();
        int height = second.getHeight() + first.getHeight();
        Bitmap result = Bitmap.createBitmap(second.getWidth(), height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(first, second.getWidth() / 2 - first.getWidth() / 2, 0, null);
        canvas.drawBitmap(second, 0, first.getHeight(), null);
        return result;
    }

    public void shareMsg(String activityTitle, String msgTitle, String msgText, String imgPath) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // An image is attached only when the path is set and names an existing file. A set path
        // with a missing file adds neither a type nor a stream.
        if (imgPath != null && !imgPath.equals("")) {
            File file = new File(imgPath);
            if (file.exists() && file.isFile()) {
                intent.setType("image/jpg");
                Uri u = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    u = FileProvider.getUriForFile(getActivity(), "com.symevia.environmentmonitor.fileprovider", file);
                } else {
                    u = Uri.fromFile(file);
                }
                intent.putExtra(Intent.EXTRA_STREAM, u);
            }
        } else {
            intent.setType("text/plain");
        }
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle);
        intent.putExtra(Intent.EXTRA_TEXT, msgText);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser lets the user pick the target app and shows activityTitle as its title.
        startActivity(Intent.createChooser(intent, activityTitle));
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventRefresh(RefreshModel model) {
        // Being sticky, a refresh posted while unregistered is still delivered on registration. It
        // reloads the list only if ActivityUtils reports the activity as in the foreground, and
        // the reload runs without the loading flag.
        if (ActivityUtils.isForeground(getActivity())) {
            queryLastEnvcatDataByUser(false);
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventLocation(AMapLocation location) {
        // Location stops after each fix, so every startLocation yields at most one handled event.
        locationManager.stopLocation();
        double latitude = location.getLatitude();//获取纬度
        double longitude = location.getLongitude();//获取经度
        PreferenceDao.getInstans(getActivity()).putStringValue("latitude", String.valueOf(latitude));
        PreferenceDao.getInstans(getActivity()).putStringValue("longitude", String.valueOf(longitude));
        // Strips the city and province suffix characters before the names are shown or saved.
        String city = location.getCity().replace("市", "");
        String province = location.getProvince().replace("省", "");
        if (isSelectedCity) {
            // While the picker is waiting, the fix goes only to the picker and the home city is
            // left unchanged.
            CityPicker.from(getActivity()).locateComplete(new LocatedCity(city, province, location.getCityCode()), 132);
        } else if (TextUtils.isEmpty(cityName)) {
            if (TextUtils.isEmpty(city)) {
                // With no city in the fix, weather loads for a fixed default city, which is
                // neither saved nor shown in the label.
                getCityWeather("南京");
            } else {
                PreferenceDao.getInstans(getActivity()).putStringValue("current_city", city);
                getCityWeather(city);
                mBinding.tvCity.setText(city);
            }
        }
    }

    /**
     * Fetches the readings for the named city and shows them, colouring each value green, orange
     * or red against its own thresholds. Errors are ignored, so the previous values stay on
     * screen.
     */
    private void getCityWeather(String cityName) {
        BaseUserSus.INSTANCE.getCityWeather(
                getActivity(),
                getTag(),
                true,
                cityName,
                new BaseUserSus.CityWeatherRequest() {
                    @Override
                    public void onSuccess(WeatherBean bean) {
                        // PM2.5 is parsed to an int and shown as that int, while the other
                        // readings show the server strings. For example, 75 is orange: under 50 is
                        // green, under 100 is orange and 100 or more is red.
                        int pm25 = ParseUtils.getIntfromS(bean.getPM25());
                        if (pm25 < 50) {
                            mBinding.tvPm25.setTextColor(getResources().getColor(R.color.default_green));
                            mBinding.tvPm25LabelLeft.setTextColor(getResources().getColor(R.color.default_green));
                            mBinding.tvPm25LabelRight.setTextColor(getResources().getColor(R.color.default_green));
                        } else if (pm25 < 100) {
                            mBinding.tvPm25.setTextColor(getResources().getColor(R.color.default_orange));
                            mBinding.tvPm25LabelLeft.setTextColor(getResources().getColor(R.color.default_orange));
                            mBinding.tvPm25LabelRight.setTextColor(getResources().getColor(R.color.default_orange));
                        } else {
                            mBinding.tvPm25.setTextColor(getResources().getColor(R.color.default_red));
                            mBinding.tvPm25LabelLeft.setTextColor(getResources().getColor(R.color.default_red));
                            mBinding.tvPm25LabelRight.setTextColor(getResources().getColor(R.color.default_red));
                        }
                        // For CO, 5.9 is green, 6 is orange and 11 is red.
                        Float coValue = ParseUtils.getFloatfromS(bean.getCO());
                        if (coValue < 6) {
                            mBinding.tvCo.setTextColor(getResources().getColor(R.color.default_green));
                        } else if (coValue < 11) {
                            mBinding.tvCo.setTextColor(getResources().getColor(R.color.default_orange));
                        } else {
                            mBinding.tvCo.setTextColor(getResources().getColor(R.color.default_red));
                        }
                        // For PM10, 50 is green, 51 is orange and 151 is red. The later gases
                        // follow the same two-threshold pattern with their own limits.
                        Float pmValue = ParseUtils.getFloatfromS(bean.getPM10());
                        if (pmValue < 51) {
                            mBinding.tvPm10.setTextColor(getResources().getColor(R.color.default_green));
                        } else if (pmValue < 151) {
                            mBinding.tvPm10.setTextColor(getResources().getColor(R.color.default_orange));
                        } else {
                            mBinding.tvPm10.setTextColor(getResources().getColor(R.color.default_red));
                        }
                        Float oValue = ParseUtils.getFloatfromS(bean.getO3());
                        if (oValue < 161) {
                            mBinding.tv03.setTextColor(getResources().getColor(R.color.default_green));
                        } else if (oValue < 201) {
                            mBinding.tv03.setTextColor(getResources().getColor(R.color.default_orange));
                        } else {
                            mBinding.tv03.setTextColor(getResources().getColor(R.color.default_red));
                        }
                        Float so2Value = ParseUtils.getFloatfromS(bean.getSO2());
                        if (so2Value < 151) {
                            mBinding.tvS02.setTextColor(getResources().getColor(R.color.default_green));
                        } else if (so2Value < 501) {
                            mBinding.tvS02.setTextColor(getResources().getColor(R.color.default_orange));
                        } else {
                            mBinding.tvS02.setTextColor(getResources().getColor(R.color.default_red));
                        }
                        Float no2Value = ParseUtils.getFloatfromS(bean.getNO2());
                        if (no2Value < 101) {
                            mBinding.tvN02.setTextColor(getResources().getColor(R.color.default_green));
                        } else if (no2Value < 201) {
                            mBinding.tvN02.setTextColor(getResources().getColor(R.color.default_orange));
                        } else {
                            mBinding.tvN02.setTextColor(getResources().getColor(R.color.default_red));
                        }

                        mBinding.tvPm25.setText(String.valueOf(pm25));
                        mBinding.tvCo.setText(bean.getCO());
                        mBinding.tvPm10.setText(bean.getPM10());
                        mBinding.tv03.setText(bean.getO3());
                        mBinding.tvS02.setText(bean.getSO2());
                        mBinding.tvN02.setText(bean.getNO2());
                        // Temperature and the weather icon update only when the response contains
                        // a weather block. The icon is chosen by WeatherUtil from the phenomena
                        // value.
                        if (bean.getWeather() != null) {
                            mBinding.tvTemperature.setText(bean.getWeather().getTemperature() + "℃");
                            mBinding.ivWeather.setImageResource(WeatherUtil.getImg(bean.getWeather().getPhenomena()));
                        }
                    }

                    @Override
                    public void onError(int status) {
                    }
                }
        );
    }

    /**
     * Loads the latest readings for every device of user_id. isloading is passed through as the
     * request's loading flag. A null list or an error leaves the current list unchanged.
     */
    public void queryLastEnvcatDataByUser(boolean isloading) {
        DeviceInterface.queryLastEnvcatDataByUser(
                getActivity(),
                getTag(),
                isloading,
                user_id,
                new DeviceInterface.EnvcatDataRequest() {
                    @Override
                    public void onSuccess(List<EnviromentInfoModel> datas) {
                        if (datas != null) {
                            // Refills the same list object instead of assigning a new one, because
                            // the click handlers and the rename and delete callbacks all read this
                            // field.
                            enviroments.clear();
                            enviroments.addAll(datas);
                            homeAdapter.notifyDataSetChanged(enviroments);
                        }
                    }

                    @Override
                    public void onError(int status) {

                    }
                });
    }

    /**
     * Renames the device on the server. On success every local entry with this id takes the name
     * returned by the server, not the text typed in the dialog. Errors are ignored, so the old
     * name stays on screen.
     */
    public void updateUserDeviceName(String macId, String deviceName, int position) {
        DeviceInterface.updateUserDeviceName(
                getActivity(),
                getTag(),
                true,
                macId,
                deviceName,
                user_id,
                new DeviceInterface.UpdateUserDeviceRequest() {
                    @Override
                    public void onSuccess(AddDeviceModel data) {
                        // The entry is found by its id, wherever a reload has put it since.
                        for (EnviromentInfoModel model : enviroments) {
                            if (macId.equals(model.getDeviceid())) {
                                model.setDeviceName(data.getDeviceName());
                            }
                        }
                        homeAdapter.notifyDataSetChanged(enviroments);
                        ToastUtil.showMessageShortTime(getActivity(), "修改成功");
                    }

                    @Override
                    public void onError(int status) {

                    }
                });
    }

    /**
     * Deletes the device for this user on the server. On success only the first local entry with
     * this id is removed, and errors leave the list unchanged.
     */
    public void deleteUserMac(String macId, int position) {
        DeviceInterface.deleteUserMac(
                getActivity(),
                getTag(),
                true,
                macId,
                user_id,
                new DeviceInterface.DeleteUserMacRequest() {
                    @Override
                    public void onSuccess(String data) {
                        // Removes by id, not by index, as a reload may have changed the list
                        // since the dialog was opened.
                        for (int i = 0; i < enviroments.size(); i++) {
                            if (macId.equals(enviroments.get(i).getDeviceid())) {
                                enviroments.remove(i);
                                break;
                            }
                        }
                        homeAdapter.notifyDataSetChanged(enviroments);
                        ToastUtil.showMessageShortTime(getActivity(), "删除成功");
                    }

                    @Override
                    public void onError(int status) {
                    }
                }
        );
    }

    /**
     * Uploads the local devices as comma-separated ids and names in one batch request for user_id.
     */
    public void addDevices(String macIds, String macNames, List<Person> persons) {

        DeviceInterface.addUserMacBatch(
                getActivity(),
                getTag(),
                true,
                macIds,
                macNames,
                user_id,
                new DeviceInterface.AddUserMacBatchRequest() {
                    @Override
                    public void onSuccess(List<AddDeviceModel> datas) {
                        // The list is reloaded after upload, and the local rows are then deleted
                        // one by one. If the upload fails, the rows are kept, so the next
                        // getLocalDevices call sends them again; the list is loaded all the same.
                        queryLastEnvcatDataByUser(true);
                        // Only the rows read by getLocalDevices are deleted, so rows stored after
                        // that read stay for the next upload.
                        for (final Person p : persons) {
                            dbUtil.Delete(p.getId());
                        }
                    }

                    @Override
                    public void onError(int status) {
                        // This reload runs without the loading flag.
                        queryLastEnvcatDataByUser(false);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Location runs only if it was started, so it is stopped only when locationManager exists.
        if (locationManager != null) {
            locationManager.stopLocation();
        }
        // Matches the registration made in onFragmentFirstVisible, so no events reach this
        // fragment after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

}
