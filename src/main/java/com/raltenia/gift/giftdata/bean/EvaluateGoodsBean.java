/*
 * Holds a response made of a Status string, an ErrMsg string and one nested DatasBean describing a
 * single product with its order id, points, image and name. Nothing here parses, validates or
 * links the values: each setter stores its argument and each getter returns the field unchanged.
 * Datas stays null until setDatas is called, so code reading product fields has to handle that
 * case.
 */
package com.raltenia.gift.giftdata.bean;


public class EvaluateGoodsBean {


    private DatasBean Datas;
    private String ErrMsg;

    private String Status;

    public String getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(String ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public DatasBean getDatas() {
        return Datas;
    }

    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    /**
     * Product payload. The int fields are 0 and the String fields null until set, so an index
     * never set and a real index of 0 read the same.
     */
    public static class DatasBean {
        /**
         * Nothing ties CurrentProductIndex to ProductCount, and no setter checks that the index is
         * below the count, so index 3 with count 2 is stored as given.
         */
        private int CurrentProductIndex;
        private int CurrentProductPoints;
        private String NextPp;
        private String OrderId;
        private String Pp;
        private int ProductCount;
        private String ProductImageUrl;
        private String ProductName;

        public int getCurrentProductPoints() {
            return CurrentProductPoints;
        }

        public void setCurrentProductPoints(int currentProductPoints) {
            CurrentProductPoints = currentProductPoints;
        }

        public String getNextPp() {
            return NextPp;
        }

        public void setNextPp(String nextPp) {
            NextPp = nextPp;
        }

        public String getProductImageUrl() {
            return ProductImageUrl;
        }

        public void setProductImageUrl(String productImageUrl) {
            ProductImageUrl = productImageUrl;
        }

        public String getOrderId() {
            return OrderId;
        }

        public void setOrderId(String OrderId) {
            this.OrderId = OrderId;
        }

        public String getPp() {
            return Pp;
        }

        public void setPp(String Pp) {
            this.Pp = Pp;
        }

        public int getProductCount() {
            return ProductCount;
        }

        public void setProductCount(int ProductCount) {
            this.ProductCount = ProductCount;
        }

        public int getCurrentProductIndex() {
            return CurrentProductIndex;
        }

        public void setCurrentProductIndex(int CurrentProductIndex) {
            this.CurrentProductIndex = CurrentProductIndex;
        }

        public String getProductName() {
            return ProductName;
        }

        public void setProductName(String ProductName) {
            this.ProductName = ProductName;
        }
    }
}
