/*
 * Turns bitmaps into byte arrays, either as full-quality PNG or shrunk toward a byte limit, and
 * downloads and decodes a bitmap from a URL. The methods stand alone and share no state.
 */
package com.raltenia.gift.giftutils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * @ClassName: BitmapUtil
 * @Description: bitmap工具类
 */
public class BitmapUtil {

    //需要传入bitmap，和needRecycle 转换后是否回收bitmap
    public static byte[] bmpToByteArray(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, output);
        //需要时回收bitmap
        if (needRecycle) {
            // Recycling comes after compress has written every byte, so the returned array is
            // complete; the caller must not use the bitmap after this.
            bitmap.recycle();
        }
        byte[] result = output.toByteArray();
        try {
            //关闭输出流
            output.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static byte[] bitmap2Bytes(Bitmap bm, int needSize) {
        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        int quality = 100;
        // The first attempt is PNG, and the loop switches to JPEG only if this output is larger
        // than needSize.
        bm.compress(Bitmap.CompressFormat.PNG, quality, outputStream);
        // JPEG passes run at quality 100, 90 and so on down to 20. Quality then becomes 10 and the
        // loop stops, so the result can still be larger than needSize.
        while (outputStream.toByteArray().length > needSize && quality != 10) {
            outputStream.reset();//重置outputStream即清空outputStream
            bm.compress(Bitmap.CompressFormat.JPEG, quality, outputStream);//按quality%压缩，把压缩后的数据存放到outputStream中
            quality -= 10;//每次都减少10
        }
        return outputStream.toByteArray();
    }

    /**
     * 根据图片URL获取网络bitmap
     */
    public static Bitmap getBitmap(String url) {
        Bitmap bm = null;
        try {
            URL iconUrl = new URL(url);
            URLConnection conn = iconUrl.openConnection();
            HttpURLConnection http = (HttpURLConnection) conn;
            // getContentLength opens the connection itself and returns -1 when the length is
            // unknown. The connect() call after it therefore does nothing more.
            int length = http.getContentLength();
            conn.connect();
            // 获得图像的字符流
            InputStream is = conn.getInputStream();
            // 长度未知时使用默认缓冲区大小
            BufferedInputStream bis = length > 0 ? new BufferedInputStream(is, length) : new BufferedInputStream(is);
            bm = BitmapFactory.decodeStream(bis);
            bis.close();
            is.close();// 关闭流
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Returns null if the URL is malformed, is not HTTP, the request fails or the data cannot
        // be decoded.
        return bm;
    }
}
