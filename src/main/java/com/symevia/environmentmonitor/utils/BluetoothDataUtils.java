/*
 * Builds, logs and checks the fixed-layout binary frames, 307 or 326 bytes long, that the app
 * exchanges with a device over Bluetooth. The sendWifi and sendSetting methods start from an
 * all-zero buffer the size of a frame the device sent. They copy over the version word and
 * selected fields, write new values at fixed offsets as big-endian integers or zero-padded 32-byte
 * strings, and finally call createCrc16 to put a CRC16 in the last two bytes before logging the
 * result with getData307 or getData326. Every CRC computed here is taken over the frame with its
 * CRC pair replaced by the shared zeroCrc bytes, and crc16Check and crc16NewCheck verify incoming
 * frames the same way. The remaining static helpers convert between ints, byte arrays and strings
 * in both byte orders.
 */
package com.symevia.environmentmonitor.utils;

import android.text.TextUtils;
import android.util.Log;

import java.nio.charset.StandardCharsets;

/**
 * Holds only static methods; the one piece of shared mutable state is the zeroCrc pair.
 */
public class BluetoothDataUtils {

    private static final String TAG = "BluetoothDataUtils";

    /**
     * Two zero bytes put in place of the CRC field before a checksum is computed or verified;
     * createCrc16, both log methods and both check methods copy from it, so it must keep holding
     * zeros.
     */
    private static byte[] zeroCrc = {0, 0};//CRC16中间变量

    /**
     * Logs each field of a 307-byte frame at its fixed offset and returns nothing. Four-byte
     * values go through byte2Long, which yields 0 when fewer than four bytes remain, while single
     * bytes and strings are indexed directly, so a frame that passes the length check but ends
     * before a field throws; the exception is caught and printed and the later fields are not
     * logged.
     */
    public static void getData307(byte[] data) {
        try {
            // Concatenating the array prints its type and identity hash, not its contents; the
            // bytes appear further down through maskedHex.
            Log.i(TAG, data.length + "----------data---------        " + data);
            if (data.length < 4) {//长度不足4，说明有问题
                return;
            }

            Log.i(TAG, data.length + "----------version---------        " + byte2Long(data, 0));

            Log.i(TAG, "----------time---------                       " + byte2Long(data, 4));
            Log.i(TAG, "----------timeType---------                   " + data[8]);

            // Each WiFi slot takes 66 bytes: a 32-byte name, a 32-byte password that is never
            // logged, a connection-status byte and a delete flag, so slot 1 spans 9..74, slot 2
            // 75..140 and slot 3 141..206. trim also strips the zero padding, since String.trim
            // removes every char up to U+0020.
            Log.i(TAG, "----------WIFI 1------                       " + String.format("%s", new String(data, 9, 32, "UTF-8")).trim());
            Log.i(TAG, "----------WIFI 1-密码-----                   " + "******");
            Log.i(TAG, "----------wifi 1-连接状态--------             " + data[73]);
            Log.i(TAG, "----------wifi 1- 是否删除WIFI--------        " + data[74]);

            Log.i(TAG, "----------WIFI 2------                      " + String.format("%s", new String(data, 75, 32, "UTF-8")).trim());
            Log.i(TAG, "----------WIFI 2-密码-----                  " + "******");
            Log.i(TAG, "----------wifi 2-连接状态--------            " + data[139]);
            Log.i(TAG, "----------wifi 2- 是否删除WIFI--------       " + data[140]);

            Log.i(TAG, "----------WIFI 3------                      " + String.format("%s", new String(data, 141, 32, "UTF-8")).trim());
            Log.i(TAG, "----------WIFI 3-密码-----                  " + "******");
            Log.i(TAG, "----------wifi 3-连接状态--------            " + data[205]);
            Log.i(TAG, "----------wifi 3- 是否删除WIFI--------       " + data[206]);

            Log.i(TAG, "----------TTC---------                       " + byte2Long(data, 207));
            Log.i(TAG, "----------TTD---------                       " + byte2Long(data, 211));

            Log.i(TAG, "----------0   ---------                      " + data[215]);
            Log.i(TAG, "----------白天亮度---------                   " + data[216]);
            Log.i(TAG, "----------夜晚亮度---------                    " + data[217]);
            Log.i(TAG, "----------夜晚开始时间---------                 " + data[218]);
            Log.i(TAG, "----------夜晚结束时间---------                 " + data[219]);
            Log.i(TAG, "----------电池状态亮度 ---------               " + data[220]);
            Log.i(TAG, "----------开机蜂鸣 ---------                   " + data[221]);
            Log.i(TAG, "----------甲醛开机蜂鸣 ---------                " + data[222]);
            Log.i(TAG, "----------TVOC蜂鸣 ---------                   " + data[223]);
            // Four-byte big-endian words again from here; an all-FF word reads as -1, the value
            // the builders write into the HCHO and TVOC slots.
            Log.i(TAG, "----------电池剩余量 ---------                  " + byte2Long(data, 224));
            Log.i(TAG, "----------HCHO值 ---------                     " + byte2Long(data, 228));
            Log.i(TAG, "----------TVOC值 ---------                     " + byte2Long(data, 232));
            Log.i(TAG, "----------蜂鸣时间 ---------                   " + byte2Long(data, 236));
            // The MAC is 21 bytes at 240..260, the same range the 307-byte builders copy from the
            // received frame.
            Log.i(TAG, "----------MAC码------                         " + String.format("%s", new String(data, 240, 21, "UTF-8")).trim());
            Log.i(TAG, "----------硬件项目名称------                         " + String.format("%s", new String(data, 261, 32, "UTF-8")).trim());
            Log.i(TAG, "----------硬件版本------                         " + byte2Long(data, 293));
            Log.i(TAG, "----------软件版本------                         " + byte2Long(data, 297));
            Log.i(TAG, "----------应答位置------                         " + byte2Long(data, 301));
            // A 307-byte frame ends with its CRC at 305..306, read big-endian, the place
            // crc16Check reads it too.
            Log.i(TAG, "---------------CRC16结果----               " + byte2ints(data, 305));
            Log.i(TAG, "---------------原始数据----                    " + maskedHex(data));

            // Zeroing the last two bytes and hashing the whole length recomputes the CRC the way
            // createCrc16 produced it, so for an unaltered frame built here the two logged numbers
            // are equal.
            byte[] checkData = BluetoothDataUtils.mergeBytes(data, zeroCrc);
            Log.i(TAG, "---------------CRC16检验数据----               " + maskedHex(checkData));
            Log.i(TAG, "---------------CRC16校验结果----                   " + Crc16.crc16_ccitt_0xffff(checkData, checkData.length));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a 326-byte frame the same way as getData307; the layout matches up to byte 223, then
     * adds a one-byte PM2.5 field and two reserved bytes at 224..226, which moves the later
     * fields, for example the MAC to 244 and the project name to 265.
     */
    public static void getData326(byte[] data) {
        try {
            Log.i(TAG, data.length + "----------data---------        " + data);
            if (data.length < 4) {//长度不足4，说明有问题
                return;
            }
            Log.i(TAG, data.length + "----------version---------        " + byte2Long(data, 0));
            Log.i(TAG, "----------time---------                       " + byte2Long(data, 4));
            Log.i(TAG, "----------timeType---------                   " + data[8]);

            Log.i(TAG, "----------WIFI 1------                       " + String.format("%s", new String(data, 9, 32, "UTF-8")).trim());
            Log.i(TAG, "----------WIFI 1-密码-----                   " + "******");
            Log.i(TAG, "----------wifi 1-连接状态--------             " + data[73]);
            Log.i(TAG, "----------wifi 1- 是否删除WIFI--------        " + data[74]);

            Log.i(TAG, "----------WIFI 2------                      " + String.format("%s", new String(data, 75, 32, "UTF-8")).trim());
            Log.i(TAG, "----------WIFI 2-密码-----                  " + "******");
            Log.i(TAG, "----------wifi 2-连接状态--------            " + data[139]);
            Log.i(TAG, "----------wifi 2- 是否删除WIFI--------       " + data[140]);

            Log.i(TAG, "----------WIFI 3------                      " + String.format("%s", new String(data, 141, 32, "UTF-8")).trim());
            Log.i(TAG, "----------WIFI 3-密码-----                  " + "******");
            Log.i(TAG, "----------wifi 3-连接状态--------            " + data[205]);
            Log.i(TAG, "----------wifi 3- 是否删除WIFI--------       " + data[206]);

            Log.i(TAG, "----------TTC---------                       " + byte2Long(data, 207));
            Log.i(TAG, "----------TTD---------                       " + byte2Long(data, 211));

            Log.i(TAG, "----------0   ---------                      " + data[215]);
            Log.i(TAG, "----------白天亮度---------                   " + data[216]);
            Log.i(TAG, "----------夜晚亮度---------                    " + data[217]);
            Log.i(TAG, "----------夜晚开始时间---------                 " + data[218]);
            Log.i(TAG, "----------夜晚结束时间---------                 " + data[219]);
            Log.i(TAG, "----------电池状态亮度 ---------               " + data[220]);
            Log.i(TAG, "----------开机蜂鸣 ---------                   " + data[221]);
            Log.i(TAG, "----------甲醛开机蜂鸣 ---------                " + data[222]);
            Log.i(TAG, "----------TVOC蜂鸣 ---------                   " + data[223]);
            Log.i(TAG, "----------PM25蜂鸣-------------                   " + data[224]);
            Log.i(TAG, "----------reserved0蜂鸣 ---------                   " + data[225]);
            Log.i(TAG, "----------reserved1蜂鸣 ---------                   " + data[226]);
            Log.i(TAG, "----------电池剩余量 ---------                  " + byte2Long(data, 227));
            Log.i(TAG, "----------HCHO值 ---------                     " + byte2Long(data, 230));
            Log.i(TAG, "----------TVOC值 ---------                     " + byte2Long(data, 234));
            Log.i(TAG, "----------蜂鸣时间 ---------                   " + byte2Long(data, 240));
            Log.i(TAG, "----------MAC码------                         " + String.format("%s", new String(data, 244, 21, "UTF-8")).trim());
            Log.i(TAG, "----------硬件项目名称------                         " + String.format("%s", new String(data, 265, 32, "UTF-8")).trim());
            Log.i(TAG, "----------硬件版本------                         " + byte2Long(data, 297));
            Log.i(TAG, "----------软件版本------                         " + byte2Long(data, 301));
            Log.i(TAG, "----------应答位置------                         " + byte2Long(data, 305));
            // The checksum sits at 324..325, the last two bytes of a 326-byte frame, where
            // crc16NewCheck reads it too.
            Log.i(TAG, "---------------CRC16结果----               " + byte2ints(data, 324));
            Log.i(TAG, "---------------原始数据----                    " + maskedHex(data));

            byte[] checkData = BluetoothDataUtils.mergeBytes(data, zeroCrc);
            Log.i(TAG, "---------------CRC16检验数据----               " + maskedHex(checkData));
            Log.i(TAG, "---------------CRC16校验结果----                   " + Crc16.crc16_ccitt_0xffff(checkData, checkData.length));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 发送wifi数据
     */
    public static byte[] sendWifiData(byte[] wifiBytes, String wifiName, String wifiPassWord, int challengePosition) {
        // Builds the frame that hands new WiFi credentials to the device, based on a frame the
        // device sent. It returns null when that frame has fewer than 4 bytes, when a copy runs
        // past the end of a short frame, or when the name or password is over 32 UTF-8 bytes;
        // those exceptions are caught below.
        if (wifiBytes.length < 4) {//长度不足4，说明有问题
            return null;
        }
        try {
            // Exactly 307 bytes selects the older layout; any other length uses the 326-byte
            // offsets, which need at least 321 bytes for the challenge word at 317..320, otherwise
            // the copy throws and null is returned.
            if (wifiBytes.length == 307) {
                // Starting from zeros means the time at 4..7, WiFi slots 2 and 3, byte 215,
                // battery, beep time, project name and both versions all go out as 0.
                byte[] data = setDataReset(wifiBytes.length);

                // Only the version word at 0..3 and the time-type byte at 8 are carried over from
                // the device's frame.
                System.arraycopy(wifiBytes, 0, data, 0, 4);

                System.arraycopy(wifiBytes, 8, data, 8, 1);//此时9-40位为0

                byte[] name = str_byte32(wifiName);
                // The name fills slot 1 at 9..40 and the password 41..72, each padded with zeros
                // to 32 bytes by str_byte32.
                System.arraycopy(name, 0, data, 9, name.length);

                byte[] pass = str_byte32(wifiPassWord);
                System.arraycopy(pass, 0, data, 41, pass.length);

                // The eight display and beep settings at 216..223 are echoed unchanged from the
                // received frame.
                System.arraycopy(wifiBytes, 216, data, 216, 1);
                System.arraycopy(wifiBytes, 217, data, 217, 1);
                System.arraycopy(wifiBytes, 218, data, 218, 1);
                System.arraycopy(wifiBytes, 219, data, 219, 1);
                System.arraycopy(wifiBytes, 220, data, 220, 1);
                System.arraycopy(wifiBytes, 221, data, 221, 1);
                System.arraycopy(wifiBytes, 222, data, 222, 1);
                System.arraycopy(wifiBytes, 223, data, 223, 1);

                // intToBytes(-1, 4) is FF FF FF FF, which byte2Long reads back as -1.
                byte[] noValue = intToBytes(-1, 4);
                System.arraycopy(noValue, 0, data, 228, noValue.length);//HCHO值
                System.arraycopy(noValue, 0, data, 232, noValue.length);//TVOC值

                System.arraycopy(wifiBytes, 240, data, 240, 21);//MAC码

                // The challenge position goes big-endian into 301..304; 5, for example, becomes 00
                // 00 00 05.
                byte[] pos = intToBytes(challengePosition, 4);
                System.arraycopy(pos, 0, data, 301, pos.length);//应答位置

                // The CRC step comes last because it covers every byte written above; createCrc16
                // returns a new array with the checksum at 305..306.
                byte[] response = createCrc16(data);
                // Decodes the finished frame into the log; getData307 prints the password as
                // asterisks and maskedHex blanks it in the hex dump.
                getData307(response);//打印log日志
                Log.i("66666666666666", "----------sendWifiData 最终结果---------  " + maskedHex(response));
                return response;
            } else {
                // The 326-byte layout repeats the same steps at shifted offsets: settings run to
                // 226, five FF words fill 231..250, and the challenge sits at 317..320 with the
                // CRC at 324..325.
                byte[] data = setDataReset(wifiBytes.length);

                System.arraycopy(wifiBytes, 0, data, 0, 4);
                System.arraycopy(wifiBytes, 8, data, 8, 1);//此时9-40位为0

                byte[] name = str_byte32(wifiName);
                System.arraycopy(name, 0, data, 9, name.length);

                byte[] pass = str_byte32(wifiPassWord);
                System.arraycopy(pass, 0, data, 41, pass.length);

                System.arraycopy(wifiBytes, 216, data, 216, 1);
                System.arraycopy(wifiBytes, 217, data, 217, 1);
                System.arraycopy(wifiBytes, 218, data, 218, 1);
                System.arraycopy(wifiBytes, 219, data, 219, 1);
                System.arraycopy(wifiBytes, 220, data, 220, 1);
                System.arraycopy(wifiBytes, 221, data, 221, 1);
                System.arraycopy(wifiBytes, 222, data, 222, 1);
                System.arraycopy(wifiBytes, 223, data, 223, 1);
                System.arraycopy(wifiBytes, 224, data, 224, 1);
                System.arraycopy(wifiBytes, 225, data, 225, 1);//Reserved0
                System.arraycopy(wifiBytes, 226, data, 226, 1);//Reserved1

                byte[] noValue = intToBytes(-1, 4);
                System.arraycopy(noValue, 0, data, 231, noValue.length);
                System.arraycopy(noValue, 0, data, 235, noValue.length);
                System.arraycopy(noValue, 0, data, 239, noValue.length);
                System.arraycopy(noValue, 0, data, 243, noValue.length);
                System.arraycopy(noValue, 0, data, 247, noValue.length);


                // Together with the next copy, this carries bytes 255..279 over from the source:
                // the command word at 255..258, then the MAC.
                System.arraycopy(wifiBytes, 255, data, 255, 4);
                System.arraycopy(wifiBytes, 259, data, 259, 21);//MAC码

                byte[] pos = intToBytes(challengePosition, 4);
                System.arraycopy(pos, 0, data, 317, pos.length);//应答位置

                byte[] response = createCrc16(data);
                getData326(response);//打印log日志
                Log.i("66666666666666", "----------sendWifiData 最终结果---------  " + maskedHex(response));
                return response;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将byte[]转换成字符串形式  例子：data2为“0xAAFF” 转换成 String="aaff"
     */
    public static String bytesToHexString(byte[] data) {
        // Each byte becomes two lowercase hex digits, e.g. 0x0A gives "0a".
        String hexString = "";
        // Null or empty input yields null rather than an empty string.
        if (data == null || data.length <= 0) {
            return null;
        }

        for (int i = 0; i < data.length; i++) {
            int v = data[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                // Integer.toHexString drops leading zeros, so values below 0x10 need one '0' put
                // in front.
                hexString += 0;
            }
            hexString += hv;

        }
        return hexString;
    }

    /**
     * Builds a 307-byte settings frame from a received one and the values chosen by the user.
     * Unlike sendWifiData it takes nothing from the received frame but the version word and the
     * MAC; the time-type byte, brightness, night hours and beep flags come from the arguments, and
     * all WiFi slots stay zero. It returns null for null or short input, or when a copy throws.
     */
    public static byte[] sendSetting307Data(byte[] settingBytes, boolean is24F, int dayLightening, int nightLightening, int nightBeginHour, int nightEndHour, int electricityLightening, boolean isBtPush, boolean isHCHOPush, boolean isTVOCPush, int challengePosition) {
        if ((settingBytes == null) || (settingBytes.length < 4)) {//长度不足4，或者等于null，说明有问题
            return null;
        }
        try {
            byte[] data = setDataReset(settingBytes.length);
            System.arraycopy(settingBytes, 0, data, 0, 4);
            // Byte 8 becomes 1 when is24F is false and stays 0 when it is true.
            if (!is24F) {
                System.arraycopy(intToBytes(1, 1), 0, data, 8, 1);
            }
            // intToBytes(v, 1) keeps only the low 8 bits, so 300 would be sent as 0x2C; values
            // from 128 to 255 go out as a single unsigned byte.
            System.arraycopy(intToBytes(dayLightening, 1), 0, data, 216, 1);
            System.arraycopy(intToBytes(nightLightening, 1), 0, data, 217, 1);
            System.arraycopy(intToBytes(nightBeginHour, 1), 0, data, 218, 1);
            System.arraycopy(intToBytes(nightEndHour, 1), 0, data, 219, 1);
            System.arraycopy(intToBytes(electricityLightening, 1), 0, data, 220, 1);
            // Each beep flag is 1 when set and left 0 otherwise.
            if (isBtPush) {
                System.arraycopy(intToBytes(1, 1), 0, data, 221, 1);
            }
            if (isHCHOPush) {
                System.arraycopy(intToBytes(1, 1), 0, data, 222, 1);
            }
            if (isTVOCPush) {
                System.arraycopy(intToBytes(1, 1), 0, data, 223, 1);
            }
            byte[] noValue = intToBytes(-1, 4);
            System.arraycopy(noValue, 0, data, 228, noValue.length);
            System.arraycopy(noValue, 0, data, 232, noValue.length);

            System.arraycopy(settingBytes, 240, data, 240, 21);//MAC码

            // Challenge word at 301..304, then the CRC over everything at 305..306.
            byte[] pos = intToBytes(challengePosition, 4);
            System.arraycopy(pos, 0, data, 301, pos.length);

            byte[] response = createCrc16(data);
            getData307(response);
            Log.i("66666666666666", "----------sendSettingData 最终结果---------  " + maskedHex(response));
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Settings frame for the 326-byte layout, built like sendSetting307Data. It adds the PM2.5
     * flag at 224 and leaves the reserved bytes 225 and 226 at zero. It also writes five FF words
     * over 231..250 and puts car as a big-endian word at 255..258, the word that sendWifiData
     * copies from the device instead.
     */
    public static byte[] sendSetting326Data(byte[] settingBytes, boolean is24F, int dayLightening, int nightLightening, int nightBeginHour, int nightEndHour, int electricityLightening, boolean isBtPush, boolean isHCHOPush, boolean isTVOCPush, boolean isPM25Push, int car, int challengePosition) {
        if ((settingBytes == null) || (settingBytes.length < 4)) {//长度不足4，或者等于null，说明有问题
            return null;
        }
        try {
            byte[] data = setDataReset(settingBytes.length);
            System.arraycopy(settingBytes, 0, data, 0, 4);
            if (!is24F) {
                System.arraycopy(intToBytes(1, 1), 0, data, 8, 1);
            }

            System.arraycopy(intToBytes(dayLightening, 1), 0, data, 216, 1);
            System.arraycopy(intToBytes(nightLightening, 1), 0, data, 217, 1);
            System.arraycopy(intToBytes(nightBeginHour, 1), 0, data, 218, 1);
            System.arraycopy(intToBytes(nightEndHour, 1), 0, data, 219, 1);
            System.arraycopy(intToBytes(electricityLightening, 1), 0, data, 220, 1);
            if (isBtPush) {
                System.arraycopy(intToBytes(1, 1), 0, data, 221, 1);
            }
            if (isHCHOPush) {
                System.arraycopy(intToBytes(1, 1), 0, data, 222, 1);
            }
            if (isTVOCPush) {
                System.arraycopy(intToBytes(1, 1), 0, data, 223, 1);
            }
            if (isPM25Push) {
                System.arraycopy(intToBytes(1, 1), 0, data, 224, 1);
            }

            byte[] noValue = intToBytes(-1, 4);
            System.arraycopy(noValue, 0, data, 231, noValue.length);
            System.arraycopy(noValue, 0, data, 235, noValue.length);
            System.arraycopy(noValue, 0, data, 239, noValue.length);
            System.arraycopy(noValue, 0, data, 243, noValue.length);
            System.arraycopy(noValue, 0, data, 247, noValue.length);

            // car fills the whole word, for example 1 becomes 00 00 00 01; the MAC follows at
            // 259..279.
            byte[] carMode = intToBytes(car, 4);
            System.arraycopy(carMode, 0, data, 255, carMode.length);
            System.arraycopy(settingBytes, 259, data, 259, 21);//MAC码

            // Challenge at 317..320; bytes 321..323 stay zero and the CRC takes 324..325.
            byte[] pos = intToBytes(challengePosition, 4);
            System.arraycopy(pos, 0, data, 317, pos.length);

            byte[] response = createCrc16(data);
            getData326(response);
            Log.i("66666666666666", "----------sendSettingData 最终结果---------  " + maskedHex(response));
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Combines sendSetting307Data with new WiFi credentials: the same fields and offsets plus the
     * name at 9..40 and password at 41..72 of slot 1. A name or password over 32 UTF-8 bytes
     * throws inside str_byte32's copy, and the method returns null.
     */
    public static byte[] sendSettingWIFI307Data(byte[] settingBytes, String wifiName, String wifiPassWord, boolean is24F, int dayLightening, int nightLightening, int nightBeginHour, int nightEndHour, int electricityLightening, boolean isBtPush, boolean isHCHOPush, boolean isTVOCPush, int challengePosition) {
        if ((settingBytes == null) || (settingBytes.length < 4)) {//长度不足4，或者等于null，说明有问题
            return null;
        }
        try {
            byte[] data = setDataReset(settingBytes.length);
            System.arraycopy(settingBytes, 0, data, 0, 4);
            if (!is24F) {
                System.arraycopy(intToBytes(1, 1), 0, data, 8, 1);
            }
            byte[] name = str_byte32(wifiName);
            System.arraycopy(name, 0, data, 9, name.length);

            byte[] pass = str_byte32(wifiPassWord);
            System.arraycopy(pass, 0, data, 41, pass.length);

            System.arraycopy(intToBytes(dayLightening, 1), 0, data, 216, 1);
            System.arraycopy(intToBytes(nightLightening, 1), 0, data, 217, 1);
            System.arraycopy(intToBytes(nightBeginHour, 1), 0, data, 218, 1);
            System.arraycopy(intToBytes(nightEndHour, 1), 0, data, 219, 1);
            System.arraycopy(intToBytes(electricityLightening, 1), 0, data, 220, 1);
            if (isBtPush) {
                System.arraycopy(intToBytes(1, 1), 0, data, 221, 1);
            }
            if (isHCHOPush) {
                System.arraycopy(intToBytes(1, 1), 0, data, 222, 1);
            }
            if (isTVOCPush) {
                System.arraycopy(intToBytes(1, 1), 0, data, 223, 1);
            }
            byte[] noValue = intToBytes(-1, 4);
            System.arraycopy(noValue, 0, data, 228, noValue.length);
            System.arraycopy(noValue, 0, data, 232, noValue.length);

            System.arraycopy(settingBytes, 240, data, 240, 21);//MAC码

            byte[] pos = intToBytes(challengePosition, 4);
            System.arraycopy(pos, 0, data, 301, pos.length);

            byte[] response = createCrc16(data);
            getData307(response);
            Log.i("66666666666666", "----------sendSettingData 最终结果---------  " + maskedHex(response));
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The 326-byte counterpart: sendSetting326Data's fields plus slot 1 credentials, with the same
     * null results for short input or over-long strings.
     */
    public static byte[] sendSettingWIFI326Data(byte[] settingBytes, String wifiName, String wifiPassWord, boolean is24F, int dayLightening, int nightLightening, int nightBeginHour, int nightEndHour, int electricityLightening, boolean isBtPush, boolean isHCHOPush, boolean isTVOCPush, boolean isPM25Push, int car, int challengePosition) {
        if ((settingBytes == null) || (settingBytes.length < 4)) {//长度不足4，或者等于null，说明有问题
            return null;
        }
        try {
            byte[] data = setDataReset(settingBytes.length);
            System.arraycopy(settingBytes, 0, data, 0, 4);
            if (!is24F) {
                System.arraycopy(intToBytes(1, 1), 0, data, 8, 1);
            }

            byte[] name = str_byte32(wifiName);
            System.arraycopy(name, 0, data, 9, name.length);
            byte[] pass = str_byte32(wifiPassWord);
            System.arraycopy(pass, 0, data, 41, pass.length);

            System.arraycopy(intToBytes(dayLightening, 1), 0, data, 216, 1);
            System.arraycopy(intToBytes(nightLightening, 1), 0, data, 217, 1);
            System.arraycopy(intToBytes(nightBeginHour, 1), 0, data, 218, 1);
            System.arraycopy(intToBytes(nightEndHour, 1), 0, data, 219, 1);
            System.arraycopy(intToBytes(electricityLightening, 1), 0, data, 220, 1);
            if (isBtPush) {
                System.arraycopy(intToBytes(1, 1), 0, data, 221, 1);
            }
            if (isHCHOPush) {
                System.arraycopy(intToBytes(1, 1), 0, data, 222, 1);
            }
            if (isTVOCPush) {
                System.arraycopy(intToBytes(1, 1), 0, data, 223, 1);
            }
            if (isPM25Push) {
                System.arraycopy(intToBytes(1, 1), 0, data, 224, 1);
            }

            byte[] noValue = intToBytes(-1, 4);
            System.arraycopy(noValue, 0, data, 231, noValue.length);
            System.arraycopy(noValue, 0, data, 235, noValue.length);
            System.arraycopy(noValue, 0, data, 239, noValue.length);
            System.arraycopy(noValue, 0, data, 243, noValue.length);
            System.arraycopy(noValue, 0, data, 247, noValue.length);

            byte[] carMode = intToBytes(car, 4);
            System.arraycopy(carMode, 0, data, 255, carMode.length);
            System.arraycopy(settingBytes, 259, data, 259, 21);//MAC码

            byte[] pos = intToBytes(challengePosition, 4);
            System.arraycopy(pos, 0, data, 317, pos.length);

            byte[] response = createCrc16(data);
            getData326(response);
            Log.i("66666666666666", "----------sendSettingData 最终结果---------  " + maskedHex(response));
            return response;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Modifies the caller's array in place and returns a new array with the CRC in the last two
     * bytes. The CRC is computed with those two bytes zeroed.
     */
    public static byte[] sendUpData326Version(byte[] setBytes) {
        // Clears slot 1's name and password, writes command 0x100, bytes 00 00 01 00, at 255..258,
        // then signs the frame. Nothing is caught here, so an array shorter than 259 bytes throws
        // out of the method.
        if ((setBytes == null) || (setBytes.length < 4)) {//长度不足4，或者等于null，说明有问题
            return null;
        }
        byte[] name = str_byte32("");
        System.arraycopy(name, 0, setBytes, 9, name.length);
        byte[] pass = str_byte32("");
        System.arraycopy(pass, 0, setBytes, 41, pass.length);

        byte[] command = intToBytes(0x100, 4);
        System.arraycopy(command, 0, setBytes, 255, 4);
        return createCrc16(setBytes);
    }

    /**
     * Same as sendUpData326Version but with command 0x10000, bytes 00 01 00 00; it too changes the
     * caller's array in place and lets copy exceptions escape.
     */
    public static byte[] sendReset326Version(byte[] setBytes) {
        if ((setBytes == null) || (setBytes.length < 4)) {//长度不足4，或者等于null，说明有问题
            return null;
        }
        byte[] name = str_byte32("");
        System.arraycopy(name, 0, setBytes, 9, name.length);
        byte[] pass = str_byte32("");
        System.arraycopy(pass, 0, setBytes, 41, pass.length);

        byte[] command = intToBytes(0x10000, 4);
        System.arraycopy(command, 0, setBytes, 255, 4);
        return createCrc16(setBytes);
    }

    /**
     * Writes check big-endian at 243..246 and command 0x1000000, bytes 01 00 00 00, at 255..258
     * into the caller's array, leaving the WiFi fields as they were, then returns a new CRC-signed
     * copy.
     */
    public static byte[] sendCheck326Version(byte[] setBytes, int check) {
        if ((setBytes == null) || (setBytes.length < 4)) {//长度不足4，或者等于null，说明有问题
            return null;
        }
        byte[] pos = intToBytes(check, 4);
        System.arraycopy(pos, 0, setBytes, 243, pos.length);

        byte[] command = intToBytes(0x1000000, 4);
        System.arraycopy(command, 0, setBytes, 255, 4);
        return createCrc16(setBytes);
    }

    /**
     * Hex of a frame for the log, with the passwords of the three WiFi slots (at 41, 107 and 173,
     * 32 bytes each) zeroed.
     */
    private static String maskedHex(byte[] frame) {
        // Cloning keeps the caller's frame intact; only the logged copy is blanked.
        byte[] copy = frame.clone();
        // (i - 41) % 66 falls in 0..31 only inside a password: i = 107 gives 0 and is cleared,
        // while i = 73 gives 32 and the status byte is kept. The bounds stop at 205 or at the end
        // of a shorter frame.
        for (int i = 41; i < copy.length && i < 205; i++) {
            if ((i - 41) % 66 < 32) {
                copy[i] = 0;
            }
        }
        return StringUtil.byte2HexStr(copy);
    }

    /**
     * 设置 rest数据data
     */
    private static byte[] setDataReset(int length) {
        // Returns an all-zero array of the requested length, so every field a builder does not
        // write goes out as zero.
        byte[] data = new byte[length];
        for (int i = 0; i < length; i++) {
            data[i] = 0X00;
        }
        return data;
    }

    /**
     * 获取data的CRC16数据 并在后方添加CRC16数据并返回
     */
    private static byte[] createCrc16(byte[] settingBytes) {
        // The result is the same length as the input, with its last two bytes replaced by the
        // big-endian CRC. The checksum is taken over the input with those two bytes zeroed, as
        // crc16Check and crc16NewCheck verify it, so a received frame's old CRC doesn't count.
        byte[] crc16 = intToBytes(Crc16.crc16_ccitt_0xffff(mergeBytes(settingBytes, zeroCrc), settingBytes.length), 2);
        // mergeBytes makes a new array, so the caller's frame is not changed here.
        return mergeBytes(settingBytes, crc16);
    }

    /**
     * 验证CRC16，如果数据不对，返回false
     */
    public static boolean crc16Check(byte[] settingBytes) {
        // Checks a 307-byte frame: it reads the big-endian CRC at 305..306 from a copy, zeroes
        // that pair in the copy, recomputes over the whole length and compares. An array shorter
        // than 307 bytes throws ArrayIndexOutOfBoundsException.
        int length = settingBytes.length;

        // Working on a copy leaves the caller's bytes, including its CRC, untouched.
        byte[] temp = new byte[length];
        System.arraycopy(settingBytes, 0, temp, 0, settingBytes.length);//制作副本

        int crc = byte2ints(temp, 305);//获取CRC16校验结果

        System.arraycopy(zeroCrc, 0, temp, 305, zeroCrc.length);//CRC16Byte位置
        return Crc16.crc16_ccitt_0xffff(temp, length) == crc;
    }

    /**
     * Same as crc16Check for the 326-byte layout, with the CRC at 324..325.
     */
    public static boolean crc16NewCheck(byte[] settingBytes) {
        int length = settingBytes.length;

        byte[] temp = new byte[length];
        System.arraycopy(settingBytes, 0, temp, 0, settingBytes.length);//制作副本

        int crc = byte2ints(temp, 324);//获取CRC16校验结果

        System.arraycopy(zeroCrc, 0, temp, 324, zeroCrc.length);//CRC16Byte位置
        return Crc16.crc16_ccitt_0xffff(temp, length) == crc;
    }


    /**
     * Reads bytes as characters up to the first zero byte or the end. Each byte becomes one char
     * by sign extension, so ASCII comes out as is while a byte such as 0xE4 becomes U+FFE4; UTF-8
     * sequences are not decoded.
     */
    public static String bytetoString(byte[] bytes) {
        String returnstr = "";
        int i = bytes.length;
        for (int j = 0; j < i; j++) {
            if (bytes[j] == 0)
                break;
            returnstr += (char) bytes[j];
        }
        return returnstr;
    }

    /**
     * byte转int
     *
     * @param offset 从几位开始截取
     */
    public static int byte2Long(byte[] bytes, int offset) {
        // Big-endian: 00 00 01 2C gives 300 and FF FF FF FF gives -1. Each mask drops the sign
        // extension a shifted byte brings. It returns 0 for null or when fewer than four bytes
        // follow offset, so a missing field and a real zero look alike.
        if ((bytes != null) && ((bytes.length - offset) >= 4)) {
            return (((bytes[offset] << 24) & 0xff000000) | ((bytes[offset + 1] << 16) & 0xff0000) | ((bytes[offset + 2] << 8) & 0xff00) | ((bytes[offset + 3]) & 0xff));
        } else
            return 0;
    }

    public static byte[] mergeBytes(byte[] settingBytes, byte[] hexBytes) {
        // Returns a new array the length of settingBytes with its tail replaced by hexBytes: for a
        // 307-byte frame and two bytes, 0..304 come from the frame and 305..306 from hexBytes.
        // Neither input is changed; a hexBytes longer than settingBytes makes the copy length
        // negative and throws.
        byte[] bytes = new byte[settingBytes.length];
        System.arraycopy(settingBytes, 0, bytes, 0, settingBytes.length - hexBytes.length);
        System.arraycopy(hexBytes, 0, bytes, settingBytes.length - hexBytes.length, hexBytes.length);

        return bytes;
    }

    /**
     * The output has the same length as frame. The name is placed at 9, the password at 41, and
     * hexBytes at the final two bytes, where the CRC sits. hexBytes longer than 2 would overflow
     * the array.
     */
    public static byte[] mergeWifiBytes(byte[] frame, byte[] wifiName, byte[] wifiPassWord, byte[] hexBytes) {
        byte[] bytes = new byte[frame.length];
        // The frame's last two bytes are never copied, so any of them not covered by hexBytes
        // stays zero.
        System.arraycopy(frame, 0, bytes, 0, frame.length - 2);
        System.arraycopy(wifiName, 0, bytes, 9, wifiName.length);
        System.arraycopy(wifiPassWord, 0, bytes, 41, wifiPassWord.length);
        System.arraycopy(hexBytes, 0, bytes, frame.length - 2, hexBytes.length);

        return bytes;
    }


    /**
     * 2个byte转short  big-endian
     */
    public static int byte2int(byte[] bytes, int offset) {
        // Big-endian pair: 01 2C gives 300. It returns 0 for null or when fewer than two bytes
        // follow offset.
        if ((bytes != null) && ((bytes.length - offset) >= 2)) {
            return (((bytes[offset] << 8) & 0xff00) | ((bytes[offset + 1]) & 0xff));
        } else
            return 0;//最终数值
    }


    /**
     * 2个byte转short   big-endian
     */
    public static int byte2ints(byte[] temp, int offset) {
        // These self-assignments already index offset and offset+1, so both must exist or
        // ArrayIndexOutOfBoundsException is thrown before the length check, and a null array
        // throws NullPointerException here.
        temp[offset] = temp[offset];
        temp[offset + 1] = temp[offset + 1];

        if ((temp != null) && ((temp.length - offset)) >= 2) {

            // Same value as byte2int, always in 0..65535: 12 34 gives 0x1234, which is 4660.
            return ((((temp[offset + 1]) & 0xff) | ((temp[offset] << 8) & 0xff00)));
        } else {
            return 0;
        }
    }

    public static void sendData () {
        try {
            str_byte32("example_wifi");
            intToBytes(300, 4);
            intToBytes(30, 2);
            intToBytes(30, 1);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 将字符串转化为32字节的byte[]，不足部分补0
     */
    public static byte[] str_byte32(String text) {
        // Trims the text and returns its UTF-8 bytes followed by zeros up to 32, so "abc" gives 61
        // 62 63 and 29 zeros. Null, empty or all-space text gives 32 zeros. Text over 32 bytes,
        // such as 11 three-byte CJK characters (33 bytes), makes arraycopy throw
        // IndexOutOfBoundsException.
        byte[] hexBytes = new byte[32];
        if (!TextUtils.isEmpty(text)) {
            hexBytes = text.trim().getBytes(StandardCharsets.UTF_8);
            byte[] hexBytes32 = new byte[32];
            System.arraycopy(hexBytes, 0, hexBytes32, 0, hexBytes.length);
            if (hexBytes.length < 32) {
                for (int i = hexBytes.length; i < 32; i++) {
                    hexBytes32[i] = (byte) 0x00;
                }
            }
            return hexBytes32;
        } else {
            for (int i = 0; i < 32; i++) {
                hexBytes[i] = (byte) 0x00;
            }
            return hexBytes;
        }
    }

    /**
     * Int转Byte,生成指定长度字节字节数组(大端)
     *
     * @param n      输入int类型的数字
     * @param length 输出指定长度字节字节数组的长度
     */
    public static byte[] intToBytes(int n, int length) {
        // Big-endian, keeping only the low length bytes. Example: intToBytes(300, 2) gives 01 2C,
        // and intToBytes(300, 1) gives 2C. When length is greater than 4, the leading bytes repeat
        // the sign, since Java masks the shift count.
        byte[] b = new byte[length];
        for (int i = 0; i < length; i++) {
            // Index length-1-i takes bits 8i to 8i+7, so the last element holds the lowest byte:
            // intToBytes(0x100, 4) gives 00 00 01 00.
            b[length - 1 - i] = (byte) (n >> (8 * i) & 0xFF);
        }
        return b;
    }

    /**
     * byte数组转Int整数(小端序)
     *
     * @param bytes 长度只能为4
     * @return 整数
     */
    public static int bytesToInt(byte[] bytes) {
        // Little-endian: bytes[3] is shifted in first and ends up most significant, so 2C 01 00 00
        // gives 300, the opposite order to byte2Long. Only the first four bytes are read, and
        // fewer than four throws.
        int address = 0;
        for (int i = 0; i < 4; i++) {
            address = (address << 8) | (bytes[3 - i] & 0xFF);
        }
        return address;
    }

    /**
     * 将int转化为byte，生成指定长度字节字节数组(小端)
     *
     * @return 长度为1的字节数组
     */
    public static byte[] int_byte1(int n) {
        // Keeps only the low 8 bits, the same as intToBytes(n, 1): 300 gives 2C.
        byte bb[] = new byte[1];
        bb[0] = (byte) (n >> 0 & 0xFF);
        return bb;
    }

    /**
     * 将int转化为byte，生成指定长度字节字节数组(小端)
     *
     * @return 长度为2的字节数组
     */
    public static byte[] int_byte2(int n) {
        // Little-endian, low byte first: 300 gives 2C 01, the reverse of intToBytes(300, 2).
        byte bb[] = new byte[2];
        bb[0] = (byte) (n >> 0 & 0xFF);
        bb[1] = (byte) (n >> 8 & 0xFF);
        return bb;
    }

    /**
     * 将int转化为byte，生成指定长度字节字节数组(大端)
     *
     * @return 长度为4的字节数组
     */
    public static byte[] int_byte4(int n) {
        // Big-endian, matching intToBytes(n, 4): 300 gives 00 00 01 2C.
        byte bb[] = new byte[4];
        bb[3] = (byte) (n >> 0 & 0xFF);
        bb[2] = (byte) (n >> 8 & 0xFF);
        bb[1] = (byte) (n >> 16 & 0xFF);
        bb[0] = (byte) (n >> 24 & 0xFF);
        return bb;
    }
}
