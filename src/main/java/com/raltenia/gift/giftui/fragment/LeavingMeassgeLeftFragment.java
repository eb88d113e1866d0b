/*
 * Collects a contact field and a message text, and shows a running character count under the
 * message. On submit, a message shorter than 5 characters after trimming is rejected with a toast.
 * Otherwise the contact and message are posted with subject "1". When dataStatus is 0 the host
 * activity is closed and the server's message is shown; any other status shows its errMsg. The
 * views are looked up in lazyLoad, so the click handler and text watcher depend on it having run.
 */
package com.raltenia.gift.giftui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseFragment;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class LeavingMeassgeLeftFragment extends BaseFragment implements View.OnClickListener {

    private EditText etContect, etContent;
    private TextView tvSubmit, tvNum;


    @Override
    protected void lazyLoad() {

        etContect = (EditText) mRootView.findViewById(R.id.et_contact);
        etContent = (EditText) mRootView.findViewById(R.id.et_content);
        etContent.addTextChangedListener(watcher);
        tvSubmit = (TextView) mRootView.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        tvNum = (TextView) mRootView.findViewById(R.id.tv_num);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                // Validation runs first, so a message that is too short never reaches the server.
                if (canSumbmit())
                    requetData();
                break;
        }
    }

    /**
     * Only the message has been checked at this point; the contact is sent as trimmed, even if
     * empty.
     */
    private void requetData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ONLINE_MESSAGE, RequestMethod.POST);
        request.add("subject", "1");
        request.add("contact", etContect.getText().toString().trim());
        request.add("consultComments", etContent.getText().toString().trim());
        {
            CallServer.getRequestInstantce().add(getActivity(), 0, request, httpListener, false, true);
        }
    }

    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getActivity().getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    if (StringUtils.isBlank(response.get()))
                        return;
                    BaseContentBean baseBean = JSON.parseObject(response.get(),
                            new TypeReference<BaseContentBean>() {
                            });
                    if (baseBean == null)
                        return;
                    // Only dataStatus is checked here; 0 counts as success.
                    if (baseBean.getDataStatus() == 0) {
                        getActivity().finish();
                        MyToastView.MakeMyToast(getActivity(), 0, baseBean.getDatas().getMessage());
                    } else {
                        MyToastView.MakeMyToast(getActivity(), 1, baseBean.getErrMsg());
                    }
                    break;
            }
        }

        // A failed request leaves the form unchanged and shows no message.
        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Checks the trimmed message, e.g. "  abcd " trims to "abcd", length 4, which is rejected with
     * the toast asking for at least 5 characters. A blank message is rejected the same way.
     */
    private boolean canSumbmit() {
        if (StringUtils.isBlank(etContent.getText().toString().trim()) || etContent.getText().toString().trim().length() < 5) {
            MyToastView.MakeMyToast(getActivity(), 1, "请描述您的问题，最少5个字哦");
            return false;
        }

        return true;
    }

    /**
     * Only afterTextChanged affects the UI; it writes the untrimmed length over 500, e.g. 12
     * characters show as "12/500". The other two callbacks only log.
     */
    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            LogUtil.e("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            LogUtil.e("beforeTextChanged", charSequence.toString());
        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogUtil.e("afterTextChanged", editable.toString());
            tvNum.setText(editable.length() + "/500");
        }
    };

    @Override
    protected int setContentView() {
        return R.layout.fragment_leaving_message_left;
    }


}
