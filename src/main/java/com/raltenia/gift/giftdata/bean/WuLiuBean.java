/*
 * Holds a response with the shared envelope and a DatasBean nested three levels deep: DatasBean
 * holds three button flags and a list of OrderTracesBean, and each OrderTracesBean holds a
 * company, code, status and its own list of TracesBean entries. A reader walks getDatas(), then
 * getOrderTraces(), then each entry's getTraces(), and every step can return null when the
 * matching setter was never called. The lists are stored and returned by reference, so a caller
 * that edits a returned list changes the bean's contents.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;

public class WuLiuBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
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

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int DataStatus) {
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

    public static class DatasBean {

        /**
         * ShowUrgeButton, ForbiddenUrgeButton and PopUrgeWindow are independent booleans; nothing
         * here stops two of them from being true together, and each reads false until set.
         */
        private boolean ShowUrgeButton;
        private boolean ForbiddenUrgeButton;
        private boolean PopUrgeWindow;
        /**
         * Declared as the List interface, so any List implementation can be set here and the
         * getter returns that same instance.
         */
        private List<OrderTracesBean> OrderTraces;

        public boolean isShowUrgeButton() {
            return ShowUrgeButton;
        }

        public void setShowUrgeButton(boolean ShowUrgeButton) {
            this.ShowUrgeButton = ShowUrgeButton;
        }

        public boolean isForbiddenUrgeButton() {
            return ForbiddenUrgeButton;
        }

        public void setForbiddenUrgeButton(boolean ForbiddenUrgeButton) {
            this.ForbiddenUrgeButton = ForbiddenUrgeButton;
        }

        public boolean isPopUrgeWindow() {
            return PopUrgeWindow;
        }

        public void setPopUrgeWindow(boolean PopUrgeWindow) {
            this.PopUrgeWindow = PopUrgeWindow;
        }

        public List<OrderTracesBean> getOrderTraces() {
            return OrderTraces;
        }

        public void setOrderTraces(List<OrderTracesBean> OrderTraces) {
            this.OrderTraces = OrderTraces;
        }

        public static class OrderTracesBean {

            private String TracesStatus;
            private String SentCompany;
            private String LogisticCode;
            /**
             * Traces belongs to one OrderTracesBean, so a response with several OrderTraces
             * entries keeps a separate list of TracesBean per entry rather than one shared list.
             */
            private List<TracesBean> Traces;

            public String getTracesStatus() {
                return TracesStatus;
            }

            public void setTracesStatus(String TracesStatus) {
                this.TracesStatus = TracesStatus;
            }

            public String getSentCompany() {
                return SentCompany;
            }

            public void setSentCompany(String SentCompany) {
                this.SentCompany = SentCompany;
            }

            public String getLogisticCode() {
                return LogisticCode;
            }

            public void setLogisticCode(String LogisticCode) {
                this.LogisticCode = LogisticCode;
            }

            public List<TracesBean> getTraces() {
                return Traces;
            }

            public void setTraces(List<TracesBean> Traces) {
                this.Traces = Traces;
            }

            /**
             * Every field in a TracesBean entry is a String, AcceptTime included, so ordering
             * entries by time needs parsing by the caller; the list keeps whatever order it was
             * given in.
             */
            public static class TracesBean {

                private String AcceptTime;
                private String AcceptStation;
                private String Remark;

                public String getAcceptTime() {
                    return AcceptTime;
                }

                public void setAcceptTime(String AcceptTime) {
                    this.AcceptTime = AcceptTime;
                }

                public String getAcceptStation() {
                    return AcceptStation;
                }

                public void setAcceptStation(String AcceptStation) {
                    this.AcceptStation = AcceptStation;
                }

                public String getRemark() {
                    return Remark;
                }

                public void setRemark(String Remark) {
                    this.Remark = Remark;
                }
            }
        }
    }
}
