/*
 * Clickable text span that tints its text and optionally underlines it, and opens url in the
 * in-app web page when tapped.
 */
package com.raltenia.gift.giftutils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.raltenia.gift.giftui.base.BaseWebActivity;

/**
 * <p>
 * Describe:可点击文字，点击打开网页
 */
public class ShuoMClickableSpan extends ClickableSpan {
    private String color;//颜色
    private Context context;
    private String url;
    private String text;
    private boolean hasLine;

    public ShuoMClickableSpan(Context context, String text,String color, String url, boolean hasLine) {
        this.text= text;
        this.context = context;
        this.color = color;
        this.url = url;
        this.hasLine = hasLine;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        try {
            if (!StringUtils.isBlank(color)) {
                // The prefixed value is stored back in color, so later redraws do not add a second
                // #; an unparsable color is caught and the text keeps its default color.
                if (!color.contains("#")) {
                    color = "#" + color;
                }
                ds.setColor(Color.parseColor(color));//设置文字颜色
            }
            if (hasLine) {//设置下划线
                // setFlags replaces every paint flag with underline alone, which is why
                // anti-aliasing is switched back on right after.
                ds.setFlags(Paint.UNDERLINE_TEXT_FLAG);
                ds.setAntiAlias(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View widget) {
        // A blank url makes the tap do nothing.
        if (!StringUtils.isBlank(url)) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.setClass(context, BaseWebActivity.class);
            context.startActivity(intent);
        }

    }

}
