/*
 * Holds the cancellation-way reply using fastjson. @JSONField annotations map the capitalised
 * reply keys onto lower-case fields. Datas lists a mobile and an email, each with its own boolean
 * flag. Callers check getDatas() for null before reading those.
 */
package com.raltenia.gift.giftdata.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 描述：注销方式
 */

public class UserCancellationWayBean {


    /**
     * Status : 1
     * ErrMsg :
     * DataStatus : 0
     * HuaSessionId : null
     */

    @JSONField(name = "Datas")
    private DatasBean datas;
    /**
     * The annotation ties the key "Status" to the field status. Without it, the key and the field
     * would rely on the library's default name matching.
     */
    @JSONField(name = "Status")
    private String status;
    @JSONField(name = "ErrMsg")
    private String errMsg;
    @JSONField(name = "DataStatus")
    private int dataStatus;
    @JSONField(name = "HuaSessionId")
    private String huaSessionId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public DatasBean getDatas() {
        return datas;
    }

    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public String getHuaSessionId() {
        return huaSessionId;
    }

    public void setHuaSessionId(String huaSessionId) {
        this.huaSessionId = huaSessionId;
    }

    public static class DatasBean {

        private String mobile;
        private boolean canMobileVaild;
        private String email;
        private boolean canEmailValid;

        public boolean isCanMobileVaild() {
            return canMobileVaild;
        }

        public void setCanMobileVaild(boolean canMobileVaild) {
            this.canMobileVaild = canMobileVaild;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public boolean isCanEmailValid() {
            return canEmailValid;
        }

        public void setCanEmailValid(boolean canEmailValid) {
            this.canEmailValid = canEmailValid;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }
    }
}
