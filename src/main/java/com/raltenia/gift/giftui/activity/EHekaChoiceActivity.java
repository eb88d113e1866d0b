/*
 * Lets the user build a greeting card. It loads the card pictures and any saved card text with a
 * request coded 0, shows the pictures in a horizontal list, and mirrors the chosen one in the
 * header image and background colour. One shared listener handles every reply by its code: 0 fills
 * the screen, 1 is the submit button's save and closes the screen on success, and 2 is the save
 * sent when leaving and closes the screen whether it succeeds or fails. The selection lives in the
 * isSelect flags of the loaded bean, and setPicture keeps exactly one flag set. The submit button
 * gets its listener only from setPicture, so it does nothing until a load has succeeded.
 */
package com.raltenia.gift.giftui.activity;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.EHekaChoiceTabAdapter;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.EHekaChoiceBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class EHekaChoiceActivity extends BaseActivity implements EHekaChoiceTabAdapter.OnItemClickListener, View.OnClickListener {

    private TextView tvSubmit;
    private RecyclerView rvChoice;
    private ImageView ivHead;
    private RelativeLayout rlBG;
    private RelativeLayout back;
    private EHekaChoiceTabAdapter eHekaChoiceTabAdapter;
    private EditText etTo;
    private EditText etContent;
    private EditText etBy;
    /**
     * Last parsed load reply, null until a code 0 reply arrives; the adapter is built on its
     * picture list, so flag changes made here show after notifyDataSetChanged.
     */
    private EHekaChoiceBean eHekaChoiceBean;

    @Override
    protected void initView() {
        super.initView();
        // Hides the system bars, uses dark status bar text, and turns on the library's keyboard
        // handling so the three text fields stay usable while the bars are hidden.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.1f)
                .keyboardMode(512)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();

        back = findViewById(R.id.back);
        back.setOnClickListener(this);

        ivHead = findViewById(R.id.iv_head);
        rvChoice = findViewById(R.id.rv_choice);
        rlBG = findViewById(R.id.rl_bg);
        etBy = findViewById(R.id.et_by);
        etTo = findViewById(R.id.et_to);
        etContent = findViewById(R.id.et_content);


        tvSubmit = findViewById(R.id.tv_submit);

        // The list gets its layout here, but its adapter only after the first successful load, in
        // setContent.
        initRecycler();
        RequestData();
    }

    private void initRecycler() {
        LinearLayoutManager mHomeLayoutManager = new LinearLayoutManager(this);
        mHomeLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        rvChoice.setLayoutManager(mHomeLayoutManager);
        rvChoice.setHasFixedSize(true);
        rvChoice.setNestedScrollingEnabled(false);

    }

    private void RequestData() {
        // The load carries no parameters, and code 0 sends its reply to setContent.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_CART_INFO_LIST, RequestMethod.POST);
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);

    }

    /**
     * Sends the three trimmed text fields and the gif address of the picture at pos; what picks
     * the reply branch: 1 from the submit button, 2 from leaving. It reads eHekaChoiceBean, so it
     * runs only after a successful load.
     */
    private void submitData(int pos, int what) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_CART_INFO_SUBMIT, RequestMethod.POST);
        request.add("fromName", etBy.getText().toString().trim());
        request.add("toName", etTo.getText().toString().trim());
        request.add("cardContent", etContent.getText().toString().trim());
        request.add("backgroundPicture", eHekaChoiceBean.getDatas().getECardPic().get(pos).getGifPic());
        CallServer.getRequestInstantce().add(this, what, request, httpListener, false, true);

    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        eHekaChoiceBean = JSON.parseObject(response.get(), new TypeReference<EHekaChoiceBean>() {
                        });
                        if (eHekaChoiceBean != null) {
                            // Status "0" with dataStatus 0 fills the screen, status "0" with any
                            // other dataStatus is ignored, and any other status shows errMsg.
                            if ("0".equals(eHekaChoiceBean.getStatus())) {
                                if (eHekaChoiceBean.getDataStatus() == 0) {
                                    setContent();
                                }
                            } else {
                                MyToastView.MakeMyToast(EHekaChoiceActivity.this, 2, eHekaChoiceBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 1:
                    if (!StringUtils.isBlank(response.get())) {
                        BaseContentBean baseContentBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (baseContentBean != null) {
                            if ("0".equals(baseContentBean.getStatus())) {
                                // Success closes the screen; a nonzero dataStatus keeps it open
                                // and shows the server's message from datas.
                                if (baseContentBean.getDataStatus() == 0) {
                                    finish();
                                } else {
                                    MyToastView.MakeMyToast(EHekaChoiceActivity.this, 2, baseContentBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(EHekaChoiceActivity.this, 2, baseContentBean.getErrMsg());
                            }
                        }
                    }

                    break;
                // The leave-time save closes the screen whatever the reply holds.
                case 2:
                    finish();
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only the leave-time save reacts to a failure, again by closing; failed loads and
            // submits leave the screen unchanged.
            switch (what) {
                case 2:
                    finish();
                    break;
            }
        }
    };


    private void setContent() {
        // The adapter is created once; a later load only asks it to redraw.
        if (eHekaChoiceTabAdapter == null) {
            eHekaChoiceTabAdapter = new EHekaChoiceTabAdapter(this, eHekaChoiceBean.getDatas().getECardPic(), this);
            rvChoice.setAdapter(eHekaChoiceTabAdapter);
        } else {
            eHekaChoiceTabAdapter.notifyDataSetChanged();
        }
        // With nothing flagged, the first picture becomes the default; this needs a non-empty
        // list, since get(0) throws on an empty one.
        if (!hasDefalut()) {
            setPicture(0);
        }

        // Applies the flagged picture. Because setPicture clears every other flag, only the first
        // flagged index takes effect: with flags at 1 and 3, setPicture(1) clears 3 before the
        // loop reaches it.
        for (int i = 0; i < eHekaChoiceBean.getDatas().getECardPic().size(); i++) {
            if (eHekaChoiceBean.getDatas().getECardPic().get(i).isIsSelect()) {
                setPicture(i);
                eHekaChoiceTabAdapter.notifyDataSetChanged();
            }
        }

        // Blank saved values are skipped, so each field keeps what it already holds.
        if (!StringUtils.isBlank(eHekaChoiceBean.getDatas().getECardInfo().getToName())) {
            etTo.setText(eHekaChoiceBean.getDatas().getECardInfo().getToName());
        }
        if (!StringUtils.isBlank(eHekaChoiceBean.getDatas().getECardInfo().getCardContent())) {
            etContent.setText(eHekaChoiceBean.getDatas().getECardInfo().getCardContent());
        }
        if (!StringUtils.isBlank(eHekaChoiceBean.getDatas().getECardInfo().getFromName())) {
            etBy.setText(eHekaChoiceBean.getDatas().getECardInfo().getFromName());
        }
    }

    /**
     * True as soon as one picture is flagged; false for an empty list.
     */
    private boolean hasDefalut() {
        boolean has = false;
        for (int i = 0; i < eHekaChoiceBean.getDatas().getECardPic().size(); i++) {
            if (eHekaChoiceBean.getDatas().getECardPic().get(i).isIsSelect()) {
                has = true;
                break;
            }
        }
        return has;
    }

    private void setPicture(int pos) {
        GlideApp.with(this).load(eHekaChoiceBean.getDatas().getECardPic().get(pos).getGifPic()).into(ivHead);
        // The server colour comes without the leading hash, so "FF8800" becomes "#FF8800"; a value
        // parseColor cannot read makes it throw.
        rlBG.setBackgroundColor(Color.parseColor("#" + eHekaChoiceBean.getDatas().getECardPic().get(pos).getBackgroundColor()));

        for (int i = 0; i < eHekaChoiceBean.getDatas().getECardPic().size(); i++) {
            eHekaChoiceBean.getDatas().getECardPic().get(i).setIsSelect(false);
        }
        eHekaChoiceBean.getDatas().getECardPic().get(pos).setIsSelect(true);
        // The listener is replaced on each call so it captures the latest pos, and submit always
        // sends the picture last shown.
        tvSubmit.setOnClickListener(v -> {
            LogUtil.e(getLocalClassName(), "" + pos);
            if (canSubmit()) {
                submitData(pos, 1);
            }
        });
        // Redraws the list so the new selection shows; the adapter must already exist, which
        // setContent ensures before its first setPicture.
        eHekaChoiceTabAdapter.notifyDataSetChanged();
    }

    /**
     * Checks recipient, content and sender in that order, and toasts only the first empty one.
     */
    private boolean canSubmit() {
        if (StringUtils.isBlank(etTo.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "请填写TA的名字");
            return false;
        }
        if (StringUtils.isBlank(etContent.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "请填写贺卡内容");
            return false;
        }
        if (StringUtils.isBlank(etBy.getText().toString().trim())) {
            MyToastView.MakeMyToast(this, 1, "请填写你的名字");
            return false;
        }
        return true;
    }

    @Override
    public void OnItemClick(int pos) {
        setPicture(pos);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_e_heka_choice;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                outActivity();
                break;
        }
    }

    /**
     * Once the data has loaded, leaving means saving the selected picture with code 2, and the
     * reply closes the screen. Without a successful load, the screen closes at once.
     */
    private void outActivity() {
        if (eHekaChoiceBean != null && "0".equals(eHekaChoiceBean.getStatus())
                && eHekaChoiceBean.getDataStatus() == 0 && hasDefalut()) {
            // setPicture leaves one flag set, so this sends a single save with code 2. It skips
            // canSubmit, so blank fields are sent as they are.
            for (int i = 0; i < eHekaChoiceBean.getDatas().getECardPic().size(); i++) {
                if (eHekaChoiceBean.getDatas().getECardPic().get(i).isIsSelect()) {
                    submitData(i, 2);
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed and routed through outActivity, so leaving after a load waits for the
        // save reply instead of closing at once.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            outActivity();
            return true;
        }
        // Other keys keep their default handling.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
