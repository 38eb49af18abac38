package com.symevia.environmentmonitor.entity;

/**
 * This class has no fields; it is the event posted once a minute that asks the home screen to
 * refresh its readings.
 */
public class RefreshModel{
}
