/*
 * Holds three nested levels of data for the area picker. AddressBean holds a list of CityBean,
 * each CityBean holds a list of AreaBean, and AreaBean ends the chain with no children. All three
 * share the same name, code and selection-flag fields, with plain getters and setters.
 */
package com.raltenia.gift.giftui.views.areapickerview;

import java.util.List;

/**
 * 省市区数据：省 -> 市(children) -> 区(children)。
 * JSON 键为 text（名称）、value（编码）、children（下级）；status 是列表中的选中状态，只在本地使用。
 */
public class AddressBean {
    private String text;
    private String value;
    /**
     * Null until set, like every object field here, so callers that iterate over children must
     * expect null.
     */
    private List<CityBean> children;
    /**
     * Defaults to false. It is kept per item, and setting it on one item does not touch any other.
     */
    private boolean status;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    public void setChildren(List<CityBean> children) {
        this.children = children;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    /**
     * Middle level, holding the lists that the third level fills.
     */
    public static class CityBean {
        private String text;
        private String value;
        private List<AreaBean> children;
        private boolean status;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public List<AreaBean> getChildren() {
            return children;
        }

        public void setChildren(List<AreaBean> children) {
            this.children = children;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * Lowest level, with no children list.
         */
        public static class AreaBean {
            private String text;
            private String value;
            private boolean status;

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public boolean isStatus() {
                return status;
            }

            public void setStatus(boolean status) {
                this.status = status;
            }
        }
    }
}
