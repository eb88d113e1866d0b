/*
 * Plain mutable holder for an order-list response. A status envelope (Status, ErrMsg, DataStatus,
 * HuaSessionId) wraps one DatasBean, which carries an IsEnd flag and a list of OrderListBean
 * orders, and each order in turn carries its own list of ListBean items. No method holds logic:
 * each getter returns its field as stored and each setter overwrites it without checks, so
 * whatever fills the bean decides every value.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.ArrayList;

/**
 * Only the implicit public no-argument constructor exists, so a fresh instance has null Status,
 * ErrMsg, Datas and HuaSessionId and a DataStatus of 0 until the setters run.
 */
public class OrderBaseListBean {

    private String Status;
    private String ErrMsg;
    /**
     * Held as an int, so an unset value and an explicit 0 look the same to callers.
     */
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

    /**
     * Returns null until setDatas is called, so a chain such as getDatas().getOrderList() needs a
     * null check at each level.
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
     * Static nested, so new OrderBaseListBean.DatasBean() works without an enclosing instance; the
     * same holds for the classes nested inside it.
     */
    public static class DatasBean {

        private boolean IsEnd;
        private ArrayList<OrderListBean> OrderList;

        /**
         * The accessor keeps the field's Is prefix, so JavaBeans introspection sees a property
         * named isEnd rather than end.
         */
        public boolean isIsEnd() {
            return IsEnd;
        }

        public void setIsEnd(boolean IsEnd) {
            this.IsEnd = IsEnd;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through the result
         * changes this bean; it is null until setOrderList runs.
         */
        public ArrayList<OrderListBean> getOrderList() {
            return OrderList;
        }

        public void setOrderList(ArrayList<OrderListBean> OrderList) {
            this.OrderList = OrderList;
        }

        public static class OrderListBean {

            /**
             * An int here, while OrderDetailBean.DatasBean holds OrderId as a String, so matching
             * an order in this list to a detail needs a conversion on one side.
             */
            private int OrderId;
            private int ItemNum;
            private String OrderState;
            /**
             * Amounts and prices in this file are ints: whole numbers only, default 0, and the
             * setters accept any value including negatives.
             */
            private int OrderAmount;
            private String ActionStatus;
            private String ActionStatusText;
            private String AwardsUrl;
            private boolean IsHistoryOrder;
            private String RegTime;
            private boolean IsTodayDelivery;

            /**
             * Unlike isIsHistoryOrder, these accessors drop the Is prefix, so introspection names
             * this property todayDelivery while the field is IsTodayDelivery.
             */
            public boolean isTodayDelivery() {
                return IsTodayDelivery;
            }

            public void setTodayDelivery(boolean todayDelivery) {
                IsTodayDelivery = todayDelivery;
            }

            public String getRegTime() {
                return RegTime;
            }

            public void setRegTime(String regTime) {
                RegTime = regTime;
            }

            public int getItemNum() {
                return ItemNum;
            }

            public void setItemNum(int ItemNum) {
                this.ItemNum = ItemNum;
            }

            public int getOrderId() {
                return OrderId;
            }

            public void setOrderId(int OrderId) {
                this.OrderId = OrderId;
            }

            public String getOrderState() {
                return OrderState;
            }

            public void setOrderState(String OrderState) {
                this.OrderState = OrderState;
            }

            public int getOrderAmount() {
                return OrderAmount;
            }

            public void setOrderAmount(int OrderAmount) {
                this.OrderAmount = OrderAmount;
            }

            public String getActionStatus() {
                return ActionStatus;
            }

            public void setActionStatus(String ActionStatus) {
                this.ActionStatus = ActionStatus;
            }

            public String getActionStatusText() {
                return ActionStatusText;
            }

            public void setActionStatusText(String ActionStatusText) {
                this.ActionStatusText = ActionStatusText;
            }

            public String getAwardsUrl() {
                return AwardsUrl;
            }

            public void setAwardsUrl(String AwardsUrl) {
                this.AwardsUrl = AwardsUrl;
            }

            public boolean isIsHistoryOrder() {
                return IsHistoryOrder;
            }

            public void setIsHistoryOrder(boolean IsHistoryOrder) {
                this.IsHistoryOrder = IsHistoryOrder;
            }

            public ArrayList<ListBean> getList() {
                return List;
            }

            public void setList(ArrayList<ListBean> List) {
                this.List = List;
            }

            /**
             * Declared after its accessors; Java resolves fields regardless of position. The name
             * List is only a field name here, because this file imports ArrayList and not
             * java.util.List.
             */
            private ArrayList<ListBean> List;

            /**
             * Same fields as OrderDetailBean.DatasBean.ListBean but a distinct type, so an
             * instance of one cannot be assigned to a variable of the other.
             */
            public static class ListBean {

                private String ItemCode;
                private String ItemImageUrl;
                private String ClassName;
                private String ProductName;
                private int Quantity;
                private int Price;

                public String getItemCode() {
                    return ItemCode;
                }

                public void setItemCode(String ItemCode) {
                    this.ItemCode = ItemCode;
                }

                public String getItemImageUrl() {
                    return ItemImageUrl;
                }

                public void setItemImageUrl(String ItemImageUrl) {
                    this.ItemImageUrl = ItemImageUrl;
                }

                public String getClassName() {
                    return ClassName;
                }

                public void setClassName(String ClassName) {
                    this.ClassName = ClassName;
                }

                public String getProductName() {
                    return ProductName;
                }

                public void setProductName(String ProductName) {
                    this.ProductName = ProductName;
                }

                public int getQuantity() {
                    return Quantity;
                }

                public void setQuantity(int Quantity) {
                    this.Quantity = Quantity;
                }

                public int getPrice() {
                    return Price;
                }

                public void setPrice(int Price) {
                    this.Price = Price;
                }
            }
        }
    }
}
