/*
 * Two checks that compare a city name exactly against fixed lists, returning false for blank
 * names. The switch compares whole strings, so a name with extra characters or spaces does not
 * match.
 */
package com.raltenia.gift.giftutils;

public class ZxCityUtils {
    /**
     * 四个直辖市
     */
    public static Boolean isZxCity(String cityName) {
        if (StringUtils.isBlank(cityName)){
            return false;
        }else{
            // Cases fall through to one shared return true; any other name reaches return false.
            switch (cityName){
                case "北京":
                case "上海":
                case "重庆":
                case "天津":
                    return true;
            }
            return  false;
        }
    }

    /**
     * 港澳台
     */
    public static Boolean isGATCity(String cityName) {
        if (StringUtils.isBlank(cityName)){
            return false;
        }else{
            switch (cityName){
                case "香港":
                case "台湾":
                case "澳门":
                    return true;
            }
            return  false;
        }
    }
}
