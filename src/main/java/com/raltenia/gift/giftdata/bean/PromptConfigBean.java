/*
 * Describes one styled piece of prompt text: the words, a color string, an optional link and an
 * underline flag. ProductDetailDTBean's city selector keeps a list of these as its PromptConfig.
 */
package com.raltenia.gift.giftdata.bean;

public class PromptConfigBean {
    /**
     * Sets all four fields in one call, for code that builds a segment itself. Arguments are
     * stored exactly as passed, nulls included.
     */
    public PromptConfigBean(String text, String color, String url, boolean hasUnderline) {
        Text = text;
        Color = color;
        Url = url;
        HasUnderline = hasUnderline;
    }

    /**
     * Leaves Text, Color and Url null and HasUnderline false until the setters run.
     */
    public PromptConfigBean() {
    }

    /**
     * Color : #333
     * HasUnderline : false
     * Text : 请选择配送城市
     * Url : ""
     */

    private String Text;
    private String Color;
    private String Url;
    private boolean HasUnderline;

    public String getText() {
        return Text;
    }

    public void setText(String Text) {
        this.Text = Text;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String Color) {
        this.Color = Color;
    }

    public String getUrl() {
        return Url;
    }

    public void setUrl(String Url) {
        this.Url = Url;
    }

    public boolean isHasUnderline() {
        return HasUnderline;
    }

    public void setHasUnderline(boolean HasUnderline) {
        this.HasUnderline = HasUnderline;
    }
}
