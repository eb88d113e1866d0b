/*
 * Carries a response whose payload is a list of calendar day entries together with a HasLastMonth
 * flag and a Message. Each CalendarBean holds a date as int year, month and day, IYearCn, IMonthCn
 * and IDayCn as strings plus ints IDay, IMonth and IYear, and the weekday both as a number and as
 * text. It also holds three festival strings and the flags IsLeap, IsToday and Selectable. Two
 * more flags, UserSelected and isCheck, can be set on each day independently of the received
 * fields and of each other.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;

/**
 * Uses the same envelope layout as CouponNewBean: Status and ErrMsg as text, an int DataStatus,
 * HuaSessionId, and a Datas payload that is null until set.
 */
public class DeliVeryListBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    private DatasBean Datas;
    private String HuaSessionId;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String errMsg) {
        ErrMsg = errMsg;
    }

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int dataStatus) {
        DataStatus = dataStatus;
    }

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean datas) {
        Datas = datas;
    }

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String huaSessionId) {
        HuaSessionId = huaSessionId;
    }

    public static class DatasBean {

        /**
         * False until set, so an instance where setHasLastMonth was never called reports the same
         * as an explicit false.
         */
        private boolean HasLastMonth;
        private String Message;
        /**
         * The list keeps whatever order it was set in; nothing here sorts by CYear, CMonth and
         * CDay or checks that the days are consecutive.
         */
        private List<CalendarBean> Calendar;

        public boolean isHasLastMonth() {
            return HasLastMonth;
        }

        public void setHasLastMonth(boolean hasLastMonth) {
            HasLastMonth = hasLastMonth;
        }

        public String getMessage() {
            return Message;
        }

        public void setMessage(String message) {
            Message = message;
        }

        public List<CalendarBean> getCalendar() {
            return Calendar;
        }

        public void setCalendar(List<CalendarBean> calendar) {
            Calendar = calendar;
        }

        /**
         * Each int date field is 0 until set, so a CDay of 0 means either unset or explicitly
         * zero.
         */
        public static class CalendarBean {
            /**
             * 星几
             */
            private int NWeek;
            /**
             * 星期x
             */
            private String NcWeek;
            /**
             * 公历 日
             */
            private int CDay;
            /**
             * 公历 月
             */
            private int CMonth;
            /**
             * 公历 年
             */
            private int CYear;
            /**
             * 农历 年
             */
            private String IYearCn;
            /**
             * 农历 月
             */
            private String IMonthCn;
            /**
             * 农历 日
             */
            private String IDayCn;
            /**
             * 公历节日
             */
            private String CFestival;
            /**
             * IFestival and WFestival are separate strings alongside CFestival; a day may carry
             * any combination of the three, and each is null until set.
             */
            private String IFestival;
            private String WFestival;
            /**
             * The accessors isIsLeap and isIsToday use the same double "Is" naming as the coupon
             * beans; introspection exposes them as isLeap and isToday.
             */
            private boolean IsLeap;
            private boolean IsToday;
            /**
             * Independent of UserSelected and isCheck: nothing here stops setUserSelected(true) on
             * a day whose Selectable is false.
             */
            private boolean Selectable;
            private int IDay;
            private int IMonth;
            private int IYear;


            public boolean isUserSelected() {
                return UserSelected;
            }

            public void setUserSelected(boolean userSelected) {
                UserSelected = userSelected;
            }

            /**
             * A primitive, so it is false by default on every new day.
             */
            private boolean UserSelected;

            /**
             * Returns the boxed field, which is null until setCheck is called; unboxing it in that
             * state, as in if (day.getCheck()), throws NullPointerException, so test for null or
             * set it first.
             */
            public Boolean getCheck() {
                return isCheck;
            }

            public void setCheck(Boolean check) {
                isCheck = check;
            }

            /**
             * A boxed Boolean, unlike the primitive UserSelected above, so it has three states:
             * null, true and false.
             */
            private Boolean isCheck;

            public String getIDayCn() {
                return IDayCn;
            }

            public void setIDayCn(String IDayCn) {
                this.IDayCn = IDayCn;
            }

            public String getIMonthCn() {
                return IMonthCn;
            }

            public void setIMonthCn(String IMonthCn) {
                this.IMonthCn = IMonthCn;
            }

            public String getIYearCn() {
                return IYearCn;
            }

            public void setIYearCn(String IYearCn) {
                this.IYearCn = IYearCn;
            }

            public int getCDay() {
                return CDay;
            }

            public void setCDay(int CDay) {
                this.CDay = CDay;
            }

            public int getCMonth() {
                return CMonth;
            }

            public void setCMonth(int CMonth) {
                this.CMonth = CMonth;
            }

            public int getCYear() {
                return CYear;
            }

            public void setCYear(int CYear) {
                this.CYear = CYear;
            }

            public boolean isIsLeap() {
                return IsLeap;
            }

            public void setIsLeap(boolean IsLeap) {
                this.IsLeap = IsLeap;
            }

            public boolean isIsToday() {
                return IsToday;
            }

            public void setIsToday(boolean IsToday) {
                this.IsToday = IsToday;
            }

            public boolean isSelectable() {
                return Selectable;
            }

            public void setSelectable(boolean Selectable) {
                this.Selectable = Selectable;
            }

            public int getIDay() {
                return IDay;
            }

            public void setIDay(int IDay) {
                this.IDay = IDay;
            }

            public int getIMonth() {
                return IMonth;
            }

            public void setIMonth(int IMonth) {
                this.IMonth = IMonth;
            }

            public int getIYear() {
                return IYear;
            }

            public void setIYear(int IYear) {
                this.IYear = IYear;
            }

            public int getNWeek() {
                return NWeek;
            }

            public void setNWeek(int NWeek) {
                this.NWeek = NWeek;
            }

            public String getNcWeek() {
                return NcWeek;
            }

            public void setNcWeek(String NcWeek) {
                this.NcWeek = NcWeek;
            }

            public String getCFestival() {
                return CFestival;
            }

            public void setCFestival(String CFestival) {
                this.CFestival = CFestival;
            }

            public String getIFestival() {
                return IFestival;
            }

            public void setIFestival(String IFestival) {
                this.IFestival = IFestival;
            }

            public String getWFestival() {
                return WFestival;
            }

            public void setWFestival(String WFestival) {
                this.WFestival = WFestival;
            }

        }
    }
}
