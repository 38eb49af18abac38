/*
 * Update-check result; MyFragment offers an update only when needUpdate is exactly "Y".
 */
package com.symevia.environmentmonitor.entity;

public class CheckSoftwareVersionModel {

    public String needUpdate;
    public String url;
    public String version;
    public String description;
}
