/*
 * Mutable bean for one timed record tied to a long id and a deviceid string: hcho and tvoc as
 * doubles, pm25, t and h as ints, bat as a String, plus createtime and time strings. Each private
 * field has a getter and setter that store or return the value unchanged, with no range checks or
 * conversion. Unset numbers therefore read as zero and unset strings as null.
 */
package com.symevia.environmentmonitor.entity;

public class EnvcatHourModel {
    private long id;//id
    private String deviceid;
    private double hcho;
    private double tvoc;
    /**
     * bat is a String here but a double in EnviromentInfoModel, so moving it between the two needs
     * an explicit parse.
     */
    private String bat;
    private int pm25;
    private int t;
    private int h;

    private String createtime;
    private String time;

    public int getPm25() {
        return pm25;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public int getH() {
        return h;
    }

    public void setH(int h) {
        this.h = h;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDeviceid() {
        return deviceid;
    }


    public void setHcho(double hcho) {
        this.hcho = hcho;
    }

    public double getHcho() {
        return hcho;
    }

    public void setTvoc(double tvoc) {
        this.tvoc = tvoc;
    }

    public double getTvoc() {
        return tvoc;
    }

    public void setBat(String bat) {
        this.bat = bat;
    }

    public String getBat() {
        return bat;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public String getCreatetime() {
        return createtime;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
