/*
 * Models a response whose DatasBean holds a city, a cart count, a background colour, a banner
 * list, an about-us string list and two product modules, next to Status, ErrMsg, DataStatus and a
 * session string. Both modules have the shape of HomeListBaseBean: a titled section with a
 * navigation target and a list of ItemDetailsBean entries, each of which may carry EvaluationBean
 * records. FlowerModuleBean inherits that shape unchanged, while BandCakeModuleBean redeclares
 * every field and overrides every accessor. No class here computes anything; each setter stores
 * the given reference and each getter returns it.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.ArrayList;

public class HomeBean {


    /**
     * Null until setDatas is called. Everything apart from Status, ErrMsg, DataStatus and
     * HuaSessionId is reached through this one reference.
     */
    private DatasBean Datas;
    private String Status;
    private String ErrMsg;


    private int DataStatus;
    /**
     * A String here, stored and returned as given with no format check.
     */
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

        private String HuaAboutUsUrl;
        private String City;
        /**
         * Plain int that reads 0 when never set; no setter rejects negative values.
         */
        private int CartNum;
        private String BackgroundColor;
        private FlowerModuleBean FlowerModule;
        private BandCakeModuleBean BandCakeModule;
        /**
         * Declared as ArrayList rather than List, so setBanners only accepts an ArrayList or a
         * subclass of it. The getter hands back the stored list itself, not a copy.
         */
        private ArrayList<BannersBean> Banners;
        /**
         * Each entry is a bare String. HuaAboutUsUrl above is a separate field, and nothing links
         * it to these entries.
         */
        private ArrayList<String> AboutUs;

        public String getHuaAboutUsUrl() {
            return HuaAboutUsUrl;
        }

        public void setHuaAboutUsUrl(String huaAboutUsUrl) {
            HuaAboutUsUrl = huaAboutUsUrl;
        }

        public String getCity() {
            return City;
        }

        public void setCity(String City) {
            this.City = City;
        }

        public int getCartNum() {
            return CartNum;
        }

        public void setCartNum(int CartNum) {
            this.CartNum = CartNum;
        }

        public String getBackgroundColor() {
            return BackgroundColor;
        }

        public void setBackgroundColor(String BackgroundColor) {
            this.BackgroundColor = BackgroundColor;
        }

        public FlowerModuleBean getFlowerModule() {
            return FlowerModule;
        }

        public void setFlowerModule(FlowerModuleBean FlowerModule) {
            this.FlowerModule = FlowerModule;
        }

        public BandCakeModuleBean getBandCakeModule() {
            return BandCakeModule;
        }

        public void setBandCakeModule(BandCakeModuleBean BandCakeModule) {
            this.BandCakeModule = BandCakeModule;
        }

        public ArrayList<BannersBean> getBanners() {
            return Banners;
        }

        public void setBanners(ArrayList<BannersBean> Banners) {
            this.Banners = Banners;
        }

        public ArrayList<String> getAboutUs() {
            return AboutUs;
        }

        public void setAboutUs(ArrayList<String> AboutUs) {
            this.AboutUs = AboutUs;
        }

        /**
         * Declares no members of its own. It gets Title, EnglishTitle, MoreTips, NavigateTo and
         * ItemDetails from HomeListBaseBean, so its values live in the base class's private
         * fields.
         */
        public static class FlowerModuleBean extends HomeListBaseBean {
        }

        /**
         * Repeats the base-class fields and overrides every accessor. Because of dynamic dispatch,
         * calls made through either the base type or this type read and write the fields declared
         * here, and the base class's own private fields stay null for an instance of this class.
         */
        public static class BandCakeModuleBean extends HomeListBaseBean {
            private String Title;
            private String EnglishTitle;
            private String MoreTips;
            private String NavigateTo;
            /**
             * Uses the qualified HomeListBaseBean.ItemDetailsBean because, inside this class, the
             * simple name ItemDetailsBean means the nested class declared below, and the
             * overriding accessors only compile with the base class's element type.
             */
            private ArrayList<HomeListBaseBean.ItemDetailsBean> ItemDetails;

            @Override
            public String getTitle() {
                return Title;
            }

            @Override
            public void setTitle(String Title) {
                this.Title = Title;
            }

            @Override
            public String getEnglishTitle() {
                return EnglishTitle;
            }

            @Override
            public void setEnglishTitle(String EnglishTitle) {
                this.EnglishTitle = EnglishTitle;
            }

            @Override
            public String getMoreTips() {
                return MoreTips;
            }

            @Override
            public void setMoreTips(String MoreTips) {
                this.MoreTips = MoreTips;
            }

            @Override
            public String getNavigateTo() {
                return NavigateTo;
            }

            @Override
            public void setNavigateTo(String NavigateTo) {
                this.NavigateTo = NavigateTo;
            }

            @Override
            public ArrayList<HomeListBaseBean.ItemDetailsBean> getItemDetails() {
                return ItemDetails;
            }

            @Override
            public void setItemDetails(ArrayList<HomeListBaseBean.ItemDetailsBean> ItemDetails) {
                this.ItemDetails = ItemDetails;
            }

            /**
             * A type of its own, distinct from HomeListBaseBean.ItemDetailsBean and without that
             * class's IsNewItem, IsHotItem, SaleCount and Evaluations fields.
             */
            public static class ItemDetailsBean {
                private String ItemCode;
                private String ItemPic;
                private String Name;
                private String HuaYiShiDianPin;
                /**
                 * Stored as a whole-number int with no range check.
                 */
                private int Price;
                private boolean IsTodayArrive;
                private ArrayList<String> RecommandLabels;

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

                public String getName() {
                    return Name;
                }

                public void setName(String Name) {
                    this.Name = Name;
                }

                public String getHuaYiShiDianPin() {
                    return HuaYiShiDianPin;
                }

                public void setHuaYiShiDianPin(String HuaYiShiDianPin) {
                    this.HuaYiShiDianPin = HuaYiShiDianPin;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int Price) {
                    this.Price = Price;
                }

                public boolean isIsTodayArrive() {
                    return IsTodayArrive;
                }

                public void setIsTodayArrive(boolean IsTodayArrive) {
                    this.IsTodayArrive = IsTodayArrive;
                }

                public ArrayList<String> getRecommandLabels() {
                    return RecommandLabels;
                }

                public void setRecommandLabels(ArrayList<String> RecommandLabels) {
                    this.RecommandLabels = RecommandLabels;
                }
            }
        }

        /**
         * One banner: an image URL, a navigation target and an item code, each a String stored
         * unchanged.
         */
        public static class BannersBean {

            private String ImageUrl;
            private String NavigateTo;
            private String ItemCode;

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String itemCode) {
                ItemCode = itemCode;
            }

            public String getImageUrl() {
                return ImageUrl;
            }

            public void setImageUrl(String ImageUrl) {
                this.ImageUrl = ImageUrl;
            }

            public String getNavigateTo() {
                return NavigateTo;
            }

            public void setNavigateTo(String NavigateTo) {
                this.NavigateTo = NavigateTo;
            }
        }
    }

    /**
     * Base shape for a product section. It is static, so instances need no enclosing HomeBean, and
     * both FlowerModuleBean and BandCakeModuleBean extend it.
     */
    public static class HomeListBaseBean {
        private String Title;
        private String EnglishTitle;
        private String MoreTips;
        private String NavigateTo;
        /**
         * Null until set. The setter keeps the caller's ArrayList by reference.
         */
        private ArrayList<ItemDetailsBean> ItemDetails;

        public String getTitle() {
            return Title;
        }

        public void setTitle(String Title) {
            this.Title = Title;
        }

        public String getEnglishTitle() {
            return EnglishTitle;
        }

        public void setEnglishTitle(String EnglishTitle) {
            this.EnglishTitle = EnglishTitle;
        }

        public String getMoreTips() {
            return MoreTips;
        }

        public void setMoreTips(String MoreTips) {
            this.MoreTips = MoreTips;
        }

        public String getNavigateTo() {
            return NavigateTo;
        }

        public void setNavigateTo(String NavigateTo) {
            this.NavigateTo = NavigateTo;
        }

        public ArrayList<ItemDetailsBean> getItemDetails() {
            return ItemDetails;
        }

        public void setItemDetails(ArrayList<ItemDetailsBean> ItemDetails) {
            this.ItemDetails = ItemDetails;
        }

        /**
         * Item record held in the base section's list. It has the fields of
         * BandCakeModuleBean.ItemDetailsBean plus IsNewItem, IsHotItem, SaleCount and Evaluations.
         */
        public static class ItemDetailsBean {

            private String ItemCode;
            private String ItemPic;
            private String Name;
            private String HuaYiShiDianPin;
            private int Price;
            private boolean IsTodayArrive;
            /**
             * IsNewItem and IsHotItem are Strings, unlike the boolean IsTodayArrive, so they hold
             * whatever text is set and nothing converts them to booleans here.
             */
            private String IsNewItem;
            private String IsHotItem;
            /**
             * SaleCount is also a String, so any arithmetic on it needs parsing by the caller, and
             * that parsing fails on non-numeric text.
             */
            private String SaleCount;
            private ArrayList<String> RecommandLabels;

            /**
             * Null until set. Each EvaluationBean in it is an inner-class instance tied to an
             * enclosing ItemDetailsBean.
             */
            private ArrayList<EvaluationBean> Evaluations;

            public String getIsNewItem() {
                return IsNewItem;
            }

            public void setIsNewItem(String IsNewItem) {
                this.IsNewItem = IsNewItem;
            }

            public String getIsHotItem() {
                return IsHotItem;
            }

            public void setIsHotItem(String IsHotItem) {
                this.IsHotItem = IsHotItem;
            }

            public String getSaleCount() {
                return SaleCount;
            }

            public void setSaleCount(String SaleCount) {
                this.SaleCount = SaleCount;
            }

            public ArrayList<EvaluationBean> getEvaluations() {
                return Evaluations;
            }

            public void setEvaluations(ArrayList<EvaluationBean> Evaluations) {
                this.Evaluations = Evaluations;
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

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getHuaYiShiDianPin() {
                return HuaYiShiDianPin;
            }

            public void setHuaYiShiDianPin(String HuaYiShiDianPin) {
                this.HuaYiShiDianPin = HuaYiShiDianPin;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public boolean isIsTodayArrive() {
                return IsTodayArrive;
            }

            public void setIsTodayArrive(boolean IsTodayArrive) {
                this.IsTodayArrive = IsTodayArrive;
            }

            public ArrayList<String> getRecommandLabels() {
                return RecommandLabels;
            }

            public void setRecommandLabels(ArrayList<String> RecommandLabels) {
                this.RecommandLabels = RecommandLabels;
            }

            /**
             * Not static, so every instance holds a hidden reference to an enclosing
             * ItemDetailsBean and can only be created as item.new EvaluationBean().
             */
            public class EvaluationBean{

                private int Id;
                private String Content;
                private String Avator;
                /**
                 * NickName, EvaluationPic and Follows are typed Object, so any value is stored as
                 * is, and a reader has to check the runtime type before casting.
                 */
                private Object NickName;
                private Object EvaluationPic;
                private Object Follows;
                private boolean IsFollow;
                /**
                 * Height pairs with Width, which is declared at the end of the class. Both are
                 * ints that default to 0, and nothing checks that either is positive.
                 */
                private int Height;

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

                public Object getNickName() {
                    return NickName;
                }

                public void setNickName(Object nickName) {
                    NickName = nickName;
                }

                public Object getEvaluationPic() {
                    return EvaluationPic;
                }

                public void setEvaluationPic(Object evaluationPic) {
                    EvaluationPic = evaluationPic;
                }

                public Object getFollows() {
                    return Follows;
                }

                public void setFollows(Object follows) {
                    Follows = follows;
                }

                public boolean isIsFollow() {
                    return IsFollow;
                }

                public void setIsFollow(boolean isFollow) {
                    IsFollow = isFollow;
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

                private int Width;
            }



        }
    }
}
