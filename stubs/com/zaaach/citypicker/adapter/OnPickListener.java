// Stand-in for CityPicker's OnPickListener: what the picker reports to its caller.
package com.zaaach.citypicker.adapter;

import com.zaaach.citypicker.model.City;

/**
 * onPick: a city was chosen (position in the list shown); onLocate: the picker needs the current
 * location, to be handed back with CityPicker.locateComplete; onCancel: closed without a choice.
 */
public interface OnPickListener {
    void onPick(int position, City data);

    void onLocate();

    void onCancel();
}
