/*
 * Static helpers that load the region tree and map between names and nested indexes. initData
 * parses the JSON with fastjson, taking it from the ACache entry and falling back to the bundled
 * asset when that entry is blank. Each getter reloads the tree into the shared static list before
 * indexing into it. getProvinceIndex turns three names into indexes, and the getters turn indexes
 * back into names or values.
 */
package com.raltenia.gift.giftui.views.areapickerview;

import android.content.res.AssetManager;

import com.alibaba.fastjson.JSONObject;
import com.raltenia.gift.giftui.MyApplication;
import com.raltenia.gift.giftutils.ACache;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class AddressUtils {
    /**
     * Shared by all helpers; every getter and getProvinceIndex overwrites it.
     */
    public static List<AddressBean> addressBeans;
    /**
     * Result array returned on a full match; it is the same object each time, so a later call
     * changes an earlier result.
     */
    public static int[] values = {-1, -1, -1};

    /**
     * Scans provinces, then that province's cities, then that city's areas, taking the first equal
     * name at each level. A province at 2, city at 0 and area at 5 gives {2, 0, 5}; any blank name
     * or incomplete match gives a new {-1, -1, -1}.
     */
    public static int[] getProvinceIndex(List<AddressBean> addressBeansParams, String province, String city, String area) {
        addressBeans = addressBeansParams;
        if (StringUtils.isBlank(province) || StringUtils.isBlank(city) || StringUtils.isBlank(area)) {
            return new int[]{-1, -1, -1};
        }

        for (int i = 0; i < addressBeans.size(); i++) {
            if (province.equals(addressBeans.get(i).getText())) {
                values[0] = i;
                for (int j = 0; j < addressBeans.get(i).getChildren().size(); j++) {
                    if (city.equals(addressBeans.get(i).getChildren().get(j).getText())) {
                        values[1] = j;
                        for (int k = 0; k < addressBeans.get(i).getChildren().get(j).getChildren().size(); k++) {
                            if (area.equals(addressBeans.get(i).getChildren().get(j).getChildren().get(k).getText())) {
                                values[2] = k;
                                LogUtil.e("cityindex", values[0] + "," + values[1] + "," + values[2]);
                                return values;
                            }
                        }
                    }
                }
            }
        }
        return new int[]{-1, -1, -1};
    }

    /**
     * Uses only values[0], with no check for -1.
     */
    public static String getProvince(int... values) {
        addressBeans = initData(addressBeans);
        return addressBeans.get(values[0]).getText();
    }

    public static String getCity(int... values) {
        addressBeans = initData(addressBeans);
        // A city index of -1 falls back to the province name.
        if (values[1] != -1) {
            return addressBeans.get(values[0]).getChildren().get(values[1]).getText();
        } else {
            return addressBeans.get(values[0]).getText();
        }
    }

    public static String getArea(int... values) {
        addressBeans = initData(addressBeans);
        // Exactly three indexes are needed; a city index of -1 means the province's first city,
        // and other lengths return an empty string.
        if (values.length == 3) {
            if (values[1] == -1) {
                return addressBeans.get(values[0]).getChildren().get(0).getChildren().get(values[2]).getText();
            }
            return addressBeans.get(values[0]).getChildren().get(values[1]).getChildren().get(values[2]).getText();
        }
        return "";
    }

    public static String getAreaCode(int... values) {
        addressBeans = initData(addressBeans);
        if (values.length == 3) {
            if (values[1] == -1) {
                return addressBeans.get(values[0]).getChildren().get(0).getChildren().get(values[2]).getValue();
            }
            return addressBeans.get(values[0]).getChildren().get(values[1]).getChildren().get(values[2]).getValue();
        }
        // With other than three indexes, returns the city's value at values[0] and values[1].
        return addressBeans.get(values[0]).getChildren().get(values[1]).getValue();

    }

    /**
     * Any exception, including a parse failure, returns the argument unchanged.
     */
    public static List<AddressBean> initData(List<AddressBean> addressBeans) {
        try {
            String cityjson = ACache.get(MyApplication.getApp()).getAsString("cityjsonnet");
            if (StringUtils.isBlank(cityjson)) {
                cityjson = getCityJson();
                LogUtil.e("cityjson", "no");

            }
            LogUtil.e("cityjson", "has");
            addressBeans = JSONObject.parseArray(cityjson, AddressBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return addressBeans;
    }


    public static String getCityJson() {
        BufferedReader reader = null;
        StringBuilder sb = new StringBuilder();
        try {
            AssetManager assetManager = MyApplication.getApp().getAssets();
            reader = new BufferedReader(new InputStreamReader(assetManager.open("cityjson.json")));
            String line;
            // Lines are joined without separators, which still gives valid JSON.
            while ((line = reader.readLine()) != null) {
                sb.append(line);
            }

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        ACache.get(MyApplication.getApp()).put("cityjson", sb.toString());
        return sb.toString();
    }


}
