/*
 * Holds the quick-reply phrase response. Under the usual envelope, DatasBean contains groups of
 * canned messages, each tagged with a Type string and holding its phrases in order. The classes
 * only store and return values, with no lookup by Type. Sample phrases embed inline HTML div tags,
 * so Contents strings are not plain text, and whatever displays them has to render or strip that
 * markup.
 */
package com.raltenia.gift.giftdata.bean;

import java.util.List;

public class QuickMessageBean {


    /**
     * Status : success
     * ErrMsg :
     * DataStatus : 0
     * Datas : {"MessageRecommended":[{"Type":"1_-1","Contents":["亲，可以帮我查下物流吗，顺丰好了联系我一声，麻烦啦。","订单收件人是我，我天天在公司","你们发的是顺丰吗？能把电话号码告诉我吗？我查一下。","麻烦尽快发货，为什么收货没收到","多少天能到货？","能给开张发票吗","还有活动吗","好的","能开扇形包装吗？","能送货上门吗？"]},{"Type":"8_0","Contents":["你有什么过敏史吗?","买这个牌子，<div style='color:red;font-weight:bold;'>还有</div>没考虑其他品牌吗？","稍等一下，我打个电话","一个宝宝从多大开始用可以呢？","快的话三两天到货的","可以送货上门","积分来抵消费也是可以的","稍等一下，这个宝贝刚刚售罄了","赠品很好，喜欢","参加抽奖错过了，能在买一个吗？"]},{"Type":"16_0","Contents":["和朋友一起，都能有优惠吗？","您可以去我主页去看下","能不能去我主页看看有什么好东西","来<div style='color:red;font-weight:bold;'>买</div>东西没有优惠。","<div style='color:red;font-weight:bold;'>买</div>一送一，我只发一个礼品盒，您的我有记录","这件已经是很优惠了","我们家没有你们说的这种活动","是我们家的品牌回赠活动","这个商品<div style='color:red;font-weight:bold;'>买</div>了就很划算了，相当于返利","帮<div style='color:red;font-weight:bold;'>买</div>一送一是我跟您请求赠送的"]}]}
     * HuaSessionId :
     */

    private String Status;
    private String ErrMsg;
    private int DataStatus;
    /**
     * Null until set. Callers must check it before reaching MessageRecommended.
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

    public static class DatasBean {
        /**
         * Keeps the groups in the order they were received. A null list means the key was absent,
         * which is distinct from an empty list of groups.
         */
        private List<MessageRecommendedBean> MessageRecommended;

        public List<MessageRecommendedBean> getMessageRecommended() {
            return MessageRecommended;
        }

        public void setMessageRecommended(List<MessageRecommendedBean> MessageRecommended) {
            this.MessageRecommended = MessageRecommended;
        }

        /**
         * One tagged group of phrases. Type and Contents are independent fields, so an empty
         * Contents list under a valid Type is possible.
         */
        public static class MessageRecommendedBean {
            /**
             * Type : 1_-1
             * Contents : ["亲，可以帮我查下物流吗，顺丰好了联系我一声，麻烦啦。","订单收件人是我，我天天在公司","你们发的是顺丰吗？能把电话号码告诉我吗？我查一下。","麻烦尽快发货，为什么收货没收到","多少天能到货？","能给开张发票吗","还有活动吗","好的","能开扇形包装吗？","能送货上门吗？"]
             */

            private String Type;
            /**
             * The getter returns the stored list instance, so changes through it alter this group.
             */
            private List<String> Contents;

            public String getType() {
                return Type;
            }

            public void setType(String Type) {
                this.Type = Type;
            }

            public List<String> getContents() {
                return Contents;
            }

            public void setContents(List<String> Contents) {
                this.Contents = Contents;
            }
        }
    }
}
