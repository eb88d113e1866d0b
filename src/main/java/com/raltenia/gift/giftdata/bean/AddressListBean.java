/*
 * Maps an address-list response: an envelope of Status, ErrMsg, DataStatus, Datas and
 * HuaSessionId, whose Datas holds a list of ConsigneeAddressBean entries. All three classes
 * implement Serializable. A list can therefore go through Java serialization, provided the List
 * implementation and the values in the Object-typed fields are serializable.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;
import java.util.List;

public class AddressListBean implements Serializable {


    /**
     * Status : Success
     * ErrMsg :
     * DataStatus : 0
     * HuaSessionId :
     */

    private String Status;
    /**
     * ErrMsg and HuaSessionId are Strings here, while AddressEditInfoBean types them as Object.
     * The sample shows both as empty.
     */
    private String ErrMsg;
    /**
     * DataStatus is a String although its sample value is numeric.
     */
    private String DataStatus;
    private DatasBean Datas;
    private String HuaSessionId;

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

    public String getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(String DataStatus) {
        this.DataStatus = DataStatus;
    }

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    public static class DatasBean implements Serializable {
        /**
         * The list is null, not empty, when the key is missing, so callers must null-check it
         * before iterating or reading its size.
         */
        private List<ConsigneeAddressBean> ConsigneeAddress;

        /**
         * Returns the stored list itself, so changes made through it change this bean.
         */
        public List<ConsigneeAddressBean> getConsigneeAddress() {
            return ConsigneeAddress;
        }

        public void setConsigneeAddress(List<ConsigneeAddressBean> ConsigneeAddress) {
            this.ConsigneeAddress = ConsigneeAddress;
        }

        /**
         * Each entry repeats the field set of AddressEditInfoBean's AddressInfoBean as an
         * independent type, so both must be edited together to stay aligned.
         */
        public static class ConsigneeAddressBean implements Serializable {
            /**
             * AddCode : 0
             * ToTel : null
             * Remark : null
             * Userid : 0
             * ToAreaCode : BA97972B-1AE2-4D31-95CD-3BACBDBDEF3E
             */

            private int AddId;
            private String MemberEmail;
            private String MemberId;
            /**
             * AddId, AddCode and Userid are primitive ints, so a missing key reads as 0, which
             * matches the sample's AddCode and Userid.
             */
            private int AddCode;
            private String ToName;
            private String ToState;
            private String ToCity;
            /**
             * ToTel, Remark and Valid4Pp are typed Object. The sample shows null for the first
             * two, and any non-null value needs a runtime type check.
             */
            private Object ToTel;
            private String ToMobile;
            private String ToAddress;
            private Object Remark;
            private int Userid;
            private String ToArea;
            /**
             * The sample ToAreaCode is a GUID-formatted string, so it stays a String.
             */
            private String ToAreaCode;
            /**
             * Valid4Pp does not appear in the sample, so it remains null unless the server sends
             * it.
             */
            private Object Valid4Pp;

            public Object getValid4Pp() {
                return Valid4Pp;
            }

            /**
             * The lower-case parameter name lets the assignment omit this.
             */
            public void setValid4Pp(Object valid4Pp) {
                Valid4Pp = valid4Pp;
            }

            public int getAddId() {
                return AddId;
            }

            public void setAddId(int AddId) {
                this.AddId = AddId;
            }

            public String getMemberEmail() {
                return MemberEmail;
            }

            public void setMemberEmail(String MemberEmail) {
                this.MemberEmail = MemberEmail;
            }

            public String getMemberId() {
                return MemberId;
            }

            public void setMemberId(String MemberId) {
                this.MemberId = MemberId;
            }

            public int getAddCode() {
                return AddCode;
            }

            public void setAddCode(int AddCode) {
                this.AddCode = AddCode;
            }

            public String getToName() {
                return ToName;
            }

            public void setToName(String ToName) {
                this.ToName = ToName;
            }

            public String getToState() {
                return ToState;
            }

            public void setToState(String ToState) {
                this.ToState = ToState;
            }

            public String getToCity() {
                return ToCity;
            }

            public void setToCity(String ToCity) {
                this.ToCity = ToCity;
            }

            public Object getToTel() {
                return ToTel;
            }

            public void setToTel(Object ToTel) {
                this.ToTel = ToTel;
            }

            public String getToMobile() {
                return ToMobile;
            }

            public void setToMobile(String ToMobile) {
                this.ToMobile = ToMobile;
            }

            public String getToAddress() {
                return ToAddress;
            }

            public void setToAddress(String ToAddress) {
                this.ToAddress = ToAddress;
            }

            public Object getRemark() {
                return Remark;
            }

            public void setRemark(Object Remark) {
                this.Remark = Remark;
            }

            public int getUserid() {
                return Userid;
            }

            public void setUserid(int Userid) {
                this.Userid = Userid;
            }

            public String getToArea() {
                return ToArea;
            }

            public void setToArea(String ToArea) {
                this.ToArea = ToArea;
            }

            public String getToAreaCode() {
                return ToAreaCode;
            }

            public void setToAreaCode(String ToAreaCode) {
                this.ToAreaCode = ToAreaCode;
            }
        }
    }
}
