/*
 * A bottom sheet that shares one product to QQ, a WeChat chat or WeChat Moments, using the share
 * info and item code given at construction. While the sheet is built, the share picture is fetched
 * in the background into bimShare. Each WeChat builder uses that bitmap as the thumbnail once it
 * has arrived, and the app launcher icon until then. Tapping a target builds a request and hands
 * it to the app-wide WeChat or Tencent API held by MyApplication, then dismisses the sheet. The
 * WeChat targets first check that WeChat is installed and show a toast instead when it isn't.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.ProductDetailJTBean;
import com.raltenia.gift.giftui.MyApplication;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BitmapUtil;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.ShareSidUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

public class ShareDialog extends Dialog implements View.OnClickListener {
    private Activity context;
    private TextView tvQQ, tvPYQ, tvWX, btncancel;
    private ProductDetailJTBean.DatasBean.ItemShareInfoBean shareInfoBean;
    /**
     * Stays null until the background image load completes; a share tapped before then falls back
     * to the launcher icon.
     */
    private Bitmap bimShare;
    /**
     * When blank, the WeChat chat target sends a plain web page link; otherwise it sends a mini
     * program card built around this code.
     */
    private String itemCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share);
        initView();
    }

    public ShareDialog(Activity context, ProductDetailJTBean.DatasBean.ItemShareInfoBean itemInfoBean, String itemCode) {
        super(context, R.style.Theme_dialog_bottom_in_out);
        this.context = context;
        this.shareInfoBean = itemInfoBean;
        this.itemCode = itemCode;

    }

    private void initView() {
        tvQQ = (TextView) findViewById(R.id.shareQQ);
        tvWX = (TextView) findViewById(R.id.shareWX);
        tvPYQ = (TextView) findViewById(R.id.sharePYQ);
        btncancel = (TextView) findViewById(R.id.btncancel);
        tvQQ.setOnClickListener(this);
        tvWX.setOnClickListener(this);
        tvPYQ.setOnClickListener(this);
        btncancel.setOnClickListener(this);
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.setGravity(Gravity.BOTTOM);//底部并在背景下方对齐
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;//指定宽度，宽度为屏幕宽度
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;//根据布局文件的高度而定
        window.setAttributes(layoutParams);
        // The load is started once, when the sheet is created, and is not awaited; the target only
        // stores the result for later share calls.
        GlideApp.with(context).asBitmap().load(shareInfoBean.getSharePic()).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                bimShare = resource;
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareQQ:
                ShareToQQ();
                dismiss();
                break;
            case R.id.shareWX:
                // Chat shares check that WeChat is installed first; itemCode then decides between
                // a link card and a mini program card.
                if (MyApplication.getApp().mWxApi.isWXAppInstalled()) {
                    if (StringUtils.isBlank(itemCode)) {
                        shareUrlToWX();
                    } else {
                        ShareToWX();
                    }
                } else {
                    MyToastView.MakeMyToast(context, 1, "未安装微信");
                }
                // Dismissal happens on both branches, so when WeChat is missing the toast is the
                // only feedback.
                dismiss();
                break;
            case R.id.sharePYQ:
                if (MyApplication.getApp().mWxApi.isWXAppInstalled()) {
                    WXSharePYQ();
                } else {
                    MyToastView.MakeMyToast(context, 1, "未安装微信");
                }
                dismiss();
                break;
            case R.id.btncancel:
                dismiss();
                break;
        }
    }

    /**
     * Sends the share URL as a web page card to a single WeChat chat. The URL carries the suffix
     * ShareSidUtils builds for "wechatMoments".
     */
    public void shareUrlToWX() {
        // 初始化一个WXWebpageObject对象，填写分享的链接
        WXWebpageObject webpage = new WXWebpageObject();
        String url = shareInfoBean.getShareUrl() + ShareSidUtils.shareUrlAppend("wechatMoments");
        webpage.webpageUrl = url;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareInfoBean.getShareTitle();
        msg.description = shareInfoBean.getShareDesc();
        // Thumbnail rule shared by all three WeChat builders: the downloaded picture if present,
        // otherwise the launcher icon.
        if (bimShare == null) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
            msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
        } else {
            msg.thumbData = BitmapUtil.bitmap2Bytes(bimShare, 32);
        }
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Transaction ids are the type followed by the current time in milliseconds, e.g.
        // "webpage" at 1234 ms gives "webpage1234". Requests made in different milliseconds
        // therefore get different ids.
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;// 设置发送目标  WXSceneTimeline是发送朋友圈
        // 调用api接口，发送数据到微信

        MyApplication.getApp().mWxApi.sendReq(req);
    }

    /**
     * Shares a mini program card to a WeChat chat. webpageUrl is the page link sent with it, and
     * path opens the details page for itemCode with a fixed sid value.
     */
    private void ShareToWX() {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        miniProgramObj.webpageUrl = shareInfoBean.getShareUrl() + ShareSidUtils.shareUrlAppend("wechat");// 兼容低版本的网页链接
        miniProgramObj.userName = "gh_000000000000";
        miniProgramObj.path = "/pages/details/index?itemCode=" + itemCode + "&sid=" + "app_az";
        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = shareInfoBean.getShareTitle();// 小程序消息title
        msg.description = shareInfoBean.getShareDesc();// 小程序消息desc
        if (bimShare == null) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
            msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
        } else {
            msg.thumbData = BitmapUtil.bitmap2Bytes(bimShare, 32);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "";
        req.scene = SendMessageToWX.Req.WXSceneSession;
        req.message = msg;
        MyApplication.getApp().mWxApi.sendReq(req);
    }

    /**
     * Builds the same card as shareUrlToWX, with the same URL suffix and thumbnail rule, but sends
     * it to Moments instead of a chat.
     */
    private void WXSharePYQ() {
        WXWebpageObject webpage = new WXWebpageObject();
        String url = shareInfoBean.getShareUrl() + ShareSidUtils.shareUrlAppend("wechatMoments");
        webpage.webpageUrl = url;
        // 用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = shareInfoBean.getShareTitle();
        msg.description = shareInfoBean.getShareDesc();
        if (bimShare == null) {
            Bitmap thumb = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
            msg.thumbData = BitmapUtil.bmpToByteArray(thumb, true);
        } else {
            msg.thumbData = BitmapUtil.bitmap2Bytes(bimShare, 32);
        }
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneTimeline;// 设置发送目标  WXSceneTimeline是发送朋友圈
        // 调用api接口，发送数据到微信

        MyApplication.getApp().mWxApi.sendReq(req);
    }


    private String buildTransaction(String type) {
        // A null type yields just the millisecond count.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }


    /**
     * Sends the title, description, link and picture URL through the app-wide Tencent instance.
     * Unlike the WeChat targets there is no install check, and with a null listener the outcome is
     * not reported back here. The picture goes by URL, so bimShare is not used.
     */
    private void ShareToQQ() {
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareInfoBean.getShareTitle());//分享的标题
        params.putString("summary", shareInfoBean.getShareDesc());//分享的描述
        params.putString("targetUrl", shareInfoBean.getShareUrl());//分享的跳转的链接
        params.putString("imageUrl", shareInfoBean.getSharePic());//分享的图片链接
        MyApplication.getApp().mTencent.shareToQQ(context, params, null);
    }
}
