/*
 * Describes a listing response: the shared envelope plus a DatasBean holding a cart count, two
 * flags, a list of items, one city and a list of classifications, each classification carrying its
 * own list of MapBean entries. It uses fastjson's JSONField annotation to tie the JSON keys Type
 * and Map to fields with different names. Collections are stored and returned by reference, and
 * each of them, like City, is null until its setter is called.
 */
package com.raltenia.gift.giftdata.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.ArrayList;
import java.util.List;

public class XGListBean {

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
         * CartNum is an int and the two flags are booleans, so an unset payload reads as 0, false
         * and false.
         */
        private int CartNum;
        private boolean IsAllCityCake;
        private boolean IsEnd;
        /**
         * ItemList is declared as the List interface, so any List implementation can be stored and
         * the getter returns that same instance.
         */
        private List<ItemListBean> ItemList;
        private CityBean City;
        /**
         * Classifications is typed as ArrayList rather than List, unlike ItemList, so the setter
         * accepts only an ArrayList and the getter hands back that concrete type.
         */
        private ArrayList<ClassificationsBean> Classifications;

        public CityBean getCity() {
            return City;
        }

        public void setCity(CityBean City) {
            this.City = City;
        }

        public int getCartNum() {
            return CartNum;
        }

        public void setCartNum(int CartNum) {
            this.CartNum = CartNum;
        }

        /**
         * isIsAllCityCake and isIsEnd follow the JavaBeans boolean pattern, so introspection names
         * these properties isAllCityCake and isEnd.
         */
        public boolean isIsAllCityCake() {
            return IsAllCityCake;
        }

        public void setIsAllCityCake(boolean IsAllCityCake) {
            this.IsAllCityCake = IsAllCityCake;
        }

        public boolean isIsEnd() {
            return IsEnd;
        }

        public void setIsEnd(boolean IsEnd) {
            this.IsEnd = IsEnd;
        }

        public List<ItemListBean> getItemList() {
            return ItemList;
        }

        public void setItemList(List<ItemListBean> ItemList) {
            this.ItemList = ItemList;
        }

        public ArrayList<ClassificationsBean> getClassifications() {
            return Classifications;
        }

        public void setClassifications(ArrayList<ClassificationsBean> Classifications) {
            this.Classifications = Classifications;
        }

        public static class CityBean {
            private String CityName;
            private String AreaCode;
            /**
             * ProvCityArea is a list of plain strings; nothing here fixes how many entries it
             * holds or what each position means.
             */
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

        public static class ItemListBean {

            private String ItemCode;
            private String Name;
            private String Stuff;
            /**
             * SaleCount is a String while Price is an int, so the count is kept exactly as given
             * but Price must fit the int range and reads 0 when unset.
             */
            private String SaleCount;
            private int Price;
            private String ItemPic;
            private String SellingPoint;

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String ItemCode) {
                this.ItemCode = ItemCode;
            }

            public String getName() {
                return Name;
            }

            public void setName(String Name) {
                this.Name = Name;
            }

            public String getStuff() {
                return Stuff;
            }

            public void setStuff(String Stuff) {
                this.Stuff = Stuff;
            }

            public String getSaleCount() {
                return SaleCount;
            }

            public void setSaleCount(String SaleCount) {
                this.SaleCount = SaleCount;
            }

            public int getPrice() {
                return Price;
            }

            public void setPrice(int Price) {
                this.Price = Price;
            }

            public String getItemPic() {
                return ItemPic;
            }

            public void setItemPic(String ItemPic) {
                this.ItemPic = ItemPic;
            }

            public String getSellingPoint() {
                return SellingPoint;
            }

            public void setSellingPoint(String SellingPoint) {
                this.SellingPoint = SellingPoint;
            }
        }

        public static class ClassificationsBean {

            /**
             * JSONField maps the JSON key Type onto the field Types, so the field name and the key
             * can differ without changing the accessors getType and setType.
             */
            @JSONField(name = "Type")
            private String Types;
            /**
             * Likewise the JSON key Map is bound to the field Maps, which holds the ArrayList of
             * MapBean entries returned by getMap.
             */
            @JSONField(name = "Map")
            private ArrayList<MapBean> Maps;

            public String getType() {
                return Types;
            }

            public void setType(String type) {
                this.Types = type;
            }

            public ArrayList<MapBean> getMap() {
                return Maps;
            }

            public void setMap(ArrayList<MapBean> map) {
                this.Maps = map;
            }

            /**
             * One entry of a classification: Title, Text, Href and TypeCode are strings and
             * Selected is a boolean that reads false until set; nothing here keeps only one entry
             * selected per classification.
             */
            public static class MapBean {

                private String Title;
                private String Text;
                private String Href;
                private String TypeCode;
                private boolean Selected;

                public String getTitle() {
                    return Title;
                }

                public void setTitle(String Title) {
                    this.Title = Title;
                }

                public String getText() {
                    return Text;
                }

                public void setText(String Text) {
                    this.Text = Text;
                }

                public String getHref() {
                    return Href;
                }

                public void setHref(String Href) {
                    this.Href = Href;
                }

                public String getTypeCode() {
                    return TypeCode;
                }

                public void setTypeCode(String TypeCode) {
                    this.TypeCode = TypeCode;
                }

                /**
                 * isSelected/setSelected is the JavaBeans boolean pair, so introspection names the
                 * property selected.
                 */
                public boolean isSelected() {
                    return Selected;
                }

                public void setSelected(boolean Selected) {
                    this.Selected = Selected;
                }
            }
        }
    }
}
