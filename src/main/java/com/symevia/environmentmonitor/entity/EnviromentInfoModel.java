/*
 * Mutable bean for one device's readings plus its deviceid, deviceName, type and status, exposing
 * each private field through a getter and setter that store and return it unchanged. Besides the
 * current hcho and tvoc it keeps oneHourHcho and eightHourTvoc as separate doubles that nothing
 * here derives from the current values, so whoever fills the bean must set all four. Unset numbers
 * read as zero and unset strings as null, so a zero reading looks the same as a missing one.
 */
package com.symevia.environmentmonitor.entity;

public class EnviromentInfoModel {
    private double hcho;
    private double oneHourHcho;
    private double eightHourTvoc;
    private double tvoc;
    /**
     * Unlike EnvcatHourModel, which keeps bat as a String, this is a double, so copying between
     * the two needs a parse.
     */
    private double bat;
    private int pm25;
    private int t;
    private int h;
    private String time;
    private String type;
    private String deviceid;
    private String deviceName;
    private String status;

    public double getTvoc() {
        return tvoc;
    }

    public void setTvoc(double tvoc) {
        this.tvoc = tvoc;
    }

    public double getEightHourTvoc() {
        return eightHourTvoc;
    }

    public void setEightHourTvoc(double eightHourTvoc) {
        this.eightHourTvoc = eightHourTvoc;
    }

    public double getBat() {
        return bat;
    }

    public void setBat(double bat) {
        this.bat = bat;
    }

    public void setHcho(double hcho) {
        this.hcho = hcho;
    }

    public double getHcho() {
        return hcho;
    }

    public void setOneHourHcho(double oneHourHcho) {
        this.oneHourHcho = oneHourHcho;
    }

    public double getOneHourHcho() {
        return oneHourHcho;
    }

    public void setPm25(int pm25) {
        this.pm25 = pm25;
    }

    public int getPm25() {
        return pm25;
    }

    public void setT(int t) {
        this.t = t;
    }

    public int getT() {
        return t;
    }

    public void setH(int h) {
        this.h = h;
    }

    public int getH() {
        return h;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setDeviceid(String deviceid) {
        this.deviceid = deviceid;
    }

    public String getDeviceid() {
        return deviceid;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getStatus() {
        return status;
    }
}
