package com.raltenia.gift.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.raltenia.gift.giftinternet.Constans;
import com.raltenia.gift.giftutils.LogUtil;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to a login/link request (SendAuth) and to a share. An authorised login is
 * passed on as the broadcast LoginActivity and ThirdLoginBindActivity wait for: login type 11 and
 * the code.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    public int TYPE_LOGIN_WEIXIN = 11;
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        // Passes the launching intent to the SDK, which reports the result through onResp.
        api.handleIntent(getIntent(), this);

        // A transparent, empty view keeps this activity from showing anything before it finishes.
        View v = new View(this);
        v.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        setContentView(v);

        getWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        LogUtil.e("onResp, errCode = ", resp.errCode + "");
        try {
            // Only an authorised login carries a code; a refused or cancelled one, and a share's
            // answer, send nothing.
            if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK) {
                Intent intent = new Intent();
                intent.setAction("hua.com.action.login.others");
                intent.putExtra(Constans.EXTRA_KEY_LOGIN_TYPE, TYPE_LOGIN_WEIXIN);
                intent.putExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_ERROR_CODE, resp.errCode);
                intent.putExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_CODE, ((SendAuth.Resp) resp).code);
                sendBroadcast(intent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();
    }
}
