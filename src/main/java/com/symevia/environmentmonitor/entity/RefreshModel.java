package com.symevia.environmentmonitor.entity;

/**
 * This class has no fields; it acts only as a type for responses whose body is not read.
 */
public class RefreshModel{
}
