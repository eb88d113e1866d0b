/*
 * Holds the home-page payload as a tree of plain mutable beans. The outer class carries a status
 * string, an error message, an integer data status, a session id and one DatasBean; DatasBean
 * groups the page sections: banners, theme categories, city, notice, product modules and ShaiDan
 * entries. Every member is a private field with a getter that returns the stored reference and a
 * setter that replaces it, with no validation, copying or defaults. Some section types are reused
 * from HomeBean, so changes to HomeBean's nested types also change the shape of this tree.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * V1首页
 */

public class HomeBeanV1 {

    /**
     * Fields keep their capitalized names; any code that fills or reads these beans by field name
     * depends on them staying exactly as spelled.
     */
    private String Status;
    private String ErrMsg;
    /**
     * Unlike Status, which is a string, this is a primitive int, so an unset value reads as 0
     * rather than null.
     */
    private int DataStatus;
    /**
     * Null until setDatas is called; callers reaching into sections should check it first.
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

    /**
     * Container for every home-page section. Reference and list fields default to null, and the
     * int fields CartNum and HuaBrandYear default to 0.
     */
    public static class DatasBean {

        private String BackgroundColor;
        /**
         * The list types are the concrete ArrayList rather than List, so a replacement passed to a
         * setter must be an ArrayList too.
         */
        private ArrayList<BannersBean> Banners;
        private int CartNum;
        private ArrayList<ThemeCategoryBean> ThemeCategory;
        private String AboutUs;
        private CityBean City;
        private FlowerModuleBean FlowerModule;
        /**
         * This single module is typed with HomeBean's nested bean, while GiftModule and
         * BandCakeModules below use this file's own BandCakeModulesBean, so the two shapes are not
         * interchangeable.
         */
        private HomeBean.DatasBean.BandCakeModuleBean BandCakeModule;
        /**
         * Typed as BandCakeModulesBean, so a gift module carries the same title, tips, navigation
         * and item-list fields as each entry in BandCakeModules.
         */
        private BandCakeModulesBean GiftModule;
        private String HuaAboutUsUrl;
        private String KeFuNavigateTo;
        /**
         * Primitive int: when no value has been set it reads as 0, which cannot be told apart from
         * an explicit 0.
         */
        private int HuaBrandYear;
        private GongGaoBean GongGao;
        private ArrayList<BandCakeModulesBean> BandCakeModules;
        private ArrayList<ShaiDanBean> ShaiDan;

        public GongGaoBean getGongGao() {
            return GongGao;
        }

        public void setGongGao(GongGaoBean gongGao) {
            GongGao = gongGao;
        }

        public CityBean getCity() {
            return City;
        }

        public void setCity(CityBean city) {
            City = city;
        }

        public int getCartNum() {
            return CartNum;
        }

        public void setCartNum(int cartNum) {
            CartNum = cartNum;
        }

        public String getBackgroundColor() {
            return BackgroundColor;
        }

        public void setBackgroundColor(String backgroundColor) {
            BackgroundColor = backgroundColor;
        }

        public FlowerModuleBean getFlowerModule() {
            return FlowerModule;
        }

        public void setFlowerModule(FlowerModuleBean flowerModule) {
            FlowerModule = flowerModule;
        }

        public HomeBean.DatasBean.BandCakeModuleBean getBandCakeModule() {
            return BandCakeModule;
        }

        public void setBandCakeModule(HomeBean.DatasBean.BandCakeModuleBean bandCakeModule) {
            BandCakeModule = bandCakeModule;
        }

        public BandCakeModulesBean getGiftModule() {
            return GiftModule;
        }

        public void setGiftModule(BandCakeModulesBean giftModule) {
            GiftModule = giftModule;
        }

        public String getHuaAboutUsUrl() {
            return HuaAboutUsUrl;
        }

        public void setHuaAboutUsUrl(String huaAboutUsUrl) {
            HuaAboutUsUrl = huaAboutUsUrl;
        }

        public String getAboutUs() {
            return AboutUs;
        }

        public void setAboutUs(String aboutUs) {
            AboutUs = aboutUs;
        }

        public String getKeFuNavigateTo() {
            return KeFuNavigateTo;
        }

        public void setKeFuNavigateTo(String keFuNavigateTo) {
            KeFuNavigateTo = keFuNavigateTo;
        }

        public int getHuaBrandYear() {
            return HuaBrandYear;
        }

        public void setHuaBrandYear(int huaBrandYear) {
            HuaBrandYear = huaBrandYear;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing items through the
         * result changes this bean.
         */
        public ArrayList<BannersBean> getBanners() {
            return Banners;
        }

        /**
         * Stores the caller's list by reference; later changes to that list show up here.
         */
        public void setBanners(ArrayList<BannersBean> banners) {
            Banners = banners;
        }

        public ArrayList<ThemeCategoryBean> getThemeCategory() {
            return ThemeCategory;
        }

        public void setThemeCategory(ArrayList<ThemeCategoryBean> themeCategory) {
            ThemeCategory = themeCategory;
        }

        /**
         * Same shared-reference behaviour as getBanners: the list is handed out directly.
         */
        public ArrayList<BandCakeModulesBean> getBandCakeModules() {
            return BandCakeModules;
        }

        public void setBandCakeModules(ArrayList<BandCakeModulesBean> bandCakeModules) {
            BandCakeModules = bandCakeModules;
        }

        public ArrayList<ShaiDanBean> getShaiDan() {
            return ShaiDan;
        }

        public void setShaiDan(ArrayList<ShaiDanBean> shaiDan) {
            ShaiDan = shaiDan;
        }

        /**
         * Inherits from HomeBean.HomeListBaseBean so a flower module can be handled wherever that
         * base type is expected. The overridden accessors read and write only the private fields
         * declared here, not any state the base class keeps.
         */
        public static class FlowerModuleBean extends HomeBean.HomeListBaseBean {

            /**
             * These private fields shadow the base class's data for the overridden accessors; a
             * value set through the base type's own code would not appear through these getters.
             */
            private String Title;
            private String EnglishTitle;
            private String MoreTips;
            private String NavigateTo;
            private String TypeCode;
            private String ItemType;
            /**
             * Uses HomeBean's item bean rather than BandCakeModulesBean.ItemDetailsBean, so flower
             * items and cake or gift items are different classes even where their fields match.
             */
            private ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean> ItemDetails;

            @Override
            public String getTitle() {
                return Title;
            }

            @Override
            public void setTitle(String title) {
                Title = title;
            }

            @Override
            public String getEnglishTitle() {
                return EnglishTitle;
            }

            @Override
            public void setEnglishTitle(String englishTitle) {
                EnglishTitle = englishTitle;
            }

            @Override
            public String getMoreTips() {
                return MoreTips;
            }

            @Override
            public void setMoreTips(String moreTips) {
                MoreTips = moreTips;
            }

            @Override
            public String getNavigateTo() {
                return NavigateTo;
            }

            @Override
            public void setNavigateTo(String navigateTo) {
                NavigateTo = navigateTo;
            }

            public String getTypeCode() {
                return TypeCode;
            }

            public void setTypeCode(String typeCode) {
                TypeCode = typeCode;
            }

            public String getItemType() {
                return ItemType;
            }

            public void setItemType(String itemType) {
                ItemType = itemType;
            }

            /**
             * Overrides the base accessor and returns this class's own list reference, or null
             * until setItemDetails is called.
             */
            @Override
            public ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean> getItemDetails() {
                return ItemDetails;
            }

            @Override
            public void setItemDetails(ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean> itemDetails) {
                ItemDetails = itemDetails;
            }

        }

        /**
         * Shared by GiftModule and each BandCakeModules entry: section header texts, a navigation
         * target, type codes and the section's items.
         */
        public static class BandCakeModulesBean {

            private String Title;
            private String MoreTips;
            private String NavigateTo;
            private String EnglishTitle;
            private String TypeCode;
            private String ItemType;
            /**
             * Holds this class's nested ItemDetailsBean, not HomeBean's.
             */
            private ArrayList<ItemDetailsBean> ItemDetails;

            public String getTitle() {
                return Title;
            }

            public void setTitle(String title) {
                Title = title;
            }

            public String getEnglishTitle() {
                return EnglishTitle;
            }

            public void setEnglishTitle(String englishTitle) {
                EnglishTitle = englishTitle;
            }

            public String getMoreTips() {
                return MoreTips;
            }

            public void setMoreTips(String moreTips) {
                MoreTips = moreTips;
            }

            public String getNavigateTo() {
                return NavigateTo;
            }

            public void setNavigateTo(String navigateTo) {
                NavigateTo = navigateTo;
            }

            public String getTypeCode() {
                return TypeCode;
            }

            public void setTypeCode(String typeCode) {
                TypeCode = typeCode;
            }

            public String getItemType() {
                return ItemType;
            }

            public void setItemType(String itemType) {
                ItemType = itemType;
            }

            public ArrayList<ItemDetailsBean> getItemDetails() {
                return ItemDetails;
            }

            public void setItemDetails(ArrayList<ItemDetailsBean> itemDetails) {
                ItemDetails = itemDetails;
            }

            /**
             * Product card data for items inside a BandCakeModulesBean. All text fields, including
             * SaleCount, are strings; Price is an int.
             */
            public static class ItemDetailsBean {

                private String ItemCode;
                private String ItemPic;
                private String Name;
                private String HuaYiShiDianPin;
                /**
                 * A single string, not a list, even though the name is plural.
                 */
                private String RecommandLabels;
                /**
                 * Reuses HomeBean's EvaluationBean, so this bean depends on that nested type
                 * staying in place.
                 */
                private ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean> Evaluations;
                /**
                 * Boolean flags default to false when never set; their getters use the names
                 * isIsHotItem, isIsNewItem and isIsTodayArrive.
                 */
                private boolean IsHotItem;
                private boolean IsNewItem;
                /**
                 * Primitive int with no unit or scale applied here; a missing value reads as 0.
                 */
                private int Price;
                private boolean IsTodayArrive;
                /**
                 * Kept as text, so callers wanting a number must parse it and handle non-numeric
                 * or null values themselves.
                 */
                private String SaleCount;

                public String getItemCode() {
                    return ItemCode;
                }

                public void setItemCode(String itemCode) {
                    ItemCode = itemCode;
                }

                public String getItemPic() {
                    return ItemPic;
                }

                public void setItemPic(String itemPic) {
                    ItemPic = itemPic;
                }

                public String getName() {
                    return Name;
                }

                public void setName(String name) {
                    Name = name;
                }

                public String getHuaYiShiDianPin() {
                    return HuaYiShiDianPin;
                }

                public void setHuaYiShiDianPin(String huaYiShiDianPin) {
                    HuaYiShiDianPin = huaYiShiDianPin;
                }

                public String getRecommandLabels() {
                    return RecommandLabels;
                }

                public ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean> getEvaluations() {
                    return Evaluations;
                }

                public void setEvaluations(ArrayList<HomeBean.HomeListBaseBean.ItemDetailsBean.EvaluationBean> evaluations) {
                    Evaluations = evaluations;
                }

                /**
                 * The setter sits after the Evaluations accessors but still writes
                 * RecommandLabels.
                 */
                public void setRecommandLabels(String recommandLabels) {
                    RecommandLabels = recommandLabels;
                }

                public boolean isIsHotItem() {
                    return IsHotItem;
                }

                public void setIsHotItem(boolean isHotItem) {
                    IsHotItem = isHotItem;
                }

                public boolean isIsNewItem() {
                    return IsNewItem;
                }

                public void setIsNewItem(boolean isNewItem) {
                    IsNewItem = isNewItem;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int price) {
                    Price = price;
                }

                public boolean isIsTodayArrive() {
                    return IsTodayArrive;
                }

                public void setIsTodayArrive(boolean isTodayArrive) {
                    IsTodayArrive = isTodayArrive;
                }

                public String getSaleCount() {
                    return SaleCount;
                }

                public void setSaleCount(String saleCount) {
                    SaleCount = saleCount;
                }
            }
        }

        /**
         * One entry of the ThemeCategory list: display texts, an image, a type code and a web page
         * address.
         */
        public static class ThemeCategoryBean {

            private String Description;
            private String ImageUrl;
            private String LabelName;
            private String TypeCode;
            /**
             * Kept as a raw string; nothing in the bean checks that it is a valid URL.
             */
            private String H5Url;

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            public String getLabelName() {
                return LabelName;
            }

            public void setLabelName(String labelName) {
                LabelName = labelName;
            }

            public String getTypeCode() {
                return TypeCode;
            }

            public void setTypeCode(String typeCode) {
                TypeCode = typeCode;
            }

            public String getDescription() {
                return Description;
            }

            public void setDescription(String description) {
                Description = description;
            }

            public String getH5Url() {
                return H5Url;
            }

            public void setH5Url(String h5Url) {
                H5Url = h5Url;
            }
        }

        /**
         * One banner: its image, a navigation target and an item code, any of which may be null.
         */
        public static class BannersBean {

            private String NavigateTo;
            private String ImageUrl;
            private String ItemCode;

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String imageUrl) {
                ImageUrl = imageUrl;
            }

            public String getNavigateTo() {
                return NavigateTo;
            }

            public void setNavigateTo(String navigateTo) {
                NavigateTo = navigateTo;
            }

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String itemCode) {
                ItemCode = itemCode;
            }
        }

        /**
         * Location for the page: a display name, an area code and a list of region names.
         */
        public static class CityBean {

            private String CityName;
            private String AreaCode;
            /**
             * Declared as List rather than ArrayList, unlike the other lists in this file, so any
             * List implementation can be stored.
             */
            private List<String> ProvCityArea;

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String cityName) {
                CityName = cityName;
            }

            public String getAreaCode() {
                return AreaCode;
            }

            public void setAreaCode(String areaCode) {
                AreaCode = areaCode;
            }

            /**
             * Returns the stored list directly; changes through it affect this bean.
             */
            public List<String> getProvCityArea() {
                return ProvCityArea;
            }

            public void setProvCityArea(List<String> provCityArea) {
                ProvCityArea = provCityArea;
            }
        }

        /**
         * Small block of an image address and two text lines for the GongGao section.
         */
        public static class GongGaoBean {

            private String ImgUrl;
            private String Tit1;
            private String Tit2;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String imgUrl) {
                ImgUrl = imgUrl;
            }

            public String getTit1() {
                return Tit1;
            }

            public void setTit1(String tit1) {
                Tit1 = tit1;
            }

            public String getTit2() {
                return Tit2;
            }

            public void setTit2(String tit2) {
                Tit2 = tit2;
            }
        }

        /**
         * One ShaiDan entry as shown on the page: an id, a text, an avatar image, a nickname, a
         * picture and a city string.
         */
        public static class ShaiDanBean {

            /**
             * Primitive int, so an entry without an id reads as 0.
             */
            private int Id;
            private String Content;
            private String Avator;
            private String NickName;
            private String EvaluationPic;
            /**
             * A plain city string, separate from and unrelated to the DatasBean-level CityBean.
             */
            private String City;

            public int getId() {
                return Id;
            }

            public void setId(int id) {
                Id = id;
            }

            public String getContent() {
                return Content;
            }

            public void setContent(String content) {
                Content = content;
            }

            public String getAvator() {
                return Avator;
            }

            public void setAvator(String avator) {
                Avator = avator;
            }

            public String getNickName() {
                return NickName;
            }

            public void setNickName(String nickName) {
                NickName = nickName;
            }

            public String getEvaluationPic() {
                return EvaluationPic;
            }

            public void setEvaluationPic(String evaluationPic) {
                EvaluationPic = evaluationPic;
            }

            public String getCity() {
                return City;
            }

            public void setCity(String city) {
                City = city;
            }
        }
    }
}
