/*
 * Carries a response whose payload combines one ECardInfoBean with a list of ECardPicBean options.
 * ECardInfoBean holds FromName, ToName, CardContent, a BackgroundPicture and a Thumbnail. Each
 * ECardPicBean holds three picture strings, a BackgroundColor string and an IsSelect flag. The
 * envelope fields Status, ErrMsg, DataStatus and HuaSessionId are laid out as in the other
 * response beans in this package.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;

public class EHekaChoiceBean {

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    /**
     * Null until setDatas is called, so read ECardInfo and ECardPic only after checking it.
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
         * A single object rather than a list, null until set; ECardPic may be null or empty
         * independently of it.
         */
        private ECardInfoBean ECardInfo;
        private List<ECardPicBean> ECardPic;

        public ECardInfoBean getECardInfo() {
            return ECardInfo;
        }

        public void setECardInfo(ECardInfoBean ECardInfo) {
            this.ECardInfo = ECardInfo;
        }

        /**
         * Returns the stored list itself, so reordering or editing entries through it changes this
         * payload.
         */
        public List<ECardPicBean> getECardPic() {
            return ECardPic;
        }

        public void setECardPic(List<ECardPicBean> ECardPic) {
            this.ECardPic = ECardPic;
        }

        public static class ECardInfoBean {

            private String FromName;
            private String ToName;
            private String CardContent;
            private String BackgroundPicture;
            /**
             * This Thumbnail is separate from ECardPicBean's Thumbnail; setting one never updates
             * the other.
             */
            private String Thumbnail;

            public String getFromName() {
                return FromName;
            }

            public void setFromName(String FromName) {
                this.FromName = FromName;
            }

            public String getToName() {
                return ToName;
            }

            public void setToName(String ToName) {
                this.ToName = ToName;
            }

            public String getCardContent() {
                return CardContent;
            }

            public void setCardContent(String CardContent) {
                this.CardContent = CardContent;
            }

            public String getBackgroundPicture() {
                return BackgroundPicture;
            }

            public void setBackgroundPicture(String BackgroundPicture) {
                this.BackgroundPicture = BackgroundPicture;
            }

            public String getThumbnail() {
                return Thumbnail;
            }

            public void setThumbnail(String Thumbnail) {
                this.Thumbnail = Thumbnail;
            }
        }

        public static class ECardPicBean {

            private String GifPic;
            private String Thumbnail;
            private String BigThumbnail;
            /**
             * The color is kept as a String; nothing here parses it or checks its format.
             */
            private String BackgroundColor;
            /**
             * Each entry holds its own flag, false by default, and nothing in this class keeps at
             * most one ECardPic entry selected, so changing the choice means clearing the old flag
             * as well as setting the new one.
             */
            private boolean IsSelect;

            public String getGifPic() {
                return GifPic;
            }

            public void setGifPic(String GifPic) {
                this.GifPic = GifPic;
            }

            public String getThumbnail() {
                return Thumbnail;
            }

            public void setThumbnail(String Thumbnail) {
                this.Thumbnail = Thumbnail;
            }

            public String getBigThumbnail() {
                return BigThumbnail;
            }

            public void setBigThumbnail(String BigThumbnail) {
                this.BigThumbnail = BigThumbnail;
            }

            public String getBackgroundColor() {
                return BackgroundColor;
            }

            public void setBackgroundColor(String BackgroundColor) {
                this.BackgroundColor = BackgroundColor;
            }

            /**
             * Introspection reads isIsSelect as the property isSelect.
             */
            public boolean isIsSelect() {
                return IsSelect;
            }

            public void setIsSelect(boolean IsSelect) {
                this.IsSelect = IsSelect;
            }
        }
    }
}
