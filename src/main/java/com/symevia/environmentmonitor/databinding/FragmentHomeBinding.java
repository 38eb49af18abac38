/*
 * Binds the views of the fragment_home layout to final public fields. These are a ConstraintLayout
 * root holding two ConstraintLayouts, three ImageViews, a SwipeRefreshLayout, a RecyclerView and
 * fourteen TextViews. inflate creates the view tree and calls bind, which runs twenty-one
 * findViewById lookups in a fixed order and passes the results to the private constructor. A
 * failed lookup throws before any instance exists, and the fields, being final, never point at
 * other views afterwards.
 */
package com.symevia.environmentmonitor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.symevia.environmentmonitor.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout so callers need no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clFooter;

  @NonNull
  public final ConstraintLayout clHeader;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final ImageView ivWeather;

  /**
   * Typed as the androidx SwipeRefreshLayout, so the field offers that class's methods without a
   * cast.
   */
  @NonNull
  public final SwipeRefreshLayout refresh;

  /**
   * Its lookup uses R.id.rvList, the one id in this binding written in camel case rather than with
   * underscores.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tv03;

  @NonNull
  public final TextView tvCity;

  @NonNull
  public final TextView tvCityEnvironment;

  @NonNull
  public final TextView tvCityLabel;

  @NonNull
  public final TextView tvCo;

  @NonNull
  public final TextView tvEnvironmentLabel;

  @NonNull
  public final TextView tvN02;

  @NonNull
  public final TextView tvPm10;

  @NonNull
  public final TextView tvPm25;

  @NonNull
  public final TextView tvPm25LabelLeft;

  @NonNull
  public final TextView tvPm25LabelRight;

  @NonNull
  public final TextView tvS02;

  @NonNull
  public final TextView tvSwitchCity;

  @NonNull
  public final TextView tvTemperature;

  /**
   * Private: instances come only from bind, directly or through inflate, which ensures every
   * argument was found and is non-null.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFooter, @NonNull ConstraintLayout clHeader,
      @NonNull ImageView ivAdd, @NonNull ImageView ivShare, @NonNull ImageView ivWeather,
      @NonNull SwipeRefreshLayout refresh, @NonNull RecyclerView rvList, @NonNull TextView tv03,
      @NonNull TextView tvCity, @NonNull TextView tvCityEnvironment, @NonNull TextView tvCityLabel,
      @NonNull TextView tvCo, @NonNull TextView tvEnvironmentLabel, @NonNull TextView tvN02,
      @NonNull TextView tvPm10, @NonNull TextView tvPm25, @NonNull TextView tvPm25LabelLeft,
      @NonNull TextView tvPm25LabelRight, @NonNull TextView tvS02, @NonNull TextView tvSwitchCity,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.clFooter = clFooter;
    this.clHeader = clHeader;
    this.ivAdd = ivAdd;
    this.ivShare = ivShare;
    this.ivWeather = ivWeather;
    this.refresh = refresh;
    this.rvList = rvList;
    this.tv03 = tv03;
    this.tvCity = tvCity;
    this.tvCityEnvironment = tvCityEnvironment;
    this.tvCityLabel = tvCityLabel;
    this.tvCo = tvCo;
    this.tvEnvironmentLabel = tvEnvironmentLabel;
    this.tvN02 = tvN02;
    this.tvPm10 = tvPm10;
    this.tvPm25 = tvPm25;
    this.tvPm25LabelLeft = tvPm25LabelLeft;
    this.tvPm25LabelRight = tvPm25LabelRight;
    this.tvS02 = tvS02;
    this.tvSwitchCity = tvSwitchCity;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the inflater has no container to resolve
    // the root's layout_ attributes against; whoever adds the root later supplies its layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachment off and adding by hand keeps the returned view equal to the
    // layout's own root, which bind then casts; a null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id still in "id".
    int id;
    // Lookups follow the listed order, so with tv_city and tv_temperature both absent, only
    // tv_city is reported; after that view is restored, binding again would report tv_temperature.
    missingId: {
      id = R.id.cl_footer;
      ConstraintLayout clFooter = rootView.findViewById(id);
      if (clFooter == null) {
        break missingId;
      }

      id = R.id.cl_header;
      ConstraintLayout clHeader = rootView.findViewById(id);
      if (clHeader == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.iv_share;
      ImageView ivShare = rootView.findViewById(id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = R.id.refresh;
      SwipeRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tv_03;
      TextView tv03 = rootView.findViewById(id);
      if (tv03 == null) {
        break missingId;
      }

      id = R.id.tv_city;
      TextView tvCity = rootView.findViewById(id);
      if (tvCity == null) {
        break missingId;
      }

      id = R.id.tv_city_environment;
      TextView tvCityEnvironment = rootView.findViewById(id);
      if (tvCityEnvironment == null) {
        break missingId;
      }

      id = R.id.tv_city_label;
      TextView tvCityLabel = rootView.findViewById(id);
      if (tvCityLabel == null) {
        break missingId;
      }

      id = R.id.tv_co;
      TextView tvCo = rootView.findViewById(id);
      if (tvCo == null) {
        break missingId;
      }

      id = R.id.tv_environment_label;
      TextView tvEnvironmentLabel = rootView.findViewById(id);
      if (tvEnvironmentLabel == null) {
        break missingId;
      }

      id = R.id.tv_n02;
      TextView tvN02 = rootView.findViewById(id);
      if (tvN02 == null) {
        break missingId;
      }

      id = R.id.tv_pm10;
      TextView tvPm10 = rootView.findViewById(id);
      if (tvPm10 == null) {
        break missingId;
      }

      id = R.id.tv_pm25;
      TextView tvPm25 = rootView.findViewById(id);
      if (tvPm25 == null) {
        break missingId;
      }

      id = R.id.tv_pm25_label_left;
      TextView tvPm25LabelLeft = rootView.findViewById(id);
      if (tvPm25LabelLeft == null) {
        break missingId;
      }

      id = R.id.tv_pm25_label_right;
      TextView tvPm25LabelRight = rootView.findViewById(id);
      if (tvPm25LabelRight == null) {
        break missingId;
      }

      id = R.id.tv_s02;
      TextView tvS02 = rootView.findViewById(id);
      if (tvS02 == null) {
        break missingId;
      }

      id = R.id.tv_switch_city;
      TextView tvSwitchCity = rootView.findViewById(id);
      if (tvSwitchCity == null) {
        break missingId;
      }

      id = R.id.tv_temperature;
      TextView tvTemperature = rootView.findViewById(id);
      if (tvTemperature == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups returned views; the cast needs the root itself
      // to be a ConstraintLayout, else a ClassCastException replaces the missing-view error.
      return new FragmentHomeBinding((ConstraintLayout) rootView, clFooter, clHeader, ivAdd, ivShare,
          ivWeather, refresh, rvList, tv03, tvCity, tvCityEnvironment, tvCityLabel, tvCo,
          tvEnvironmentLabel, tvN02, tvPm10, tvPm25, tvPm25LabelLeft, tvPm25LabelRight, tvS02,
          tvSwitchCity, tvTemperature);
    }
    // getResourceName maps the numeric id back to its package:type/entry name, so the
    // NullPointerException message names the absent view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
