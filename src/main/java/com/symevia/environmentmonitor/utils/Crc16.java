package com.symevia.environmentmonitor.utils;

/**
 * CRC-16/CCITT as the device frames use it: polynomial 0x1021, initial value 0xFFFF, no
 * reflection, no final XOR ("123456789" gives 0x29B1).
 */
public class Crc16 {
    /**
     * Only the first length bytes are read; length must not exceed data.length.
     */
    public static int crc16_ccitt_0xffff(byte[] data, int length) {
        int crc = 0xFFFF;
        for (int i = 0; i < length; i++) {
            crc ^= (data[i] & 0xFF) << 8;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x8000) != 0 ? (crc << 1) ^ 0x1021 : crc << 1;
            }
        }
        // Bits shifted past bit 15 only move further left and never reach the 0x8000 test, so one
        // final mask trims them.
        return crc & 0xFFFF;
    }
}
