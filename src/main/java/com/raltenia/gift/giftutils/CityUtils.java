/*
 * Keeps a cached copy of the full city list up to date. getAllAddressData posts a request only
 * when the cache entry is blank or the saved fetch time falls on a different calendar day than
 * now. The shared listener stores the returned data and the fetch time, but only when both status
 * checks pass. isSameData formats and reparses the two timestamps, and isSameDay then compares
 * them by era, year and day of year.
 */
package com.raltenia.gift.giftutils;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.giftdata.bean.AllCityBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.MyApplication;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * @ClassName: CityUtils
 * @Description: 城市数据
 */
public class CityUtils {
    /**
     * Set at each call of getAllAddressData. Both the same-day check and the saved fetch
     * time use this value.
     */
    private static long nowTime = System.currentTimeMillis();
    /**
     * Public copy of the saved fetch time, read again at each call of getAllAddressData.
     */
    public static long lastTime;
    /**
     * Cache key for the serialized city data.
     */
    public static final String CITY_JSON = "cityjsonnet";

    private static HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> result) {
            long duration = System.currentTimeMillis() - nowTime;
            LogUtil.e("requesttime", duration + "");
            LogUtil.e("citydata", result.get());
            // Request id 0 is the one getAllAddressData enqueues.
            if (what == 0) {
                AllCityBean pp = JSON.parseObject(result.get(), new TypeReference<AllCityBean>() {
                });
                LogUtil.e("cityjsondatasss", "succeed");
                if (pp != null) {
                    // These are the same checks as BeanUtils.checkStatus and checkDataStatus. On
                    // any other result nothing is saved, so the old cache and time remain and the
                    // next call fetches again.
                    if ("0".equals(pp.getStatus()) && pp.getDataStatus() == 0) {
                        LogUtil.e("cityjsondatasss", "succeed1");
                        // Stores the time the request was started, not the time the response
                        // arrived.
                        UserConfig.getInstantce().setAllCityLastTime(nowTime);
                        ACache mCache = ACache.get(MyApplication.getApp());
                        // Only getDatas() is kept, serialized back into a JSON string.
                        mCache.put(CITY_JSON, JSON.toJSONString(pp.getDatas()));
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> result) {
            LogUtil.e("cityjsondatasss", result.get() + "111");
        }
    };

    public static void getAllAddressData(Context context) {
        nowTime = System.currentTimeMillis();
        lastTime = UserConfig.getInstantce().getAllCityLastTime();
        ACache mCache = ACache.get(MyApplication.getApp());
        // The check is by calendar day, not by elapsed time. With a last fetch at 23:50 yesterday
        // and now at 00:10 today, the days differ and a request is sent although only 20 minutes
        // have passed.
        if (StringUtils.isBlank(mCache.getAsString(CITY_JSON)) || !isSameData(String.valueOf(lastTime), String.valueOf(nowTime))) {
            LogUtil.e("cityjsonflush", "need");
            LogUtil.e("cityjsonflush", nowTime + "");
            LogUtil.e("cityjsonflush", lastTime + "");
            LogUtil.e("cityjsonflush", (nowTime - lastTime) + "");
            LogUtil.e("requesttime", System.currentTimeMillis() + "");
            Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ALL_ADDRESS, RequestMethod.POST);
            // The request is asynchronous; its result arrives in httpListener.
            CallServer.getRequestInstantce().add(context, 0, request, httpListener, true, true);
        } else {
            LogUtil.e("cityjsonflush", "noneed");
            LogUtil.e("cityjsonflush", nowTime + "");
            LogUtil.e("cityjsonflush", lastTime + "");
            LogUtil.e("cityjsonflush", (nowTime - lastTime) + "");
        }
    }


    //判断时间戳是否在同一天
    public static boolean isSameData(String lastTime, String nowTime) {
        try {
            Calendar lastCal = Calendar.getInstance();
            Calendar nowCal = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            // A string that is not a number throws here; the exception is caught and false is
            // returned.
            Long a = new Long(lastTime);
            Long b = new Long(nowTime);
            // DateFormat.format accepts a Number as epoch millis. Formatting and then parsing
            // drops the milliseconds, and both steps use the default time zone.
            String last = sdf.format(a);
            String now = sdf2.format(b);
            Date date = sdf.parse(last);
            Date date2 = sdf2.parse(now);
            lastCal.setTime(date);
            nowCal.setTime(date2);
            if (isSameDay(lastCal, nowCal)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


    //判断两个日历是否在同一天
    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        if (cal1 != null && cal2 != null) {
            // Calendar fields 0, 1 and 6 are ERA, YEAR and DAY_OF_YEAR. For example, March 1 in
            // two different years matches on day of year but not on year, so the result is false.
            boolean sameDay = cal1.get(0) == cal2.get(0) && cal1.get(1) == cal2.get(1) && cal1.get(6) == cal2.get(6);
            return sameDay;
        } else {
            return false;
        }
    }
}
