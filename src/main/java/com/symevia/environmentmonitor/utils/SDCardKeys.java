/*
 * Stores PNG images in one folder, FOLDERNAME, under the path from SDCardTools. Images are
 * addressed either by a bare save name, expanded to path + FOLDERNAME + name + ".png", or by a
 * full file path. Each lookup, delete and save first returns a neutral value (false, "", null or
 * nothing) when isSDCardEnable is false or the key is empty. It then calls makeFolder so the
 * folder exists before any file is touched. saveImage replaces an older file of the same name, and
 * the query methods decode files back into Bitmaps.
 */
package com.symevia.environmentmonitor.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;

/**
 * <p/>
 * 1，makeFolder()：在sdcard上建立文件夹FOLDERNAME
 * 2，hasImage(String)/hasImageBySaveUrl(String):是否有对应的图片（根据保存名称，或者保存地址）
 * 3，deleteImageBySaveName(String)/deleteImageBySaveUrl(String)：删除存在的图片（参数同上）
 * 4，saveImage(String,Bitmap)：往sdcard保存图片。
 * 5，queryImageFromSDCardSaveName(String) / for Url: 从sdcard中，根据保存名称或地址来查询对应的bitmap
 */
public class SDCardKeys implements Serializable {

    /**
     * Ends in a separator so a file name can be appended directly. The result of getSDCardPath()
     * is joined to it without adding one.
     */
    public static final String FOLDERNAME = "tsy" + File.separator;

    /**
     * 建立文件夹
     */
    public static void makeFolder() {
        if (!SDCardTools.isSDCardEnable()) {
            return;
        }
        String path = SDCardTools.getSDCardPath() + FOLDERNAME;
        File file = new File(path);
        if (!file.exists()) {
            // mkdir creates only the last path segment, so the storage root must already exist.
            file.mkdir();
        }
    }

    /**
     * 是否存在对应文件
     */
    public static boolean hasImage(String saveName) {
        if (!SDCardTools.isSDCardEnable()) {
            return false;
        }
        if (TextUtils.isEmpty(saveName)) {
            return false;
        }
        makeFolder();
        String thisPath = SDCardTools.getSDCardPath() + FOLDERNAME + saveName + ".png";
        if (new File(thisPath).exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 是否存在对应文件
     */
    public static boolean hasImageBySaveUrl(String saveUrl) {
        if (!SDCardTools.isSDCardEnable()) {
            return false;
        }
        if (TextUtils.isEmpty(saveUrl)) {
            return false;
        }
        makeFolder();
        // saveUrl is taken as a complete path, such as the one saveImage returns. It is not
        // limited to FOLDERNAME.
        if (new File(saveUrl).exists()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 删除对应文件
     */
    public static void deleteImageBySaveName(String saveName) {
        if (!SDCardTools.isSDCardEnable()) {
            return;
        }
        if (TextUtils.isEmpty(saveName)) {
            return;
        }
        makeFolder();
        String thisPath = SDCardTools.getSDCardPath() + FOLDERNAME + saveName + ".png";
        File file = new File(thisPath);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 删除对应文件
     */
    public static void deleteImageBySaveUrl(String saveUrl) {
        if (!SDCardTools.isSDCardEnable()) {
            return;
        }
        if (TextUtils.isEmpty(saveUrl)) {
            return;
        }
        makeFolder();
        File file = new File(saveUrl);
        if (file.exists()) {
            file.delete();
        }
    }

    /**
     * 保存bitmap到sdcard
     *
     * @param saveName
     * @param bm
     * @return 返回文件地址，没成功则返回""
     */
    public static String saveImage(String saveName, Bitmap bm) {
        if (!SDCardTools.isSDCardEnable()) {
            return "";
        }
        if (TextUtils.isEmpty(saveName) || bm == null) {
            return "";
        }
        makeFolder();
        String thisPath = SDCardTools.getSDCardPath() + FOLDERNAME + saveName + ".png";
        // Deleting first means createNewFile starts from a fresh empty file. For example, saveName
        // "qr" ends up at getSDCardPath() + "tsy/qr.png".
        if (hasImage(saveName)) {
            deleteImageBySaveName(saveName);
        }
        File thisFile = new File(thisPath);
        try {
            thisFile.createNewFile();
        } catch (IOException e) {
            Log.e("SDCardKeys", "saveImage==>createNewFile is err");
            return "";
        }
        FileOutputStream fileStream = null;
        try {
            fileStream = new FileOutputStream(thisFile);
        } catch (FileNotFoundException e) {
            Log.e("SDCardKeys", "saveImage==>FileOutputStream is err");
            return "";
        }
        // PNG is lossless, so the quality argument 100 has no effect.
        bm.compress(Bitmap.CompressFormat.PNG, 100, fileStream);
        try {
            fileStream.flush();
            fileStream.close();
        } catch (IOException e) {
            Log.e("SDCardKeys", "saveImage==>flush or close is err");
            return "";
        }
        return thisPath;
    }

    /**
     * 从sdcard中，查询图片，以bitmap形式返回
     *
     * @param saveName
     * @return
     */
    public static Bitmap queryImageFromSDCardSaveName(String saveName) {
        if (!SDCardTools.isSDCardEnable()) {
            return null;
        }
        if (TextUtils.isEmpty(saveName)) {
            return null;
        }
        makeFolder();
        String thisPath = SDCardTools.getSDCardPath() + FOLDERNAME + saveName + ".png";
        if (new File(thisPath).exists()) {
            // decodeFile returns null for a file it cannot decode, so a null result can also mean
            // a present but unreadable file.
            Bitmap bm = BitmapFactory.decodeFile(thisPath);
            return bm;
        } else {
            return null;
        }
    }

    /**
     * 从sdcard中，查询图片，以bitmap形式返回
     *
     * @param saveUrl
     * @return
     */
    public static Bitmap queryImageFromSDCardSaveUrl(String saveUrl) {
        if (!SDCardTools.isSDCardEnable()) {
            return null;
        }
        if (TextUtils.isEmpty(saveUrl)) {
            return null;
        }
        makeFolder();
        if (new File(saveUrl).exists()) {
            Bitmap bm = BitmapFactory.decodeFile(saveUrl);
            return bm;
        } else {
            return null;
        }
    }

    /**
     * 清空对应文件夹中的文件
     */
    public static void clearFolder() {
        if (!SDCardTools.isSDCardEnable()) {
            return;
        }
        makeFolder();
        String path = SDCardTools.getSDCardPath() + FOLDERNAME;
        File file = new File(path);
        if (file.exists() && file.isDirectory()) {
            // Removes only direct children. A subfolder that still holds files stays, since
            // File.delete removes only empty directories.
            for (File f : file.listFiles()) {
                //删除文件夹中的文件
                f.delete();
            }
        }
    }
}
