/*
 * Turns a Chinese weather description into the Android drawable resource id of its icon through
 * one static, stateless lookup, so it can be called from anywhere without setup.
 */
package com.symevia.environmentmonitor.utils;

import com.symevia.environmentmonitor.R;

public class WeatherUtil {
    // Maps a weather description to its icon; unknown descriptions fall back to w0.
    public static int getImg(String weather){
        // Matching is exact through equals, so a null argument throws NullPointerException, and
        // extra whitespace or other wording matches no branch and gets the default icon. Branches
        // are tested top to bottom and the first match wins.
        if(weather.equals("晴")){
            return R.drawable.w0;
        }else if(weather.equals("多云")){
            return R.drawable.w1;
        }else if(weather.equals("阴")){
            return R.drawable.w2;
        }else if(weather.equals("阵雨")){
            return R.drawable.w3;
        }else if(weather.equals("雷阵雨")){
            return R.drawable.w4;
        }else if(weather.equals("雷阵雨伴有冰雹")){
            return R.drawable.w5;
        }else if(weather.equals("雨夹雪")){
            return R.drawable.w6;
        }else if(weather.equals("小雨")){
            return R.drawable.w7;
        }else if(weather.equals("中雨")){
            return R.drawable.w8;
        }else if(weather.equals("大雨")){
            return R.drawable.w9;
        }else if(weather.equals("暴雨")){
            return R.drawable.w10;
        }else if(weather.equals("大暴雨")){
            return R.drawable.w10;
        }else if(weather.equals("大暴雨")){
            return R.drawable.w10;
        }else if(weather.equals("阵雪")){
            return R.drawable.w13;
        }else if(weather.equals("小雪")){
            return R.drawable.w14;
        }else if(weather.equals("中雪")){
            return R.drawable.w15;
        }else if(weather.equals("大雪")){
            return R.drawable.w16;
        }else if(weather.equals("暴雪")){
            return R.drawable.w17;
        }else if(weather.equals("雾")){
            return R.drawable.w18;
        }else if(weather.equals("冻雨")){
            return R.drawable.w8;
        }else if(weather.equals("沙尘暴")){
            return R.drawable.w20;
        }else if(weather.equals("小雨-中雨")){
            return R.drawable.w8;
        }else if(weather.equals("小到中雨")){
            return R.drawable.w8;
        }else if(weather.equals("中雨-大雨")){
            return R.drawable.w9;
        }else if(weather.equals("中到大雨")){
            return R.drawable.w9;
        }else if(weather.equals("大雨-暴雨")){
            return R.drawable.w10;
        }else if(weather.equals("大到暴雨")){
            return R.drawable.w10;
        }else if(weather.equals("暴雨-大暴雨")){
            return R.drawable.w10;
        }else if(weather.equals("暴雨到大暴雨")){
            return R.drawable.w10;
        }else if(weather.equals("暴到大暴雨")){
            return R.drawable.w10;
        }else if(weather.equals("大暴雨-特大暴雨")){
            return R.drawable.w10;
        }else if(weather.equals("大暴雨到特大暴雨")){
            return R.drawable.w10;
        }else if(weather.equals("大暴到特大暴雨")){
            return R.drawable.w10;
        }else if(weather.equals("小雪-中雪")){
            return R.drawable.w15;
        }else if(weather.equals("小雪到中雪")){
            return R.drawable.w15;
        }else if(weather.equals("小到中雪")){
            return R.drawable.w15;
        }else if(weather.equals("中雪-大雪")){
            return R.drawable.w16;
        }else if(weather.equals("中到大雪")){
            return R.drawable.w16;
        }else if(weather.equals("中雪到大雪")){
            return R.drawable.w16;
        }else if(weather.equals("大雪-暴雪")){
            return R.drawable.w17;
        }else if(weather.equals("大到暴雪")){
            return R.drawable.w17;
        }else if(weather.equals("大雪到暴雪")){
            return R.drawable.w17;
        }else if(weather.equals("浮尘")){
            return R.drawable.w29;
        }else if(weather.equals("扬沙")){
            return R.drawable.w32;
        }else if(weather.equals("强沙尘暴")){
            return R.drawable.w36;
        }else if(weather.equals("霾")){
            return R.drawable.w36;
        }else return R.drawable.w0;
    }

}
