/*
 * Fetches quick greeting-card message templates with a POST request, then shows their categories
 * as a row of selectable types and the chosen category's messages as a list. The network callback
 * parses the JSON into quickMessageBean and, when status is "0" and dataStatus is 0, sends message
 * 0 to MyHandler, which runs setContent to build the type list and both adapters. Tapping a type
 * reselects it and swaps the message list's contents. Tapping a message returns it to the caller
 * with result code 88, or, when the launching intent's "had" extra is true, first opens a rewrite
 * dialog whose state 2 returns the edited text the same way.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.QuickMessageAdapter;
import com.raltenia.gift.giftdata.adapter.QuickMessageTypeAdapter;
import com.raltenia.gift.giftdata.bean.QuickMessageBean;
import com.raltenia.gift.giftdata.bean.TypeBean;
import com.raltenia.gift.giftdata.interfaces.BaseItemClickListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.MessageCardReWriteDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.util.ArrayList;

public class MessageCardQuickActivity extends BaseActivity implements View.OnClickListener, BaseItemClickListener, QuickMessageAdapter.OnItemClickListener, MessageCardReWriteDialog.OnReWriteListener {
    private RecyclerView recyclerMessage;
    private RecyclerView recycleType;
    private TextView tvTitle;
    private ImageView back;
    private RadioGroup radioGroup;
    /**
     * Read from the "had" extra in initIntent and stays false when the intent has no extras; it
     * decides whether a picked message goes straight back to the caller or through the rewrite
     * dialog first.
     */
    private boolean had = false;

    /**
     * Only request what 0 is handled; a blank body is ignored, and a non-"0" status shows the
     * server's errMsg as a toast instead of rendering.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            if (what == 0) {
                if (!StringUtils.isBlank(response.get())) {
                    quickMessageBean = JSON.parseObject(response.get(), new TypeReference<QuickMessageBean>() {
                    });
                    if (quickMessageBean != null) {
                        if ("0".equals(quickMessageBean.getStatus())) {
                            if (quickMessageBean.getDataStatus() == 0) {
                                // Rendering is handed to myHandler rather than done here, so
                                // setContent runs from MyHandler.handleMessage.
                                myHandler.sendEmptyMessage(0);
                            }
                        } else {
                            MyToastView.MakeMyToast(MessageCardQuickActivity.this, 2, quickMessageBean.getErrMsg());
                        }
                    }
                }
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };
    /**
     * Written by the network callback before message 0 is sent, then read by setContent and
     * onItemClick.
     */
    private QuickMessageBean quickMessageBean;
    /**
     * Holds one TypeBean per recommended category in server order, so a position in the type list
     * is also the index into getMessageRecommended().
     */
    private ArrayList<TypeBean> listType;
    private QuickMessageTypeAdapter quickMessageTypeAdapter;
    private QuickMessageAdapter quickMessageAdapter;

    private MyHandler myHandler = new MyHandler(this);

    /**
     * Acts only on what 0; any other message is ignored.
     */
    private class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message message, int loadStatus) {
        switch (message.what){
            case 0:
                setContent();
                break;
        }
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_quick_message_card;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("贺卡留言");
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        radioGroup = findViewById(R.id.radio_group);
        recyclerMessage = findViewById(R.id.recycle_message);
        // The message list gets a vertical layout now, but the type list's layout manager is set
        // in setContent because its column count depends on the response.
        recyclerMessage.setLayoutManager(new LinearLayoutManager(this));
        recyclerMessage.setHasFixedSize(true);
        recyclerMessage.setNestedScrollingEnabled(false);


        recycleType = findViewById(R.id.recycle_type);
        recycleType.setHasFixedSize(true);
        recycleType.setNestedScrollingEnabled(false);
        // Runs before requestData so had is set before any list can be tapped.
        initIntent();

        requestData();

    }

    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            had = getIntent().getExtras().getBoolean("had");
        }
    }

    private void requestData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_SEND_ORDER_WRITE_QUICK_MESSAGE, RequestMethod.POST);
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);

    }

    /**
     * Builds listType with only the first category selected; for three categories the flags are
     * true, false, false. Both adapters are created only on the first call, and the message
     * adapter starts with category 0's contents so it matches the preselected type.
     */
    private void setContent() {
        listType = new ArrayList<>();
        for (int i = 0; i <quickMessageBean.getDatas().getMessageRecommended().size() ; i++) {
            TypeBean typeBean = new TypeBean();
            typeBean.setType(quickMessageBean.getDatas().getMessageRecommended().get(i).getType());
            if (i==0){
                typeBean.setSelected(true);
            }else{
                typeBean.setSelected(false);
            }
            listType.add(typeBean);
        }
        if (quickMessageTypeAdapter == null) {
            quickMessageTypeAdapter = new QuickMessageTypeAdapter(this, listType, this);
        }

        // The span count equals the number of categories, so every type fits in a single row;
        // three categories give three columns.
        GridLayoutManager layoutManager = new GridLayoutManager(this, quickMessageBean.getDatas().getMessageRecommended().size());
        recycleType.setLayoutManager(layoutManager);
        recycleType.setAdapter(quickMessageTypeAdapter);

        if (quickMessageAdapter==null){
            quickMessageAdapter=new QuickMessageAdapter(this,quickMessageBean.getDatas().getMessageRecommended().get(0).getContents(),this);
        }
        recyclerMessage.setAdapter(quickMessageAdapter);
    }

    @Override
    public void OnItemClick(String content) {
        if (had) {
            new MessageCardReWriteDialog(this, content, this).show();
        } else {
            Intent intent = new Intent();
            intent.putExtra("content", content);
            // The caller receives result code 88 with the text under the "content" extra, and
            // finish closes this screen.
            setResult(88, intent);
            finish();
        }

    }

    @Override
    public void onReWriteClick(int state, String content) {
        if (state == 2) {
            Intent intent = new Intent();
            intent.putExtra("content", content);
            setResult(88, intent);
            finish();
        }
    }

    @Override
    public void onItemClick(int position) {
        for (int i = 0; i < listType.size(); i++) {
            listType.get(i).setSelected(false);
        }
        listType.get(position).setSelected(true);
        quickMessageTypeAdapter.notifyDataSetChanged();
        quickMessageAdapter.upData(quickMessageBean.getDatas().getMessageRecommended().get(position).getContents());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            default:
                break;
        }
    }
}
