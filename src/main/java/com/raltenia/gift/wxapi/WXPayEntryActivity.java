/*
 * Receives WeChat SDK callbacks and passes payment results on as a broadcast, showing only a
 * transparent view meanwhile. onCreate and onNewIntent hand the incoming intent to IWXAPI, which
 * calls onReq or onResp. onResp broadcasts payment responses and then finishes the activity for
 * every response.
 */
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
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private static final String TAG = "MicroMsg.SDKSample.WXPayEntryActivity";

    /**
     * Put in the broadcast as the login-type extra, so receivers of the shared action can tell a
     * WeChat payment result from other results.
     */
    public int TYPE_PAY_WEIXIN = 21;
	private IWXAPI api;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID");
        api.handleIntent(getIntent(), this);

		View v =  new View(this);
		// A transparent content view and a null window background leave nothing visible before
		// finish.
		v.setBackgroundColor(ContextCompat.getColor(this,android.R.color.transparent));
		setContentView(v);

		getWindow().setBackgroundDrawable(null);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent current when the existing instance is reused, and the new
		// intent is dispatched again.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
        LogUtil.e("onPayFinish, errCode = " , resp.errCode+"");
		try{
			// 5: 微信支付回调
			if (resp.getType() == 5) {
				Intent intent = new Intent();
				intent.setAction("hua.com.action.login.others");
				intent.putExtra(Constans.EXTRA_KEY_LOGIN_TYPE, TYPE_PAY_WEIXIN);
				//返回错误码
				intent.putExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_ERROR_CODE, resp.errCode);
				//成功时为空,否则返回错误详情
				if (resp.errCode == BaseResp.ErrCode.ERR_OK){
					intent.putExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_CODE, "");
				}else {
					intent.putExtra(Constans.EXTRA_KEY_LOGIN_WEXIN_CODE, resp.errStr);
				}
				// Sent only for type 5 responses; other types just finish.
				sendBroadcast(intent);
			}
		}catch (Exception e){

		}
		// Runs for every response, after the broadcast or after a caught exception.
		finish();
	}
}
