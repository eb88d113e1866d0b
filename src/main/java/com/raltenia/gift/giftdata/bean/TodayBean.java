/*
 * Holds a reply whose Datas wraps a DeliTime made of int Year, Month, Day and TimeId plus an
 * Object FixTime. Callers walk getDatas().getDeliTime() to reach the parts, checking each step for
 * null. The status fields follow the same Status, ErrMsg, DataStatus, HuaSessionId layout as the
 * other replies here.
 */
package com.raltenia.gift.giftdata.bean;

public class TodayBean {


    /**
     * Status :
     * ErrMsg :  有效期只有1个月，送礼最佳选择！全程冷链运输，春到花开。
     * DataStatus : 0
     * Datas : {"DeliTime":{"Year":2018,"Month":4,"Day":1,"TimeId":2,"FixTime":null}}
     * HuaSessionId :
     */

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
         * DeliTime : {"Year":2018,"Month":4,"Day":1,"TimeId":2,"FixTime":null}
         */

        private DeliTimeBean DeliTime;

        public DeliTimeBean getDeliTime() {
            return DeliTime;
        }

        public void setDeliTime(DeliTimeBean DeliTime) {
            this.DeliTime = DeliTime;
        }

        /**
         * Year, Month and Day are separate ints with no checks between them. If none is set, all
         * three read 0, which is not a valid calendar date, so check them before building a date.
         */
        public static class DeliTimeBean {
            /**
             * Year : 2018
             * Month : 4
             * Day : 1
             * TimeId : 2
             * FixTime : null
             */

            private int Year;
            private int Month;
            private int Day;
            /**
             * TimeId is an int whose meaning is not defined here. An unset value reads 0.
             */
            private int TimeId;
            /**
             * FixTime is typed Object and is null in the sample. Callers need a null check before
             * casting it.
             */
            private Object FixTime;

            public int getYear() {
                return Year;
            }

            public void setYear(int Year) {
                this.Year = Year;
            }

            public int getMonth() {
                return Month;
            }

            public void setMonth(int Month) {
                this.Month = Month;
            }

            public int getDay() {
                return Day;
            }

            public void setDay(int Day) {
                this.Day = Day;
            }

            public int getTimeId() {
                return TimeId;
            }

            public void setTimeId(int TimeId) {
                this.TimeId = TimeId;
            }

            public Object getFixTime() {
                return FixTime;
            }

            public void setFixTime(Object FixTime) {
                this.FixTime = FixTime;
            }
        }
    }
}
