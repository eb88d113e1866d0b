/*
 * Holds a parsed product-detail response for the purchase side of an item page. The outer object
 * carries the status envelope and one DatasBean. That DatasBean nests the delivery-city selector,
 * price variants, option SKUs, notice entries and saved addresses. Every class is a plain mutable
 * holder with no logic: values enter through setters and leave unchanged through getters, and
 * nothing is validated or defaulted. Object and list fields stay null until set, while int and
 * boolean fields start at 0 and false, so a missing key cannot be told apart from an explicit zero
 * or false.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;

/**
 * Uses the same five-field envelope (Status, ErrMsg, DataStatus, Datas, HuaSessionId) as
 * ProductDetailJTBean, QuickMessageBean and RebackPWFirstBean, so the checks a caller runs on one
 * can be written the same way for the others.
 */
public class ProductDetailDTBean {

    /**
     * Status : Success
     * ErrMsg :
     * DataStatus : 0
     * Datas : {"CartCount":0,"ShowBothPrice":true,"CartAmount":0,"HasBrandRecommendModule":false,"IsTodayArrive":false,"ItemCode":"d0f17235a622","HasItemSKU":false,"PriceLabels":[],"SkuChooseName":"","Price":71800,"BrandRecommendModule":"","ItemSKUs":[],"SharePrice":0,"GongGaoList":[],"HasSelectCity":true,"ItemSelectCity":{"ButtonTxt":"国内配送","CanBuy":false,"ButtonLink":-1,"PromptConfig":[{"Color":"#333","HasUnderline":false,"Text":"请选择配送城市","Url":""}],"NotSelectPrompt":"","Prompt":"","SelectCity":{"ProvCityArea":["广东,深圳,宝安","广东,深圳,福田区"],"AreaCode":"","CityName":""}},"OnlyBuyButton":false,"ItemShowCartDto":"0,0","LinePrice":71800,"SaleOut":false,"IsVirtualProduct":false,"Collected":false,"ItemUserAddress":[{"Area":"福田区","City":"深圳","AreaCode":"","Province":"广东"},{"Area":"宝安","City":"深圳","AreaCode":"","Province":"广东"}],"ItemDetailPrices":[{"ItemPrice":99800,"ItemLinePrice":100000,"Type":"orgin","PriceLabels":[]},{"ItemPrice":0,"ItemLinePrice":0,"ItemPriceText":"","Type":"shareprice","PriceLabels":[]}]}
     * HuaSessionId :
     */

    private String Status;
    private String ErrMsg;
    /**
     * Kept as a primitive int, so an absent key reads as 0. That is also the value the sample
     * pairs with Status "Success", so this field alone cannot separate the two cases.
     */
    private int DataStatus;
    /**
     * Null until set, and every product field sits below it, so a caller must null-check it before
     * reading anything item-specific.
     */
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

    /**
     * Static nested, so it can be created without an outer ProductDetailDTBean. It groups the
     * cart, price, stock and delivery state of the single item identified by ItemCode.
     */
    public static class DatasBean {
        /**
         * CartCount : 0
         * ShowBothPrice : true        是否显示原价
         * CartAmount : 0
         * HasBrandRecommendModule : false
         * IsTodayArrive : false        当天发货的弹框
         * ItemCode : d0f17235a622
         * HasItemSKU : false        是否显示多规格
         * PriceLabels : []
         * SkuChooseName :        多规格中已经选好的信息
         * Price : 71800              拼团价
         * BrandRecommendModule :
         * ItemSKUs : []
         * SharePrice : 0
         * GongGaoList : []
         * HasSelectCity : true        是否弹框选择城市
         * ItemSelectCity : {"ButtonTxt":"国内配送","CanBuy":false,"ButtonLink":-1,"PromptConfig":[{"Color":"#333","HasUnderline":false,"Text":"请选择配送城市","Url":""}],"NotSelectPrompt":"","Prompt":"","SelectCity":{"ProvCityArea":["广东,深圳,宝安","广东,深圳,福田区"],"AreaCode":"","CityName":""}}
         * OnlyBuyButton : false
         * ItemShowCartDto : 0,0
         * LinePrice : 71800
         * SaleOut : false                 是否有货
         * IsVirtualProduct : false
         * Collected : false                   商品收藏
         * ItemUserAddress : [{"Area":"福田区","City":"深圳","AreaCode":"","Province":"广东"},{"Area":"宝安","City":"深圳","AreaCode":"","Province":"广东"}]
         * ItemDetailPrices : [{"ItemPrice":99800,"ItemLinePrice":100000,"Type":"orgin","PriceLabels":[]},{"ItemPrice":0,"ItemLinePrice":0,"ItemPriceText":"","Type":"shareprice","PriceLabels":[]}]
         */

        private int CartCount;
        /**
         * Read next to Price and LinePrice. In the sample both prices are 71800 while this flag is
         * still true, so equal prices do not by themselves imply the flag is false.
         */
        private boolean ShowBothPrice;
        /**
         * Both CartAmount and CartCount are primitive ints that start at 0, so an empty cart and a
         * response without these keys look identical.
         */
        private int CartAmount;
        private boolean HasBrandRecommendModule;
        private boolean IsTodayArrive;
        private String ItemCode;
        private boolean HasItemSKU;
        /**
         * Empty in the sample, where HasItemSKU is false and ItemSKUs is empty. Treat it as
         * meaningful only when options exist.
         */
        private String SkuChooseName;
        /**
         * Does not have to match any ItemDetailPrices entry. The sample has 71800 here but 99800
         * in the "orgin" entry, so choose deliberately which source a screen shows.
         */
        private int Price;
        private String BrandRecommendModule;
        /**
         * The sample keeps a share price both here (0) and in the "shareprice" entry of
         * ItemDetailPrices (ItemPrice 0). The two are stored independently and nothing keeps them
         * in step.
         */
        private int SharePrice;
        /**
         * The sample pairs true here with a filled ItemSelectCity, but the two fields are set
         * separately. A true flag with a null selector is still possible and must be handled.
         */
        private boolean HasSelectCity;
        private ItemSelectCityBean ItemSelectCity;
        private boolean OnlyBuyButton;
        /**
         * A single String holding two comma-separated values ("0,0" in the sample). Nothing here
         * splits or parses it, so a caller must split on the comma and convert each part before
         * numeric use.
         */
        private String ItemShowCartDto;
        private int LinePrice;
        /**
         * This is the item-level flag. Each ItemSKUsBean carries its own SaleOut, so one option
         * can be out while the item as a whole is not.
         */
        private boolean SaleOut;
        private boolean IsVirtualProduct;
        private boolean Collected;
        /**
         * Declared with a wildcard, so its elements can only be read as Object without a cast. The
         * nested ItemDetailPricesBean.PriceLabels is typed as List<String> instead.
         */
        private List<?> PriceLabels;
        /**
         * A null list here, as with the other list fields, means the key was never set, which
         * differs from the empty list shown in the sample. Loops over it need a null check first.
         */
        private List<ItemSKUsBean> ItemSKUs;
        private List<GongGaoListBean> GongGaoList;
        private List<ItemUserAddressBean> ItemUserAddress;
        /**
         * One entry per price variant, told apart by each entry's Type string. The sample has two
         * entries, "orgin" and "shareprice", in that order.
         */
        private List<ItemDetailPricesBean> ItemDetailPrices;

        /**
         * Returns the stored list itself, so adding to or removing from the result changes this
         * bean. The setters below likewise keep the caller's list instance rather than copying it.
         */
        public List<ItemUserAddressBean> getItemUserAddress() {
            return ItemUserAddress;
        }

        public List<GongGaoListBean> getGongGaoList() {
            return GongGaoList;
        }

        public void setGongGaoList(List<GongGaoListBean> gongGaoList) {
            GongGaoList = gongGaoList;
        }

        public void setItemUserAddress(List<ItemUserAddressBean> itemUserAddress) {
            ItemUserAddress = itemUserAddress;
        }

        public List<ItemDetailPricesBean> getItemDetailPrices() {
            return ItemDetailPrices;
        }

        public void setItemDetailPrices(List<ItemDetailPricesBean> itemDetailPrices) {
            ItemDetailPrices = itemDetailPrices;
        }

        public String getItemCode() {
            return ItemCode;
        }

        public void setItemCode(String itemCode) {
            ItemCode = itemCode;
        }

        public int getPrice() {
            return Price;
        }

        public void setPrice(int price) {
            Price = price;
        }

        public int getLinePrice() {
            return LinePrice;
        }

        public void setLinePrice(int linePrice) {
            LinePrice = linePrice;
        }

        public boolean isShowBothPrice() {
            return ShowBothPrice;
        }

        public void setShowBothPrice(boolean showBothPrice) {
            ShowBothPrice = showBothPrice;
        }

        public boolean isCollected() {
            return Collected;
        }

        public void setCollected(boolean collected) {
            Collected = collected;
        }

        public boolean isHasSelectCity() {
            return HasSelectCity;
        }

        public void setHasSelectCity(boolean hasSelectCity) {
            HasSelectCity = hasSelectCity;
        }

        public boolean isSaleOut() {
            return SaleOut;
        }

        public void setSaleOut(boolean saleOut) {
            SaleOut = saleOut;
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

        public void setOnlyBuyButton(boolean onlyBuyButton) {
            OnlyBuyButton = onlyBuyButton;
        }

        /**
         * The field name already begins with Is, so prefixing it for a boolean getter gives the
         * doubled isIs form. The same happens for isIsTodayArrive and isHasItemSKU.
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

        public int getCartCount() {
            return CartCount;
        }

        public void setCartCount(int CartCount) {
            this.CartCount = CartCount;
        }


        public int getSharePrice() {
            return SharePrice;
        }

        public void setSharePrice(int SharePrice) {
            this.SharePrice = SharePrice;
        }

        public boolean isIsTodayArrive() {
            return IsTodayArrive;
        }

        public void setIsTodayArrive(boolean IsTodayArrive) {
            this.IsTodayArrive = IsTodayArrive;
        }

        public String getItemShowCartDto() {
            return ItemShowCartDto;
        }

        public void setItemShowCartDto(String ItemShowCartDto) {
            this.ItemShowCartDto = ItemShowCartDto;
        }

        public int getCartAmount() {
            return CartAmount;
        }

        public void setCartAmount(int CartAmount) {
            this.CartAmount = CartAmount;
        }

        public boolean isHasBrandRecommendModule() {
            return HasBrandRecommendModule;
        }

        public void setHasBrandRecommendModule(boolean HasBrandRecommendModule) {
            this.HasBrandRecommendModule = HasBrandRecommendModule;
        }

        public String getBrandRecommendModule() {
            return BrandRecommendModule;
        }

        public void setBrandRecommendModule(String BrandRecommendModule) {
            this.BrandRecommendModule = BrandRecommendModule;
        }

        public List<?> getPriceLabels() {
            return PriceLabels;
        }

        public void setPriceLabels(List<?> PriceLabels) {
            this.PriceLabels = PriceLabels;
        }

        public List<ItemSKUsBean> getItemSKUs() {
            return ItemSKUs;
        }

        public void setItemSKUs(List<ItemSKUsBean> ItemSKUs) {
            this.ItemSKUs = ItemSKUs;
        }

        /**
         * Describes the delivery-city chooser and its button. PromptConfig splits the prompt into
         * PromptConfigBean segments, each with its own text, color, link and underline flag, so
         * one prompt line can mix several styles.
         */
        public static class ItemSelectCityBean {
            /**
             * ButtonTxt : 国内配送
             * CanBuy : false
             * ButtonLink : -1
             * PromptConfig : [{"Color":"#333","HasUnderline":false,"Text":"请选择配送城市","Url":""}]
             * NotSelectPrompt :
             * Prompt :
             * SelectCity : {"ProvCityArea":["广东,深圳,宝安","广东,深圳,福田区"],"AreaCode":"","CityName":""}
             */

            private String NotSelectPrompt;
            private String Prompt;
            private SelectCityBean SelectCity;
            /**
             * False in the sample even though a city list is present, so CanBuy has to be read on
             * its own rather than inferred from SelectCity being filled.
             */
            private boolean CanBuy;
            private String ButtonTxt;
            /**
             * Typed as String while the sample value is -1. Any numeric comparison needs an
             * explicit parse, and that parse fails for an empty string.
             */
            private String ButtonLink;
            /**
             * Elements are the top-level PromptConfigBean class from this package, not a nested
             * type. The sample holds one segment.
             */
            private List<PromptConfigBean> PromptConfig;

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

            public SelectCityBean getSelectCity() {
                return SelectCity;
            }

            public void setSelectCity(SelectCityBean SelectCity) {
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

            public List<PromptConfigBean> getPromptConfig() {
                return PromptConfig;
            }

            public void setPromptConfig(List<PromptConfigBean> PromptConfig) {
                this.PromptConfig = PromptConfig;
            }

            /**
             * ProvCityArea stores each place as one comma-joined string, for example "广东,深圳,宝安" in
             * the sample. Splitting on the comma gives province, city and area in that order.
             * AreaCode and CityName are empty in the sample.
             */
            public static class SelectCityBean {
                /**
                 * ProvCityArea : ["广东,深圳,宝安","广东,深圳,福田区"]
                 * AreaCode :
                 * CityName :
                 */

                private String AreaCode;
                private String CityName;
                private List<String> ProvCityArea;

                public String getCityName() {
                    return CityName;
                }

                public void setCityName(String CityName) {
                    this.CityName = CityName;
                }

                public String getAreaCode() {
                    return AreaCode;
                }

                public void setAreaCode(String AreaCode) {
                    this.AreaCode = AreaCode;
                }

                public List<String> getProvCityArea() {
                    return ProvCityArea;
                }

                public void setProvCityArea(List<String> ProvCityArea) {
                    this.ProvCityArea = ProvCityArea;
                }
            }
        }

        /**
         * One price variant for the item. Type names the variant, ItemPrice and ItemLinePrice are
         * ints, and ItemPriceText appears in the sample only on the "shareprice" entry.
         */
        public static class ItemDetailPricesBean {
            /**
             * ItemPrice : 99800
             * ItemLinePrice : 100000
             * Type : orgin
             * PriceLabels : []
             */

            private int ItemPrice;
            private int ItemLinePrice;
            private String Type;
           /**
            * Absent from the "orgin" sample entry, so it stays null there. Code that prints it
            * should expect null as well as an empty string.
            */
           private String ItemPriceText;
            private List<String> PriceLabels;

            public String getItemPriceText() {
                return ItemPriceText;
            }

            public void setItemPriceText(String itemPriceText) {
                ItemPriceText = itemPriceText;
            }

            public int getItemPrice() {
                return ItemPrice;
            }

            public void setItemPrice(int ItemPrice) {
                this.ItemPrice = ItemPrice;
            }

            public int getItemLinePrice() {
                return ItemLinePrice;
            }

            public void setItemLinePrice(int ItemLinePrice) {
                this.ItemLinePrice = ItemLinePrice;
            }

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public List<String> getPriceLabels() {
                return PriceLabels;
            }

            public void setPriceLabels(List<String> PriceLabels) {
                this.PriceLabels = PriceLabels;
            }
        }

        /**
         * One saved delivery address. The sample carries only Area, City, AreaCode and Province,
         * so AddId, Address and IsSelect keep 0, null and false unless the response includes them.
         */
        public static class ItemUserAddressBean {
            /**
             * Area : 福田区
             * City : 深圳
             * AreaCode :
             * Province : 广东
             */

            private String Area;
            private String City;
            private String AreaCode;
            private String Province;
            /**
             * A primitive int, so an address without an id reads as 0. Do not use that value as a
             * real identifier.
             */
            private int AddId;
               private String Address;
               /**
                * Set per address. Nothing in this class stops several addresses in the list from
                * having it set at once, or none of them.
                */
               private boolean IsSelect;
             public boolean isIsSelect() {
                return IsSelect;
            }

            public String getAddress() {
                return Address;
            }

            public void setAddress(String address) {
                Address = address;
            }

            public void setIsSelect(boolean isSelect) {
                IsSelect = isSelect;
            }

            public int getAddId() {
                return AddId;
            }

            public void setAddId(int addId) {
                AddId = addId;
            }

            public String getArea() {
                return Area;
            }

            public void setArea(String Area) {
                this.Area = Area;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String City) {
                this.City = City;
            }

            public String getProvince() {
                return Province;
            }

            public void setProvince(String Province) {
                this.Province = Province;
            }

            public String getAreaCode() {
                return AreaCode;
            }

            public void setAreaCode(String AreaCode) {
                this.AreaCode = AreaCode;
            }
        }

        /**
         * One selectable option of a multi-option item. Selected marks the option currently
         * chosen, and SaleOut marks this option alone as out of stock.
         */
        public static class ItemSKUsBean {
            /**
             * OptionItemCode : 
             * OptionName : 
             * OptionPrice : 
             * OptionImage : 
             * Selected : true
             * SaleOut: true 没货
             */

            private String OptionItemCode;
            private String OptionName;
            /**
             * An int like the other prices. An option without a price reads as 0 rather than
             * falling back to the item's Price.
             */
            private int OptionPrice;
            private String OptionImage;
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

            public void setSaleOut(boolean saleOut) {
                SaleOut = saleOut;
            }
        }

        /**
         * One notice entry, holding two title lines and an image URL. All three are kept as plain
         * strings with no checks.
         */
        public static class GongGaoListBean {
            /**
             * Tit1 : 商品详情面板测试数据，请勿下单下单
             * Tit2 : 面板主图，请勿下单面板主图，请勿下
             * ImaUrl : http://img.shop.example/ItemImages/9a6424428be1/201601/c16064cf12c0/50ac7d6997f6/
             */

            private String Tit1;
            private String Tit2;
            private String ImaUrl;

            public String getImaUrl() {
                return ImaUrl;
            }

            public void setImaUrl(String ImaUrl) {
                this.ImaUrl = ImaUrl;
            }

            public String getTit1() {
                return Tit1;
            }

            public void setTit1(String Tit1) {
                this.Tit1 = Tit1;
            }

            public String getTit2() {
                return Tit2;
            }

            public void setTit2(String Tit2) {
                this.Tit2 = Tit2;
            }
        }
    }
}
