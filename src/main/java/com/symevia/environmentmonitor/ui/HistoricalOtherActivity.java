/*
 * Shows a device's history as four line charts, each fed by one field of the same EnvcatHourModel
 * list: getPm25, getHcho, getT and getH. initIntentData stores the "id" extra in deviceId.
 * initViews builds the tab strip and requests the first entry of apis, and each tab selection then
 * requests apis[position] for the same device. Every answer goes through setLineChart, including
 * an error, which is turned into an empty list. setLineChart either clears the charts and labels
 * or rebuilds all four series, with three time labels under each chart. The header's right button
 * opens ShareActivity for the same device.
 */
package com.symevia.environmentmonitor.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.symevia.environmentmonitor.CommApplication;
import com.symevia.environmentmonitor.R;
import com.symevia.environmentmonitor.base.BaseActivity;
import com.symevia.environmentmonitor.databinding.ActivityHistoricalOtherBinding;
import com.symevia.environmentmonitor.entity.EnvcatHourModel;
import com.symevia.environmentmonitor.entity.TabEntity;
import com.symevia.environmentmonitor.retrofit.Interface.HistoryInterface;
import com.symevia.environmentmonitor.utils.mp_ChartUtils.MyMarkerView;
import com.symevia.environmentmonitor.utils.mp_ChartUtils.SetLineChartEntity;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.github.mikephil.charting.data.Entry;

import java.util.ArrayList;
import java.util.List;

public class HistoricalOtherActivity extends BaseActivity implements View.OnClickListener {

    private ActivityHistoricalOtherBinding mBinding;
    private String deviceId;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Endpoint names indexed by tab position, so the tabs from R.array.history_2 must number at
     * most five or onTabSelect reads past the end; index 0 is the one loaded on open.
     */
    private String[] apis = new String[]{"queryEnvcatHourData", "queryEnvcatDailyData", "queryEnvcatWeeklyData", "queryEnvcatMonthlyData", "queryEnvcatAllData"};

    @Override
    protected void initViews() {
        // mBinding is assigned only here, so initTitleData and setListener, which both read it,
        // depend on this running first.
        mBinding = ActivityHistoricalOtherBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.header.ivRight.setVisibility(View.VISIBLE);
        mBinding.header.ivRight.setImageResource(R.drawable.share);
        String[] tab_title_1 = getResources().getStringArray(R.array.history_2);
        for (int i = 0; i < tab_title_1.length; i++) {
            // Only the title matters here; both icon arguments are 0.
            mTabEntities.add(new TabEntity(tab_title_1[i], 0, 0));
        }
        mBinding.tab.setTabData(mTabEntities);
        // deviceId is assigned only in initIntentData; if that has not run yet, string
        // concatenation shows "null" and the request goes out with a null device.
        mBinding.deviceId.setText("设备号:" + deviceId);
        // The first tab's data is requested here because no tab selection event has happened yet
        // to trigger it.
        queryEnvcatHourData(apis[0], deviceId);
    }

    @Override
    protected void initTitleData() {
        super.initTitleData();
        mBinding.header.tvTitle.setText("历史数据");
    }

    @Override
    protected void initIntentData() {
        super.initIntentData();
        deviceId = getIntent().getStringExtra("id");
    }

    @Override
    protected void setListener() {
        super.setListener();
        mBinding.header.ivLeft.setOnClickListener(this);
        mBinding.header.ivRight.setOnClickListener(this);
        mBinding.tab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Responses are not checked against the current tab, so after quick switches the
                // charts show whichever answer arrives last.
                queryEnvcatHourData(apis[position], deviceId);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Loads whichever endpoint api names, passing equipmentImei as the device; both outcomes end
     * in setLineChart on this activity's charts.
     */
    public void queryEnvcatHourData(String api, String equipmentImei) {
        // A failed request clears the charts, as an empty answer does.
        HistoryInterface.queryEnvcatHourData(this, getTag(), true, api, equipmentImei, new HistoryInterface.EnvcatDataRequest() {
            @Override
            public void onSuccess(List<EnvcatHourModel> envcatHourModels) {
                // Logs the whole list at error level on every successful answer.
                Log.e("EnvcatHourModel", envcatHourModels.toString());
                setLineChart(envcatHourModels);
            }

            @Override
            public void onError(int code) {
                // The charts show no other tab's data in place of the one that failed.
                setLineChart(new ArrayList<>());
            }
        });
    }

    /**
     * Each Entry takes the list index j as x and the model's field as y, so points are evenly
     * spaced and the list order alone decides the time order shown.
     */
    private void setLineChart(List<EnvcatHourModel> models) {
        // An empty result clears all four charts and their time labels.
        if (models.size() <= 0) {
            mBinding.linechart1.clear();
            mBinding.linechart2.clear();
            mBinding.linechart3.clear();
            mBinding.linechart4.clear();
            // Twelve labels, three under each of the four charts, are blanked so no times from an
            // earlier answer stay visible.
            for (TextView label : new TextView[]{mBinding.tvX1Time1, mBinding.tvX1Time2, mBinding.tvX1Time3,
                    mBinding.tvX2Time1, mBinding.tvX2Time2, mBinding.tvX2Time3, mBinding.tvX3Time1, mBinding.tvX3Time2,
                    mBinding.tvX3Time3, mBinding.tvX4Time1, mBinding.tvX4Time2, mBinding.tvX4Time3}) {
                label.setText("");
            }
            return;
        }
        // One-slot arrays: each chart gets a single series, built by the loops below, which run
        // once with i = 0.
        ArrayList[] values1 = new ArrayList[1];
        ArrayList[] values2 = new ArrayList[1];
        ArrayList[] values3 = new ArrayList[1];
        ArrayList[] values4 = new ArrayList[1];
        List<String> xAxis1Values = new ArrayList<>();
        List<String> xAxis2Values = new ArrayList<>();
        List<String> xAxis3Values = new ArrayList<>();
        List<String> xAxis4Values = new ArrayList<>();
        List<String> yAxisValues = new ArrayList<>();

        // time labels are taken from the first, middle and last points
        for (int i = 0; i < 1; i++) {
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0, k = models.size(); j < k; j++) {
                values.add(new Entry(j, models.get(j).getPm25()));
                // The three tests are ORed, so an index that matches several adds only one label:
                // size 5 gives j = 0, 2, 4; size 2 gives j = 0 and 1, since 1 is both middle and
                // last; size 1 gives only j = 0. Each label list is therefore one to three long,
                // in index order.
                if (j == 0 || j == models.size() - 1 || j == models.size() / 2) {
                    xAxis1Values.add(models.get(j).getTime());
                }
            }
            values1[i] = values;
        }
        for (int i = 0; i < 1; i++) {
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0, k = models.size(); j < k; j++) {
                // getHcho is cast to float because Entry takes float values.
                values.add(new Entry(j, (float) models.get(j).getHcho()));
                if (j == 0 || j == models.size() - 1 || j == models.size() / 2) {
                    xAxis2Values.add(models.get(j).getTime());
                }
            }
            values2[i] = values;
        }
        for (int i = 0; i < 1; i++) {
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0, k = models.size(); j < k; j++) {
                values.add(new Entry(j, models.get(j).getT()));
                if (j == 0 || j == models.size() - 1 || j == models.size() / 2) {
                    xAxis3Values.add(models.get(j).getTime());
                }
            }
            values3[i] = values;
        }
        for (int i = 0; i < 1; i++) {
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0, k = models.size(); j < k; j++) {
                values.add(new Entry(j, models.get(j).getH()));
                if (j == 0 || j == models.size() - 1 || j == models.size() / 2) {
                    xAxis4Values.add(models.get(j).getTime());
                }
            }
            values4[i] = values;
        }

        // A missing second or third label is set to "" so a shorter answer does not leave text
        // from a longer earlier one.
        if (xAxis1Values.size() > 0) {
            mBinding.tvX1Time1.setText(xAxis1Values.get(0));
            mBinding.tvX1Time2.setText(xAxis1Values.size() > 1 ? xAxis1Values.get(1) : "");
            mBinding.tvX1Time3.setText(xAxis1Values.size() > 2 ? xAxis1Values.get(2) : "");

        }
        if (xAxis2Values.size() > 0) {
            mBinding.tvX2Time1.setText(xAxis2Values.get(0));
            mBinding.tvX2Time2.setText(xAxis2Values.size() > 1 ? xAxis1Values.get(1) : "");
            mBinding.tvX2Time3.setText(xAxis2Values.size() > 2 ? xAxis1Values.get(2) : "");
        }
        if (xAxis3Values.size() > 0) {
            mBinding.tvX3Time1.setText(xAxis3Values.get(0));
            mBinding.tvX3Time2.setText(xAxis3Values.size() > 1 ? xAxis3Values.get(1) : "");
            mBinding.tvX3Time3.setText(xAxis3Values.size() > 2 ? xAxis3Values.get(2) : "");

        }
        if (xAxis4Values.size() > 0) {
            mBinding.tvX4Time1.setText(xAxis4Values.get(0));
            mBinding.tvX4Time2.setText(xAxis4Values.size() > 1 ? xAxis4Values.get(1) : "");
            mBinding.tvX4Time3.setText(xAxis4Values.size() > 2 ? xAxis4Values.get(2) : "");
        }


        // One marker view instance is shared by all four charts.
        MyMarkerView markerView = new MyMarkerView(this, R.layout.custom_marker_view);
        // The fill drawables are loaded through the application-wide CommApplication.instance
        // rather than this activity.
        Drawable drawable1 = ContextCompat.getDrawable(CommApplication.instance, R.drawable.fade_green);
        Drawable drawable2 = ContextCompat.getDrawable(CommApplication.instance, R.drawable.fade_violet);
        Drawable drawable3 = ContextCompat.getDrawable(CommApplication.instance, R.drawable.fade_orange);
        Drawable drawable4 = ContextCompat.getDrawable(CommApplication.instance, R.drawable.fade_light_blue);

        // Arguments are line colour, fill drawable, chart, series, a second one-slot array whose
        // only slot is null, the x labels, and null.
        SetLineChartEntity s1 = new SetLineChartEntity(Color.parseColor("#00cc80"), drawable1, mBinding.linechart1, values1, new ArrayList[1], xAxis1Values, null);
        // After construction the legend is turned off, then the text colour and marker are set;
        // the same three steps repeat for each chart.
        mBinding.linechart1.getLegend().setEnabled(false);
        s1.setAllTextColor(Color.BLACK);
        mBinding.linechart1.setMarkerView(markerView);
        SetLineChartEntity s2 = new SetLineChartEntity(Color.parseColor("#6d00cc"), drawable2, mBinding.linechart2, values2, new ArrayList[1], xAxis2Values, null);
        mBinding.linechart2.getLegend().setEnabled(false);
        s2.setAllTextColor(Color.BLACK);
        mBinding.linechart2.setMarkerView(markerView);
        SetLineChartEntity s3 = new SetLineChartEntity(Color.parseColor("#eb734c"), drawable3, mBinding.linechart3, values3, new ArrayList[1], xAxis3Values, null);
        mBinding.linechart3.getLegend().setEnabled(false);
        s3.setAllTextColor(Color.BLACK);
        mBinding.linechart3.setMarkerView(markerView);
        SetLineChartEntity s4 = new SetLineChartEntity(Color.parseColor("#2aa9eb"), drawable4, mBinding.linechart4, values4, new ArrayList[1], xAxis4Values, null);
        mBinding.linechart4.getLegend().setEnabled(false);
        s4.setAllTextColor(Color.BLACK);
        mBinding.linechart4.setMarkerView(markerView);
    }

    @Override
    public void onClick(View v) {
        // Only the header's two buttons are registered with this listener, so any other id falls
        // through unhandled.
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                Intent intent = new Intent(this, ShareActivity.class);
                // The device id that arrived under "id" is forwarded under the key "mac".
                intent.putExtra("mac", deviceId);
                startActivity(intent);
                break;
        }
    }
}
