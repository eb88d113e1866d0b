/*
 * Holds a product-detail response as plain data: an outer envelope with a status string, an error
 * message, an integer data status, a session id string and one DatasBean payload. The payload
 * nests comment data, city-selection data, share data, SKU options and cart entries, each in its
 * own member class. Every getter returns the stored field unchanged and every setter overwrites
 * it, so no validation, defaulting or derived value is computed here. Until a setter runs,
 * reference fields are null, int fields are 0 and boolean fields are false.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Outer envelope with five fields and no constructor of its own, so only the implicit no-argument
 * constructor exists and every value arrives through setters. Unlike ItemCommentsBean, it does not
 * implement Serializable.
 */
public class ProductDetailBean {

    /**
     * Status is a String while DataStatus is an int; nothing here links the two or checks their
     * values.
     */
    private String Status;
    private String ErrMsg;
    /**
     * An int that was never set reads as 0, so callers cannot tell an explicit 0 from an absent
     * value.
     */
    private int DataStatus;
    /**
     * Single payload object; it stays null until setDatas is called, so getDatas callers must
     * handle null.
     */
    private DatasBean Datas;
    private String HuaSessionId;

    public String getStatus() {
        return Status;
    }

    /**
     * The parameter has the same name as the field, so the this. qualifier is required; without it
     * the parameter would be assigned to itself and the field would stay null. The same pattern
     * recurs in every setter whose parameter is capitalized.
     */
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

    /**
     * Returns the stored reference, so any change made through the returned DatasBean is seen by
     * every other holder of this envelope.
     */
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

    /**
     * Static nested class, so it can be created without a ProductDetailBean instance.
     * ItemShareInfoBean, CommentsBean and ItemSelectCityBean are also static, but ItemSKUsBean and
     * ItemShowCartDtoBean are inner classes tied to an instance of this class.
     */
    public static class DatasBean {

        private String PageTitle;
        private String ItemName;
        private String ItemCode;
        private String Introduction;
        private String Nowpromo;
        private String VideoUrl;
        private String Sale;
        private String PromotionLabels;
        /**
         * Price, LinePrice, SharePrice, CartCount and CartAmount are ints: they hold no fraction,
         * default to 0 and carry no unit in this code.
         */
        private int Price;
        private int LinePrice;
        /**
         * Stored independently of Price and LinePrice; nothing here keeps the flag consistent with
         * the two values.
         */
        private boolean ShowBothPrice;
        private boolean Collected;
        private String HuaYu;
        private String Stuff;
        private String Packing;
        private String Attached;
        private String Explain;
        private String SellingPoint;
        private boolean HasComments;
        /**
         * HasComments and Comments are set separately, so nothing ensures Comments is non-null
         * when HasComments is true, or null when it is false.
         */
        private CommentsBean Comments;
        private String WayChooseUs;
        private String BrandFeatures;
        private boolean HasSelectCity;
        /**
         * This SaleOut is separate from the SaleOut field on each ItemSKUsBean; neither is derived
         * from the other.
         */
        private boolean SaleOut;
        private ItemSelectCityBean ItemSelectCity;
        private boolean OnlyBuyButton;
        private boolean IsVirtualProduct;
        /**
         * HasItemSKU is not derived from ItemSKUs; a true flag can sit beside a null or empty
         * list.
         */
        private boolean HasItemSKU;
        private String SkuChooseName;
        /**
         * The list fields here are declared as the concrete ArrayList type, so their setters
         * accept only ArrayList instances, unlike CommentImgs, which takes any List.
         */
        private ArrayList<ItemSKUsBean> ItemSKUs;
        private ItemShareInfoBean ItemShareInfo;
        private int CartCount;
        private String ContactUrl;
        private String CartUrl;
        private String FestivalPriceTrendPic;
        private String ConsumerHotline;
        private int SharePrice;
        private String FestivalNotStopDetailTips;
        private boolean IsTodayArrive;
        private String ItemUserAddress;
        private ArrayList<ItemShowCartDtoBean> ItemShowCartDto;
        private String Brand;
        private String Category;
        private ArrayList<String> CoverImages;
        private String Dianpin;
        private ArrayList<String> RecommandLabels;
        /**
         * The wildcard type lets the setter accept an ArrayList of any element type, but elements
         * read back through getPriceLabels come out only as Object.
         */
        private ArrayList<?> PriceLabels;
        private String AdSlot;
        private ArrayList<String> ItemImages;
        private int CartAmount;
        private String DeliveryArea;

        public String getAdSlot() {
            return AdSlot;
        }

        public void setAdSlot(String AdSlot) {
            this.AdSlot = AdSlot;
        }

        /**
         * Returns the stored list itself rather than a copy, so adding or removing elements
         * through it changes this bean. The result is null until setItemSKUs is called.
         */
        public ArrayList<ItemSKUsBean> getItemSKUs() {
            return ItemSKUs;
        }

        public void setItemSKUs(ArrayList<ItemSKUsBean> ItemSKUs) {
            this.ItemSKUs = ItemSKUs;
        }

        /**
         * Under JavaBeans naming this pair exposes a property called todayArrive, while the
         * IsVirtualProduct pair exposes isVirtualProduct; tools that derive property names from
         * accessors therefore name these similar fields differently.
         */
        public boolean isTodayArrive() {
            return IsTodayArrive;
        }

        /**
         * The parameter differs from the field only in case, so the bare name on the left already
         * refers to the field and no this. is needed.
         */
        public void setTodayArrive(boolean todayArrive) {
            IsTodayArrive = todayArrive;
        }

        public int getCartAmount() {
            return CartAmount;
        }

        public void setCartAmount(int CartAmount) {
            this.CartAmount = CartAmount;
        }

        public ArrayList<ItemShowCartDtoBean> getItemShowCartDto() {
            return ItemShowCartDto;
        }

        public void setItemShowCartDto(ArrayList<ItemShowCartDtoBean> ItemShowCartDto) {
            this.ItemShowCartDto = ItemShowCartDto;
        }

        public ArrayList<String> getRecommandLabels() {
            return RecommandLabels;
        }

        public void setRecommandLabels(ArrayList<String> RecommandLabels) {
            this.RecommandLabels = RecommandLabels;
        }

        public String getDianpin() {
            return Dianpin;
        }

        public void setDianpin(String Dianpin) {
            this.Dianpin = Dianpin;
        }

        public String getPageTitle() {
            return PageTitle;
        }

        public void setPageTitle(String PageTitle) {
            this.PageTitle = PageTitle;
        }

        public String getItemName() {
            return ItemName;
        }

        public void setItemName(String ItemName) {
            this.ItemName = ItemName;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String ItemCode) {
            this.ItemCode = ItemCode;
        }

        public String getIntroduction() {
            return Introduction;
        }

        public void setIntroduction(String Introduction) {
            this.Introduction = Introduction;
        }

        public String getNowpromo() {
            return Nowpromo;
        }

        public void setNowpromo(String Nowpromo) {
            this.Nowpromo = Nowpromo;
        }

        public String getVideoUrl() {
            return VideoUrl;
        }

        public void setVideoUrl(String VideoUrl) {
            this.VideoUrl = VideoUrl;
        }

        public String getSale() {
            return Sale;
        }

        public void setSale(String Sale) {
            this.Sale = Sale;
        }

        public String getPromotionLabels() {
            return PromotionLabels;
        }

        public void setPromotionLabels(String PromotionLabels) {
            this.PromotionLabels = PromotionLabels;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int Price) {
            this.Price = Price;
        }

        public int getLinePrice() {
            return LinePrice;
        }

        public void setLinePrice(int LinePrice) {
            this.LinePrice = LinePrice;
        }

        public boolean isShowBothPrice() {
            return ShowBothPrice;
        }

        public void setShowBothPrice(boolean ShowBothPrice) {
            this.ShowBothPrice = ShowBothPrice;
        }

        /**
         * Reads a field declared further down. Java resolves fields across the whole class body,
         * so its position has no effect on behavior.
         */
        public String getItemDetailPrices() {
            return ItemDetailPrices;
        }

        public void setItemDetailPrices(String itemDetailPrices) {
            ItemDetailPrices = itemDetailPrices;
        }

        /**
         * Declared after its accessors but otherwise handled like every other String field: null
         * until set.
         */
        private String ItemDetailPrices;

        public boolean isCollected() {
            return Collected;
        }

        public void setCollected(boolean Collected) {
            this.Collected = Collected;
        }

        public String getHuaYu() {
            return HuaYu;
        }

        public void setHuaYu(String HuaYu) {
            this.HuaYu = HuaYu;
        }

        public String getStuff() {
            return Stuff;
        }

        public void setStuff(String Stuff) {
            this.Stuff = Stuff;
        }

        public String getPacking() {
            return Packing;
        }

        public void setPacking(String Packing) {
            this.Packing = Packing;
        }

        public String getDeliveryArea() {
            return DeliveryArea;
        }

        public void setDeliveryArea(String deliveryArea) {
            DeliveryArea = deliveryArea;
        }

        public String getAttached() {
            return Attached;
        }

        public void setAttached(String Attached) {
            this.Attached = Attached;
        }

        public String getExplain() {
            return Explain;
        }

        public void setExplain(String Explain) {
            this.Explain = Explain;
        }

        public String getSellingPoint() {
            return SellingPoint;
        }

        public void setSellingPoint(String SellingPoint) {
            this.SellingPoint = SellingPoint;
        }

        public boolean isHasComments() {
            return HasComments;
        }

        public void setHasComments(boolean HasComments) {
            this.HasComments = HasComments;
        }

        public CommentsBean getComments() {
            return Comments;
        }

        public void setComments(CommentsBean Comments) {
            this.Comments = Comments;
        }

        public String getWayChooseUs() {
            return WayChooseUs;
        }

        public void setWayChooseUs(String WayChooseUs) {
            this.WayChooseUs = WayChooseUs;
        }

        public String getBrandFeatures() {
            return BrandFeatures;
        }

        public void setBrandFeatures(String BrandFeatures) {
            this.BrandFeatures = BrandFeatures;
        }

        public boolean isHasSelectCity() {
            return HasSelectCity;
        }

        public void setHasSelectCity(boolean HasSelectCity) {
            this.HasSelectCity = HasSelectCity;
        }

        public boolean isSaleOut() {
            return SaleOut;
        }

        public void setSaleOut(boolean SaleOut) {
            this.SaleOut = SaleOut;
        }

        public ItemSelectCityBean getItemSelectCity() {
            return ItemSelectCity;
        }

        public void setItemSelectCity(ItemSelectCityBean ItemSelectCity) {
            this.ItemSelectCity = ItemSelectCity;
        }

        public boolean isOnlyBuyButton() {
            return OnlyBuyButton;
        }

        public void setOnlyBuyButton(boolean OnlyBuyButton) {
            this.OnlyBuyButton = OnlyBuyButton;
        }

        /**
         * The doubled "is" comes from the field's own prefix; JavaBeans introspection sees this as
         * a boolean property named isVirtualProduct.
         */
        public boolean isIsVirtualProduct() {
            return IsVirtualProduct;
        }

        public void setIsVirtualProduct(boolean IsVirtualProduct) {
            this.IsVirtualProduct = IsVirtualProduct;
        }

        public boolean isHasItemSKU() {
            return HasItemSKU;
        }

        public void setHasItemSKU(boolean HasItemSKU) {
            this.HasItemSKU = HasItemSKU;
        }

        public String getSkuChooseName() {
            return SkuChooseName;
        }

        public void setSkuChooseName(String SkuChooseName) {
            this.SkuChooseName = SkuChooseName;
        }

        public ItemShareInfoBean getItemShareInfo() {
            return ItemShareInfo;
        }

        public void setItemShareInfo(ItemShareInfoBean ItemShareInfo) {
            this.ItemShareInfo = ItemShareInfo;
        }

        public int getCartCount() {
            return CartCount;
        }

        public void setCartCount(int CartCount) {
            this.CartCount = CartCount;
        }

        public String getContactUrl() {
            return ContactUrl;
        }

        public void setContactUrl(String ContactUrl) {
            this.ContactUrl = ContactUrl;
        }

        public String getCartUrl() {
            return CartUrl;
        }

        public void setCartUrl(String CartUrl) {
            this.CartUrl = CartUrl;
        }

        public String getFestivalPriceTrendPic() {
            return FestivalPriceTrendPic;
        }

        public void setFestivalPriceTrendPic(String FestivalPriceTrendPic) {
            this.FestivalPriceTrendPic = FestivalPriceTrendPic;
        }

        public String getConsumerHotline() {
            return ConsumerHotline;
        }

        public void setConsumerHotline(String ConsumerHotline) {
            this.ConsumerHotline = ConsumerHotline;
        }

        public int getSharePrice() {
            return SharePrice;
        }

        public void setSharePrice(int SharePrice) {
            this.SharePrice = SharePrice;
        }

        public String getFestivalNotStopDetailTips() {
            return FestivalNotStopDetailTips;
        }

        public void setFestivalNotStopDetailTips(String FestivalNotStopDetailTips) {
            this.FestivalNotStopDetailTips = FestivalNotStopDetailTips;
        }

        public String getItemUserAddress() {
            return ItemUserAddress;
        }

        public void setItemUserAddress(String ItemUserAddress) {
            this.ItemUserAddress = ItemUserAddress;
        }

        public String getBrand() {
            return Brand;
        }

        public void setBrand(String Brand) {
            this.Brand = Brand;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        /**
         * CoverImages and ItemImages are separate lists; nothing here copies between them or
         * checks for overlap.
         */
        public ArrayList<String> getCoverImages() {
            return CoverImages;
        }

        public void setCoverImages(ArrayList<String> CoverImages) {
            this.CoverImages = CoverImages;
        }

        public ArrayList<?> getPriceLabels() {
            return PriceLabels;
        }

        public void setPriceLabels(ArrayList<?> PriceLabels) {
            this.PriceLabels = PriceLabels;
        }

        public ArrayList<String> getItemImages() {
            return ItemImages;
        }

        public void setItemImages(ArrayList<String> ItemImages) {
            this.ItemImages = ItemImages;
        }

        /**
         * Four-string holder with no behavior; it is static, so it holds no reference to an
         * enclosing DatasBean.
         */
        public static class ItemShareInfoBean {

            private String ShareTitle;
            private String ShareDesc;
            private String ShareUrl;
            private String SharePic;

            public String getShareTitle() {
                return ShareTitle;
            }

            public void setShareTitle(String ShareTitle) {
                this.ShareTitle = ShareTitle;
            }

            public String getShareDesc() {
                return ShareDesc;
            }

            public void setShareDesc(String ShareDesc) {
                this.ShareDesc = ShareDesc;
            }

            public String getShareUrl() {
                return ShareUrl;
            }

            public void setShareUrl(String ShareUrl) {
                this.ShareUrl = ShareUrl;
            }

            public String getSharePic() {
                return SharePic;
            }

            public void setSharePic(String SharePic) {
                this.SharePic = SharePic;
            }
        }

        /**
         * CommentCount is a String kept apart from ItemComments, so it need not match the list's
         * size, and a null list still leaves the count as set.
         */
        public static class CommentsBean {

            private String CommentCount;
            private String CommentLink;
            /**
             * Declared as ArrayList, so setItemComments rejects other List implementations at
             * compile time.
             */
            private ArrayList<ItemCommentsBean> ItemComments;

            public String getCommentCount() {
                return CommentCount;
            }

            public void setCommentCount(String CommentCount) {
                this.CommentCount = CommentCount;
            }

            public String getCommentLink() {
                return CommentLink;
            }

            public void setCommentLink(String CommentLink) {
                this.CommentLink = CommentLink;
            }

            public ArrayList<ItemCommentsBean> getItemComments() {
                return ItemComments;
            }

            public void setItemComments(ArrayList<ItemCommentsBean> ItemComments) {
                this.ItemComments = ItemComments;
            }

            /**
             * The only type here that implements Serializable. Because it is static nested,
             * serializing it does not pull in CommentsBean or DatasBean, which are not
             * serializable. Serialization of an instance succeeds only if the list stored in
             * CommentImgs is itself serializable.
             */
            public static class ItemCommentsBean implements Serializable {

                private String UserHeadImg;
                private String NickName;
                /**
                 * An int defaulting to 0 with no range enforced; any value passed to
                 * setCommentGrade is stored as given.
                 */
                private int CommentGrade;
                private String CommentContent;
                private String CommentAddress;
                /**
                 * Declared as the List interface, unlike the ArrayList fields elsewhere, so any
                 * List implementation can be stored.
                 */
                private List<String> CommentImgs;

                public String getUserHeadImg() {
                    return UserHeadImg;
                }

                public void setUserHeadImg(String userHeadImg) {
                    UserHeadImg = userHeadImg;
                }

                public String getNickName() {
                    return NickName;
                }

                public void setNickName(String nickName) {
                    NickName = nickName;
                }

                public int getCommentGrade() {
                    return CommentGrade;
                }

                public void setCommentGrade(int commentGrade) {
                    CommentGrade = commentGrade;
                }

                public String getCommentContent() {
                    return CommentContent;
                }

                public void setCommentContent(String commentContent) {
                    CommentContent = commentContent;
                }

                public String getCommentAddress() {
                    return CommentAddress;
                }

                public void setCommentAddress(String commentAddress) {
                    CommentAddress = commentAddress;
                }

                public List<String> getCommentImgs() {
                    return CommentImgs;
                }

                public void setCommentImgs(List<String> commentImgs) {
                    CommentImgs = commentImgs;
                }
            }
        }

        /**
         * Holds seven fields: six Strings and the CanBuy flag. Nothing here derives CanBuy from
         * the other fields.
         */
        public static class ItemSelectCityBean {

            private String NotSelectPrompt;
            private String Prompt;
            private String SelectCity;
            private boolean CanBuy;
            private String ButtonTxt;
            private String ButtonLink;
            private String PromptConfig;

            public String getNotSelectPrompt() {
                return NotSelectPrompt;
            }

            public void setNotSelectPrompt(String NotSelectPrompt) {
                this.NotSelectPrompt = NotSelectPrompt;
            }

            public String getPrompt() {
                return Prompt;
            }

            public void setPrompt(String Prompt) {
                this.Prompt = Prompt;
            }

            public String getSelectCity() {
                return SelectCity;
            }

            public void setSelectCity(String SelectCity) {
                this.SelectCity = SelectCity;
            }

            public boolean isCanBuy() {
                return CanBuy;
            }

            public void setCanBuy(boolean CanBuy) {
                this.CanBuy = CanBuy;
            }

            public String getButtonTxt() {
                return ButtonTxt;
            }

            public void setButtonTxt(String ButtonTxt) {
                this.ButtonTxt = ButtonTxt;
            }

            public String getButtonLink() {
                return ButtonLink;
            }

            public void setButtonLink(String ButtonLink) {
                this.ButtonLink = ButtonLink;
            }

            public String getPromptConfig() {
                return PromptConfig;
            }

            public void setPromptConfig(String PromptConfig) {
                this.PromptConfig = PromptConfig;
            }
        }

        /**
         * Non-static inner class: creating one needs an existing DatasBean, written as datas.new
         * ItemSKUsBean(), and each instance keeps a hidden reference to that DatasBean. Code that
         * creates objects through a no-argument constructor alone cannot build it the way it
         * builds the static classes.
         */
        public class ItemSKUsBean {

            private String OptionItemCode;
            private String OptionName;
            /**
             * Per-option price, separate from DatasBean.Price; nothing here compares or combines
             * the two.
             */
            private int OptionPrice;
            private String OptionImage;
            /**
             * Each option stores its own flag, so nothing prevents several options in ItemSKUs
             * from being selected at once, or none.
             */
            private boolean Selected;
            private boolean SaleOut;

            public String getOptionItemCode() {
                return OptionItemCode;
            }

            public void setOptionItemCode(String OptionItemCode) {
                this.OptionItemCode = OptionItemCode;
            }

            public String getOptionName() {
                return OptionName;
            }

            public void setOptionName(String OptionName) {
                this.OptionName = OptionName;
            }

            public int getOptionPrice() {
                return OptionPrice;
            }

            public void setOptionPrice(int OptionPrice) {
                this.OptionPrice = OptionPrice;
            }

            public String getOptionImage() {
                return OptionImage;
            }

            public void setOptionImage(String OptionImage) {
                this.OptionImage = OptionImage;
            }

            public boolean isSelected() {
                return Selected;
            }

            public void setSelected(boolean Selected) {
                this.Selected = Selected;
            }

            public boolean isSaleOut() {
                return SaleOut;
            }

            public void setSaleOut(boolean SaleOut) {
                this.SaleOut = SaleOut;
            }
        }

        /**
         * Also a non-static inner class, so each instance needs, and keeps a reference to, an
         * enclosing DatasBean.
         */
        public class ItemShowCartDtoBean {

            /**
             * ItemCode, ItemName and Price share names with DatasBean fields. Inside this class,
             * unqualified names refer to this class's own fields, and the outer ones would need
             * DatasBean.this to reach them.
             */
            private String ItemCode;
            private String Class1;
            private String ItemName;
            private int Price;
            /**
             * Quantity and Price are stored side by side, but no line total is computed in this
             * class; each defaults to 0.
             */
            private int Quantity;
            private String SkuName;
            /**
             * ItemPic is held as a plain String with no format check.
             */
            private String ItemPic;

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String ItemCode) {
                this.ItemCode = ItemCode;
            }

            public String getClass1() {
                return Class1;
            }

            public void setClass1(String Class1) {
                this.Class1 = Class1;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public int getQuantity() {
                return Quantity;
            }

            public void setQuantity(int Quantity) {
                this.Quantity = Quantity;
            }

            public String getSkuName() {
                return SkuName;
            }

            public void setSkuName(String SkuName) {
                this.SkuName = SkuName;
            }

            public String getItemPic() {
                return ItemPic;
            }

            public void setItemPic(String ItemPic) {
                this.ItemPic = ItemPic;
            }
        }
    }
}
