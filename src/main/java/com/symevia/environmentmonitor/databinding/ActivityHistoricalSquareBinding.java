/*
 * Binds the activity_historical_square layout, which has a LinearLayout root, to typed fields.
 * These are a device label, the header as a nested binding, two LineCharts with two titles and two
 * RelativeLayout rows, a bottom chart row, a plain divider View, a CommonTabLayout and six time
 * TextViews. inflate builds the tree, and bind resolves eighteen ids in a fixed order. It then
 * either returns one holder with every field set or throws a NullPointerException naming the first
 * id not found.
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

public final class ActivityHistoricalSquareBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deviceId;

  /**
   * A HeaderLayoutBinding built from the header view, not the raw View; reach the header's
   * children through it.
   */
  @NonNull
  public final HeaderLayoutBinding header;

  /**
   * The first chart's field and id are plain linechart with no 1, while the second is linechart2.
   */
  @NonNull
  public final LineChart linechart;

  @NonNull
  public final LineChart linechart2;

  @NonNull
  public final LinearLayout llBottomLinechart;

  @NonNull
  public final View mPlayerdataItem8Line;

  @NonNull
  public final RelativeLayout playerLinearChartDataR2;

  @NonNull
  public final RelativeLayout playerLinearChartDataRl;

  @NonNull
  public final TextView playerLinearChartTitle;

  @NonNull
  public final TextView playerLinearChartTitle2;

  @NonNull
  public final CommonTabLayout tab;

  /**
   * Six time labels in two groups of three, listed group first, then index, in both the
   * constructor and bind.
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

  /**
   * Parameters are positional, and bind's return must pass them in this same order. Several share
   * a type, so a swap would still compile.
   */
  private ActivityHistoricalSquareBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deviceId, @NonNull HeaderLayoutBinding header,
      @NonNull LineChart linechart, @NonNull LineChart linechart2,
      @NonNull LinearLayout llBottomLinechart, @NonNull View mPlayerdataItem8Line,
      @NonNull RelativeLayout playerLinearChartDataR2,
      @NonNull RelativeLayout playerLinearChartDataRl,
      @NonNull TextView playerLinearChartTitle, @NonNull TextView playerLinearChartTitle2,
      @NonNull CommonTabLayout tab, @NonNull TextView tvX1Time1, @NonNull TextView tvX1Time2,
      @NonNull TextView tvX1Time3, @NonNull TextView tvX2Time1, @NonNull TextView tvX2Time2,
      @NonNull TextView tvX2Time3) {
    this.rootView = rootView;
    this.deviceId = deviceId;
    this.header = header;
    this.linechart = linechart;
    this.linechart2 = linechart2;
    this.llBottomLinechart = llBottomLinechart;
    this.mPlayerdataItem8Line = mPlayerdataItem8Line;
    this.playerLinearChartDataR2 = playerLinearChartDataR2;
    this.playerLinearChartDataRl = playerLinearChartDataRl;
    this.playerLinearChartTitle = playerLinearChartTitle;
    this.playerLinearChartTitle2 = playerLinearChartTitle2;
    this.tab = tab;
    this.tvX1Time1 = tvX1Time1;
    this.tvX1Time2 = tvX1Time2;
    this.tvX1Time3 = tvX1Time3;
    this.tvX2Time1 = tvX2Time1;
    this.tvX2Time2 = tvX2Time2;
    this.tvX2Time3 = tvX2Time3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment; the caller must attach getRoot()
   * itself.
   */
  @NonNull
  public static ActivityHistoricalSquareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHistoricalSquareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout params. Attachment waits for the addView below, so
    // it happens once and only when requested.
    View root = inflater.inflate(R.layout.activity_historical_square, parent, false);
    // On this path the parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHistoricalSquareBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Eighteen lookups run in order. The first null breaks out past the return, so only that id
    // reaches the exception message.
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
      // Built right after the header's null check, so the nested bind never gets null and runs
      // before either chart is looked up.
      HeaderLayoutBinding headerBinding = HeaderLayoutBinding.bind(header);

      id = R.id.linechart;
      LineChart linechart = rootView.findViewById(id);
      if (linechart == null) {
        break missingId;
      }

      id = R.id.linechart2;
      LineChart linechart2 = rootView.findViewById(id);
      if (linechart2 == null) {
        break missingId;
      }

      id = R.id.ll_bottom_linechart;
      LinearLayout llBottomLinechart = rootView.findViewById(id);
      if (llBottomLinechart == null) {
        break missingId;
      }

      id = R.id.m_playerdata_item_8_line;
      // Any view with this id passes, because the field is a plain View.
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

      // The cast requires the layout root to stay a LinearLayout; a different root type throws
      // ClassCastException here.
      return new ActivityHistoricalSquareBinding((LinearLayout) rootView, deviceId, headerBinding,
          linechart, linechart2, llBottomLinechart, mPlayerdataItem8Line, playerLinearChartDataR2,
          playerLinearChartDataRl, playerLinearChartTitle, playerLinearChartTitle2, tab, tvX1Time1,
          tvX1Time2, tvX1Time3, tvX2Time1, tvX2Time2, tvX2Time3);
    }
    // If tab is missing, for example, the ten lookups before it succeeded, id holds R.id.tab, and
    // the message names it in the form package:id/tab.
    String missingId = rootView.getResources().getResourceName(id);
    // Only one missing id is named per failure, so fixing it may reveal the next missing one on
    // the following run.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
