/*
 * Serializable object tree of four nested bean types, each holding private fields reached through
 * one getter and one setter. The outer object holds status and message strings plus a DatasBean.
 * That bean holds a count, an end flag and a list of PjListBean entries, and each entry holds
 * strings, an int and a list of ItemReviewImagesBean. No method does more than read or write its
 * one field, so values are only as present as whatever filled them through the setters.
 */
package com.raltenia.gift.giftui.base;

import java.io.Serializable;
import java.util.List;

/**
 * Every nested class also implements Serializable, which serializing the whole tree requires;
 * otherwise NotSerializableException is thrown.
 */
public class EvaluateListBean implements Serializable{

    /**
     * Stays null until setDatas is called, so callers must check it before reading its members.
     */
    private DatasBean Datas;
    private String Status;
    private String HuaSessionId;
    private String ErrMsg;
    /**
     * Primitive field, so it reads 0 when never set rather than null.
     */
    private int DataStatus;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public String getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(String HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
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

    /**
     * Nested holder reached only through getDatas on the outer bean.
     */
    public static class DatasBean implements Serializable{

        /**
         * Reads 0 when never set.
         */
        private int PjCount;
        /**
         * Reads false when never set; the getter is isIsEnd, following the is-prefix bean
         * convention for booleans.
         */
        private boolean IsEnd;
        /**
         * Null until set; to serialize, the list object itself must be serializable, for example
         * an ArrayList.
         */
        private List<PjListBean> PjList;

        public int getPjCount() {
            return PjCount;
        }

        public void setPjCount(int PjCount) {
            this.PjCount = PjCount;
        }

        public boolean isIsEnd() {
            return IsEnd;
        }

        public void setIsEnd(boolean IsEnd) {
            this.IsEnd = IsEnd;
        }

        public List<PjListBean> getPjList() {
            return PjList;
        }

        public void setPjList(List<PjListBean> PjList) {
            this.PjList = PjList;
        }

        /**
         * One element of PjList; its string fields stay null unless set.
         */
        public static class PjListBean implements Serializable{

            private String Datetime;
            private String ToAddress;
            private String HeadImgUrl;
            private String UserName;
            private String Content1;
            /**
             * Reads 0 when never set.
             */
            private int Fen;
            /**
             * Null until set; the same serializable-list rule as PjList applies.
             */
            private List<ItemReviewImagesBean> ItemReviewImages;

            public String getDatetime() {
                return Datetime;
            }

            public void setDatetime(String Datetime) {
                this.Datetime = Datetime;
            }

            public String getToAddress() {
                return ToAddress;
            }

            public void setToAddress(String ToAddress) {
                this.ToAddress = ToAddress;
            }

            public String getHeadImgUrl() {
                return HeadImgUrl;
            }

            public void setHeadImgUrl(String HeadImgUrl) {
                this.HeadImgUrl = HeadImgUrl;
            }

            public String getUserName() {
                return UserName;
            }

            public void setUserName(String UserName) {
                this.UserName = UserName;
            }

            public String getContent1() {
                return Content1;
            }

            public void setContent1(String Content1) {
                this.Content1 = Content1;
            }

            public int getFen() {
                return Fen;
            }

            public void setFen(int Fen) {
                this.Fen = Fen;
            }

            public List<ItemReviewImagesBean> getItemReviewImages() {
                return ItemReviewImages;
            }

            public void setItemReviewImages(List<ItemReviewImagesBean> ItemReviewImages) {
                this.ItemReviewImages = ItemReviewImages;
            }

            /**
             * Innermost bean; three of its four fields are ints that read 0 when unset, and ImgUrl
             * reads null.
             */
            public static class ItemReviewImagesBean implements Serializable{

                private int RowId;
                private int VorId;
                private String ImgUrl;
                private int Show;

                public int getRowId() {
                    return RowId;
                }

                public void setRowId(int RowId) {
                    this.RowId = RowId;
                }

                public int getVorId() {
                    return VorId;
                }

                public void setVorId(int VorId) {
                    this.VorId = VorId;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String ImgUrl) {
                    this.ImgUrl = ImgUrl;
                }

                public int getShow() {
                    return Show;
                }

                public void setShow(int Show) {
                    this.Show = Show;
                }
            }
        }
    }
}
