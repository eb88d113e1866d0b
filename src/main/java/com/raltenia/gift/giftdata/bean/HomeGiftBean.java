/*
 * Holds the parsed reply of a home-page data request as a tree of plain beans that fastjson fills
 * by key name. The outer class is the reply envelope (status text, error message, numeric data
 * status, session id) around one DatasBean payload. DatasBean holds a notice block, a banner list,
 * two category lists and two recommendation sections, each of which holds its own item list. Every
 * accessor only reads or writes its field, nothing is validated or derived, and a key missing from
 * the JSON leaves the Java default of null, 0 or false in place.
 */
package com.raltenia.gift.giftdata.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

/**
 * Status and ErrMsg are kept as the text the server sent and DataStatus as a number; the class
 * does not judge success from them, so that decision belongs to whoever reads the bean.
 */
public class HomeGiftBean {

    @JSONField(name = "Status")
    private String status;
    @JSONField(name = "ErrMsg")
    private String errMsg;
    /**
     * Held as an int, so a reply without DataStatus reads as 0 and cannot be told apart from a
     * reply that sent 0.
     */
    @JSONField(name = "DataStatus")
    private int dataStatus;
    /**
     * Null when the reply has no Datas key or sends JSON null for it, so callers must check it
     * before walking into the payload.
     */
    @JSONField(name = "Datas")
    private DatasBean datas;
    /**
     * Typed as String here, while JYApi1Bean and MyBaseResultBean declare the same key as Object.
     */
    @JSONField(name = "HuaSessionId")
    private String huaSessionId;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    public DatasBean getDatas() {
        return datas;
    }

    /**
     * Stores the reference it is given, so later changes to that DatasBean object are visible
     * through this bean.
     */
    public void setDatas(DatasBean datas) {
        this.datas = datas;
    }

    public String getHuaSessionId() {
        return huaSessionId;
    }

    public void setHuaSessionId(String huaSessionId) {
        this.huaSessionId = huaSessionId;
    }

    /**
     * Everything under the Datas key; the notice block is declared first and the remaining fields
     * after its nested class, which has no effect on mapping because keys are matched by name, not
     * by position.
     */
    public static class DatasBean {
        /**
         * The field is spelled GongGao with a capital, unlike the other fields here; the
         * annotation is what binds the GongGao key to it.
         */
        @JSONField(name = "GongGao")
        private GongGaoBean GongGao;

        public GongGaoBean getGongGao() {
            return GongGao;
        }

        public void setGongGao(GongGaoBean gongGao) {
            GongGao = gongGao;
        }

        public static class GongGaoBean {
            /**
             * ImgUrl, Tit2 and Tit1 are independent text slots filled as received; nothing here
             * ties Tit1 to Tit2.
             */
            private String ImgUrl;
            private String Tit2;
            private String Tit1;

            public String getImgUrl() {
                return ImgUrl;
            }

            public void setImgUrl(String ImgUrl) {
                this.ImgUrl = ImgUrl;
            }

            public String getTit2() {
                return Tit2;
            }

            public void setTit2(String Tit2) {
                this.Tit2 = Tit2;
            }

            public String getTit1() {
                return Tit1;
            }

            public void setTit1(String Tit1) {
                this.Tit1 = Tit1;
            }
        }


        /**
         * Kept as raw text; this bean neither parses it nor checks that it points anywhere.
         */
        @JSONField(name = "KeFuNavigateTo")
        private String keFuNavigateTo;
        /**
         * Banners, ItemCategory and SceneCategory become lists that are null when the key is
         * missing and empty when the JSON array is empty, so code that iterates them has to handle
         * both cases.
         */
        @JSONField(name = "Banners")
        private List<BannersBean> banners;
        @JSONField(name = "ItemCategory")
        private List<ItemCategoryBean> itemCategory;
        /**
         * SceneCategory uses the same six keys as ItemCategory but through its own nested class,
         * so elements of one list cannot be passed to the other list's setter without converting
         * each one.
         */
        @JSONField(name = "SceneCategory")
        private List<SceneCategoryBean> sceneCategory;
        /**
         * The annotations keep the server's exact spelling of RecommandRank and RecommandModule;
         * changing that spelling in the annotation would stop these blocks from being read.
         */
        @JSONField(name = "RecommandRank")
        private RecommandRankBean recommandRank;
        @JSONField(name = "RecommandModule")
        private RecommandModuleBean recommandModule;
        /**
         * An int, so a reply without HuaBrandYear reads as 0.
         */
        @JSONField(name = "HuaBrandYear")
        private int huaBrandYear;

        public String getKeFuNavigateTo() {
            return keFuNavigateTo;
        }

        public void setKeFuNavigateTo(String keFuNavigateTo) {
            this.keFuNavigateTo = keFuNavigateTo;
        }

        /**
         * Returns the stored list itself rather than a copy, so a caller that sorts or removes
         * entries changes what this bean holds.
         */
        public List<BannersBean> getBanners() {
            return banners;
        }

        /**
         * Keeps the list by reference; passing null clears the banners.
         */
        public void setBanners(List<BannersBean> banners) {
            this.banners = banners;
        }

        public List<ItemCategoryBean> getItemCategory() {
            return itemCategory;
        }

        public void setItemCategory(List<ItemCategoryBean> itemCategory) {
            this.itemCategory = itemCategory;
        }

        public List<SceneCategoryBean> getSceneCategory() {
            return sceneCategory;
        }

        public void setSceneCategory(List<SceneCategoryBean> sceneCategory) {
            this.sceneCategory = sceneCategory;
        }

        public RecommandRankBean getRecommandRank() {
            return recommandRank;
        }

        public void setRecommandRank(RecommandRankBean recommandRank) {
            this.recommandRank = recommandRank;
        }

        public RecommandModuleBean getRecommandModule() {
            return recommandModule;
        }

        public void setRecommandModule(RecommandModuleBean recommandModule) {
            this.recommandModule = recommandModule;
        }

        public int getHuaBrandYear() {
            return huaBrandYear;
        }

        public void setHuaBrandYear(int huaBrandYear) {
            this.huaBrandYear = huaBrandYear;
        }



        public static class BannersBean {
            @JSONField(name = "ItemType")
            private String ItemType;
            @JSONField(name = "ImageUrl")
            private String imageUrl;
            @JSONField(name = "H5Url")
            private String h5Url;
            @JSONField(name = "ItemCode")
            private String itemCode;
            @JSONField(name = "TypeCode")
            private String typeCode;
            /**
             * The colour is kept as the received text and is not parsed into a numeric colour
             * here.
             */
            @JSONField(name = "Color")
            private String color;

            public String getItemType() {
                return ItemType;
            }

            public void setItemType(String ItemType) {
                this.ItemType = ItemType;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.imageUrl = ImageUrl;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String H5Url) {
                this.h5Url = H5Url;
            }

            public String getItemCode() {
                return itemCode;
            }

            public void setItemCode(String ItemCode) {
                this.itemCode = ItemCode;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String TypeCode) {
                this.typeCode = TypeCode;
            }

            public String getColor() {
                return color;
            }

            public void setColor(String color) {
                this.color = color;
            }
        }

        /**
         * One element of ItemCategory. It has the same fields and keys as SceneCategoryBean but is
         * a separate class, so an edit to one is not seen by the other.
         */
        public static class ItemCategoryBean {
            @JSONField(name = "ItemType")
            private String ItemType;
            @JSONField(name = "ImageUrl")
            private String imageUrl;
            @JSONField(name = "LabelName")
            private String labelName;
            @JSONField(name = "TypeCode")
            private String typeCode;
            @JSONField(name = "Description")
            private String description;
            /**
             * Stored as received; no check is made that the text is a well-formed URL.
             */
            @JSONField(name = "H5Url")
            private String h5Url;

            public String getItemType() {
                return ItemType;
            }

            public void setItemType(String ItemType) {
                this.ItemType = ItemType;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.imageUrl = ImageUrl;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String LabelName) {
                this.labelName = LabelName;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String TypeCode) {
                this.typeCode = TypeCode;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String Description) {
                this.description = Description;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String H5Url) {
                this.h5Url = H5Url;
            }
        }

        /**
         * One element of SceneCategory, field for field the same as ItemCategoryBean, including
         * the capitalized ItemType field.
         */
        public static class SceneCategoryBean {
            @JSONField(name = "ItemType")
            private String ItemType;
            @JSONField(name = "ImageUrl")
            private String imageUrl;
            @JSONField(name = "LabelName")
            private String labelName;
            @JSONField(name = "TypeCode")
            private String typeCode;
            @JSONField(name = "Description")
            private String description;
            @JSONField(name = "H5Url")
            private String h5Url;

            public String getItemType() {
                return ItemType;
            }

            public void setItemType(String ItemType) {
                this.ItemType = ItemType;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.imageUrl = ImageUrl;
            }

            public String getLabelName() {
                return labelName;
            }

            public void setLabelName(String LabelName) {
                this.labelName = LabelName;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String TypeCode) {
                this.typeCode = TypeCode;
            }

            public String getDescription() {
                return description;
            }

            public void setDescription(String Description) {
                this.description = Description;
            }

            public String getH5Url() {
                return h5Url;
            }

            public void setH5Url(String H5Url) {
                this.h5Url = H5Url;
            }
        }

        /**
         * One recommendation section: header texts, navigation fields and an ItemDetails list.
         * RecommandModuleBean has the same header fields and keys; the two differ only in their
         * nested ItemDetailsBean.
         */
        public static class RecommandRankBean {
            @JSONField(name = "MoreTips")
            private String moreTips;
            @JSONField(name = "Title")
            private String title;
            @JSONField(name = "EnglishTitle")
            private String englishTitle;
            @JSONField(name = "ItemType")
            private String itemType;
            @JSONField(name = "NavigateTo")
            private String navigateTo;
            @JSONField(name = "TypeCode")
            private String typeCode;
            /**
             * Holds RecommandRankBean.ItemDetailsBean elements, a different type from the
             * same-named class inside RecommandModuleBean, so lists of the two cannot be swapped.
             */
            @JSONField(name = "ItemDetails")
            private List<ItemDetailsBean> itemDetails;

            public String getMoreTips() {
                return moreTips;
            }

            public void setMoreTips(String MoreTips) {
                this.moreTips = MoreTips;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String Title) {
                this.title = Title;
            }

            public String getEnglishTitle() {
                return englishTitle;
            }

            public void setEnglishTitle(String EnglishTitle) {
                this.englishTitle = EnglishTitle;
            }

            public String getItemType() {
                return itemType;
            }

            public void setItemType(String ItemType) {
                this.itemType = ItemType;
            }

            public String getNavigateTo() {
                return navigateTo;
            }

            public void setNavigateTo(String NavigateTo) {
                this.navigateTo = NavigateTo;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String TypeCode) {
                this.typeCode = TypeCode;
            }

            public List<ItemDetailsBean> getItemDetails() {
                return itemDetails;
            }

            public void setItemDetails(List<ItemDetailsBean> ItemDetails) {
                this.itemDetails = ItemDetails;
            }

            /**
             * One ranked item, copied from the JSON with no conversion beyond the declared field
             * types.
             */
            public static class ItemDetailsBean {
                @JSONField(name = "Evaluations")
                private String evaluations;
                @JSONField(name = "HuaYiShiDianPin")
                private String huaYiShiDianPin;
                /**
                 * Booleans default to false when the key is missing, so a reply without IsNewItem,
                 * IsHotItem or IsTodayArrive reads the same as one that sent false.
                 */
                @JSONField(name = "IsNewItem")
                private boolean isNewItem;
                @JSONField(name = "IsHotItem")
                private boolean isHotItem;
                @JSONField(name = "ItemPic")
                private String itemPic;
                @JSONField(name = "Name")
                private String name;
                @JSONField(name = "ItemCode")
                private String itemCode;
                // Unlike the module items, the rank items carry the labels as a plain string
                @JSONField(name = "RecommandLabels")
                private String recommandLabels;
                @JSONField(name = "IsTodayArrive")
                private boolean isTodayArrive;
                /**
                 * An int holds whole numbers only; nothing here scales or formats the price.
                 */
                @JSONField(name = "Price")
                private int price;
                /**
                 * SaleCount and Evaluations are text, not numbers, so any counting or comparison
                 * on them needs the caller to parse them first.
                 */
                @JSONField(name = "SaleCount")
                private String saleCount;

                public String getEvaluations() {
                    return evaluations;
                }

                public void setEvaluations(String Evaluations) {
                    this.evaluations = Evaluations;
                }

                public String getHuaYiShiDianPin() {
                    return huaYiShiDianPin;
                }

                public void setHuaYiShiDianPin(String HuaYiShiDianPin) {
                    this.huaYiShiDianPin = HuaYiShiDianPin;
                }

                /**
                 * The getter is named isIsNewItem so the JavaBean property it defines is
                 * isNewItem, the same name as the annotated field; renaming it to isNewItem()
                 * would define a property named newItem instead.
                 */
                public boolean isIsNewItem() {
                    return isNewItem;
                }

                public void setIsNewItem(boolean IsNewItem) {
                    this.isNewItem = IsNewItem;
                }

                public boolean isIsHotItem() {
                    return isHotItem;
                }

                public void setIsHotItem(boolean IsHotItem) {
                    this.isHotItem = IsHotItem;
                }

                public String getItemPic() {
                    return itemPic;
                }

                public void setItemPic(String ItemPic) {
                    this.itemPic = ItemPic;
                }

                public String getName() {
                    return name;
                }

                public void setName(String Name) {
                    this.name = Name;
                }

                public String getItemCode() {
                    return itemCode;
                }

                public void setItemCode(String ItemCode) {
                    this.itemCode = ItemCode;
                }

                public String getRecommandLabels() {
                    return recommandLabels;
                }

                public void setRecommandLabels(String RecommandLabels) {
                    this.recommandLabels = RecommandLabels;
                }

                public boolean isIsTodayArrive() {
                    return isTodayArrive;
                }

                public void setIsTodayArrive(boolean IsTodayArrive) {
                    this.isTodayArrive = IsTodayArrive;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int Price) {
                    this.price = Price;
                }

                public String getSaleCount() {
                    return saleCount;
                }

                public void setSaleCount(String SaleCount) {
                    this.saleCount = SaleCount;
                }
            }
        }

        /**
         * Mirrors RecommandRankBean field for field with the same JSON keys; only its ItemDetails
         * element type differs.
         */
        public static class RecommandModuleBean {
            @JSONField(name = "MoreTips")
            private String moreTips;
            @JSONField(name = "Title")
            private String title;
            @JSONField(name = "EnglishTitle")
            private String englishTitle;
            @JSONField(name = "ItemType")
            private String itemType;
            @JSONField(name = "NavigateTo")
            private String navigateTo;
            @JSONField(name = "TypeCode")
            private String typeCode;
            /**
             * Holds RecommandModuleBean.ItemDetailsBean elements, whose RecommandLabels is a list
             * of strings rather than one string.
             */
            @JSONField(name = "ItemDetails")
            private List<ItemDetailsBean> itemDetails;

            public String getMoreTips() {
                return moreTips;
            }

            public void setMoreTips(String MoreTips) {
                this.moreTips = MoreTips;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String Title) {
                this.title = Title;
            }

            public String getEnglishTitle() {
                return englishTitle;
            }

            public void setEnglishTitle(String EnglishTitle) {
                this.englishTitle = EnglishTitle;
            }

            public String getItemType() {
                return itemType;
            }

            public void setItemType(String ItemType) {
                this.itemType = ItemType;
            }

            public String getNavigateTo() {
                return navigateTo;
            }

            public void setNavigateTo(String NavigateTo) {
                this.navigateTo = NavigateTo;
            }

            public String getTypeCode() {
                return typeCode;
            }

            public void setTypeCode(String TypeCode) {
                this.typeCode = TypeCode;
            }

            public List<ItemDetailsBean> getItemDetails() {
                return itemDetails;
            }

            public void setItemDetails(List<ItemDetailsBean> ItemDetails) {
                this.itemDetails = ItemDetails;
            }

            /**
             * One module item. It carries the same keys as the ranked item but is its own class,
             * so a change to either item shape must be made in each class that reads it.
             */
            public static class ItemDetailsBean {
                @JSONField(name = "Evaluations")
                private String evaluations;

                @JSONField(name = "HuaYiShiDianPin")
                private String huaYiShiDianPin;

                @JSONField(name = "IsNewItem")
                private boolean isNewItem;

                @JSONField(name = "IsHotItem")
                private boolean isHotItem;

                @JSONField(name = "ItemPic")
                private String itemPic;

                @JSONField(name = "Name")
                private String name;

                @JSONField(name = "ItemCode")
                private String itemCode;

                /**
                 * Declared as ArrayList rather than List, so the setter accepts and the getter
                 * returns only that class; a JSON array of strings is expected under this key.
                 */
                @JSONField(name = "RecommandLabels")
                private ArrayList<String> recommandLabels;

                @JSONField(name = "IsTodayArrive")
                private boolean isTodayArrive;

                /**
                 * Whole-number price; a missing Price key reads as 0.
                 */
                @JSONField(name = "Price")
                private int price;

                @JSONField(name = "SaleCount")
                private String saleCount;

                public String getEvaluations() {
                    return evaluations;
                }

                public void setEvaluations(String Evaluations) {
                    this.evaluations = Evaluations;
                }

                public String getHuaYiShiDianPin() {
                    return huaYiShiDianPin;
                }

                public void setHuaYiShiDianPin(String HuaYiShiDianPin) {
                    this.huaYiShiDianPin = HuaYiShiDianPin;
                }

                public boolean isIsNewItem() {
                    return isNewItem;
                }

                public void setIsNewItem(boolean IsNewItem) {
                    this.isNewItem = IsNewItem;
                }

                public boolean isIsHotItem() {
                    return isHotItem;
                }

                public void setIsHotItem(boolean IsHotItem) {
                    this.isHotItem = IsHotItem;
                }

                public String getItemPic() {
                    return itemPic;
                }

                public void setItemPic(String ItemPic) {
                    this.itemPic = ItemPic;
                }

                public String getName() {
                    return name;
                }

                public void setName(String Name) {
                    this.name = Name;
                }

                public String getItemCode() {
                    return itemCode;
                }

                public void setItemCode(String ItemCode) {
                    this.itemCode = ItemCode;
                }

                /**
                 * Returns the stored list itself, so changes a caller makes to it change this
                 * bean; null when the key was absent.
                 */
                public ArrayList<String> getRecommandLabels() {
                    return recommandLabels;
                }

                public void setRecommandLabels(ArrayList<String> RecommandLabels) {
                    this.recommandLabels = RecommandLabels;
                }

                public boolean isIsTodayArrive() {
                    return isTodayArrive;
                }

                public void setIsTodayArrive(boolean IsTodayArrive) {
                    this.isTodayArrive = IsTodayArrive;
                }

                public int getPrice() {
                    return price;
                }

                public void setPrice(int price) {
                    this.price = price;
                }

                public String getSaleCount() {
                    return saleCount;
                }

                public void setSaleCount(String SaleCount) {
                    this.saleCount = SaleCount;
                }
            }
        }
    }
}
