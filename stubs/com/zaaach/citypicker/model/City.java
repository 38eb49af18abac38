// Stand-in for CityPicker's City: one city that the picker lists.
package com.zaaach.citypicker.model;

/**
 * City name, its province and city code.
 */
public class City {
    private final String name;
    private final String province;
    private final String code;

    /**
     * No pinyin argument, unlike the library's City.
     */
    public City(String name, String province, String code) {
        this.name = name;
        this.province = province;
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getCode() {
        return code;
    }
}
