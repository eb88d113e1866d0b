package com.raltenia.gift.giftdata.interfaces;

/**
 * 订单上面状态单元格点击监听
 */
public interface OnOrderItemClick {

    /**
     *
     * @param poisition
     * 0：全部订单
     * 1：待付款订单
     * 2：待发货订单
     * 3：待收货订单
     * 4：待评价订单
     * 5：已取消订单
     * 6：退后售后订单
     */
    public void OnItemClick(int poisition);

}
