// Stand-in for CityPicker's CityPicker: a plain list dialog for choosing a city.
package com.zaaach.citypicker;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.model.LocatedCity;

import java.util.ArrayList;
import java.util.List;

/**
 * CityPicker.from(activity)...show() opens a dialog listing, in order, the located city, the hot
 * cities given and a built-in list. Without a located city the first row reads "定位中..." and the
 * listener's onLocate is called; the result comes back through locateComplete (on any CityPicker of
 * the same activity). Tapping the first row after a failed location asks again.
 */
public class CityPicker {
    public static final int LOCATING = 123;
    public static final int SUCCESS = 132;
    public static final int FAILURE = 321;

    /** The cities whose weather the server replacement has. */
    private static final String[][] CITIES = {
            {"北京", "北京", "010"}, {"上海", "上海", "021"}, {"广州", "广东", "020"}, {"南京", "江苏", "025"}
    };

    /** The picker whose dialog is open, so that locateComplete reaches it. */
    private static CityPicker showing;

    private final Activity activity;
    private boolean animation;
    private int animationStyle;
    private LocatedCity locatedCity;
    private List<? extends City> hotCities;
    private OnPickListener listener;
    private Dialog dialog;
    private ArrayAdapter<String> adapter;
    private final List<City> cities = new ArrayList<>();
    private int locateState;

    private CityPicker(Activity activity) {
        this.activity = activity;
    }

    /**
     * Takes any Activity and shows a plain Dialog; the library wants a FragmentActivity or
     * Fragment.
     */
    public static CityPicker from(Activity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        this.animation = enable;
        return this;
    }

    /** Window animation style, used when animation is enabled. */
    public CityPicker setAnimationStyle(int style) {
        this.animationStyle = style;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        this.locatedCity = city;
        return this;
    }

    public CityPicker setHotCities(List<? extends City> cities) {
        this.hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        cities.add(locatedCity);
        // Without hot cities none are listed; the library then shows its default hot cities.
        if (hotCities != null) {
            cities.addAll(hotCities);
        }
        // Only these four follow; the library lists every city from its database.
        for (String[] c : CITIES) {
            cities.add(new City(c[0], c[1], c[2]));
        }
        locateState = locatedCity != null ? SUCCESS : LOCATING;
        adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<>());
        refreshRows();
        ListView list = new ListView(activity);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> {
            if (position > 0 || locateState == SUCCESS) {
                dialog.setOnCancelListener(null);
                dialog.dismiss();
                listener.onPick(position, cities.get(position));
            } else if (locateState == FAILURE) {
                locate();
            }
        });
        dialog = new Dialog(activity);
        dialog.setTitle("选择城市");
        dialog.setContentView(list);
        if (animation && animationStyle != 0) {
            dialog.getWindow().setWindowAnimations(animationStyle);
        }
        dialog.setOnCancelListener(d -> listener.onCancel());
        dialog.setOnDismissListener(d -> {
            if (showing == this) {
                showing = null;
            }
        });
        showing = this;
        dialog.show();
        if (locateState == LOCATING) {
            listener.onLocate();
        }
    }

    /**
     * Hands the location result (SUCCESS with the city, or FAILURE) to the open picker of this
     * activity; it then shows the city first.
     */
    public void locateComplete(LocatedCity city, int state) {
        CityPicker open = showing;
        if (open == null || open.activity != activity) {
            return;
        }
        open.locateState = state == SUCCESS && city != null ? SUCCESS : FAILURE;
        open.cities.set(0, open.locateState == SUCCESS ? city : null);
        open.refreshRows();
    }

    private void locate() {
        locateState = LOCATING;
        refreshRows();
        listener.onLocate();
    }

    private void refreshRows() {
        adapter.clear();
        for (int i = 0; i < cities.size(); i++) {
            if (i > 0) {
                adapter.add(cities.get(i).getName());
            } else if (locateState == SUCCESS) {
                adapter.add("当前定位：" + cities.get(0).getName());
            } else {
                adapter.add(locateState == LOCATING ? "定位中..." : "定位失败，点击重试");
            }
        }
    }
}
