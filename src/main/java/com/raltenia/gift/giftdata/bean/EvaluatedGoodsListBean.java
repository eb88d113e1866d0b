/*
 * Holds a status envelope around a list of item entries, each with a CommentState.
 * EvaluatedGoodsListBean owns a DatasBean, which owns a List of ItemsBean. All three classes
 * implement Serializable so the whole graph can go through Java serialization. The entry's JSON
 * key "Class" is mapped to the property ClassType through fastjson annotations, because Java
 * cannot declare a getClass() accessor for it.
 */
package com.raltenia.gift.giftdata.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;


public class EvaluatedGoodsListBean implements Serializable{



    private DatasBean Datas;
    private String Status;

    private int DataStatus;

    public String getStatus() {
        return Status;
    }

    public void setStatus(String Status) {
        this.Status = Status;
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

    /**
     * Serializing the outer bean walks into this object, and Java throws NotSerializableException
     * for any reached value whose class is not Serializable, so this class must implement it too.
     */
    public static class DatasBean implements Serializable {
        private List<ItemsBean> Items;

        public List<ItemsBean> getItems() {
            return Items;
        }

        public void setItems(List<ItemsBean> Items) {
            this.Items = Items;
        }
    }

    public static class ItemsBean implements Serializable {

        private String Gmrid;
        private String Cppp;
        private String ItemImageUrl;
        private String Cpmc;
        private int Cpsl;
        private int Cpjg;
        private int CommentState;
        private String Class;
        /**
         * The annotation ties this field to the JSON key "Class". A getter named getClass cannot
         * be declared because Object.getClass() is final, so the property is named ClassType
         * instead.
         */
        @JSONField(name = "Class")
        private String ClassType;

        public String getGmrid() {
            return Gmrid;
        }

        public void setGmrid(String Gmrid) {
            this.Gmrid = Gmrid;
        }

        public String getCppp() {
            return Cppp;
        }

        public void setCppp(String Cppp) {
            this.Cppp = Cppp;
        }

        public String getItemImageUrl() {
            return ItemImageUrl;
        }

        public void setItemImageUrl(String ItemImageUrl) {
            this.ItemImageUrl = ItemImageUrl;
        }

        public String getCpmc() {
            return Cpmc;
        }

        public void setCpmc(String Cpmc) {
            this.Cpmc = Cpmc;
        }

        public int getCpsl() {
            return Cpsl;
        }

        public void setCpsl(int Cpsl) {
            this.Cpsl = Cpsl;
        }

        public int getCpjg() {
            return Cpjg;
        }

        public void setCpjg(int Cpjg) {
            this.Cpjg = Cpjg;
        }

        public int getCommentState() {
            return CommentState;
        }

        public void setCommentState(int CommentState) {
            this.CommentState = CommentState;
        }

        /**
         * Putting the same key on both accessors applies the "Class" name when fastjson writes the
         * object and when it reads one back.
         */
        @JSONField(name = "Class")
        public String getClassType() {
            return ClassType;
        }

        @JSONField(name = "Class")
        public void setClassType(String classType) {
            ClassType = classType;
        }
    }
}
