/*
 * Carries a response whose payload holds an IsShowTimeRange string, a list of TimeFramesBean
 * options and a list of HourMinute groups. Each TimeFramesBean has a TimeId, two display names, a
 * store name, show and selectable flags, a TimingRange of min and max time strings, a FixTime, an
 * untyped TimingFrames value and two reminder objects. Each reminder object has text and an
 * untyped color. HourMinute pairs one PartHour string with a list of PartMinute strings.
 * TimeFramesBean's three nested classes and HourMinute are inner rather than static classes, so
 * creating one needs an enclosing instance.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;

public class DeliVeryRangeBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    /**
     * As in the other response beans, this is null until setDatas is called.
     */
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
         * Kept as a String rather than a boolean, so callers compare its text; it is null until
         * set.
         */
        private String IsShowTimeRange;
        private List<TimeFramesBean> TimeFrames;
        private List<HourMinute> HourMinutes;

        public List<TimeFramesBean> getTimeFrames() {
            return TimeFrames;
        }

        public String getIsShowTimeRange() {
            return IsShowTimeRange;
        }

        public void setIsShowTimeRange(String IsShowTimeRange) {
            this.IsShowTimeRange = IsShowTimeRange;
        }

        public List<HourMinute> getHourMinutes() {
            return HourMinutes;
        }

        public void setHourMinutes(List<HourMinute> HourMinutes) {
            this.HourMinutes = HourMinutes;
        }

        public void setTimeFrames(List<TimeFramesBean> TimeFrames) {
            this.TimeFrames = TimeFrames;
        }


        /**
         * A static nested class, so new DatasBean.TimeFramesBean() works without an enclosing
         * instance, unlike HourMinute and the three classes declared inside this one.
         */
        public static class TimeFramesBean {

            private int TimeId;
            private String OptionName;
            private String OptionName1;
            private String StoreName;
            private boolean Show;
            private boolean Selectable;
            private TimeingRangeBean TimingRange;
            /**
             * Declared as Object, so its runtime type depends on whoever sets it; check it with
             * instanceof before casting.
             */
            private Object TimingFrames;
            private DateRemindInfoBean DateRemindInfo;
            private TimeRemindBean TimeRemindInfo;
            /**
             * Separate from TimingRange's MinTime and MaxTime; nothing here keeps FixTime
             * consistent with them.
             */
            private String FixTime;

            public String getFixTime() {
                return FixTime;
            }

            public void setFixTime(String fixTime) {
                FixTime = fixTime;
            }

            public boolean isUserSelected() {
                return UserSelected;
            }

            public void setUserSelected(boolean userSelected) {
                UserSelected = userSelected;
            }

            /**
             * 点击位置  用户选择了当前条目
             */
            private boolean UserSelected;

            public boolean isCheck() {
                return isCheck;
            }

            public void setCheck(boolean check) {
                isCheck = check;
            }

            /**
             * A primitive boolean, false by default, unlike the boxed isCheck in the calendar day
             * bean; it is set independently of UserSelected.
             */
            private boolean isCheck;

            public int getTimeId() {
                return TimeId;
            }

            public void setTimeId(int TimeId) {
                this.TimeId = TimeId;
            }

            public String getOptionName() {
                return OptionName;
            }

            public void setOptionName(String OptionName) {
                this.OptionName = OptionName;
            }

            public String getOptionName1() {
                return OptionName1;
            }

            public void setOptionName1(String OptionName1) {
                this.OptionName1 = OptionName1;
            }

            public String getStoreName() {
                return StoreName;
            }

            public void setStoreName(String StoreName) {
                this.StoreName = StoreName;
            }

            public boolean isShow() {
                return Show;
            }

            public void setShow(boolean Show) {
                this.Show = Show;
            }

            public boolean isSelectable() {
                return Selectable;
            }

            public void setSelectable(boolean Selectable) {
                this.Selectable = Selectable;
            }

            public TimeingRangeBean getTimingRange() {
                return TimingRange;
            }

            public void setTimingRange(TimeingRangeBean TimingRange) {
                this.TimingRange = TimingRange;
            }

            public Object getTimingFrames() {
                return TimingFrames;
            }

            public void setTimingFrames(Object TimingFrames) {
                this.TimingFrames = TimingFrames;
            }

            public DateRemindInfoBean getDateRemindInfo() {
                return DateRemindInfo;
            }

            public void setDateRemindInfo(DateRemindInfoBean DateRemindInfo) {
                this.DateRemindInfo = DateRemindInfo;
            }

            public TimeRemindBean getTimeRemindInfo() {
                return TimeRemindInfo;
            }

            public void setTimeRemindInfo(TimeRemindBean timeRemindInfo) {
                TimeRemindInfo = timeRemindInfo;
            }

            /**
             * A non-static inner class: each instance keeps a reference to its enclosing
             * TimeFramesBean, and outside code creates one with frame.new DateRemindInfoBean().
             */
            public class DateRemindInfoBean {

                private String Info;
                /**
                 * Declared as Object, so its runtime type is whatever was set; check it before
                 * casting.
                 */
                private Object TextColor;

                public String getInfo() {
                    return Info;
                }

                public void setInfo(String Info) {
                    this.Info = Info;
                }

                public Object getTextColor() {
                    return TextColor;
                }

                public void setTextColor(Object TextColor) {
                    this.TextColor = TextColor;
                }
            }

            public class TimeingRangeBean {

                /**
                 * Both bounds are strings; nothing here parses them or checks that MinTime is not
                 * after MaxTime.
                 */
                private String MinTime;
                private String MaxTime;

                public String getMinTime() {
                    return MinTime;
                }

                public void setMinTime(String MinTime) {
                    this.MinTime = MinTime;
                }

                public String getMaxTime() {
                    return MaxTime;
                }

                public void setMaxTime(String MaxTime) {
                    this.MaxTime = MaxTime;
                }
            }

            /**
             * Has the same shape as DateRemindInfoBean, but its fields are public, so Info and
             * TextColor can be written directly as well as through the setters; both paths change
             * the same field.
             */
            public class TimeRemindBean {

                public String Info;
                public Object TextColor;

                public String getInfo() {
                    return Info;
                }

                public void setInfo(String info) {
                    Info = info;
                }

                public Object getTextColor() {
                    return TextColor;
                }

                public void setTextColor(Object textColor) {
                    TextColor = textColor;
                }

            }
        }


        /**
         * An inner class of DatasBean, so creating one needs a DatasBean instance, as in datas.new
         * HourMinute().
         */
        public class HourMinute {

            private String PartHour;
            /**
             * One PartHour maps to many minute strings; the list reference is stored and returned
             * as given, so edits made through getPartMinute change this object.
             */
            private List<String> PartMinute;

            public String getPartHour() {
                return PartHour;
            }

            public void setPartHour(String PartHour) {
                this.PartHour = PartHour;
            }

            public List<String> getPartMinute() {
                return PartMinute;
            }

            public void setPartMinute(List<String> PartMinute) {
                this.PartMinute = PartMinute;
            }
        }

    }
}
