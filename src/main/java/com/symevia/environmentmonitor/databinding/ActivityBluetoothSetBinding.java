/*
 * Wraps the activity_bluetooth_set layout, holding its buttons, seek bars, switches, a spinner,
 * grouping layouts and text views as final fields, plus a nested header binding. inflate builds
 * the view tree and passes its root to bind. bind finds the 29 required views in a fixed order and
 * throws at the first ID with no view. The private constructor receives them positionally, so
 * bind's call and the constructor's parameter list must change together.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;
import com.warkiz.widget.IndicatorSeekBar;

public final class ActivityBluetoothSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCheck;

  @NonNull
  public final Button btnRest;

  /**
   * Despite its name, this field is a TextView, and the lookup for btnVersion is typed to match.
   */
  @NonNull
  public final TextView btnVersion;

  @NonNull
  public final HeaderLayoutBinding header;

  @NonNull
  public final ImageView imgState;

  /**
   * The three seek bars are IndicatorSeekBar views from the com.warkiz.widget library;
   * findViewById returns them already typed through its generic result.
   */
  @NonNull
  public final IndicatorSeekBar isbBattery;

  @NonNull
  public final IndicatorSeekBar isbDay;

  @NonNull
  public final IndicatorSeekBar isbNight;

  @NonNull
  public final LinearLayout llBattery;

  @NonNull
  public final LinearLayout llPM25;

  @NonNull
  public final LinearLayout llPM25Mode;

  @NonNull
  public final LinearLayout llSettingwifi;

  @NonNull
  public final LinearLayout llTVOC;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final Spinner spPm25Mode;

  /**
   * The five toggles are android.widget.Switch, so the layout must declare that class or a
   * subclass for these fields to hold them.
   */
  @NonNull
  public final Switch switch24;

  @NonNull
  public final Switch switchHchobeep;

  @NonNull
  public final Switch switchPm25beep;

  @NonNull
  public final Switch switchStartbeep;

  @NonNull
  public final Switch switchTvocbeep;

  @NonNull
  public final TextView tvBattery;

  @NonNull
  public final TextView tvDevname;

  @NonNull
  public final TextView tvNightend;

  @NonNull
  public final TextView tvNightstart;

  @NonNull
  public final TextView tvPm25;

  @NonNull
  public final TextView tvPmPm25;

  @NonNull
  public final TextView tvPmTvoc;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvVersion;

  /**
   * Twenty-nine views arrive by position, eleven of them TextViews, so an argument swapped among
   * same-typed ones would compile and silently bind the wrong view.
   */
  private ActivityBluetoothSetBinding(@NonNull LinearLayout rootView, @NonNull Button btnCheck,
      @NonNull Button btnRest, @NonNull TextView btnVersion, @NonNull HeaderLayoutBinding header,
      @NonNull ImageView imgState, @NonNull IndicatorSeekBar isbBattery,
      @NonNull IndicatorSeekBar isbDay, @NonNull IndicatorSeekBar isbNight,
      @NonNull LinearLayout llBattery, @NonNull LinearLayout llPM25,
      @NonNull LinearLayout llPM25Mode, @NonNull LinearLayout llSettingwifi,
      @NonNull LinearLayout llTVOC, @NonNull LinearLayout llVersion, @NonNull Spinner spPm25Mode,
      @NonNull Switch switch24, @NonNull Switch switchHchobeep, @NonNull Switch switchPm25beep,
      @NonNull Switch switchStartbeep, @NonNull Switch switchTvocbeep, @NonNull TextView tvBattery,
      @NonNull TextView tvDevname, @NonNull TextView tvNightend, @NonNull TextView tvNightstart,
      @NonNull TextView tvPm25, @NonNull TextView tvPmPm25, @NonNull TextView tvPmTvoc,
      @NonNull TextView tvState, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.btnRest = btnRest;
    this.btnVersion = btnVersion;
    this.header = header;
    this.imgState = imgState;
    this.isbBattery = isbBattery;
    this.isbDay = isbDay;
    this.isbNight = isbNight;
    this.llBattery = llBattery;
    this.llPM25 = llPM25;
    this.llPM25Mode = llPM25Mode;
    this.llSettingwifi = llSettingwifi;
    this.llTVOC = llTVOC;
    this.llVersion = llVersion;
    this.spPm25Mode = spPm25Mode;
    this.switch24 = switch24;
    this.switchHchobeep = switchHchobeep;
    this.switchPm25beep = switchPm25beep;
    this.switchStartbeep = switchStartbeep;
    this.switchTvocbeep = switchTvocbeep;
    this.tvBattery = tvBattery;
    this.tvDevname = tvDevname;
    this.tvNightend = tvNightend;
    this.tvNightstart = tvNightstart;
    this.tvPm25 = tvPm25;
    this.tvPmPm25 = tvPmPm25;
    this.tvPmTvoc = tvPmTvoc;
    this.tvState = tvState;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBluetoothSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not built against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBluetoothSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the result is the layout's own LinearLayout root; parent, if given,
    // still shapes its layout parameters.
    View root = inflater.inflate(R.layout.activity_bluetooth_set, parent, false);
    // attachToParent true requires a non-null parent, since parent.addView is called directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBluetoothSetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups follow the order below, and id always holds the one most recently tried. Example: if
    // isb_day is absent, btnCheck through isb_battery succeed, id equals R.id.isb_day, isb_night
    // onward are never searched, and the exception names isb_day.
    missingId: {
      id = R.id.btnCheck;
      Button btnCheck = rootView.findViewById(id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.btnRest;
      Button btnRest = rootView.findViewById(id);
      if (btnRest == null) {
        break missingId;
      }

      id = R.id.btnVersion;
      TextView btnVersion = rootView.findViewById(id);
      if (btnVersion == null) {
        break missingId;
      }

      id = R.id.header;
      View header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }
      // Built mid-sequence: a header binding is made even if a later lookup fails and the whole
      // call then throws.
      HeaderLayoutBinding binding_header = HeaderLayoutBinding.bind(header);

      id = R.id.img_state;
      ImageView imgState = rootView.findViewById(id);
      if (imgState == null) {
        break missingId;
      }

      id = R.id.isb_battery;
      IndicatorSeekBar isbBattery = rootView.findViewById(id);
      if (isbBattery == null) {
        break missingId;
      }

      id = R.id.isb_day;
      IndicatorSeekBar isbDay = rootView.findViewById(id);
      if (isbDay == null) {
        break missingId;
      }

      id = R.id.isb_night;
      IndicatorSeekBar isbNight = rootView.findViewById(id);
      if (isbNight == null) {
        break missingId;
      }

      id = R.id.ll_battery;
      LinearLayout llBattery = rootView.findViewById(id);
      if (llBattery == null) {
        break missingId;
      }

      id = R.id.llPM25;
      LinearLayout llPM25 = rootView.findViewById(id);
      if (llPM25 == null) {
        break missingId;
      }

      id = R.id.llPM25Mode;
      LinearLayout llPM25Mode = rootView.findViewById(id);
      if (llPM25Mode == null) {
        break missingId;
      }

      id = R.id.ll_settingwifi;
      LinearLayout llSettingwifi = rootView.findViewById(id);
      if (llSettingwifi == null) {
        break missingId;
      }

      id = R.id.llTVOC;
      LinearLayout llTVOC = rootView.findViewById(id);
      if (llTVOC == null) {
        break missingId;
      }

      id = R.id.llVersion;
      LinearLayout llVersion = rootView.findViewById(id);
      if (llVersion == null) {
        break missingId;
      }

      // spPm25Mode must be a Spinner in the layout for the typed lookup to hold it.
      id = R.id.spPm25Mode;
      Spinner spPm25Mode = rootView.findViewById(id);
      if (spPm25Mode == null) {
        break missingId;
      }

      id = R.id.switch24;
      Switch switch24 = rootView.findViewById(id);
      if (switch24 == null) {
        break missingId;
      }

      id = R.id.switch_hchobeep;
      Switch switchHchobeep = rootView.findViewById(id);
      if (switchHchobeep == null) {
        break missingId;
      }

      id = R.id.switch_pm25beep;
      Switch switchPm25beep = rootView.findViewById(id);
      if (switchPm25beep == null) {
        break missingId;
      }

      id = R.id.switch_startbeep;
      Switch switchStartbeep = rootView.findViewById(id);
      if (switchStartbeep == null) {
        break missingId;
      }

      id = R.id.switch_tvocbeep;
      Switch switchTvocbeep = rootView.findViewById(id);
      if (switchTvocbeep == null) {
        break missingId;
      }

      id = R.id.tv_battery;
      TextView tvBattery = rootView.findViewById(id);
      if (tvBattery == null) {
        break missingId;
      }

      id = R.id.tv_devname;
      TextView tvDevname = rootView.findViewById(id);
      if (tvDevname == null) {
        break missingId;
      }

      id = R.id.tv_nightend;
      TextView tvNightend = rootView.findViewById(id);
      if (tvNightend == null) {
        break missingId;
      }

      id = R.id.tv_nightstart;
      TextView tvNightstart = rootView.findViewById(id);
      if (tvNightstart == null) {
        break missingId;
      }

      id = R.id.tv_pm25;
      TextView tvPm25 = rootView.findViewById(id);
      if (tvPm25 == null) {
        break missingId;
      }

      id = R.id.tv_pm_pm25;
      TextView tvPmPm25 = rootView.findViewById(id);
      if (tvPmPm25 == null) {
        break missingId;
      }

      id = R.id.tv_pm_tvoc;
      TextView tvPmTvoc = rootView.findViewById(id);
      if (tvPmTvoc == null) {
        break missingId;
      }

      id = R.id.tv_state;
      TextView tvState = rootView.findViewById(id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the argument order here matches the
      // constructor's parameter order one for one.
      return new ActivityBluetoothSetBinding((LinearLayout) rootView, btnCheck, btnRest, btnVersion,
          binding_header, imgState, isbBattery, isbDay, isbNight, llBattery, llPM25, llPM25Mode,
          llSettingwifi, llTVOC, llVersion, spPm25Mode, switch24, switchHchobeep, switchPm25beep,
          switchStartbeep, switchTvocbeep, tvBattery, tvDevname, tvNightend, tvNightstart, tvPm25,
          tvPmPm25, tvPmTvoc, tvState, tvVersion);
    }
    // Turns the failed numeric ID into its package:id/entry name so the message shows which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
