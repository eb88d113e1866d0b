/*
 * Models a three-level response. The outer object carries Status, DataStatus and a DatasBean, that
 * DatasBean carries order-level strings plus one ReviewBean, and the ReviewBean carries the
 * review's text, numbers, times and a list of ItemReviewImagesBean entries. Every level is a plain
 * holder of private fields with matching getters and setters and no logic. Reaching an image means
 * calling getDatas(), getReview() and getItemReviewImages() in turn, and each step returns null if
 * its setter was never called. Dates, times and flags are kept exactly as given, as Strings or
 * ints, with no parsing or range checks.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;


public class EvaluateSucceedBean {


    /**
     * Null until setDatas runs. The getter returns the stored reference itself, so a change made
     * through it is seen by every holder of this object.
     */
    private DatasBean Datas;

    private String Status;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }


    /**
     * Stored separately from the String Status, and neither setter updates the other, so each
     * value has to be read on its own.
     */
    private int DataStatus;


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
     * Order-level part of the payload. RegTime is a String, so no date format is checked or
     * converted here.
     */
    public static class DatasBean {

        private ReviewBean Review;
        private String OrderId;
        private String ToName;
        private String RegTime;

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getToName() {
            return ToName;
        }

        public void setToName(String ToName) {
            this.ToName = ToName;
        }

        public String getRegTime() {
            return RegTime;
        }

        public void setRegTime(String RegTime) {
            this.RegTime = RegTime;
        }

        public ReviewBean getReview() {
            return Review;
        }

        public void setReview(ReviewBean Review) {
            this.Review = Review;
        }

        /**
         * One review record. Java does not care where a field is declared in the class body, so
         * Remarks and ItemImageUrl, declared further down, belong to the same object as the fields
         * listed here.
         */
        public static class ReviewBean {

            private int Id;
            private int Gmrid;
            private String Realname;
            private int Fen;
            private String Title;
            private String Content1;
            private String Datetime;
            private String Cppp;
            private String ClientIp;
            /**
             * IsShow here and Anonymous below are plain ints rather than booleans, so any integer
             * is stored and nothing limits them to 0 or 1.
             */
            private int IsShow;
            private String Cityzone;
            private int Userid;
            /**
             * Ymd is an int while Datetime above is a String. They are stored separately and
             * nothing keeps the two consistent.
             */
            private int Ymd;
            private String Class1;
            private String Cpmc;
            private int CmtGoodsType;
            private int Anonymous;
            private String ReplyDate;

            /**
             * Returns the Remarks field, which is declared after these accessors. Java resolves
             * the field by name wherever it appears in the class.
             */
            public String getRemarks() {
                return Remarks;
            }

            public void setRemarks(String remarks) {
                Remarks = remarks;
            }

            public String getReplyDate() {
                return ReplyDate;
            }

            public void setReplyDate(String replyDate) {
                ReplyDate = replyDate;
            }

            private String Remarks;

            /**
             * Null until set. The setter keeps the caller's list object rather than a copy, so
             * later additions to that list show up through getItemReviewImages.
             */
            private List<ItemReviewImagesBean> ItemReviewImages;

            public String getClass1() {
                return Class1;
            }

            public void setClass1(String Class1) {
                this.Class1 = Class1;
            }

            public String getCpmc() {
                return Cpmc;
            }

            public void setCpmc(String Cpmc) {
                this.Cpmc = Cpmc;
            }

            public int getId() {
                return Id;
            }

            public void setId(int Id) {
                this.Id = Id;
            }

            public int getGmrid() {
                return Gmrid;
            }

            public void setGmrid(int Gmrid) {
                this.Gmrid = Gmrid;
            }

            public String getRealname() {
                return Realname;
            }

            public void setRealname(String Realname) {
                this.Realname = Realname;
            }

            public int getFen() {
                return Fen;
            }

            public void setFen(int Fen) {
                this.Fen = Fen;
            }

            public String getTitle() {
                return Title;
            }

            public void setTitle(String Title) {
                this.Title = Title;
            }

            public String getContent1() {
                return Content1;
            }

            public void setContent1(String Content1) {
                this.Content1 = Content1;
            }

            public String getDatetime() {
                return Datetime;
            }

            public void setDatetime(String Datetime) {
                this.Datetime = Datetime;
            }

            public String getCppp() {
                return Cppp;
            }

            public void setCppp(String Cppp) {
                this.Cppp = Cppp;
            }

            public String getClientIp() {
                return ClientIp;
            }

            public void setClientIp(String ClientIp) {
                this.ClientIp = ClientIp;
            }

            public int getIsShow() {
                return IsShow;
            }

            public void setIsShow(int IsShow) {
                this.IsShow = IsShow;
            }

            public String getCityzone() {
                return Cityzone;
            }

            public void setCityzone(String Cityzone) {
                this.Cityzone = Cityzone;
            }

            public int getUserid() {
                return Userid;
            }

            public void setUserid(int Userid) {
                this.Userid = Userid;
            }

            public int getYmd() {
                return Ymd;
            }

            public void setYmd(int Ymd) {
                this.Ymd = Ymd;
            }

            public int getCmtGoodsType() {
                return CmtGoodsType;
            }

            public void setCmtGoodsType(int CmtGoodsType) {
                this.CmtGoodsType = CmtGoodsType;
            }

            public int getAnonymous() {
                return Anonymous;
            }

            public void setAnonymous(int Anonymous) {
                this.Anonymous = Anonymous;
            }

            public List<ItemReviewImagesBean> getItemReviewImages() {
                return ItemReviewImages;
            }

            public void setItemReviewImages(List<ItemReviewImagesBean> ItemReviewImages) {
                this.ItemReviewImages = ItemReviewImages;
            }

            /**
             * One image attached to a review. It is static, so it can be created without an
             * enclosing ReviewBean instance.
             */
            public static class ItemReviewImagesBean {
                private String ImgUrl;
                private int RowId;
                private int VorId;
                /**
                 * Show is an int flag stored as given, and no check restricts its values.
                 */
                private int Show;

                public int getRowId() {
                    return RowId;
                }

                public void setRowId(int rowId) {
                    RowId = rowId;
                }

                public int getVorId() {
                    return VorId;
                }

                public void setVorId(int vorId) {
                    VorId = vorId;
                }

                public String getImgUrl() {
                    return ImgUrl;
                }

                public void setImgUrl(String imgUrl) {
                    ImgUrl = imgUrl;
                }

                public int getShow() {
                    return Show;
                }

                public void setShow(int show) {
                    Show = show;
                }
            }


            /**
             * Declared after the nested image class but still a field of ReviewBean, read and
             * written only through the two accessors below.
             */
            private String ItemImageUrl;

            public String getItemImageUrl() {
                return ItemImageUrl;
            }

            public void setItemImageUrl(String itemImageUrl) {
                ItemImageUrl = itemImageUrl;
            }
        }
    }
}
