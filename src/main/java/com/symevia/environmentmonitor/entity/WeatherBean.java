/*
 * Mutable bean of mostly String fields named after pollutants and city data, two doubles x and y,
 * and a nested Weather held in weather. Every field is public and also has a getter and setter
 * pair, so direct field access and the accessors reach the same storage. citycode and cityname
 * appear both here and in Weather as independent copies that nothing keeps in agreement.
 */
package com.symevia.environmentmonitor.entity;

public class WeatherBean {

    /**
     * Numeric-looking values such as AQI and PM25 are kept as Strings, so callers must parse them
     * and handle null or non-numeric text themselves.
     */
    public String AQI;
    public String PM25;
    public String CO;
    public String quality;
    public String NO2;
    public String measure;
    public String level;
    public String citycode;
    public String composite;

    public String SO2;
    /**
     * The explicit 0 equals the default for a double; x and y stay 0 until set, so an unset value
     * reads the same as a real zero.
     */
    public double x = 0;
    public String city;
    public String o3;
    public String cityname;

    /**
     * Null until assigned, so callers reading any Weather field through it must check it first.
     */
    public Weather weather;
    public double y = 0;
    public String time;
    public String PM10;
    public String unheathful;

    public String getPrkey() {
        return prkey;
    }

    public void setPrkey(String prkey) {
        this.prkey = prkey;
    }

    /**
     * Declared below its accessors, which Java allows because methods may use any field of the
     * class regardless of where it is declared.
     */
    public String prkey;

    public String getO3() {
        return o3;
    }

    public void setO3(String o3) {
        this.o3 = o3;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getPM25() {
        return PM25;
    }

    /**
     * The parameter is spelled pM25 while the field is PM25; Java names are case-sensitive, so
     * these are distinct variables and the assignment copies the argument into the field.
     */
    public void setPM25(String pM25) {
        this.PM25 = pM25;
    }

    public String getCityname() {
        return cityname;
    }

    public void setCityname(String cityname) {
        this.cityname = cityname;
    }

    public String getCO() {
        return CO;
    }

    public void setCO(String CO) {
        this.CO = CO;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getNO2() {
        return NO2;
    }

    public void setNO2(String NO2) {
        this.NO2 = NO2;
    }

    public String getMeasure() {
        return measure;
    }

    public void setMeasure(String measure) {
        this.measure = measure;
    }

    public String getCitycode() {
        return citycode;
    }

    public void setCitycode(String citycode) {
        this.citycode = citycode;
    }

    public String getComposite() {
        return composite;
    }

    public void setComposite(String composite) {
        this.composite = composite;
    }

    public String getSO2() {
        return SO2;
    }

    public void setSO2(String SO2) {
        this.SO2 = SO2;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public Weather getWeather() {
        return weather;
    }

    public void setWeather(Weather weather) {
        this.weather = weather;
    }

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    public String getAQI() {
        return AQI;
    }

    public void setAQI(String AQI) {
        this.AQI = AQI;
    }


    public String getPM10() {
        return PM10;
    }

    public void setPM10(String PM10) {
        this.PM10 = PM10;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUnheathful() {
        return unheathful;
    }

    public void setUnheathful(String unheathful) {
        this.unheathful = unheathful;
    }

    /**
     * Non-static inner class: each Weather holds a reference to an enclosing WeatherBean and
     * cannot be created without one, as in outerBean.new Weather().
     */
    public class Weather {
        public String airpressure;
        public String createtime;
        public String fx;
        public String districtcn;
        public String citycode;
        public String cityname;
        public String temperature;
        /**
         * id is a boxed Long, so unlike the primitive fields it can be null, and unboxing a null
         * id into a long throws NullPointerException.
         */
        public Long id;
        public String provcn;
        public String phenomena;

        public String getAirpressure() {
            return airpressure;
        }

        public void setAirpressure(String airpressure) {
            this.airpressure = airpressure;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getFx() {
            return fx;
        }

        public void setFx(String fx) {
            this.fx = fx;
        }

        public String getDistrictcn() {
            return districtcn;
        }

        public void setDistrictcn(String districtcn) {
            this.districtcn = districtcn;
        }

        public String getCitycode() {
            return citycode;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public String getCityname() {
            return cityname;
        }

        public void setCityname(String cityname) {
            this.cityname = cityname;
        }

        public String getTemperature() {
            return temperature;
        }

        public void setTemperature(String temperature) {
            this.temperature = temperature;
        }

        public Long getId() {
            return id;
        }

        public void setId(Long id) {
            this.id = id;
        }

        public String getProvcn() {
            return provcn;
        }

        public void setProvcn(String provcn) {
            this.provcn = provcn;
        }

        public String getPhenomena() {
            return phenomena;
        }

        public void setPhenomena(String phenomena) {
            this.phenomena = phenomena;
        }
    }
}
