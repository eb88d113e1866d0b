/*
 * Holds a list reply: the usual status fields plus Datas, which wraps a List of ListBean entries.
 * Each entry carries an int Id, Content, Avator, NickName, EvaluationPic, a Follows string, int
 * Height and Width, and an IsFollow flag. Callers go from getDatas() to getList() and then to each
 * entry's getters, checking both for null on the way.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;

public class ShaiDanBean {


    /**
     * Status :
     * ErrMsg :
     * DataStatus : 0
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
         * The field is named List, the same as the imported java.util.List type. Java keeps field
         * names and type names apart, so List<ListBean> still resolves to the interface.
         */
        private List<ListBean> List;

        /**
         * Returns the stored list itself, not a copy, and it is null when no list was set.
         */
        public List<ListBean> getList() {
            return List;
        }

        public void setList(List<ListBean> List) {
            this.List = List;
        }

        public static class ListBean {

            private int Id;
            private String Content;
            private String Avator;
            private String NickName;
            private String EvaluationPic;
            /**
             * Follows is held as text, so any arithmetic needs parsing first. For example,
             * Integer.parseInt("12") gives 12, while a null or non-numeric value throws.
             */
            private String Follows;
            /**
             * Unset ints read 0. Integer division by a zero Width, as in Height / Width, throws
             * ArithmeticException, so ratios need a zero check.
             */
            private int Height;
            private int Width;
            /**
             * Defaults to false, so an entry whose flag was never set reads as not followed.
             */
            private boolean IsFollow;

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String Content) {
                this.Content = Content;
            }

            public String getAvator() {
                return Avator;
            }

            public void setAvator(String Avator) {
                this.Avator = Avator;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String NickName) {
                this.NickName = NickName;
            }

            public String getEvaluationPic() {
                return EvaluationPic;
            }

            public void setEvaluationPic(String EvaluationPic) {
                this.EvaluationPic = EvaluationPic;
            }

            public String getFollows() {
                return Follows;
            }

            public void setFollows(String Follows) {
                this.Follows = Follows;
            }

            public boolean isIsFollow() {
                return IsFollow;
            }

            public void setIsFollow(boolean IsFollow) {
                this.IsFollow = IsFollow;
            }

            public int getHeight() {
                return Height;
            }

            public void setHeight(int height) {
                Height = height;
            }

            public int getWidth() {
                return Width;
            }

            public void setWidth(int width) {
                Width = width;
            }
        }
    }
}
