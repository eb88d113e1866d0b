/*
 * Stores one nested response as a tree of mutable beans that only hold values and hand them back;
 * no method computes, validates or converts anything. The top object holds two status values, an
 * error value, a session value and a DatasBean, which holds a recommendation list and a
 * CartInfoBean. CartInfoBean holds totals, two product lists and a list of PcDtosBean groups, and
 * each group holds its cart lines in CartListBean objects. Items at each level may carry their own
 * ProdcutsRDTOBean children. Nothing is shared between objects except the references a caller
 * passes in, and accessors may be called in any order.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;

/**
 * Top of the tree. Every getter returns the stored field and every setter overwrites it, so the
 * object holds only what was last set. A freshly constructed instance holds null in its reference
 * fields and 0 in DataStatus.
 */
public class ShopCarListBean {

    /**
     * Kept as a String and unrelated to DataStatus; no code here keeps the two in step, so a
     * caller may set one without the other.
     */
    private String Status;
    /**
     * Typed as Object, so any value may be stored. A reader must check its runtime type with
     * instanceof before casting, or the cast fails with ClassCastException.
     */
    private Object ErrMsg;
    /**
     * A primitive int, so an object that was never given a value reads as 0, the same as one
     * explicitly set to 0; the two cases cannot be told apart here.
     */
    private int DataStatus;
    /**
     * Every route into the cart data starts here and the field is null until setDatas is called. A
     * chain such as getDatas().getCartInfo() throws NullPointerException on an empty response, so
     * readers need to check each step.
     */
    private DatasBean Datas;
    /**
     * Typed as Object like ErrMsg, so its runtime type has to be checked before any cast.
     */
    private Object HuaSessionId;

    /**
     * Returns whatever was last set, including null; no default string is substituted.
     */
    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
    }

    public Object getErrMsg() {
        return ErrMsg;
    }

    public void setErrMsg(Object ErrMsg) {
        this.ErrMsg = ErrMsg;
    }

    public int getDataStatus() {
        return DataStatus;
    }

    public void setDataStatus(int DataStatus) {
        this.DataStatus = DataStatus;
    }

    /**
     * Returns the same DatasBean instance that is stored, not a copy, so changes made through the
     * returned object show up in this response.
     */
    public DatasBean getDatas() {
        return Datas;
    }

    /**
     * Replaces the whole payload subtree in one step. The argument is stored by reference, so two
     * responses given the same DatasBean share it and edits through either are seen by both.
     */
    public void setDatas(DatasBean Datas) {
        this.Datas = Datas;
    }

    /**
     * Returns the stored Object unchanged; callers choose how to interpret it.
     */
    public Object getHuaSessionId() {
        return HuaSessionId;
    }

    public void setHuaSessionId(Object HuaSessionId) {
        this.HuaSessionId = HuaSessionId;
    }

    /**
     * Declared static, so it can be created on its own with new ShopCarListBean.DatasBean() and
     * holds no hidden reference to a ShopCarListBean.
     */
    public static class DatasBean {
        /**
         * Null until set. The element type is the inner class declared below, so each element is
         * tied to some DatasBean instance.
         */
        private List<RecommendListBean> RecommendList;
        /**
         * The cart part of the payload, also null until set; it is independent of RecommendList
         * and either may be present without the other.
         */
        private CartInfoBean CartInfo;

        /**
         * Hands out the stored list itself, so adding or removing elements through the result
         * changes this bean's contents directly.
         */
        public List<RecommendListBean> getRecommendList() {
            return RecommendList;
        }

        /**
         * Keeps the caller's list reference. Later changes the caller makes to that list are
         * visible here, and passing null clears the field.
         */
        public void setRecommendList(List<RecommendListBean> RecommendList) {
            this.RecommendList = RecommendList;
        }

        public CartInfoBean getCartInfo() {
            return CartInfo;
        }

        public void setCartInfo(CartInfoBean CartInfo) {
            this.CartInfo = CartInfo;
        }

        /**
         * Unlike the other nested beans this one is not static, so every instance carries a
         * reference to an enclosing DatasBean. Code outside DatasBean has to create it through an
         * existing one, as in datas.new RecommendListBean(); a plain new expression without an
         * enclosing instance does not compile there.
         */
        public class RecommendListBean {
            private String ItemCode;
            private String ItemImage;
            private String ItemName;
            /**
             * An int, so prices with a fractional part cannot be held; 12.5 would have to be
             * turned into 12 or 13 by the caller before it is set.
             */
            private int ItemPrice;
            /**
             * Plain text, stored and returned as given. The same field name appears in three other
             * item classes, each as a separate String with no link to this one.
             */
            private String Instro;

            public String getItemCode() {
                return ItemCode;
            }

            public void setItemCode(String ItemCode) {
                this.ItemCode = ItemCode;
            }

            public String getItemImage() {
                return ItemImage;
            }

            public void setItemImage(String ItemImage) {
                this.ItemImage = ItemImage;
            }

            public String getItemName() {
                return ItemName;
            }

            public void setItemName(String ItemName) {
                this.ItemName = ItemName;
            }

            public int getItemPrice() {
                return ItemPrice;
            }

            public void setItemPrice(int ItemPrice) {
                this.ItemPrice = ItemPrice;
            }

            public String getInstro() {
                return Instro;
            }

            public void setInstro(String Instro) {
                this.Instro = Instro;
            }
        }

        /**
         * Static, so it is created without a DatasBean. It collects cart-wide values and three
         * lists of nested beans, none of which are derived from the others.
         */
        public static class CartInfoBean {
            /**
             * The next five String fields are independent texts, each read and written only
             * through its own accessor pair and null until set.
             */
            private String BusinessFlowerNotice;
            private String FestivalCartTips;
            private String BuyOtherTabName;
            /**
             * Stored as a String. No code here limits it to particular values, so any text,
             * including an empty one, is accepted.
             */
            private String FType;
            private String HotTabName;
            /**
             * Not counted from any list. Nothing checks it against the sizes of BuyOtherProduct,
             * HotProduct, PcDtos or their cart lines, so a count of 5 next to empty lists is
             * accepted as is.
             */
            private int TotalCount;
            /**
             * SaveMoney and TotalMoney are ints while the per-item price fields in the nested
             * beans are doubles. Summing item prices such as 9.5 and 10.25 gives 19.75, which must
             * be rounded or cast by the caller before it can be stored here; a plain (int) cast
             * gives 19.
             */
            private int SaveMoney;
            private int TotalMoney;
            /**
             * A wildcard list: elements can only be read back as Object, and the compiler rejects
             * adding anything except null through this type.
             */
            private List<?> PromotionOrders;
            /**
             * Another whole-number total, with the same 0-when-unset behaviour as TotalMoney and
             * no link to it enforced here.
             */
            private int FestivalTotalMoney;
            /**
             * Each element is a BuyOtherProductBean; the list is null until set and is held by
             * reference.
             */
            private List<BuyOtherProductBean> BuyOtherProduct;
            /**
             * Holds HotProductBean elements, a separate class from BuyOtherProductBean even though
             * most of their field names match.
             */
            private List<HotProductBean> HotProduct;
            /**
             * Cart lines are reached through this list: each PcDtosBean group holds its own
             * CartList, so walking all lines means iterating here first and then over every
             * group's list.
             */
            private List<PcDtosBean> PcDtos;

            public String getBusinessFlowerNotice() {
                return BusinessFlowerNotice;
            }

            public void setBusinessFlowerNotice(String BusinessFlowerNotice) {
                this.BusinessFlowerNotice = BusinessFlowerNotice;
            }

            public String getFestivalCartTips() {
                return FestivalCartTips;
            }

            public void setFestivalCartTips(String FestivalCartTips) {
                this.FestivalCartTips = FestivalCartTips;
            }

            public String getBuyOtherTabName() {
                return BuyOtherTabName;
            }

            public void setBuyOtherTabName(String BuyOtherTabName) {
                this.BuyOtherTabName = BuyOtherTabName;
            }

            public String getFType() {
                return FType;
            }

            public void setFType(String FType) {
                this.FType = FType;
            }

            public String getHotTabName() {
                return HotTabName;
            }

            public void setHotTabName(String HotTabName) {
                this.HotTabName = HotTabName;
            }

            /**
             * Returns the stored count, 0 when never set.
             */
            public int getTotalCount() {
                return TotalCount;
            }

            public void setTotalCount(int TotalCount) {
                this.TotalCount = TotalCount;
            }

            public int getSaveMoney() {
                return SaveMoney;
            }

            public void setSaveMoney(int SaveMoney) {
                this.SaveMoney = SaveMoney;
            }

            /**
             * Returns the stored int total without recomputing it from any list.
             */
            public int getTotalMoney() {
                return TotalMoney;
            }

            public void setTotalMoney(int TotalMoney) {
                this.TotalMoney = TotalMoney;
            }

            /**
             * The result can be iterated, but each element comes back as Object and needs a
             * checked cast before use.
             */
            public List<?> getPromotionOrders() {
                return PromotionOrders;
            }

            /**
             * Because of the wildcard, a list of any element type, for example a List<String> or a
             * List<Integer>, is accepted and stored unchanged.
             */
            public void setPromotionOrders(List<?> PromotionOrders) {
                this.PromotionOrders = PromotionOrders;
            }

            public int getFestivalTotalMoney() {
                return FestivalTotalMoney;
            }

            public void setFestivalTotalMoney(int FestivalTotalMoney) {
                this.FestivalTotalMoney = FestivalTotalMoney;
            }

            public List<BuyOtherProductBean> getBuyOtherProduct() {
                return BuyOtherProduct;
            }

            public void setBuyOtherProduct(List<BuyOtherProductBean> BuyOtherProduct) {
                this.BuyOtherProduct = BuyOtherProduct;
            }

            public List<HotProductBean> getHotProduct() {
                return HotProduct;
            }

            public void setHotProduct(List<HotProductBean> HotProduct) {
                this.HotProduct = HotProduct;
            }

            /**
             * Returns the live group list; removing a group through it also removes that group's
             * cart lines from this cart.
             */
            public List<PcDtosBean> getPcDtos() {
                return PcDtos;
            }

            public void setPcDtos(List<PcDtosBean> PcDtos) {
                this.PcDtos = PcDtos;
            }

            /**
             * Static and independent of HotProductBean and CartListBean. The three share many
             * field names but have no common supertype, and several same-named fields have
             * different types, so copying values between them must be done field by field with
             * explicit conversions.
             */
            public static class BuyOtherProductBean {
                private String ItemPic;
                /**
                 * ItemPrice, Price and PriceEn are ints while Price1 is a double; all four are
                 * stored separately and no code here derives one from another.
                 */
                private int ItemPrice;
                private int Cpid;
                private String Class1;
                private String Class2;
                private String ProductName;
                private String ProductCode;
                private double Jg;
                /**
                 * A double here, while the same name in the nested ProdcutsRDTOBean is an int.
                 * Moving 19.9 from this field into the nested one needs a cast, and (int) 19.9
                 * gives 19.
                 */
                private double Sjg;
                private double Yhj;
                private double Jrjg;
                private double Price1;
                /**
                 * An int count, 0 when unset; nothing stops a negative value from being stored.
                 */
                private int Cpsl;
                /**
                 * Kept as text and never parsed, so any format the caller supplies, or an empty
                 * string, is stored as given.
                 */
                private String AddTime;
                private String Instro;
                /**
                 * Typed as Object; the caller decides its shape and must check it with instanceof
                 * before casting.
                 */
                private Object Picss;
                private String Cpmc;
                private int DeliverySupplier;
                private String DeliveryCity;
                /**
                 * An int in this class but an Object in CartListBean, so a value read from a cart
                 * line has to be checked and converted before it can be set here.
                 */
                private int ExpressType;
                /**
                 * An int rather than a boolean, so values other than 0 and 1 are accepted; no code
                 * here maps it to true or false.
                 */
                private int IsChooseBuy;
                /**
                 * Object-typed like Picss and Promotions; readers must check the runtime type
                 * before use.
                 */
                private Object IsEnglish;
                private Object Promotions;
                /**
                 * The En-suffixed fields are stored separately from Class1, Class2, Cpmc and
                 * Instro; setting one never updates its counterpart.
                 */
                private String Class1En;
                private String Class2En;
                private String CpmcEn;
                private String InstroEn;
                /**
                 * Another int price, held apart from Price and ItemPrice with nothing linking
                 * them.
                 */
                private int PriceEn;
                private String TagEn;
                /**
                 * A String here but an Object in HotProductBean and CartListBean, so the same name
                 * carries a different type depending on the enclosing class.
                 */
                private String FirstSendTime;
                /**
                 * Whole numbers only, and 0 both when unset and when set to 0.
                 */
                private int PromotionDiscountPrice;
                /**
                 * Defaults to 0 when never set; nothing here checks it against any PromotionId in
                 * PcDtosBean.
                 */
                private int SelectedPromotionId;
                private int Price;
                /**
                 * The element type is the ProdcutsRDTOBean nested inside this class, not the one
                 * inside CartListBean; the two share a simple name but are unrelated types with
                 * different fields.
                 */
                private List<ProdcutsRDTOBean> ProdcutsRDTO;
                /**
                 * Wildcard list: elements read back as Object and nothing but null can be added
                 * through this type.
                 */
                private List<?> PromotionMains;

                public String getItemPic() {
                    return ItemPic;
                }

                public void setItemPic(String ItemPic) {
                    this.ItemPic = ItemPic;
                }

                public int getItemPrice() {
                    return ItemPrice;
                }

                public void setItemPrice(int ItemPrice) {
                    this.ItemPrice = ItemPrice;
                }

                public int getCpid() {
                    return Cpid;
                }

                public void setCpid(int Cpid) {
                    this.Cpid = Cpid;
                }

                public String getClass1() {
                    return Class1;
                }

                public void setClass1(String Class1) {
                    this.Class1 = Class1;
                }

                public String getClass2() {
                    return Class2;
                }

                public void setClass2(String Class2) {
                    this.Class2 = Class2;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String ProductName) {
                    this.ProductName = ProductName;
                }

                public String getProductCode() {
                    return ProductCode;
                }

                public void setProductCode(String ProductCode) {
                    this.ProductCode = ProductCode;
                }

                public double getJg() {
                    return Jg;
                }

                public void setJg(double Jg) {
                    this.Jg = Jg;
                }

                public double getSjg() {
                    return Sjg;
                }

                public void setSjg(double Sjg) {
                    this.Sjg = Sjg;
                }

                public double getYhj() {
                    return Yhj;
                }

                public void setYhj(double Yhj) {
                    this.Yhj = Yhj;
                }

                public double getJrjg() {
                    return Jrjg;
                }

                public void setJrjg(double Jrjg) {
                    this.Jrjg = Jrjg;
                }

                public double getPrice1() {
                    return Price1;
                }

                public void setPrice1(double Price1) {
                    this.Price1 = Price1;
                }

                public int getCpsl() {
                    return Cpsl;
                }

                public void setCpsl(int Cpsl) {
                    this.Cpsl = Cpsl;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String AddTime) {
                    this.AddTime = AddTime;
                }

                public String getInstro() {
                    return Instro;
                }

                public void setInstro(String Instro) {
                    this.Instro = Instro;
                }

                public Object getPicss() {
                    return Picss;
                }

                public void setPicss(Object Picss) {
                    this.Picss = Picss;
                }

                public String getCpmc() {
                    return Cpmc;
                }

                public void setCpmc(String Cpmc) {
                    this.Cpmc = Cpmc;
                }

                public int getDeliverySupplier() {
                    return DeliverySupplier;
                }

                public void setDeliverySupplier(int DeliverySupplier) {
                    this.DeliverySupplier = DeliverySupplier;
                }

                public String getDeliveryCity() {
                    return DeliveryCity;
                }

                public void setDeliveryCity(String DeliveryCity) {
                    this.DeliveryCity = DeliveryCity;
                }

                public int getExpressType() {
                    return ExpressType;
                }

                public void setExpressType(int ExpressType) {
                    this.ExpressType = ExpressType;
                }

                /**
                 * Returns the raw int; treating it as a flag is left to the caller.
                 */
                public int getIsChooseBuy() {
                    return IsChooseBuy;
                }

                public void setIsChooseBuy(int IsChooseBuy) {
                    this.IsChooseBuy = IsChooseBuy;
                }

                public Object getIsEnglish() {
                    return IsEnglish;
                }

                public void setIsEnglish(Object IsEnglish) {
                    this.IsEnglish = IsEnglish;
                }

                public Object getPromotions() {
                    return Promotions;
                }

                public void setPromotions(Object Promotions) {
                    this.Promotions = Promotions;
                }

                public String getClass1En() {
                    return Class1En;
                }

                public void setClass1En(String Class1En) {
                    this.Class1En = Class1En;
                }

                public String getClass2En() {
                    return Class2En;
                }

                public void setClass2En(String Class2En) {
                    this.Class2En = Class2En;
                }

                public String getCpmcEn() {
                    return CpmcEn;
                }

                public void setCpmcEn(String CpmcEn) {
                    this.CpmcEn = CpmcEn;
                }

                public String getInstroEn() {
                    return InstroEn;
                }

                public void setInstroEn(String InstroEn) {
                    this.InstroEn = InstroEn;
                }

                public int getPriceEn() {
                    return PriceEn;
                }

                public void setPriceEn(int PriceEn) {
                    this.PriceEn = PriceEn;
                }

                public String getTagEn() {
                    return TagEn;
                }

                public void setTagEn(String TagEn) {
                    this.TagEn = TagEn;
                }

                public String getFirstSendTime() {
                    return FirstSendTime;
                }

                public void setFirstSendTime(String FirstSendTime) {
                    this.FirstSendTime = FirstSendTime;
                }

                public int getPromotionDiscountPrice() {
                    return PromotionDiscountPrice;
                }

                public void setPromotionDiscountPrice(int PromotionDiscountPrice) {
                    this.PromotionDiscountPrice = PromotionDiscountPrice;
                }

                public int getSelectedPromotionId() {
                    return SelectedPromotionId;
                }

                public void setSelectedPromotionId(int SelectedPromotionId) {
                    this.SelectedPromotionId = SelectedPromotionId;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int Price) {
                    this.Price = Price;
                }

                /**
                 * Returns the stored list of this class's own nested ProdcutsRDTOBean, held by
                 * reference.
                 */
                public List<ProdcutsRDTOBean> getProdcutsRDTO() {
                    return ProdcutsRDTO;
                }

                /**
                 * Only a list of BuyOtherProductBean.ProdcutsRDTOBean fits here; a list of the
                 * CartListBean version of the same simple name will not compile.
                 */
                public void setProdcutsRDTO(List<ProdcutsRDTOBean> ProdcutsRDTO) {
                    this.ProdcutsRDTO = ProdcutsRDTO;
                }

                public List<?> getPromotionMains() {
                    return PromotionMains;
                }

                public void setPromotionMains(List<?> PromotionMains) {
                    this.PromotionMains = PromotionMains;
                }

                /**
                 * Static, so it can be created with new on its own. Compared with the class of the
                 * same name inside CartListBean it has no ItemPicture and no SelectableItem field.
                 */
                public static class ProdcutsRDTOBean {
                    private String ItemName;
                    /**
                     * Sjg, Yhj and Price are ints here while the enclosing BuyOtherProductBean
                     * keeps Sjg and Yhj as doubles, so values copied downward lose any fraction.
                     */
                    private int Sjg;
                    private int Yhj;
                    private int Price;
                    private String Cpmc;
                    private String Class1;
                    private String Pp;

                    /**
                     * The accessors for the last declared field come first; the order of members
                     * has no effect on how Java compiles or runs them.
                     */
                    public String getPp() {
                        return Pp;
                    }

                    public void setPp(String Pp) {
                        this.Pp = Pp;
                    }

                    public String getItemName() {
                        return ItemName;
                    }

                    public void setItemName(String ItemName) {
                        this.ItemName = ItemName;
                    }

                    public int getSjg() {
                        return Sjg;
                    }

                    public void setSjg(int Sjg) {
                        this.Sjg = Sjg;
                    }

                    public int getYhj() {
                        return Yhj;
                    }

                    public void setYhj(int Yhj) {
                        this.Yhj = Yhj;
                    }

                    public String getCpmc() {
                        return Cpmc;
                    }

                    public void setCpmc(String Cpmc) {
                        this.Cpmc = Cpmc;
                    }

                    public int getPrice() {
                        return Price;
                    }

                    public void setPrice(int Price) {
                        this.Price = Price;
                    }

                    public String getClass1() {
                        return Class1;
                    }

                    public void setClass1(String Class1) {
                        this.Class1 = Class1;
                    }
                }
            }

            /**
             * Static and unrelated by type to BuyOtherProductBean, though most fields share names.
             * ProdcutsRDTO and FirstSendTime have looser types here, so code written against one
             * class does not carry over to the other without changes.
             */
            public static class HotProductBean {
                /**
                 * An int like the other ItemPrice fields; its position first in the list has no
                 * effect on behaviour.
                 */
                private int ItemPrice;
                private String ItemPic;
                private int Cpid;
                private String Class1;
                private String Class2;
                private String ProductName;
                private String ProductCode;
                /**
                 * These five fields are doubles as in the other item classes, while Price further
                 * down is an int, so no single numeric type covers every price value in this
                 * class.
                 */
                private double Jg;
                private double Sjg;
                private double Yhj;
                private double Jrjg;
                private double Price1;
                private int Cpsl;
                private String AddTime;
                private String Instro;
                private Object Picss;
                private String Cpmc;
                private int DeliverySupplier;
                private String DeliveryCity;
                /**
                 * An int here, matching BuyOtherProductBean but not CartListBean, where the same
                 * name is an Object.
                 */
                private int ExpressType;
                private int IsChooseBuy;
                private Object IsEnglish;
                private String Class1En;
                private String Class2En;
                private String CpmcEn;
                private String InstroEn;
                private int PriceEn;
                /**
                 * An Object here, not a list, so the children cannot be iterated without first
                 * checking the runtime type, for example with instanceof List, and casting.
                 */
                private Object ProdcutsRDTO;
                /**
                 * Object-typed, unlike the String of the same name in BuyOtherProductBean, so its
                 * runtime type must be checked before use.
                 */
                private Object FirstSendTime;
                private int PromotionDiscountPrice;
                /**
                 * Wildcard list: readable as Object elements only, and additions other than null
                 * are rejected at compile time.
                 */
                private List<?> PromotionMains;
                private Object Promotions;
                private String TagEn;
                /**
                 * An int, whereas CartListBean stores its Price as a double; moving 12.5 from a
                 * cart line into this field requires a cast that yields 12.
                 */
                private int Price;
                private int SelectedPromotionId;

                public int getItemPrice() {
                    return ItemPrice;
                }

                public void setItemPrice(int ItemPrice) {
                    this.ItemPrice = ItemPrice;
                }

                public String getItemPic() {
                    return ItemPic;
                }

                public void setItemPic(String ItemPic) {
                    this.ItemPic = ItemPic;
                }

                public int getCpid() {
                    return Cpid;
                }

                public void setCpid(int Cpid) {
                    this.Cpid = Cpid;
                }

                public String getClass1() {
                    return Class1;
                }

                public void setClass1(String Class1) {
                    this.Class1 = Class1;
                }

                public String getClass2() {
                    return Class2;
                }

                public void setClass2(String Class2) {
                    this.Class2 = Class2;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String ProductName) {
                    this.ProductName = ProductName;
                }

                public String getProductCode() {
                    return ProductCode;
                }

                public void setProductCode(String ProductCode) {
                    this.ProductCode = ProductCode;
                }

                public double getJg() {
                    return Jg;
                }

                public void setJg(double Jg) {
                    this.Jg = Jg;
                }

                public double getSjg() {
                    return Sjg;
                }

                public void setSjg(double Sjg) {
                    this.Sjg = Sjg;
                }

                public double getYhj() {
                    return Yhj;
                }

                public void setYhj(double Yhj) {
                    this.Yhj = Yhj;
                }

                public double getJrjg() {
                    return Jrjg;
                }

                public void setJrjg(double Jrjg) {
                    this.Jrjg = Jrjg;
                }

                public double getPrice1() {
                    return Price1;
                }

                public void setPrice1(double Price1) {
                    this.Price1 = Price1;
                }

                public int getCpsl() {
                    return Cpsl;
                }

                public void setCpsl(int Cpsl) {
                    this.Cpsl = Cpsl;
                }

                public String getAddTime() {
                    return AddTime;
                }

                public void setAddTime(String AddTime) {
                    this.AddTime = AddTime;
                }

                public String getInstro() {
                    return Instro;
                }

                public void setInstro(String Instro) {
                    this.Instro = Instro;
                }

                public Object getPicss() {
                    return Picss;
                }

                public void setPicss(Object Picss) {
                    this.Picss = Picss;
                }

                public String getCpmc() {
                    return Cpmc;
                }

                public void setCpmc(String Cpmc) {
                    this.Cpmc = Cpmc;
                }

                public int getDeliverySupplier() {
                    return DeliverySupplier;
                }

                public void setDeliverySupplier(int DeliverySupplier) {
                    this.DeliverySupplier = DeliverySupplier;
                }

                public String getDeliveryCity() {
                    return DeliveryCity;
                }

                public void setDeliveryCity(String DeliveryCity) {
                    this.DeliveryCity = DeliveryCity;
                }

                public int getExpressType() {
                    return ExpressType;
                }

                public void setExpressType(int ExpressType) {
                    this.ExpressType = ExpressType;
                }

                public int getIsChooseBuy() {
                    return IsChooseBuy;
                }

                public void setIsChooseBuy(int IsChooseBuy) {
                    this.IsChooseBuy = IsChooseBuy;
                }

                public Object getIsEnglish() {
                    return IsEnglish;
                }

                public void setIsEnglish(Object IsEnglish) {
                    this.IsEnglish = IsEnglish;
                }

                public String getClass1En() {
                    return Class1En;
                }

                public void setClass1En(String Class1En) {
                    this.Class1En = Class1En;
                }

                public String getClass2En() {
                    return Class2En;
                }

                public void setClass2En(String Class2En) {
                    this.Class2En = Class2En;
                }

                public String getCpmcEn() {
                    return CpmcEn;
                }

                public void setCpmcEn(String CpmcEn) {
                    this.CpmcEn = CpmcEn;
                }

                public String getInstroEn() {
                    return InstroEn;
                }

                public void setInstroEn(String InstroEn) {
                    this.InstroEn = InstroEn;
                }

                public int getPriceEn() {
                    return PriceEn;
                }

                public void setPriceEn(int PriceEn) {
                    this.PriceEn = PriceEn;
                }

                /**
                 * Returns the stored Object; a caller expecting a list must check and cast the
                 * value itself.
                 */
                public Object getProdcutsRDTO() {
                    return ProdcutsRDTO;
                }

                public void setProdcutsRDTO(Object ProdcutsRDTO) {
                    this.ProdcutsRDTO = ProdcutsRDTO;
                }

                /**
                 * Returns an Object, so string handling needs a type check first.
                 */
                public Object getFirstSendTime() {
                    return FirstSendTime;
                }

                public void setFirstSendTime(Object FirstSendTime) {
                    this.FirstSendTime = FirstSendTime;
                }

                public int getPromotionDiscountPrice() {
                    return PromotionDiscountPrice;
                }

                public void setPromotionDiscountPrice(int PromotionDiscountPrice) {
                    this.PromotionDiscountPrice = PromotionDiscountPrice;
                }

                public List<?> getPromotionMains() {
                    return PromotionMains;
                }

                public void setPromotionMains(List<?> PromotionMains) {
                    this.PromotionMains = PromotionMains;
                }

                public Object getPromotions() {
                    return Promotions;
                }

                public void setPromotions(Object Promotions) {
                    this.Promotions = Promotions;
                }

                public String getTagEn() {
                    return TagEn;
                }

                public void setTagEn(String TagEn) {
                    this.TagEn = TagEn;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int Price) {
                    this.Price = Price;
                }

                public int getSelectedPromotionId() {
                    return SelectedPromotionId;
                }

                public void setSelectedPromotionId(int SelectedPromotionId) {
                    this.SelectedPromotionId = SelectedPromotionId;
                }
            }

            /**
             * Static. Groups cart lines: the int and boolean fields describe the group and
             * CartList holds its lines, and no code here links the counts or sums to the list
             * contents.
             */
            public static class PcDtosBean {
                /**
                 * ItemNum, ItemMoney, ChooseItemNum and ChooseItemMoney are plain ints set by the
                 * caller. A group whose CartList has three entries can still report an ItemNum of
                 * 0, because nothing counts the list.
                 */
                private int ItemNum;
                private int ItemMoney;
                private int ChooseItemNum;
                private int ChooseItemMoney;
                /**
                 * FewMoney and FewItemNum are ints with no checks, so negative values are stored
                 * as given.
                 */
                private int FewMoney;
                private int FewItemNum;
                /**
                 * Both type fields accept any int; no code here limits them to a fixed set.
                 */
                private int DiscountsType;
                private int OrderConditionType;
                /**
                 * The getters for IsJoin and IsMatch are named isIsJoin and isIsMatch because the
                 * boolean getter prefix is placed in front of the capitalised field name. Both are
                 * false until set.
                 */
                private boolean IsJoin;
                private boolean IsMatch;
                /**
                 * The next four fields are Objects of unspecified type; each must be checked with
                 * instanceof before casting.
                 */
                private Object POrder;
                private Object Hints;
                private Object BtnText;
                private Object PromotionWays;
                /**
                 * An int with no range check, 0 when unset.
                 */
                private int AddItemWay;
                /**
                 * Held as a plain int; no code here compares it with SelectedPromotionId on the
                 * cart lines.
                 */
                private int PromotionId;
                private Object Label;
                private Object Phrase;
                /**
                 * The cart lines of this group, null until set. Lines are not shared between
                 * groups unless the same list or objects are set into more than one.
                 */
                private List<CartListBean> CartList;

                public int getItemNum() {
                    return ItemNum;
                }

                public void setItemNum(int ItemNum) {
                    this.ItemNum = ItemNum;
                }

                public int getItemMoney() {
                    return ItemMoney;
                }

                public void setItemMoney(int ItemMoney) {
                    this.ItemMoney = ItemMoney;
                }

                public int getChooseItemNum() {
                    return ChooseItemNum;
                }

                public void setChooseItemNum(int ChooseItemNum) {
                    this.ChooseItemNum = ChooseItemNum;
                }

                public int getChooseItemMoney() {
                    return ChooseItemMoney;
                }

                public void setChooseItemMoney(int ChooseItemMoney) {
                    this.ChooseItemMoney = ChooseItemMoney;
                }

                public int getFewMoney() {
                    return FewMoney;
                }

                public void setFewMoney(int FewMoney) {
                    this.FewMoney = FewMoney;
                }

                public int getFewItemNum() {
                    return FewItemNum;
                }

                public void setFewItemNum(int FewItemNum) {
                    this.FewItemNum = FewItemNum;
                }

                public int getDiscountsType() {
                    return DiscountsType;
                }

                public void setDiscountsType(int DiscountsType) {
                    this.DiscountsType = DiscountsType;
                }

                public int getOrderConditionType() {
                    return OrderConditionType;
                }

                public void setOrderConditionType(int OrderConditionType) {
                    this.OrderConditionType = OrderConditionType;
                }

                /**
                 * Returns the stored boolean, false by default; there is no matching getIsJoin
                 * method.
                 */
                public boolean isIsJoin() {
                    return IsJoin;
                }

                public void setIsJoin(boolean IsJoin) {
                    this.IsJoin = IsJoin;
                }

                public boolean isIsMatch() {
                    return IsMatch;
                }

                public void setIsMatch(boolean IsMatch) {
                    this.IsMatch = IsMatch;
                }

                public Object getPOrder() {
                    return POrder;
                }

                public void setPOrder(Object POrder) {
                    this.POrder = POrder;
                }

                public Object getHints() {
                    return Hints;
                }

                public void setHints(Object Hints) {
                    this.Hints = Hints;
                }

                public Object getBtnText() {
                    return BtnText;
                }

                public void setBtnText(Object BtnText) {
                    this.BtnText = BtnText;
                }

                public Object getPromotionWays() {
                    return PromotionWays;
                }

                public void setPromotionWays(Object PromotionWays) {
                    this.PromotionWays = PromotionWays;
                }

                public int getAddItemWay() {
                    return AddItemWay;
                }

                public void setAddItemWay(int AddItemWay) {
                    this.AddItemWay = AddItemWay;
                }

                public int getPromotionId() {
                    return PromotionId;
                }

                public void setPromotionId(int PromotionId) {
                    this.PromotionId = PromotionId;
                }

                public Object getLabel() {
                    return Label;
                }

                public void setLabel(Object Label) {
                    this.Label = Label;
                }

                public Object getPhrase() {
                    return Phrase;
                }

                public void setPhrase(Object Phrase) {
                    this.Phrase = Phrase;
                }

                /**
                 * Returns the live list of lines, so removing an element here removes that line
                 * from the group.
                 */
                public List<CartListBean> getCartList() {
                    return CartList;
                }

                public void setCartList(List<CartListBean> CartList) {
                    this.CartList = CartList;
                }

                /**
                 * Static, so a cart line can be created without a group. It carries the widest
                 * field set of the item classes, including ShippingTips and SkuName, which appear
                 * in no other class here.
                 */
                public static class CartListBean {
                    private String ItemPic;
                    private int ItemPrice;
                    private int Cpid;
                    private String Class1;
                    private String Class2;
                    private String ProductName;
                    private String ProductCode;
                    /**
                     * Doubles, as in the other item classes; Price further down is also a double
                     * in this class only.
                     */
                    private double Jg;
                    private double Sjg;
                    private double Yhj;
                    private double Jrjg;
                    private double Price1;
                    private int Cpsl;
                    private String AddTime;
                    private String Instro;
                    private Object Picss;
                    private String Cpmc;
                    private int DeliverySupplier;
                    private String DeliveryCity;
                    /**
                     * Object here but int in BuyOtherProductBean and HotProductBean; reading it as
                     * a number needs a check such as instanceof Number before converting.
                     */
                    private Object ExpressType;
                    /**
                     * An int, so any value is accepted; no mapping to a boolean is done here.
                     */
                    private int IsChooseBuy;
                    private Object IsEnglish;
                    private Object Promotions;
                    private String Class1En;
                    private String Class2En;
                    private String CpmcEn;
                    private String InstroEn;
                    private int PriceEn;
                    private String TagEn;
                    /**
                     * The simple name resolves to the ProdcutsRDTOBean declared inside this class,
                     * which is an inner, non-static class with extra fields, not the static one in
                     * BuyOtherProductBean.
                     */
                    private List<ProdcutsRDTOBean> ProdcutsRDTO;
                    /**
                     * A String that exists only on cart lines; it is stored and returned without
                     * any formatting.
                     */
                    private String ShippingTips;
                    /**
                     * Object-typed as in HotProductBean, unlike the String field of the same name
                     * in BuyOtherProductBean.
                     */
                    private Object FirstSendTime;
                    private int PromotionDiscountPrice;
                    private int SelectedPromotionId;
                    /**
                     * Only cart lines hold this String; null until set.
                     */
                    private String SkuName;
                    /**
                     * A double here while every other Price field in the tree is an int, so 12.5
                     * fits here but becomes 12 after an (int) cast when copied into one of those.
                     */
                    private double Price;
                    /**
                     * Wildcard list, readable only as Object elements.
                     */
                    private List<?> PromotionMains;

                    public String getItemPic() {
                        return ItemPic;
                    }

                    public void setItemPic(String ItemPic) {
                        this.ItemPic = ItemPic;
                    }

                    public int getItemPrice() {
                        return ItemPrice;
                    }

                    public void setItemPrice(int ItemPrice) {
                        this.ItemPrice = ItemPrice;
                    }

                    public int getCpid() {
                        return Cpid;
                    }

                    public void setCpid(int Cpid) {
                        this.Cpid = Cpid;
                    }

                    public String getClass1() {
                        return Class1;
                    }

                    public void setClass1(String Class1) {
                        this.Class1 = Class1;
                    }

                    public String getClass2() {
                        return Class2;
                    }

                    public void setClass2(String Class2) {
                        this.Class2 = Class2;
                    }

                    public String getProductName() {
                        return ProductName;
                    }

                    public void setProductName(String ProductName) {
                        this.ProductName = ProductName;
                    }

                    public String getProductCode() {
                        return ProductCode;
                    }

                    public void setProductCode(String ProductCode) {
                        this.ProductCode = ProductCode;
                    }

                    public double getJg() {
                        return Jg;
                    }

                    public void setJg(double Jg) {
                        this.Jg = Jg;
                    }

                    public double getSjg() {
                        return Sjg;
                    }

                    public void setSjg(double Sjg) {
                        this.Sjg = Sjg;
                    }

                    public double getYhj() {
                        return Yhj;
                    }

                    public void setYhj(double Yhj) {
                        this.Yhj = Yhj;
                    }

                    public double getJrjg() {
                        return Jrjg;
                    }

                    public void setJrjg(double Jrjg) {
                        this.Jrjg = Jrjg;
                    }

                    public double getPrice1() {
                        return Price1;
                    }

                    public void setPrice1(double Price1) {
                        this.Price1 = Price1;
                    }

                    public int getCpsl() {
                        return Cpsl;
                    }

                    public void setCpsl(int Cpsl) {
                        this.Cpsl = Cpsl;
                    }

                    public String getAddTime() {
                        return AddTime;
                    }

                    public void setAddTime(String AddTime) {
                        this.AddTime = AddTime;
                    }

                    public String getInstro() {
                        return Instro;
                    }

                    public void setInstro(String Instro) {
                        this.Instro = Instro;
                    }

                    public Object getPicss() {
                        return Picss;
                    }

                    public void setPicss(Object Picss) {
                        this.Picss = Picss;
                    }

                    public String getCpmc() {
                        return Cpmc;
                    }

                    public void setCpmc(String Cpmc) {
                        this.Cpmc = Cpmc;
                    }

                    public int getDeliverySupplier() {
                        return DeliverySupplier;
                    }

                    public void setDeliverySupplier(int DeliverySupplier) {
                        this.DeliverySupplier = DeliverySupplier;
                    }

                    public String getDeliveryCity() {
                        return DeliveryCity;
                    }

                    public void setDeliveryCity(String DeliveryCity) {
                        this.DeliveryCity = DeliveryCity;
                    }

                    /**
                     * Returns an Object; a caller needing a number must check and convert it.
                     */
                    public Object getExpressType() {
                        return ExpressType;
                    }

                    public void setExpressType(Object ExpressType) {
                        this.ExpressType = ExpressType;
                    }

                    public int getIsChooseBuy() {
                        return IsChooseBuy;
                    }

                    public void setIsChooseBuy(int IsChooseBuy) {
                        this.IsChooseBuy = IsChooseBuy;
                    }

                    public Object getIsEnglish() {
                        return IsEnglish;
                    }

                    public void setIsEnglish(Object IsEnglish) {
                        this.IsEnglish = IsEnglish;
                    }

                    public Object getPromotions() {
                        return Promotions;
                    }

                    public void setPromotions(Object Promotions) {
                        this.Promotions = Promotions;
                    }

                    public String getClass1En() {
                        return Class1En;
                    }

                    public void setClass1En(String Class1En) {
                        this.Class1En = Class1En;
                    }

                    public String getClass2En() {
                        return Class2En;
                    }

                    public void setClass2En(String Class2En) {
                        this.Class2En = Class2En;
                    }

                    public String getCpmcEn() {
                        return CpmcEn;
                    }

                    public void setCpmcEn(String CpmcEn) {
                        this.CpmcEn = CpmcEn;
                    }

                    public String getInstroEn() {
                        return InstroEn;
                    }

                    public void setInstroEn(String InstroEn) {
                        this.InstroEn = InstroEn;
                    }

                    public int getPriceEn() {
                        return PriceEn;
                    }

                    public void setPriceEn(int PriceEn) {
                        this.PriceEn = PriceEn;
                    }

                    public String getTagEn() {
                        return TagEn;
                    }

                    public void setTagEn(String TagEn) {
                        this.TagEn = TagEn;
                    }

                    /**
                     * Returns the live list of this class's inner beans.
                     */
                    public List<ProdcutsRDTOBean> getProdcutsRDTO() {
                        return ProdcutsRDTO;
                    }

                    /**
                     * Only a list of CartListBean.ProdcutsRDTOBean compiles here; the same simple
                     * name from BuyOtherProductBean is a different type.
                     */
                    public void setProdcutsRDTO(List<ProdcutsRDTOBean> ProdcutsRDTO) {
                        this.ProdcutsRDTO = ProdcutsRDTO;
                    }

                    public String getShippingTips() {
                        return ShippingTips;
                    }

                    public void setShippingTips(String ShippingTips) {
                        this.ShippingTips = ShippingTips;
                    }

                    public Object getFirstSendTime() {
                        return FirstSendTime;
                    }

                    public void setFirstSendTime(Object FirstSendTime) {
                        this.FirstSendTime = FirstSendTime;
                    }

                    public int getPromotionDiscountPrice() {
                        return PromotionDiscountPrice;
                    }

                    public void setPromotionDiscountPrice(int PromotionDiscountPrice) {
                        this.PromotionDiscountPrice = PromotionDiscountPrice;
                    }

                    public int getSelectedPromotionId() {
                        return SelectedPromotionId;
                    }

                    public void setSelectedPromotionId(int SelectedPromotionId) {
                        this.SelectedPromotionId = SelectedPromotionId;
                    }

                    public String getSkuName() {
                        return SkuName;
                    }

                    public void setSkuName(String SkuName) {
                        this.SkuName = SkuName;
                    }

                    /**
                     * Returns the double price as stored, with no rounding.
                     */
                    public double getPrice() {
                        return Price;
                    }

                    public void setPrice(double Price) {
                        this.Price = Price;
                    }

                    public List<?> getPromotionMains() {
                        return PromotionMains;
                    }

                    /**
                     * Stores the wildcard list reference unchanged, whatever its element type.
                     */
                    public void setPromotionMains(List<?> PromotionMains) {
                        this.PromotionMains = PromotionMains;
                    }

                    /**
                     * Not static, so each instance holds a reference to an enclosing CartListBean
                     * and must be created through one, as in line.new ProdcutsRDTOBean(). It adds
                     * ItemPicture and SelectableItem to the fields of the static class with the
                     * same simple name.
                     */
                    public class ProdcutsRDTOBean {
                        private String ItemName;
                        private int Sjg;
                        private int Yhj;
                        /**
                         * An int, while the enclosing cart line keeps its Price as a double; a
                         * value of 12.5 on the line fits here only after conversion.
                         */
                        private int Price;
                        private String Cpmc;
                        private String Class1;
                        /**
                         * Exists only in this version of the class; the static one in
                         * BuyOtherProductBean has no such field.
                         */
                        private String ItemPicture;

                        public String getItemPicture() {
                            return ItemPicture;
                        }

                        /**
                         * The parameter name is lower-case, so the bare assignment reaches the
                         * field without needing this.
                         */
                        public void setItemPicture(String itemPicture) {
                            ItemPicture = itemPicture;
                        }

                        /**
                         * Declared after the first accessor pair; the position of a field inside a
                         * class has no effect on its behaviour in Java.
                         */
                        private String Pp;
                        /**
                         * A primitive boolean, false until set, so an unset flag and an explicit
                         * false look the same.
                         */
                        private boolean SelectableItem;

                        /**
                         * Returns the stored flag as is; nothing here derives it from other
                         * fields.
                         */
                        public boolean isSelectableItem() {
                            return SelectableItem;
                        }

                        public void setSelectableItem(boolean selectableItem) {
                            SelectableItem = selectableItem;
                        }

                        public String getPp() {
                            return Pp;
                        }

                        public void setPp(String pp) {
                            Pp = pp;
                        }

                        public String getItemName() {
                            return ItemName;
                        }

                        public void setItemName(String ItemName) {
                            this.ItemName = ItemName;
                        }

                        public int getSjg() {
                            return Sjg;
                        }

                        public void setSjg(int Sjg) {
                            this.Sjg = Sjg;
                        }

                        public int getYhj() {
                            return Yhj;
                        }

                        public void setYhj(int Yhj) {
                            this.Yhj = Yhj;
                        }

                        public String getCpmc() {
                            return Cpmc;
                        }

                        public void setCpmc(String Cpmc) {
                            this.Cpmc = Cpmc;
                        }

                        /**
                         * Returns the int price as stored, independent of the double Price on the
                         * enclosing cart line.
                         */
                        public int getPrice() {
                            return Price;
                        }

                        public void setPrice(int Price) {
                            this.Price = Price;
                        }

                        public String getClass1() {
                            return Class1;
                        }

                        public void setClass1(String Class1) {
                            this.Class1 = Class1;
                        }
                    }
                }
            }
        }
    }
}
