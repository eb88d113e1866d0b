/*
 * Holds a parsed product-description response: the status envelope at the top and, in DatasBean,
 * descriptive text, image lists, promotion strings, share info and a comments block with
 * individual reviews. Every class here implements Serializable, so a whole response can be written
 * out as one object graph. That works only while each reachable object is serializable too, so the
 * list instances put into ItemComments and CommentImgs must be of a serializable type. The classes
 * hold no logic: values go in through setters and come out unchanged through getters, and unset
 * objects stay null.
 */
package com.raltenia.gift.giftdata.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Uses the same five envelope fields as ProductDetailDTBean. Here they are part of a Serializable
 * graph, so a saved instance keeps the status fields along with the description.
 */
public class ProductDetailJTBean implements Serializable{


    /**
     * Status : Success
     * ErrMsg :
     * DataStatus : 0
     * Datas : {"CoverImages":["http://img.shop.example/ItemImages/b56a93ed3b4e/201509/093530fd5cba/5c76a6c9be9d/LYH2D9XP.png"],"AdSlot":{"Picture":"http://img.shop.example/ad/636037826051423544","NavigateTo":"http://www.shop.example/topbrandlist"},"Stuff":"玻璃锆","ItemImages":["http://img.shop.example/ItemImages/b56a93ed3b4e/201511/b7bca3487f6f/e5644603de32/IMG_2078.JPG","http://img.shop.example/ItemImages/b56a93ed3b4e/201511/2da5588d6a1c/8721fcba9c81/mm_33586961_57878578_117339854.JPG","http://img.shop.example/ItemImages/b56a93ed3b4e/201511/9d0a98f88041/335084af9075/mm_33586961_57878578_117344103.JPG","http://img.shop.example/ItemImages/b56a93ed3b4e/201511/7bf81a69adf0/c3a8d930bc23/mm_33586961_57878578_117347954.JPG","http://img.shop.example/ItemImages/b56a93ed3b4e/201511/dafcf5ae2168/398417889118/mm_33586961_57878578_117346528.JPG","http://img.shop.example/ItemImages/b56a93ed3b4e/201511/9501bc874936/2b979e13c0d7/mm_33586961_57878578_117347751.JPG","http://img.shop.example/ItemImages/b56a93ed3b4e/201511/9f743d5bc9a2/e6c33d1172cd/1509FC4-8.jpg"],"RecommandLabels":["粉色经典","情人节"],"WayChooseUs":"","ItemName":"香港Vivienne薇薇恩ferrario蒂蒂手表fer1172粉红色腕表","IsHotItem":"13","IsNewItem":"0","VideoUrl":"","Dianpin":"","BrandFeatures":"","Sale":"10269","Category":"妆包饰品","Introduction":"亮片系款，将亮片和薇薇恩的代表象征——土星光环合二为一， 典型的薇薇恩品牌经典。","ItemCode":"5953af95aa7c","Attached":"不支持七天无理由","DeliveryArea":"全球","ContactUrl":"http://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID","SellingPoint":"这样一款幸运符将意大利古护身符的传统与Vivienne Westwood独有的手工细节与装饰奇思妙想融合在一起做成，通过手链上再加上每一个不同的吊坠便营造出 充满着诙谐有趣与个人特色的搭配组合，而不同的吊坠也会带出浪漫的享乐侍诗情画意，为日常装扮带来创新组合点子。","WayChooseUs":"","Explain":"尊贵的客户，风险告知： 运出国（境）外的行李接受海关边检检查。    1、根据国家海关《中华人民共和国海关法》的有关规定，进出境旅客行李物品须以自用、合理数量为限；不符合上述原则的行李物品，海关将按章征收进（出）口关税（税率高低根据不同国别而定，值高浮动）。海关对携带的象牙和象牙制品等珍贵动植物及其制品、易制毒化学品等属于《中华人民共和国进出境动植物检疫法》《中华人民共和国濒危野生动植物种国际贸易公约》等相关法律规定的进出境物品实行限制或禁止进出境管理。国家禁止、限制进出境物品，海关将依法没收并处罚或依法追究刑事责任。发现携带、邮寄仿名牌箱包、钟表、服饰等涉嫌侵犯知识产权货物进出境，海关将按照《中华人民共和国知识产权海关保护条例》规定，予以扣留。请于购物前了解清楚商品情况。    2、物品入境前需要再次报关，报关前无法查看物品。根据中华人民共和国关税征收规措施，从境外购买进口的单件自用、合理数量，价格在人民币 1000 元(或等值其他货币)以内的个人邮寄进口的物品，其关税税率为 10%。单件物品进项税率为 40%。超过等值人民币 1000 元的个人邮寄进口物品，须予缴纳进口关税。示例网通过客テ接大货给以上物品申请报关，并负责通知客户缴纳关税。          3、如果需要发票，请自行拍照买家订单列表并提交报关后我们提供的境外购物清单（包括物品种类、最终价格、产品出处、卖家名称、币种及价值等）截图，（以上信息均无法直接从申报的货单或电子消费平台直接获取）。由于造成不能发票的责任在国内的申报网站。  4、报关完毕，待大货入库时或被海关查验后提供转运服务。本公司提供的是转运服务，运费由转运公司提供。您在我们购买的商品，我们收取了转运费，如需其他转运方式，请与客服人员联系，我们可为您再次提供其他转运选择。  5、您的物品将以水陆配送的方式由客戸の司负责运送至广东的保税仓库（境内），由我们大货公司申报。该方式的运费预估（按照商品的实际重量进行核算），于 2016 年 7 月 12 日之前收取的运费为 40元/KG。于 2016 年 7 月 12 日之前收取的运 费为45元/KG。          6、因为是以水陆跨境的方式运送，所以订单发货后到达国内的仓库的送达时间        需要 3-5 个工作日左右。待到货入库后，方可由我们运输公司为您提供转运服务。         7、2016 年 04月08日起实行，根据政府要求，行李物品以自用合理数量为限。进口税未知。根据限量及比例不定。         8、根据跨境行李的相关法规政策，运送至境内目的地的时效完全仰赖清关时效决定，大货公司可能会被海关查验，也可能不被。而出现其中一家的快速，其他的滞后等情况较为常见。在此种情况下，配送公司的服务不属本单独立购买单，收货人不应该以此对本公司提出商业要求。          9、因为跨境转运的关系，本单将在24至72小时内审核，付款并生效。          10、除了以上转运费，会额外收取10%转运公司手续费，额外2%支付手续费。          11、因为禁运或限运等其他原因不发货，将扣除被扣不可抗力手续费 150 元（人民币）。          12、5元以下的小件礼物会均由商家送出。",
     * Nowpromo : 进口全场商品9.5折,消费满5000元，另赠价值100元锆石304腕表
     * HuaYu : 蝴蝶结挂饰 - 凸显置顶
     * PromotionLabels : 双11智能眼镜营养品
     * Packing : 爆款,包邮
     * PageTitle : 5953af95aa7c_标题双11活动作品带图_文字作品带图_代言图_测试--<_& 大家放心买放心
     * CommentsBean : {"CommentCount":"123","ItemComments":[{"CommentAddress":"5C0F4E3","CommentContent":"RevivaLab购买吧！过敏肌补水保湿全靠它了，目前最喜欢的面霜，香味保湿度都喜欢，价格比意大利专柜低三分之一，真划算，孩子感冒咳嗽请来点鼻涕来附近药店也是件买，不需要担保消炎，药局店风和立马停止，熬过夜少储存在冰箱里“","CommentGrade":5,"NickName":"示例用户","UserHeadImg":"http://imgtest8.shop.example/InterGatePic/logo.gif"}],"CommentLink":"http://staging.shop.example/DXComment"}
     * HasComments : true
     * ItemShareInfo : {"ShareTitle":"爆款测试","ShareDesc":"","ShareUrl":"http://staging.shop.example/product/7160.html","SharePic":"http://img.shop.example/ItemImages/b56a93ed3b4e/201511/b7bca3487f6f/e5644603de32/IMG_2078.JPG"}
     */

    private String Status;
    private String ErrMsg;
    /**
     * A primitive int that defaults to 0, the same value the sample carries with Status "Success".
     * A missing key therefore looks like that sample case.
     */
    private int DataStatus;
    /**
     * Null until set. Every descriptive field lives below it, so callers null-check it before
     * reading item text or images.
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
     * Static nested and Serializable, so it can be created and written out without an enclosing
     * ProductDetailJTBean. Its own AdSlotBean, by contrast, is an inner class (see below).
     */
    public static class DatasBean implements Serializable {
        /**
         * CoverImages : ["http://img.shop.example/ItemImages/b56a93ed3b4e/201509/093530fd5cba/5c76a6c9be9d/LYH2D9XP.png"]
         * AdSlot : {"Picture":"http://img.shop.example/ad/636037826051423544","NavigateTo":"http://www.shop.example/topbrandlist"}
         * Stuff : 玻璃锆
         * ItemImages : ["http://img.shop.example/ItemImages/b56a93ed3b4e/201511/b7bca3487f6f/e5644603de32/IMG_2078.JPG","http://img.shop.example/ItemImages/b56a93ed3b4e/201511/2da5588d6a1c/8721fcba9c81/mm_33586961_57878578_117339854.JPG","http://img.shop.example/ItemImages/b56a93ed3b4e/201511/9d0a98f88041/335084af9075/mm_33586961_57878578_117344103.JPG","http://img.shop.example/ItemImages/b56a93ed3b4e/201511/7bf81a69adf0/c3a8d930bc23/mm_33586961_57878578_117347954.JPG","http://img.shop.example/ItemImages/b56a93ed3b4e/201511/dafcf5ae2168/398417889118/mm_33586961_57878578_117346528.JPG","http://img.shop.example/ItemImages/b56a93ed3b4e/201511/9501bc874936/2b979e13c0d7/mm_33586961_57878578_117347751.JPG","http://img.shop.example/ItemImages/b56a93ed3b4e/201511/9f743d5bc9a2/e6c33d1172cd/1509FC4-8.jpg"]
         * RecommandLabels : ["粉色经典","情人节"]
         * WayChooseUs :
         * ItemName : 香港Vivienne薇薇恩ferrario蒂蒂手表fer1172粉红色腕表
         * IsHotItem : 13
         * IsNewItem : 0
         * VideoUrl :
         * Dianpin :
         * BrandFeatures :
         * Sale : 10269
         * Category : 妆包饰品
         * Introduction : 亮片系款，将亮片和薇薇恩的代表象征——土星光环合二为一， 典型的薇薇恩品牌经典。
         * ItemCode : 5953af95aa7c
         * Attached : 不支持七天无理由
         * DeliveryArea : 全球
         * ContactUrl : http://kefu.easemob.com/webim/im.html?configId=YOUR_CONFIG_ID
         * SellingPoint : 这样一款幸运符将意大利古护身符的传统与Vivienne Westwood独有的手工细节与装饰奇思妙想融合在一起做成，通过手链上再加上每一个不同的吊坠便营造出 充满着诙谐有趣与个人特色的搭配组合，而不同的吊坠也会带出浪漫的享乐侍诗情画意，为日常装扮带来创新组合点子。
         * WayChooseUs :
         * Explain : 尊贵的客户，风险告知： 运出国（境）外的行李接受海关边检检查。    1、根据国家海关《中华人民共和国海关法》的有关规定，进出境旅客行李物品须以自用、合理数量为限；不符合上述原则的行李物品，海关将按章征收进（出）口关税（税率高低根据不同国别而定，值高浮动）。海关对携带的象牙和象牙制品等珍贵动植物及其制品、易制毒化学品等属于《中华人民共和国进出境动植物检疫法》《中华人民共和国濒危野生动植物种国际贸易公约》等相关法律规定的进出境物品实行限制或禁止进出境管理。国家禁止、限制进出境物品，海关将依法没收并处罚或依法追究刑事责任。发现携带、邮寄仿名牌箱包、钟表、服饰等涉嫌侵犯知识产权货物进出境，海关将按照《中华人民共和国知识产权海关保护条例》规定，予以扣留。请于购物前了解清楚商品情况。    2、物品入境前需要再次报关，报关前无法查看物品。根据中华人民共和国关税征收规措施，从境外购买进口的单件自用、合理数量，价格在人民币 1000 元(或等值其他货币)以内的个人邮寄进口的物品，其关税税率为 10%。单件物品进项税率为 40%。超过等值人民币 1000 元的个人邮寄进口物品，须予缴纳进口关税。示例网通过客テ接大货给以上物品申请报关，并负责通知客户缴纳关税。          3、如果需要发票，请自行拍照买家订单列表并提交报关后我们提供的境外购物清单（包括物品种类、最终价格、产品出处、卖家名称、币种及价值等）截图，（以上信息均无法直接从申报的货单或电子消费平台直接获取）。由于造成不能发票的责任在国内的申报网站。  4、报关完毕，待大货入库时或被海关查验后提供转运服务。本公司提供的是转运服务，运费由转运公司提供。您在我们购买的商品，我们收取了转运费，如需其他转运方式，请与客服人员联系，我们可为您再次提供其他转运选择。  5、您的物品将以水陆配送的方式由客戸の司负责运送至广东的保税仓库（境内），由我们大货公司申报。该方式的运费预估（按照商品的实际重量进行核算），于 2016 年 7 月 12 日之前收取的运费为 40元/KG。于 2016 年 7 月 12 日之前收取的运 费为45元/KG。          6、因为是以水陆跨境的方式运送，所以订单发货后到达国内的仓库的送达时间        需要 3-5 个工作日左右。待到货入库后，方可由我们运输公司为您提供转运服务。         7、2016 年 04月08日起实行，根据政府要求，行李物品以自用合理数量为限。进口税未知。根据限量及比例不定。         8、根据跨境行李的相关法规政策，运送至境内目的地的时效完全仰赖清关时效决定，大货公司可能会被海关查验，也可能不被。而出现其中一家的快速，其他的滞后等情况较为常见。在此种情况下，配送公司的服务不属本单独立购买单，收货人不应该以此对本公司提出商业要求。          9、因为跨境转运的关系，本单将在24至72小时内审核，付款并生效。          10、除了以上转运费，会额外收取10%转运公司手续费，额外2%支付手续费。          11、因为禁运或限运等其他原因不发货，将扣除被扣不可抗力手续费 150 元（人民币）。          12、5元以下的小件礼物会均由商家送出。
         * Nowpromo : 进口全场商品9.5折,消费满5000元，另赠价值100元锆石304腕表
         * HuaYu : 蝴蝶结挂饰 - 凸显置顶
         * PromotionLabels : 双11智能眼镜营养品
         * Packing : 爆款,包邮
         * PageTitle : 5953af95aa7c_标题双11活动作品带图_文字作品带图_代言图_测试--<_& 大家放心买放心
         * CommentsBean : {"CommentCount":"123","ItemComments":[{"CommentAddress":"5C0F4E3","CommentContent":"RevivaLab购买吧！过敏肌补水保湿全靠它了，目前最喜欢的面霜，香味保湿度都喜欢，价格比意大利专柜低三分之一，真划算，孩子感冒咳嗽请来点鼻涕来附近药店也是件买，不需要担保消炎，药局店风和立马停止，熬过夜少储存在冰箱里“","CommentGrade":5,"NickName":"示例用户","UserHeadImg":"http://imgtest8.shop.example/InterGatePic/logo.gif"}],"CommentLink":"http://staging.shop.example/DXComment"}
         * HasComments : true
         * ItemShareInfo : {"ShareTitle":"爆款测试","ShareDesc":"","ShareUrl":"http://staging.shop.example/product/7160.html","SharePic":"http://img.shop.example/ItemImages/b56a93ed3b4e/201511/b7bca3487f6f/e5644603de32/IMG_2078.JPG"}
         */

        private AdSlotBean AdSlot;
        private String Stuff;
        private String WayChooseUs;
        private String ItemName;
        /**
         * Kept as text ("13" in the sample), and so is IsNewItem ("0"). A numeric or truthy test
         * must parse the string first, and an empty or null value will not parse.
         */
        private String IsHotItem;
        private String IsNewItem;
        private String VideoUrl;
        private String Dianpin;
        private String BrandFeatures;
        /**
         * A String ("10269" in the sample), not a number. Arithmetic or sorting by sales needs a
         * parse, and comparing the strings directly would order "9" after "10269".
         */
        private String Sale;
        private String Category;
        private String Introduction;
        private String ItemCode;
        private String Attached;
        private String DeliveryArea;
        private String ContactUrl;
        private String SellingPoint;
        /**
         * A long free-text block stored as one String, with numbered paragraphs only as inline
         * text. Any splitting into sections has to be done by the code that displays it.
         */
        private String Explain;
        private String Nowpromo;
        private String HuaYu;
        /**
         * A single String rather than a list, unlike RecommandLabels. Several labels arrive run
         * together in one value, as in the sample.
         */
        private String PromotionLabels;
        /**
         * A single comma-joined String ("爆款,包邮" in the sample). Splitting on the comma is needed
         * to show the parts as separate tags.
         */
        private String Packing;
        private String PageTitle;
        /**
         * Stored separately from HasComments and never checked against it. A true HasComments with
         * a null Comments, or the other way round, has to be handled by the reader.
         */
        private CommentsBean Comments;
        private boolean HasComments;
        private ItemShareInfoBean ItemShareInfo;
        /**
         * ConsumerHotline and HuaBrandYear do not appear in the sample, so they stay null unless a
         * response carries them.
         */
        private String ConsumerHotline;
        private String HuaBrandYear;
        /**
         * Declared as the concrete ArrayList, so the getters hand back an ArrayList without
         * casting. The list is serializable along with the bean, and null means the key was
         * absent.
         */
        private ArrayList<String> CoverImages;
        private ArrayList<String> ItemImages;
        /**
         * Holds separate label strings, in contrast to the comma-joined PromotionLabels and
         * Packing strings. The field name is used as it stands.
         */
        private ArrayList<String> RecommandLabels;

        public String getIsHotItem() {
            return IsHotItem;
        }

        public void setIsHotItem(String isHotItem) {
            IsHotItem = isHotItem;
        }

        public String getIsNewItem() {
            return IsNewItem;
        }

        public void setIsNewItem(String isNewItem) {
            IsNewItem = isNewItem;
        }

        public String getHuaBrandYear() {
            return HuaBrandYear;
        }

        public void setHuaBrandYear(String huaBrandYear) {
            HuaBrandYear = huaBrandYear;
        }

        public AdSlotBean getAdSlot() {
            return AdSlot;
        }

        public void setAdSlot(AdSlotBean AdSlot) {
            this.AdSlot = AdSlot;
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

        public String getPromotionLabels() {
            return PromotionLabels;
        }

        public void setPromotionLabels(String PromotionLabels) {
            this.PromotionLabels = PromotionLabels;
        }

        public String getSale() {
            return Sale;
        }

        public void setSale(String Sale) {
            this.Sale = Sale;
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

        public String getDianpin() {
            return Dianpin;
        }

        public void setDianpin(String Dianpin) {
            this.Dianpin = Dianpin;
        }

        public String getDeliveryArea() {
            return DeliveryArea;
        }

        public void setDeliveryArea(String DeliveryArea) {
            this.DeliveryArea = DeliveryArea;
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

        public ItemShareInfoBean getItemShareInfo() {
            return ItemShareInfo;
        }

        public void setItemShareInfo(ItemShareInfoBean ItemShareInfo) {
            this.ItemShareInfo = ItemShareInfo;
        }

        public String getContactUrl() {
            return ContactUrl;
        }

        public void setContactUrl(String ContactUrl) {
            this.ContactUrl = ContactUrl;
        }

        public String getConsumerHotline() {
            return ConsumerHotline;
        }

        public void setConsumerHotline(String ConsumerHotline) {
            this.ConsumerHotline = ConsumerHotline;
        }

        public String getCategory() {
            return Category;
        }

        public void setCategory(String Category) {
            this.Category = Category;
        }

        /**
         * Returns the stored ArrayList instance, not a copy. Edits through the result change this
         * bean, and the setters keep the list they are given.
         */
        public ArrayList<String> getRecommandLabels() {
            return RecommandLabels;
        }

        public void setRecommandLabels(ArrayList<String> RecommandLabels) {
            this.RecommandLabels = RecommandLabels;
        }

        public ArrayList<String> getCoverImages() {
            return CoverImages;
        }

        public void setCoverImages(ArrayList<String> CoverImages) {
            this.CoverImages = CoverImages;
        }

        public ArrayList<String> getItemImages() {
            return ItemImages;
        }

        public void setItemImages(ArrayList<String> ItemImages) {
            this.ItemImages = ItemImages;
        }

        /**
         * Not static, so each instance holds a hidden reference to an enclosing DatasBean and can
         * only be created from one, written as datas.new AdSlotBean(). Serializing an AdSlotBean
         * on its own also writes out that enclosing DatasBean.
         */
        public class AdSlotBean implements Serializable {
            /**
             * Picture : http://img.shop.example/ad/636037826051423544
             * NavigateTo : http://www.shop.example/topbrandlist
             */

            private String Picture;
            private String NavigateTo;

            public String getPicture() {
                return Picture;
            }

            public void setPicture(String Picture) {
                this.Picture = Picture;
            }

            public String getNavigateTo() {
                return NavigateTo;
            }

            public void setNavigateTo(String NavigateTo) {
                this.NavigateTo = NavigateTo;
            }
        }

        /**
         * Groups the review block: a total count, a link, and the reviews themselves. The count is
         * stored separately from the list and can differ from ItemComments.size(), as in the
         * sample (123 against one entry).
         */
        public static class CommentsBean implements Serializable{
            /**
             * CommentCount : 123
             * ItemComments : [{"CommentAddress":"5C0F4E3","CommentContent":"RevivaLab购买吧！过敏肌补水保湿全靠它了，目前最喜欢的面霜，香味保湿度都喜欢，价格比意大利专柜低三分之一，真划算，孩子感冒咳嗽请来点鼻涕来附近药店也是件买，不需要担保消炎，药局店风和立马停止，熬过夜少储存在冰箱里“","CommentGrade":5,"NickName":"示例用户","UserHeadImg":"http://imgtest8.shop.example/InterGatePic/logo.gif"}]
             * CommentLink : http://staging.shop.example/DXComment
             */

            private String CommentCount;
            private String CommentLink;
            /**
             * Its runtime list type must be serializable for the enclosing graph to serialize. A
             * null value means no reviews were sent, which differs from an empty list.
             */
            private List<ItemCommentsBean> ItemComments;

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

            public List<ItemCommentsBean> getItemComments() {
                return ItemComments;
            }

            public void setItemComments(List<ItemCommentsBean> ItemComments) {
                this.ItemComments = ItemComments;
            }

            /**
             * One review. Grade and content arrive together, and CommentImgs is absent from the
             * sample, so it stays null unless provided.
             */
            public static class ItemCommentsBean implements Serializable{
                /**
                 * CommentAddress : 5C0F4E3
                 * CommentContent : RevivaLab购买吧！过敏肌补水保湿全靠它了，目前最喜欢的面霜，香味保湿度都喜欢，价格比意大利专柜低三分之一，真划算，孩子感冒咳嗽请来点鼻涕来附近药店也是件买，不需要担保消炎，药局店风和立马停止，熬过夜少储存在冰箱里“
                 * CommentGrade : 5
                 * NickName : 示例用户
                 * UserHeadImg : http://imgtest8.shop.example/InterGatePic/logo.gif
                 */

                private String CommentAddress;
                private String CommentContent;
                /**
                 * A primitive int (5 in the sample). A review without a grade reads as 0, which is
                 * indistinguishable from a real zero grade.
                 */
                private int CommentGrade;
                private String NickName;
                private String UserHeadImg;
                /**
                 * Not in the sample, so expect null rather than an empty list. Its runtime list
                 * type must also be serializable.
                 */
                private List<String> CommentImgs;

                public List<String> getCommentImgs() {
                    return CommentImgs;
                }

                public void setCommentImgs(List<String> commentImgs) {
                    CommentImgs = commentImgs;
                }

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
            }
        }

        /**
         * Carries the title, description, target URL and picture used when sharing the item. All
         * four are plain Strings, and ShareDesc is empty in the sample.
         */
        public static class ItemShareInfoBean implements Serializable{
            /**
             * ShareTitle : 爆款测试
             * ShareDesc :
             * ShareUrl : http://staging.shop.example/product/7160.html
             * SharePic : http://img.shop.example/ItemImages/b56a93ed3b4e/201511/b7bca3487f6f/e5644603de32/IMG_2078.JPG
             */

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
    }
}
