/*
 * Holds the reply to an area reset. Datas is typed as the ItemSelectCityBean nested in
 * ProductDetailDTBean, so the payload is read through that type and not through the DatasBean
 * declared here. The nested DatasBean and SelectCityBean describe a prompt, a buy flag and a
 * selected city with its name, area code and a province-city-area list. The outer class and both
 * nested classes implement Serializable, so instances can go through Java serialization.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：地区重置
 */

public class ResetAddressBean implements Serializable{

    /**
     * Status : 1
     * ErrMsg :
     * DataStatus : 0
     * HuaSessionId : null
     */

    private ProductDetailDTBean.DatasBean.ItemSelectCityBean Datas;
    private String Status;
    /**
     * ErrMsg and HuaSessionId are typed Object, so their getters return whatever value was stored,
     * and the sample shows null. Callers need a null check before a cast or toString().
     */
    private Object ErrMsg;
    /**
     * DataStatus is a String in this reply, so compare it as text. For example, use
     * "0".equals(getDataStatus()) rather than a number comparison.
     */
    private String DataStatus;
    private Object HuaSessionId;

    public ProductDetailDTBean.DatasBean.ItemSelectCityBean getDatas() {
        return Datas;
    }

    public void setDatas(ProductDetailDTBean.DatasBean.ItemSelectCityBean Datas) {
        this.Datas = Datas;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public Object getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(Object ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(String DataStatus) {
        this.DataStatus = DataStatus;
    }

    public Object getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(Object HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }


    /**
     * Java serialization also writes each non-transient field, so every value held here must
     * itself be serializable. NotSelectPrompt, ButtonTxt and ButtonLink are typed Object and hold
     * whatever was set; the sample shows null for ButtonTxt and ButtonLink.
     */
    public static class DatasBean implements Serializable {
        /**
         * Prompt : 您当前收货地址(黑龙江-哈尔滨市-平房区)不支持货到付款
         * CanBuy : true
         * SelectCity : {"CityName":"哈尔滨市","AreaCode":"82-15-379","ProvCityArea":["黑龙江","哈尔滨市","平房区"]}
         * NotSelectPrompt : 请选择地区
         * ButtonTxt : null
         * ButtonLink : null
         */

        private String Prompt;
        /**
         * A boolean defaults to false, so a CanBuy that was never set reads as false.
         */
        private boolean CanBuy;
        private SelectCityBean SelectCity;
        private Object NotSelectPrompt;
        private Object ButtonTxt;
        private Object ButtonLink;

        public String getPrompt() {
            return Prompt;
        }

        public void setPrompt(String Prompt) {
            this.Prompt = Prompt;
        }

        public boolean isCanBuy() {
            return CanBuy;
        }

        public void setCanBuy(boolean CanBuy) {
            this.CanBuy = CanBuy;
        }

        public SelectCityBean getSelectCity() {
            return SelectCity;
        }

        public void setSelectCity(SelectCityBean SelectCity) {
            this.SelectCity = SelectCity;
        }

        public Object getNotSelectPrompt() {
            return NotSelectPrompt;
        }

        public void setNotSelectPrompt(Object NotSelectPrompt) {
            this.NotSelectPrompt = NotSelectPrompt;
        }

        public Object getButtonTxt() {
            return ButtonTxt;
        }

        public void setButtonTxt(Object ButtonTxt) {
            this.ButtonTxt = ButtonTxt;
        }

        public Object getButtonLink() {
            return ButtonLink;
        }

        public void setButtonLink(Object ButtonLink) {
            this.ButtonLink = ButtonLink;
        }

        /**
         * In the sample, ProvCityArea lists three names and the one at index 1 equals CityName.
         * AreaCode is kept as one unparsed string.
         */
        public static class SelectCityBean implements Serializable {
            /**
             * CityName : 哈尔滨市
             * AreaCode : 82-15-379
             * ProvCityArea : ["黑龙江","哈尔滨市","平房区"]
             */

            private String CityName;
            private String AreaCode;
            private List<String> ProvCityArea;

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }

            public String getAreaCode() {
                return AreaCode;
            }

            public void setAreaCode(String AreaCode) {
                this.AreaCode = AreaCode;
            }

            /**
             * Returns the stored list itself, so changes made through it alter this bean. It is
             * null until setProvCityArea runs.
             */
            public List<String> getProvCityArea() {
                return ProvCityArea;
            }

            public void setProvCityArea(List<String> ProvCityArea) {
                this.ProvCityArea = ProvCityArea;
            }
        }
    }
}
