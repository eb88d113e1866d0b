/*
 * Maps a list response whose Datas array holds DatasBean entries, each with a TypeCode and a Cake
 * label. Alongside it sit Status, ErrMsg, an int DataStatus and HuaSessionId. Each entry also
 * carries an isCheck flag that the sample response does not include.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.ArrayList;

public class BrandCakeBean {


    /**
     * Status : Success
     * ErrMsg :
     * DataStatus : 0
     * Datas : [{"TypeCode":"Bxd","Cake":"不限"},{"TypeCode":"Hzyt","Cake":"好814"},{"TypeCode":"JieYangQuanFudu","Cake":"819"},{"TypeCode":"Xcd","Cake":"星斑点"},{"TypeCode":"qsqj","Cake":"青山茗红"},{"TypeCode":"xbhxiaosha","Cake":"814小纱布"},{"TypeCode":"Lbcxhb","Cake":"情定红810"},{"TypeCode":"bulaodan","Cake":"801不老丹"},{"TypeCode":"Sxd","Cake":"蒸字堂"},{"TypeCode":"BSaodian","Cake":"苦螺点"},{"TypeCode":"bhs","Cake":"白邦"},{"TypeCode":"JieYangQuan","Cake":"800"},{"TypeCode":"quanfudu","Cake":"814"},{"TypeCode":"Lbc","Cake":"劳班"},{"TypeCode":"JYQXiaosha","Cake":"小纱布"},{"TypeCode":"Lxy","Cake":"陆"},{"TypeCode":"qsqdaye","Cake":"青山茗黄"}]
     * HuaSessionId :
     */

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    private String HuaSessionId;
    /**
     * Datas is declared as ArrayList, not List, so the setter accepts only an ArrayList and
     * callers get ArrayList methods directly.
     */
    private ArrayList<DatasBean> Datas;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int DataStatus) {
        this.DataStatus = DataStatus;
    }

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    /**
     * Returns the stored list, which is null when Datas is absent. Edits made through it change
     * this bean.
     */
    public ArrayList<DatasBean> getDatas() {
        return Datas;
    }

    public void setDatas(ArrayList<DatasBean> Datas) {
        this.Datas = Datas;
    }

    public static class DatasBean {
        /**
         * TypeCode : Bxd
         * Cake : 不限
         */

        private String TypeCode;
        private String Cake;

        /**
         * isCheck is not a key in the sample, so it starts false until it is set.
         */
        private boolean isCheck;

        public boolean isCheck() {
            return isCheck;
        }

        /**
         * The parameter is named check, so the field is assigned without this.
         */
        public void setCheck(boolean check) {
            isCheck = check;
        }

        public String getTypeCode() {
            return TypeCode;
        }

        public void setTypeCode(String TypeCode) {
            this.TypeCode = TypeCode;
        }

        public String getCake() {
            return Cake;
        }

        public void setCake(String Cake) {
            this.Cake = Cake;
        }
    }
}
