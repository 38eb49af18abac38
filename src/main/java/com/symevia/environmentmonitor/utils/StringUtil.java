package com.symevia.environmentmonitor.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.UnsupportedEncodingException;

public class StringUtil {

    /**
     * @param str
     * @param delimiters  分隔符
     * @param index       根据分割符、下标返回指定下标数据
     * @return 返回指定字符串
     */
    public static String getCharacterByDelimiter(String str, String delimiters, int index) {
        // delimiters is a regular expression, so "." or "|" must be escaped. Trailing empty pieces
        // are dropped: "a,b,," split on "," gives two pieces. An index past the last piece throws
        // ArrayIndexOutOfBoundsException.
        String[] charact = str.split(delimiters);
        return charact[index];
    }


    /**
     * @param str
     * @param delimiters  分隔符
     * @param index       根据分割符、下标返回指定下标数据
     * @return 返回指定字符串,并且把指定字符串装换成int
     */
    public static int getIntegerCharacterByDelimiter(String str, String delimiters, int index) {
        String charact = getCharacterByDelimiter(str, delimiters, index);
        // Throws NumberFormatException unless the piece is a plain integer; " 5" and "5.0" both
        // fail.
        int reslut = Integer.parseInt(charact);
        return reslut;
    }

    public static boolean isNull(String string) {
        boolean flag = false;
        if (null == string || "".equals(string)) {
            flag = true;
        }
        return flag;
    }

    public static boolean isNull(Object string) {
        boolean flag = false;
        // Only null or a String equal to "" counts as empty; an empty StringBuilder does not.
        if (null == string || "".equals(string)) {
            flag = true;
        }
        return flag;
    }

    public static boolean httpIsNull(String string) {
        boolean flag = false;
        if (null == string) {
            flag = true;
        } else if ("".equals(string)) {
            flag = true;
        } else if ("null".equals(string)) {
            flag = true;
        }
        return flag;
    }

    /**
     * @return 50.0 return 50;100.0 return 100
     */
    public static int getRealValue(String str) {
        // Splits on a literal dot and caps the whole part at 100 without rounding. "50" gives 50,
        // "150" gives 100, "99.9" gives 99 and "250.5" gives 100. Negative values pass through,
        // and non-numeric text throws NumberFormatException.
        String[] parts = str.split("\\.");
        int result;
        if (parts.length == 1) {
            result = Integer.parseInt(str);
            if (result <= 100) {
            } else {
                result = 100;
            }
        } else {
            result = Math.min(Integer.parseInt(parts[0]), 100);
        }
        return result;
    }


    /**
     * @param context
     * @return 获取版本号
     */
    public static int getVersionCode(Context context) {
        return getPackageInfo(context).versionCode;
    }

    /**
     * @param context
     * @return PackageInfo
     */
    public static PackageInfo getPackageInfo(Context context) {

        // Looks up the calling app's own package. Any exception is printed and null is returned.
        PackageInfo pi = null;

        try {

            PackageManager pm = context.getPackageManager();

            pi = pm.getPackageInfo(context.getPackageName(),

                    PackageManager.GET_CONFIGURATIONS);

            return pi;

        } catch (Exception e) {

            e.printStackTrace();

        }

        return pi;
    }


    public static String str2HexStr(String str) {

        // Each byte becomes two uppercase hex digits, high nibble first, so "A" (0x41) gives "41".
        // Masking keeps a negative byte's sign bits out of the index. getBytes uses the platform
        // default charset, UTF-8 on Android.
        char[] chars = "0123456789ABCDEF".toCharArray();
        StringBuilder sb = new StringBuilder("");
        byte[] bs = str.getBytes();
        int bit;
        for (int i = 0; i < bs.length; i++) {
            bit = (bs[i] & 0x0f0) >> 4;
            sb.append(chars[bit]);
            bit = bs[i] & 0x0f;
            sb.append(chars[bit]);
        }

        return sb.toString().trim();

    }

    //hexString2String
    public static String hexStr2Str(String hexStr) {

        // Reverses str2HexStr for uppercase digits. Each pair is looked up by position, so "41"
        // gives 4 * 16 + 1 = 65, the byte for "A". A character outside this table yields -1 from
        // indexOf, which is folded into the byte with no error. An odd final digit is ignored.
        String str = "0123456789ABCDEF";
        char[] hexs = hexStr.toCharArray();

        int n;

        String res = null;

        byte[] bytes = new byte[hexStr.length() / 2];

        for (int i = 0; i < bytes.length; i++) {

            n = str.indexOf(hexs[2 * i]) * 16;

            n += str.indexOf(hexs[2 * i + 1]);

            bytes[i] = (byte) (n & 0xff);
            Log.i("66666666666666", "-------------------  " + bytes[i] + "");
        }

        try {
            res = new String(bytes, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        return res;
    }

    public static String hexStringToString(String hexString) {
        if (hexString == null || hexString.equals("")) {
            return null;
        }
        // Spaces are removed first, so "48 69" and "4869" both give "Hi", and radix 16 accepts
        // either case. A pair that fails to parse is printed and left as byte 0.
        hexString = hexString.replace(" ", "");
        int byteLength = hexString.length() / 2;
        byte[] bytes = new byte[byteLength];

        for (int i = 0; i < byteLength; i++) {
            try {
                int startIndex = i * 2;
                int endIndex = i * 2 + 2;
                int num = Integer.parseInt(hexString.substring(startIndex, endIndex), 16);
                bytes[i] = (byte) (num & 0xff);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        String reuslt = hexString;
        try {
            reuslt = new String(bytes, "UTF-8");
            Log.i("66666666666666", "-------------------  " + reuslt);

        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.i("66666666666666", "----------1---------  " + reuslt);
        return reuslt;
    }


    public static String byte2HexStr(byte[] b) {

        String stmp = "";
        StringBuilder sb = new StringBuilder("");

        for (int n = 0; n < b.length; n++) {

            // toHexString gives lowercase digits without padding, so single-digit values get a
            // leading 0. Masking with 0xFF maps negative bytes to 0–255, so -1 gives "ff".
            stmp = Integer.toHexString(b[n] & 0xFF);

            sb.append((stmp.length() == 1) ? "0" + stmp : stmp);

        }

        return sb.toString().trim();

    }


    /**
     * 16进制字符串转成byte[]
     *
     * @param hexString
     * @return byte[]
     */
    public static byte[] hexStr2Bytes(String hexString) {

        // Reads two digits per byte; odd-length input drops its last digit. A non-hex pair throws
        // NumberFormatException from Integer.decode.
        int len = (hexString.length()) / 2;

        System.out.println(len);

        byte[] result = new byte[len];

        for (int i = 0; i < len; i++) {

            int pos = i * 2;

            // Decoded as an int, so "0x80" to "0xFF" become the bytes -128 to -1.
            result[i] = (byte) (int) Integer.decode("0x" + hexString.substring(pos, pos + 1) + hexString.substring(pos + 1, pos + 2));

        }

        return result;
    }

    /***
     * 描述：String转unicode
     *
     * @param unicodeStr=待转换的字符串
     * @return String
     */
    public static String strToUnicode(String unicodeStr) throws Exception {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < unicodeStr.length(); i++) {
            // Works per UTF-16 char, so a character above U+FFFF is written as two escapes, one
            // per surrogate.
            char c = unicodeStr.charAt(i);
            // Four hex digits for every character, e.g. "A" gives \u0041 and "é" gives \u00e9.
            String s = String.format("%04x", (int) c);
            builder.append("\\u" + s);
        }
        return builder.toString();
    }

    public static String unicodeToString(String unicodeStr) {
        int count = unicodeStr.length() / 6;
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < count; i++) {
            String escape = unicodeStr.substring(i * 6, (i + 1) * 6);
            String highHex = escape.substring(2, 4) + "00";
            String lowHex = escape.substring(4);
            int high = Integer.valueOf(highHex, 16);
            int low = Integer.valueOf(lowHex, 16);
            char[] ch = Character.toChars(high + low);
            stringBuilder.append(new String(ch));
        }
        return stringBuilder.toString();
    }

}
