/*
 * Maps a region-list response whose Datas is a JSON array, stored as a List of AddressBean
 * elements rather than a nested class. Alongside it sit Status, an Object ErrMsg, an int
 * DataStatus and an Object HuaSessionId. The class is not Serializable.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;

public class AllCityBean {



    /**
     * Status : Success
     * ErrMsg : null
     * DataStatus : 0
     * Datas : [{"RegionKey":"44","RegionValue":"广西"},{"RegionKey":"45","RegionValue":"广东"},{"RegionKey":"46","RegionValue":"海南"},{"RegionKey":"1000026","RegionValue":"北京市"},{"RegionKey":"1000047","RegionValue":"上海市"},{"RegionKey":"1000061","RegionValue":"天津市"},{"RegionKey":"1000100","RegionValue":"重庆市"},{"RegionKey":"1000105","RegionValue":"香港特别行政区"},{"RegionKey":"1000107","RegionValue":"澳门特别行政区"},{"RegionKey":"1000109","RegionValue":"山西"},{"RegionKey":"1000113","RegionValue":"湖南"},{"RegionKey":"1000115","RegionValue":"湖北"},{"RegionKey":"1000120","RegionValue":"贵州"},{"RegionKey":"1000126","RegionValue":"浙江"},{"RegionKey":"1000139","RegionValue":"安徽"},{"RegionKey":"1000152","RegionValue":"福建"},{"RegionKey":"1000160","RegionValue":"陕西"},{"RegionKey":"1000165","RegionValue":"甘肃"},{"RegionKey":"1000171","RegionValue":"宁夏"},{"RegionKey":"1000175","RegionValue":"青海"},{"RegionKey":"1000177","RegionValue":"江西"},{"RegionKey":"1000190","RegionValue":"云南"},{"RegionKey":"1000199","RegionValue":"西藏自治区"},{"RegionKey":"1000201","RegionValue":"新疆维吾尔自治区"},{"RegionKey":"1000203","RegionValue":"辽宁"},{"RegionKey":"1000210","RegionValue":"吉林"},{"RegionKey":"1000220","RegionValue":"黑龙江"},{"RegionKey":"1000227","RegionValue":"内蒙古自治区"},{"RegionKey":"1000239","RegionValue":"河南"},{"RegionKey":"1000252","RegionValue":"江苏"},{"RegionKey":"1000268","RegionValue":"山东"},{"RegionKey":"1000283","RegionValue":"河北"},{"RegionKey":"1000295","RegionValue":"四川"},{"RegionKey":"1000308","RegionValue":"台湾"}]
     * HuaSessionId : null
     */

    private String Status;
    /**
     * ErrMsg and HuaSessionId are Object because the sample shows them as null, so any non-null
     * value needs a runtime type check before use.
     */
    private Object ErrMsg;
    private int DataStatus;
    private Object HuaSessionId;
    /**
     * Each array element in the sample has a RegionKey and a RegionValue. Both are strings, even
     * where the key is numeric text.
     */
    private List<AddressBean> Datas;

    /**
     * Returns the stored list, which is null when Datas is missing. Changes made through the
     * returned reference alter this bean.
     */
    public List<AddressBean> getDatas() {
        return Datas;
    }

    /**
     * The parameter is lower-case, so the assignment needs no this.
     */
    public void setDatas(List<AddressBean> datas) {
        Datas = datas;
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

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int DataStatus) {
        this.DataStatus = DataStatus;
    }

    public Object getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(Object HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

}
