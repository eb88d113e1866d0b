/*
 * Holds the detail reply for a single entry. Datas wraps one EvaluationDetailBean, which carries
 * an int Id, a HuaPid string, content, avatar, nickname, a Follows string, an item code and
 * picture, a follow flag, the int PreVoteId and NextVoteId, and a list of picture strings. Callers
 * reach the fields through getDatas().getEvaluationDetail() and must check both steps for null.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;

public class ShaiDanDetailBean {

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
         * Stays null until setEvaluationDetail runs.
         */
        private EvaluationDetailBean EvaluationDetail;

        public EvaluationDetailBean getEvaluationDetail() {
            return EvaluationDetail;
        }

        public void setEvaluationDetail(EvaluationDetailBean EvaluationDetail) {
            this.EvaluationDetail = EvaluationDetail;
        }

        public static class EvaluationDetailBean {

            /**
             * Id is an int while HuaPid is a String, so the two cannot be compared or swapped
             * without converting one of them.
             */
            private int Id;
            private String HuaPid;
            private String Content;
            private String Avator;
            private String NickName;
            /**
             * Held as text, so it must be parsed before any count arithmetic, for example
             * Integer.parseInt("7") gives 7.
             */
            private String Follows;
            private String ItemCode;
            private String ItemPic;
            /**
             * A boolean defaults to false, so an unset flag reads as not followed.
             */
            private boolean IsFollow;
            /**
             * PreVoteId and NextVoteId are primitive ints. When either is never set it reads 0,
             * and that cannot be told apart from an explicit 0.
             */
            private int PreVoteId;
            private int NextVoteId;
            /**
             * May be null when no pictures were set. Check it before iterating or calling size().
             */
            private List<String> EvaluationPictures;

            public String getHuaPid() {
                return HuaPid;
            }

            public void setHuaPid(String huaPid) {
                HuaPid = huaPid;
            }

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

            public String getFollows() {
                return Follows;
            }

            public void setFollows(String Follows) {
                this.Follows = Follows;
            }

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String ItemCode) {
                this.ItemCode = ItemCode;
            }

            public String getItemPic() {
                return ItemPic;
            }

            public void setItemPic(String ItemPic) {
                this.ItemPic = ItemPic;
            }

            public boolean isIsFollow() {
                return IsFollow;
            }

            public void setIsFollow(boolean IsFollow) {
                this.IsFollow = IsFollow;
            }

            public int getPreVoteId() {
                return PreVoteId;
            }

            public void setPreVoteId(int PreVoteId) {
                this.PreVoteId = PreVoteId;
            }

            public int getNextVoteId() {
                return NextVoteId;
            }

            public void setNextVoteId(int NextVoteId) {
                this.NextVoteId = NextVoteId;
            }

            /**
             * Returns the stored list itself, so adding to or removing from it changes this bean.
             */
            public List<String> getEvaluationPictures() {
                return EvaluationPictures;
            }

            public void setEvaluationPictures(List<String> EvaluationPictures) {
                this.EvaluationPictures = EvaluationPictures;
            }
        }
    }
}
