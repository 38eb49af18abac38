/*
 * Shows a device's history as two line charts, one of getHcho and one of getTvoc, both taken from
 * the same EnvcatHourModel list. deviceId comes from the "id" extra. initViews fills the tabs from
 * R.array.history_1 and loads apis[0], and each tab selection loads apis[position]. Every answer
 * reaches setLineChart, with an error passed as an empty list. setLineChart clears both charts and
 * their labels, or rebuilds both series with up to three time labels each. The share button hands
 * the same device to ShareActivity.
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
import com.symevia.environmentmonitor.databinding.ActivityHistoricalSquareBinding;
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

public class HistoricalSquareActivity extends BaseActivity implements View.OnClickListener {

    private ActivityHistoricalSquareBinding mBinding;
    private String deviceId;
    private ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Indexed by tab position, so R.array.history_1 must hold at most five titles or onTabSelect
     * reads past the end.
     */
    private String[] apis = new String[]{"queryEnvcatHourData", "queryEnvcatDailyData", "queryEnvcatWeeklyData", "queryEnvcatMonthlyData", "queryEnvcatAllData"};

    @Override
    protected void initViews() {
        // mBinding is assigned only here; initTitleData and setListener read it and so rely on
        // this running first.
        mBinding = ActivityHistoricalSquareBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        mBinding.header.ivRight.setVisibility(View.VISIBLE);
        mBinding.header.ivRight.setImageResource(R.drawable.share);
        String[] tab_title_1 = getResources().getStringArray(R.array.history_1);
        for (int i = 0; i < tab_title_1.length; i++) {
            mTabEntities.add(new TabEntity(tab_title_1[i], 0, 0));
        }
        mBinding.tab.setTabData(mTabEntities);
        mBinding.deviceId.setText("设备号:" + deviceId);
        // The first tab is loaded here because no selection event has fired yet.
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
                // Answers are not matched to the tab that asked, so the last one to arrive is the
                // one drawn.
                queryEnvcatHourData(apis[position], deviceId);
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    /**
     * Requests the endpoint named by api for equipmentImei; success and error both redraw through
     * setLineChart.
     */
    public void queryEnvcatHourData(String api, String equipmentImei) {
        // A failed request clears the charts, as an empty answer does.
        HistoryInterface.queryEnvcatHourData(this, getTag(), true, api, equipmentImei, new HistoryInterface.EnvcatDataRequest() {
            @Override
            public void onSuccess(List<EnvcatHourModel> envcatHourModels) {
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
     * x of each Entry is the list index j and y the model's value, so points are evenly spaced in
     * list order.
     */
    private void setLineChart(List<EnvcatHourModel> models) {
        // An empty result clears both charts and their time labels.
        if (models.size() <= 0) {
            mBinding.linechart.clear();
            mBinding.linechart2.clear();
            // All six time labels are blanked so none from an earlier answer remain.
            for (TextView label : new TextView[]{mBinding.tvX1Time1, mBinding.tvX1Time2, mBinding.tvX1Time3,
                    mBinding.tvX2Time1, mBinding.tvX2Time2, mBinding.tvX2Time3}) {
                label.setText("");
            }
            return;
        }
        // Each one-slot array carries the single series for one chart; the loops below fill slot 0
        // only.
        ArrayList[] values1 = new ArrayList[1];
        ArrayList[] values2 = new ArrayList[1];
        List<String> xAxisValues = new ArrayList<>();
        List<String> xAxis2Values = new ArrayList<>();
        List<String> yAxisValues = new ArrayList<>();

        // time labels are taken from the first, middle and last points
        for (int i = 0; i < 1; i++) {
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0, k = models.size(); j < k; j++) {
                // getHcho is cast to float for the Entry.
                values.add(new Entry(j, (float) models.get(j).getHcho()));
                // With size 4 this adds j = 0, 2 and 3; with size 2, j = 0 and 1; with size 1,
                // only j = 0, because the ORed tests add an index once.
                if (j == 0 || j == models.size() - 1 || j == models.size() / 2) {
                    xAxisValues.add(models.get(j).getTime());
                }
            }
            values1[i] = values;
        }
        for (int i = 0; i < 1; i++) {
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0, k = models.size(); j < k; j++) {
                values.add(new Entry(j, (float) models.get(j).getTvoc()));
                if (j == 0 || j == models.size() - 1 || j == models.size() / 2) {
                    xAxis2Values.add(models.get(j).getTime());
                }
            }
            values2[i] = values;
        }

        if (xAxisValues.size() > 0) {
            mBinding.tvX1Time1.setText(xAxisValues.get(0));
            // A missing later label becomes "" rather than keeping older text.
            mBinding.tvX1Time2.setText(xAxisValues.size() > 1 ? xAxisValues.get(1) : "");
            mBinding.tvX1Time3.setText(xAxisValues.size() > 2 ? xAxisValues.get(2) : "");

        }
        if (xAxis2Values.size() > 0) {
            mBinding.tvX2Time1.setText(xAxis2Values.get(0));
            mBinding.tvX2Time2.setText(xAxis2Values.size() > 1 ? xAxisValues.get(1) : "");
            mBinding.tvX2Time3.setText(xAxis2Values.size() > 2 ? xAxisValues.get(2) : "");
        }

        // A single marker view is shared by both charts.
        MyMarkerView markerView = new MyMarkerView(this, R.layout.custom_marker_view);
        Drawable drawable1 = ContextCompat.getDrawable(CommApplication.instance, R.drawable.fade_green);
        Drawable drawable2 = ContextCompat.getDrawable(CommApplication.instance, R.drawable.fade_violet);

        // Arguments are colour, fill drawable, chart, series, a second one-slot array whose slot
        // is null, the x labels, and null.
        SetLineChartEntity s1 = new SetLineChartEntity(Color.parseColor("#00cc80"), drawable1, mBinding.linechart, values1, new ArrayList[1], xAxisValues, null);
        mBinding.linechart.getLegend().setEnabled(false);
        s1.setAllTextColor(Color.BLACK);
        mBinding.linechart.setMarkerView(markerView);
        SetLineChartEntity s2 = new SetLineChartEntity(Color.parseColor("#6d00cc"), drawable2, mBinding.linechart2, values2, new ArrayList[1], xAxis2Values, null);
        mBinding.linechart2.getLegend().setEnabled(false);
        s2.setAllTextColor(Color.BLACK);
        mBinding.linechart2.setMarkerView(markerView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_right:
                Intent intent = new Intent(this, ShareActivity.class);
                // The id received under "id" is passed on under "mac".
                intent.putExtra("mac", deviceId);
                startActivity(intent);
                break;
        }
    }
}
