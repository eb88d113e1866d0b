/*
 * Maps the response for one address being edited: an envelope of Status, ErrMsg, DataStatus, Datas
 * and HuaSessionId, whose Datas wraps a single AddressInfoBean. Every level implements
 * Serializable. A whole response can therefore go through Java serialization, as long as the
 * values held in its Object-typed fields are serializable too.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;

public class AddressEditInfoBean implements Serializable {


    /**
     * Status : Success
     * ErrMsg : null
     * DataStatus : 0
     * HuaSessionId : null
     */

    private String Status;
    /**
     * ErrMsg and HuaSessionId are typed Object, and the sample shows both as null. Callers must
     * check the runtime type before treating either one as text.
     */
    private Object ErrMsg;
    /**
     * DataStatus is held as a String even though the sample value is numeric.
     */
    private String DataStatus;
    private DatasBean Datas;
    private Object HuaSessionId;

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

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    public Object getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(Object HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    /**
     * Adds one level of nesting: the address sits under the AddressInfo key rather than directly
     * in Datas.
     */
    public static class DatasBean implements Serializable {
        private AddressInfoBean AddressInfo;

        public AddressInfoBean getAddressInfo() {
            return AddressInfo;
        }

        public void setAddressInfo(AddressInfoBean AddressInfo) {
            this.AddressInfo = AddressInfo;
        }

        /**
         * Has the same fields as AddressListBean's ConsigneeAddressBean but is a separate type, so
         * a change to one does not reach the other.
         */
        public static class AddressInfoBean implements Serializable {
            /**
             * AddCode : 0
             * ToTel : null
             * Remark : null
             * Userid : 1
             * ToAreaCode : BA97972B-1AE2-4D31-95CD-3BACBDBDEF3E
             */

            private int AddId;
            private String MemberEmail;
            private String MemberId;
            /**
             * AddId, AddCode and Userid are primitive ints, so a missing key reads as 0, the same
             * value the sample shows for AddCode.
             */
            private int AddCode;
            private String ToName;
            private String ToState;
            private String ToCity;
            /**
             * ToTel and Remark are Object because the sample only shows null for them, so any
             * non-null value must be type-checked before use.
             */
            private Object ToTel;
            private String ToMobile;
            private String ToAddress;
            private Object Remark;
            private int Userid;
            private String ToArea;
            /**
             * The sample ToAreaCode is a GUID-formatted string, so it is kept as a String rather
             * than a number.
             */
            private String ToAreaCode;
            /**
             * Valid4Pp is not in the sample and is typed Object, so it stays null unless the
             * server sends it, and its type is known only at runtime.
             */
            private Object Valid4Pp;

            public Object getValid4Pp() {
                return Valid4Pp;
            }

            /**
             * The parameter is lower-case, so the field is assigned without this.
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
