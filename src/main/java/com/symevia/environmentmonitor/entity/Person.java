/*
 * Mutable holder for one stored device row, filled field by field through its setters; id stays 0
 * until set.
 */
package com.symevia.environmentmonitor.entity;

/**
 * One row of the local device table: _id, name (macName) and macid (macId).
 */
public class Person {

    private int id;
    private String macName;
    private String macId;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMacName() {
        return macName;
    }

    public void setMacName(String macName) {
        this.macName = macName;
    }

    public String getMacId() {
        return macId;
    }

    public void setMacId(String macId) {
        this.macId = macId;
    }

    @Override
    public String toString() {
        // Null names or IDs print as the text null inside the quotes, for example macName='null'.
        return "Person{id=" + id + ", macName='" + macName + "', macId='" + macId + "'}";
    }
}
