/*
 * Sets up a bar/line-type chart from data passed to the constructor: it stores the chart, colours,
 * entry lists and label lists, applies shared styling in initAttribute, then lets a subclass build
 * the data in setChartData. Because both run from the constructor, fields a subclass declares are
 * still unset at that point, so setChartData must work from the fields stored here. After
 * construction, the public methods restyle the same chart: text colour, shown values, legend
 * placement and axis formatters.
 */
package com.symevia.environmentmonitor.utils.mp_ChartUtils;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.Iterator;
import java.util.List;

public abstract class BaseChartAttribute<T extends Entry> {
    protected BarLineChartBase mChart;
    protected List<T>[] mEntries1, mEntries2;//数据源
    protected int color;
    /**
     * White is already in place when initAttribute runs, since this class's field initialisers run
     * before its constructor body.
     */
    protected int allTextColor = Color.WHITE;//所有文字颜色
    protected Drawable drawable;
    protected List<String> xName;// X轴内容
    protected List<String> legendName;// 图例

    public BaseChartAttribute(int color, Drawable drawable, BarLineChartBase mChart, List<T>[] mEntries1, List<T>[] mEntries2, List<String> xName, List<String> legendName) {
        this.color = color;
        this.drawable = drawable;
        this.mChart = mChart;
        this.xName = xName;
        this.mEntries1 = mEntries1;
        this.mEntries2 = mEntries2;
        this.legendName = legendName;
        // Order matters: styling, including the x-axis formatter built from xName, is applied
        // before the subclass adds data.
        initAttribute();
        setChartData();
    }

    /**
     * 设置所有字体的颜色
     *
     * @param allTextColor
     */

    public void setAllTextColor(int allTextColor) {
        this.allTextColor = allTextColor;
        // Only the field and whatever the subclass recolours change here; the axes and legend keep
        // the colour they got in initAttribute.
        setChartLabelColor(allTextColor);
    }

    /**
     * 设置图表标签的颜色 子类需要实现此方法
     *
     * @param allTextColor
     */
    protected abstract void setChartLabelColor(int allTextColor);

    /**
     * 初始化 各种属性
     */
    protected void initAttribute() {
        mChart.setNoDataText("暂无数据");
        //描述
        Description description = new Description();
        description.setText("");
        description.setTextSize(14);
        description.setTextColor(Color.RED);
        description.setEnabled(false);
        mChart.setDescription(description);

        // Value labels are drawn only while fewer than 60 entries are visible.
        mChart.setMaxVisibleValueCount(60);
        mChart.setPinchZoom(false);
        mChart.setScaleEnabled(false);//设置是否可以缩放 x轴和y轴
        mChart.setDrawGridBackground(false);//设置是否绘制网格背景
        mChart.setExtraRightOffset(25);//设置右侧偏移量
        mChart.setDrawBorders(false);//设置是否绘制图表边框
        mChart.getLegend().setEnabled(true);//设置是否绘制图例
        mChart.getAxisRight().setEnabled(false);//设置是否显示右侧y轴
        // Animates the y values in over 2000 ms.
        mChart.animateY(2000);//调节动画时长

        AxisValueFormatter formatter = new AxisValueFormatter(xName);//设置要显示的数据内容
        //x轴设置
        XAxis xAxis = mChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // Labels are hidden, yet the name formatter is still installed, so turning labels on shows
        // the xName entries.
        xAxis.setDrawLabels(false);//是否显示标签
        xAxis.setDrawGridLines(false);
        // With the default granularity of 1, labels land on whole positions, matching the indices
        // AxisValueFormatter looks up.
        xAxis.setGranularityEnabled(true);
        xAxis.setTextColor(allTextColor);
        xAxis.setValueFormatter(formatter);

        //左侧y轴设置
        YAxis axisLeft = mChart.getAxisLeft();
        axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);//设置在图表外
        // Leaves 15 percent of the range as headroom above the highest value.
        axisLeft.setSpaceTop(15);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);//网格为虚线
        axisLeft.setTextColor(allTextColor);
        axisLeft.setAxisMinimum(0);


        //右侧y轴设置
        YAxis axisRight = mChart.getAxisRight();
        axisRight.setDrawGridLines(false);//不画网格
        axisRight.setLabelCount(8, false);//label个数,是否强制显示
        axisRight.setSpaceTop(15);
        axisRight.setAxisMinimum(0);

        Legend legend = mChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(9.0f);
        legend.setFormToTextSpace(5f);
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(true);
        legend.setTextSize(11f);
        legend.setXEntrySpace(4f);
        legend.setYEntrySpace(0f);
        //设置图例称与图的距离
        legend.setYOffset(5f);
        legend.setTextSize(11f);


        legend.setTextColor(allTextColor);
    }

    /**
     * 控制是否显示图表上的数值
     *
     * @param drawValues 是否显示数值
     */
    public void toggleChartValue(Boolean drawValues) {
        // Expects the chart to already hold data and every data set to be a bar data set, since
        // each one is cast to IBarDataSet.
        for (Iterator iterator = mChart.getData().getDataSets().iterator(); iterator.hasNext(); ) {
            IBarDataSet set = (IBarDataSet) iterator.next();
            set.setDrawValues(drawValues);
        }
        mChart.invalidate();
    }

    /**
     * 重新设置图例的位置
     *
     * @param verticalPosition   垂直位置
     * @param horizontalPosition 水平位置
     * @param orientation        方向
     */

    public void updateLegendOrientation(Legend.LegendVerticalAlignment verticalPosition, Legend.LegendHorizontalAlignment horizontalPosition, Legend.LegendOrientation orientation) {
        Legend l = mChart.getLegend();
        l.setVerticalAlignment(verticalPosition);
        l.setHorizontalAlignment(horizontalPosition);
        l.setOrientation(orientation);
        // No invalidate here, so the new layout appears on the chart's next redraw.
        l.setDrawInside(false);
    }

    /**
     * 设置x轴和左侧y轴显示内容
     */

    public void setAxisFormatter(ValueFormatter xFormatter, ValueFormatter lFormatter) {
        XAxis xAxis = mChart.getXAxis();
        // Replaces the index-to-name formatter installed in initAttribute.
        xAxis.setValueFormatter(xFormatter);
        mChart.getAxisLeft().setValueFormatter(lFormatter);
        mChart.invalidate();
    }

    /**
     * 初始化数据  子类需要重写此方法
     */
    protected abstract void setChartData();


    /**
     * 根据位置返回相应的图例名称
     */
    protected String getLabel(int i) {
        String label = "";
        // When legend names exist, i must be a valid index into them; a null or empty list gives
        // every data set an empty label.
        if (legendName != null && legendName.size() > 0) {
            label = legendName.get(i);
        }
        return label;
    }
}
