// Stand-in for CityPicker's LocatedCity: the city found by location, shown first in the picker.
package com.zaaach.citypicker.model;

/**
 * The city where the user is.
 */
public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, code);
    }
}
