/*
 * Binds the activity_historical_other layout, whose root is a LinearLayout, to typed fields. These
 * are a device label, the header as a nested binding, four LineCharts, four chart titles, four
 * RelativeLayout rows, a bottom chart row, a plain divider View, a CommonTabLayout and twelve time
 * TextViews in four groups of three. inflate produces the tree, and bind resolves every id in a
 * fixed order. It fails on the first absent id with a NullPointerException that names it. All
 * fields are final, so a newly inflated tree needs a new bind call.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;
import com.flyco.tablayout.CommonTabLayout;
import com.github.mikephil.charting.charts.LineChart;

public final class ActivityHistoricalOtherBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceId;

  /**
   * Holds the result of binding the header view, not the header View itself.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final LineChart linechart1;

  @NonNull
  public final LineChart linechart2;

  @NonNull
  public final LineChart linechart3;

  @NonNull
  public final LineChart linechart4;

  @NonNull
  public final LinearLayout llBottomLinechart;

  /**
   * Declared as a plain View, so bind only needs the id to exist, not to be any particular widget
   * subclass.
   */
  @NonNull
  public final View mPlayerdataItem8Line;

  /**
   * The four row fields follow their ids' uneven spelling (data_r2, data_rl, data_rl3, data_rl4),
   * so search by id, not by a numbered pattern, to find one.
   */
  @NonNull
  public final RelativeLayout playerLinearChartDataR2;

  @NonNull
  public final RelativeLayout playerLinearChartDataRl;

  @NonNull
  public final RelativeLayout playerLinearChartDataRl3;

  @NonNull
  public final RelativeLayout playerLinearChartDataRl4;

  @NonNull
  public final TextView playerLinearChartTitle;

  @NonNull
  public final TextView playerLinearChartTitle2;

  @NonNull
  public final TextView playerLinearChartTitle3;

  @NonNull
  public final TextView playerLinearChartTitle4;

  @NonNull
  public final CommonTabLayout tab;

  /**
   * Twelve time labels, three for each x-group from 1 to 4. The constructor and bind both list
   * them group first, then index.
   */
  @NonNull
  public final TextView tvX1Time1;

  @NonNull
  public final TextView tvX1Time2;

  @NonNull
  public final TextView tvX1Time3;

  @NonNull
  public final TextView tvX2Time1;

  @NonNull
  public final TextView tvX2Time2;

  @NonNull
  public final TextView tvX2Time3;

  @NonNull
  public final TextView tvX3Time1;

  @NonNull
  public final TextView tvX3Time2;

  @NonNull
  public final TextView tvX3Time3;

  @NonNull
  public final TextView tvX4Time1;

  @NonNull
  public final TextView tvX4Time2;

  @NonNull
  public final TextView tvX4Time3;

  /**
   * Parameter order must match the argument order in bind's final return. Many parameters share
   * the type TextView or RelativeLayout, so a swap still compiles but wires the wrong view to a
   * field.
   */
  private ActivityHistoricalOtherBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceId, @NonNull HeaderLayoutBinding header,
      @NonNull LineChart linechart1, @NonNull LineChart linechart2, @NonNull LineChart linechart3,
      @NonNull LineChart linechart4, @NonNull LinearLayout llBottomLinechart,
      @NonNull View mPlayerdataItem8Line, @NonNull RelativeLayout playerLinearChartDataR2,
      @NonNull RelativeLayout playerLinearChartDataRl,
      @NonNull RelativeLayout playerLinearChartDataRl3,
      @NonNull RelativeLayout playerLinearChartDataRl4, @NonNull TextView playerLinearChartTitle,
      @NonNull TextView playerLinearChartTitle2, @NonNull TextView playerLinearChartTitle3,
      @NonNull TextView playerLinearChartTitle4, @NonNull CommonTabLayout tab,
      @NonNull TextView tvX1Time1, @NonNull TextView tvX1Time2, @NonNull TextView tvX1Time3,
      @NonNull TextView tvX2Time1, @NonNull TextView tvX2Time2, @NonNull TextView tvX2Time3,
      @NonNull TextView tvX3Time1, @NonNull TextView tvX3Time2, @NonNull TextView tvX3Time3,
      @NonNull TextView tvX4Time1, @NonNull TextView tvX4Time2, @NonNull TextView tvX4Time3) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.header = header;
    this.linechart1 = linechart1;
    this.linechart2 = linechart2;
    this.linechart3 = linechart3;
    this.linechart4 = linechart4;
    this.llBottomLinechart = llBottomLinechart;
    this.mPlayerdataItem8Line = mPlayerdataItem8Line;
    this.playerLinearChartDataR2 = playerLinearChartDataR2;
    this.playerLinearChartDataRl = playerLinearChartDataRl;
    this.playerLinearChartDataRl3 = playerLinearChartDataRl3;
    this.playerLinearChartDataRl4 = playerLinearChartDataRl4;
    this.playerLinearChartTitle = playerLinearChartTitle;
    this.playerLinearChartTitle2 = playerLinearChartTitle2;
    this.playerLinearChartTitle3 = playerLinearChartTitle3;
    this.playerLinearChartTitle4 = playerLinearChartTitle4;
    this.tab = tab;
    this.tvX1Time1 = tvX1Time1;
    this.tvX1Time2 = tvX1Time2;
    this.tvX1Time3 = tvX1Time3;
    this.tvX2Time1 = tvX2Time1;
    this.tvX2Time2 = tvX2Time2;
    this.tvX2Time3 = tvX2Time3;
    this.tvX3Time1 = tvX3Time1;
    this.tvX3Time2 = tvX3Time2;
    this.tvX3Time3 = tvX3Time3;
    this.tvX4Time1 = tvX4Time1;
    this.tvX4Time2 = tvX4Time2;
    this.tvX4Time3 = tvX4Time3;
  }

  /**
   * Returns the LinearLayout root, narrowing the View return type that ViewBinding's getRoot
   * declares.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHistoricalOtherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is accepted only with attachToParent false; true reaches parent.addView with no
   * null check.
   */
  @NonNull
  public static ActivityHistoricalOtherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding by hand attaches the root at most once, after its
    // layout params are taken from the parent.
    View root = inflater.inflate(R.layout.activity_historical_other, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already-inflated tree. rootView must itself be a LinearLayout for the cast at the
   * end to succeed.
   */
  @NonNull
  public static ActivityHistoricalOtherBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Twenty-nine lookups run in a fixed order. The first null jumps past the return to the throw
    // below, so later ids are never checked and only one missing id is reported.
    missingId: {
      id = R.id.device_id;
      TextView deviceId = rootView.findViewById(id);
      if (deviceId == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Runs only after the header view passes its null check. The nested binding is built before
      // any chart is looked up.
      HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);

      id = R.id.linechart1;
      LineChart linechart1 = rootView.findViewById(id);
      if (linechart1 == null) {
        break missingId;
      }

      id = R.id.linechart2;
      LineChart linechart2 = rootView.findViewById(id);
      if (linechart2 == null) {
        break missingId;
      }

      id = R.id.linechart3;
      LineChart linechart3 = rootView.findViewById(id);
      if (linechart3 == null) {
        break missingId;
      }

      id = R.id.linechart4;
      LineChart linechart4 = rootView.findViewById(id);
      if (linechart4 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_linechart;
      LinearLayout llBottomLinechart = rootView.findViewById(id);
      if (llBottomLinechart == null) {
        break missingId;
      }

      id = R.id.m_playerdata_item_8_line;
      View mPlayerdataItem8Line = rootView.findViewById(id);
      if (mPlayerdataItem8Line == null) {
        break missingId;
      }

      id = R.id.player_linear_chart_data_r2;
      RelativeLayout playerLinearChartDataR2 = rootView.findViewById(id);
      if (playerLinearChartDataR2 == null) {
        break missingId;
      }

      id = R.id.player_linear_chart_data_rl;
      RelativeLayout playerLinearChartDataRl = rootView.findViewById(id);
      if (playerLinearChartDataRl == null) {
        break missingId;
      }

      id = R.id.player_linear_chart_data_rl3;
      RelativeLayout playerLinearChartDataRl3 = rootView.findViewById(id);
      if (playerLinearChartDataRl3 == null) {
        break missingId;
      }

      id = R.id.player_linear_chart_data_rl4;
      RelativeLayout playerLinearChartDataRl4 = rootView.findViewById(id);
      if (playerLinearChartDataRl4 == null) {
        break missingId;
      }

      id = R.id.player_linear_chart_title;
      TextView playerLinearChartTitle = rootView.findViewById(id);
      if (playerLinearChartTitle == null) {
        break missingId;
      }

      id = R.id.player_linear_chart_title2;
      TextView playerLinearChartTitle2 = rootView.findViewById(id);
      if (playerLinearChartTitle2 == null) {
        break missingId;
      }

      id = R.id.player_linear_chart_title3;
      TextView playerLinearChartTitle3 = rootView.findViewById(id);
      if (playerLinearChartTitle3 == null) {
        break missingId;
      }

      id = R.id.player_linear_chart_title4;
      TextView playerLinearChartTitle4 = rootView.findViewById(id);
      if (playerLinearChartTitle4 == null) {
        break missingId;
      }

      // findViewById's result is cast to CommonTabLayout on assignment. The view with this id must
      // be that library class or a subclass, or a ClassCastException is thrown instead of the
      // missing-view error.
      id = R.id.tab;
      CommonTabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tv_x1_time1;
      TextView tvX1Time1 = rootView.findViewById(id);
      if (tvX1Time1 == null) {
        break missingId;
      }

      id = R.id.tv_x1_time2;
      TextView tvX1Time2 = rootView.findViewById(id);
      if (tvX1Time2 == null) {
        break missingId;
      }

      id = R.id.tv_x1_time3;
      TextView tvX1Time3 = rootView.findViewById(id);
      if (tvX1Time3 == null) {
        break missingId;
      }

      id = R.id.tv_x2_time1;
      TextView tvX2Time1 = rootView.findViewById(id);
      if (tvX2Time1 == null) {
        break missingId;
      }

      id = R.id.tv_x2_time2;
      TextView tvX2Time2 = rootView.findViewById(id);
      if (tvX2Time2 == null) {
        break missingId;
      }

      id = R.id.tv_x2_time3;
      TextView tvX2Time3 = rootView.findViewById(id);
      if (tvX2Time3 == null) {
        break missingId;
      }

      id = R.id.tv_x3_time1;
      TextView tvX3Time1 = rootView.findViewById(id);
      if (tvX3Time1 == null) {
        break missingId;
      }

      id = R.id.tv_x3_time2;
      TextView tvX3Time2 = rootView.findViewById(id);
      if (tvX3Time2 == null) {
        break missingId;
      }

      id = R.id.tv_x3_time3;
      TextView tvX3Time3 = rootView.findViewById(id);
      if (tvX3Time3 == null) {
        break missingId;
      }

      id = R.id.tv_x4_time1;
      TextView tvX4Time1 = rootView.findViewById(id);
      if (tvX4Time1 == null) {
        break missingId;
      }

      id = R.id.tv_x4_time2;
      TextView tvX4Time2 = rootView.findViewById(id);
      if (tvX4Time2 == null) {
        break missingId;
      }

      id = R.id.tv_x4_time3;
      TextView tvX4Time3 = rootView.findViewById(id);
      if (tvX4Time3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. The cast to LinearLayout is
      // the last check, and it throws ClassCastException if the layout root changes type.
      return new ActivityHistoricalOtherBinding((LinearLayout) rootView, deviceId, headerBinding,
          linechart1, linechart2, linechart3, linechart4, llBottomLinechart, mPlayerdataItem8Line,
          playerLinearChartDataR2, playerLinearChartDataRl, playerLinearChartDataRl3,
          playerLinearChartDataRl4, playerLinearChartTitle, playerLinearChartTitle2,
          playerLinearChartTitle3, playerLinearChartTitle4, tab, tvX1Time1, tvX1Time2, tvX1Time3,
          tvX2Time1, tvX2Time2, tvX2Time3, tvX3Time1, tvX3Time2, tvX3Time3, tvX4Time1, tvX4Time2,
          tvX4Time3);
    }
    // Reached only through a break. If tv_x3_time2 is absent, for example, every earlier lookup
    // succeeded, id equals R.id.tv_x3_time2, and getResourceName turns it into a name of the form
    // package:id/tv_x3_time2.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a binding with some fields
    // unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
