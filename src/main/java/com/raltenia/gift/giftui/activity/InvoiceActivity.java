/*
 * Lets the user fill in invoice details for an order, as either a personal ("个人") or a company
 * ("单位") invoice. initView wires the views and sends request 0. A good reply is stored in
 * invoicesBean, and the handler then runs setContent, which copies the server values into fields
 * and prefills the form. Submit runs canSubmit, which checks the visible section and stores tel,
 * email, head and taxNo before postData sends request 1. Cancel sends request 2 with needFp set to
 * 0. A good reply to either request closes the screen, and the shared field type decides which
 * section is shown, checked and sent.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.InvoicesBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.ValidatorUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

public class InvoiceActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView tvTitle;

    private RadioGroup radioGroup;
    private RadioButton rbPersonal, rbCompany;
    private LinearLayout linearPersonal, linearCompany;
    private EditText etTHead, etPersonName, etPersonPhone, etPersonEmail,
            etCompanyNumber, etCompanyPhone, etCompanyEmail;
    private TextView tvInvoiceSubmit,tvCancle;

    /**
     * invoiceBean holds the parsed reply to request 2 (cancel) and baseContentBean the reply to
     * request 1 (submit); each is overwritten by every matching response.
     */
    private BaseContentBean invoiceBean,baseContentBean;
    /**
     * Parsed reply to request 0; setContent and initEditData read through its
     * getDatas().getInvoice() chain, so they may only run after this is set by a successful load.
     */
    private InvoicesBean invoicesBean;

    /**
     * type starts as "个人", so the personal section is assumed until the server data or a radio tap
     * changes it. canSubmit and postInviceNeed switch on these exact strings; with any other
     * value, canSubmit returns true without checking anything.
     */
    private String type = "个人", email, head, taxNo, tel;

    /**
     * The what code given to CallServer picks the branch: 0 is the initial load, 1 is submit and 2
     * is cancel. A blank body is ignored in every branch.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    if (!StringUtils.isBlank(response.get())) {
                        // Example: status "0" with dataStatus 0 posts handler message 0, which
                        // leads to setContent. Any other status shows errMsg as a toast. Status
                        // "0" with a nonzero dataStatus does nothing.
                        invoicesBean = JSON.parseObject(response.get(), new TypeReference<InvoicesBean>() {
                        });
                        if (invoicesBean != null) {
                            if ("0".equals(invoicesBean.getStatus())) {
                                if (invoicesBean.getDataStatus() == 0) {
                                    myHandler.sendEmptyMessage(0);
                                }
                            } else {
                                MyToastView.MakeMyToast(InvoiceActivity.this, 2, invoicesBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 1:
                    if (!StringUtils.isBlank(response.get())) {
                        baseContentBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        // On success the submit reply closes the screen directly, while the cancel
                        // reply below goes through the handler instead.
                        if ("0".equals(baseContentBean.getStatus())) {
                            if (baseContentBean.getDataStatus() == 0) {
                                finish();
                            }
                        } else {
                            MyToastView.MakeMyToast(InvoiceActivity.this, 2, baseContentBean.getErrMsg());
                        }
                    }
                    break;
                case 2:
                    if (!StringUtils.isBlank(response.get())) {
                        // The cancel reply is parsed as a plain BaseContentBean; success posts
                        // message 1 so the handler calls finish.
                        invoiceBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (invoiceBean != null) {
                            if ("0".equals(invoiceBean.getStatus())) {
                                if (invoiceBean.getDataStatus() == 0) {
                                    myHandler.sendEmptyMessage(1);
                                }
                            } else {
                                MyToastView.MakeMyToast(InvoiceActivity.this, 2, invoiceBean.getErrMsg());
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Receives message 0 (fill the form) and message 1 (close) from httpListener.
     */
    private MyHandler myHandler = new MyHandler(this);

    /**
     * Turns listener results into UI actions: message 0 calls setContent and message 1 calls
     * finish; any other what value is ignored.
     */
    private class MyHandler extends BaseHandler {

        public MyHandler(Activity context) {
            super(context);
        }

        @Override
        public void handleMessage(Message msg, int activityId) {
            switch (msg.what) {
                case 0:
                    setContent();
                    break;
                case 1:
                    finish();
                    break;
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Soft-keyboard adjustment is turned on so the form fields can still be reached while
        // typing, and the status bar uses dark icons.
        ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(true, 0.1f)
                .init();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("发票");
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        linearPersonal = (LinearLayout) findViewById(R.id.linear_personal);
        linearCompany = (LinearLayout) findViewById(R.id.linear_company);
        rbPersonal = (RadioButton) findViewById(R.id.rb_personal);
        rbCompany = (RadioButton) findViewById(R.id.rb_company);
        etTHead = (EditText) findViewById(R.id.et_thead);
        etPersonName = (EditText) findViewById(R.id.et_person_name);
        etPersonPhone = (EditText) findViewById(R.id.et_person_phone);
        etPersonEmail = (EditText) findViewById(R.id.et_person_email);
        etCompanyNumber = (EditText) findViewById(R.id.et_company_number);
        etCompanyPhone = (EditText) findViewById(R.id.et_company_phone);
        etCompanyEmail = (EditText) findViewById(R.id.et_company_address);
        tvInvoiceSubmit = (TextView) findViewById(R.id.tv_invoice_submit);
        tvInvoiceSubmit.setOnClickListener(this);
        radioGroup = (RadioGroup) findViewById(R.id.radio_group);
        tvCancle=(TextView) findViewById(R.id.tv_invoice_cancel);
        tvCancle.setOnClickListener(this);


        // The change listener must be installed before requestData, because initEditData later
        // calls radioGroup.check. That call fires the listener, which sets type and swaps the
        // visible section.
        initRadioGroup();
        requestData();
    }

    private void initRadioGroup() {
        // Runs for user taps and for programmatic check() calls alike; it keeps type and section
        // visibility in step. Any id other than the two buttons leaves both unchanged.
        radioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            switch (i) {
                case R.id.rb_personal:
                    type = "个人";
                    linearPersonal.setVisibility(View.VISIBLE);
                    linearCompany.setVisibility(View.GONE);
                    break;
                case R.id.rb_company:
                    type = "单位";
                    linearCompany.setVisibility(View.VISIBLE);
                    linearPersonal.setVisibility(View.GONE);
                    break;
            }
        });
    }

    private void requestData() {
        // Loads the saved invoice with no parameters; the reply is handled under what 0.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_GET_ORDER_WRITE_INVOICE, RequestMethod.POST);
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    /**
     * Receives the values stored by canSubmit. For a personal invoice, canSubmit sets only tel and
     * email, so head and taxNo keep whatever setContent loaded (or null if the load never
     * succeeded).
     */
    private void postData(String email, String head, String type, String taxNo, String tel) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_INVOICE, RequestMethod.POST);
        request.add("type", type);
        request.add("head", head);
        request.add("taxNo", taxNo);
        request.add("tel", tel);
        request.add("email", email);
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    /**
     * Only the type argument is used. Phone and email are read from the section matching type, and
     * head and taxNo always come from the shared fields. For an unrecognised type, no tel or email
     * is added.
     */
    private void postInviceNeed(String email, String head, String type, String taxNo, String tel) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_POST_ORDER_WRITE_NEED_FP, RequestMethod.POST);

        switch (type) {
            case "个人":
                request.add("tel",etPersonPhone.getText().toString().trim());
                request.add("email",etPersonEmail.getText().toString().trim());

                break;
            case "单位":
                request.add("tel",etCompanyPhone.getText().toString().trim());
                request.add("email",etCompanyEmail.getText().toString().trim());

                break;
        }

        request.add("head",etTHead.getText().toString().trim());
        request.add("taxNo", etCompanyNumber.getText().toString().trim());
        request.add("type", type);
        request.add("needFp", 0);
        CallServer.getRequestInstantce().add(this, 2, request, httpListener, false, false);
    }

    /**
     * Runs on the handler's thread after load, overwriting email (from getAddress), head, type,
     * taxNo and tel. It then prefills the form from the same object.
     */
    private void setContent() {
        email = invoicesBean.getDatas().getInvoice().getAddress();
        head = invoicesBean.getDatas().getInvoice().getBillHead();
        type = invoicesBean.getDatas().getInvoice().getType();
        taxNo = invoicesBean.getDatas().getInvoice().getTaxNumber();
        tel = invoicesBean.getDatas().getInvoice().getTel();
        initEditData();

    }

    /**
     * Selects the radio button that matches the loaded type, which also sets type again through
     * the listener. Phone and fpEmail are written into both sections, so switching type keeps
     * them. The receiver name is filled only for personal invoices. Any other type just selects
     * personal.
     */
    private void initEditData() {
        if (type.equals("个人")) {
            radioGroup.check(R.id.rb_personal);
            if (!StringUtils.isBlank(invoicesBean.getDatas().getInvoice().getReceivePerson())) {
                etPersonName.setText(invoicesBean.getDatas().getInvoice().getReceivePerson());
            }
            if (!StringUtils.isBlank(invoicesBean.getDatas().getInvoice().getTel())) {
                etCompanyPhone.setText(invoicesBean.getDatas().getInvoice().getTel());
                etPersonPhone.setText(invoicesBean.getDatas().getInvoice().getTel());
            }
            if (!StringUtils.isBlank(invoicesBean.getDatas().getInvoice().getFpEmail())) {
                etPersonEmail.setText(invoicesBean.getDatas().getInvoice().getFpEmail());
                etCompanyEmail.setText(invoicesBean.getDatas().getInvoice().getFpEmail());
            }
            if (!StringUtils.isBlank(invoicesBean.getDatas().getInvoice().getBillHead())) {
                etTHead.setText(invoicesBean.getDatas().getInvoice().getBillHead());
            }
            if (!StringUtils.isBlank(invoicesBean.getDatas().getInvoice().getTaxNumber())) {
                etCompanyNumber.setText(invoicesBean.getDatas().getInvoice().getTaxNumber());
            }
        } else if (type.equals("单位")) {
            radioGroup.check(R.id.rb_company);
            if (!StringUtils.isBlank(invoicesBean.getDatas().getInvoice().getBillHead())) {
                etTHead.setText(invoicesBean.getDatas().getInvoice().getBillHead());
            }
            if (!StringUtils.isBlank(invoicesBean.getDatas().getInvoice().getTaxNumber())) {
                etCompanyNumber.setText(invoicesBean.getDatas().getInvoice().getTaxNumber());
            }
            if (!StringUtils.isBlank(invoicesBean.getDatas().getInvoice().getTel())) {
                etCompanyPhone.setText(invoicesBean.getDatas().getInvoice().getTel());
                etPersonPhone.setText(invoicesBean.getDatas().getInvoice().getTel());
            }
            if (!StringUtils.isBlank(invoicesBean.getDatas().getInvoice().getFpEmail())) {
                etCompanyEmail.setText(invoicesBean.getDatas().getInvoice().getFpEmail());
                etPersonEmail.setText(invoicesBean.getDatas().getInvoice().getFpEmail());
            }
        }else {
            radioGroup.check(R.id.rb_personal);
        }
    }

    /**
     * Fields are checked in screen order, and the first failure shows a toast and returns false.
     * tel is stored before its length check, so a rejected number still overwrites tel. The phone
     * must be exactly 11 characters after trim, which strips only the ends: "138 0000 0000" is 13
     * characters and is rejected. Email format is judged by ValidatorUtils.isHUAEmail.
     */
    private Boolean canSubmit() {
        switch (type) {
            case "个人":
                if (StringUtils.isBlank(etPersonPhone.getText().toString().trim())) {
                    MyToastView.MakeMyToast(this, 1, "请输入接收发票的手机号");
                    return false;
                } else {
                    tel = etPersonPhone.getText().toString().trim();
                }
                if (etPersonPhone.getText().toString().trim().length() != 11) {
                    MyToastView.MakeMyToast(this, 1, "接收发票的手机号不正确，请重填");
                    return false;
                }

                if (StringUtils.isBlank(etPersonEmail.getText().toString().trim())) {
                    MyToastView.MakeMyToast(this, 1, "请输入接收发票的电子邮箱");
                    return false;
                } else {
                    if (!ValidatorUtils.isHUAEmail(etPersonEmail.getText().toString().trim())) {
                        MyToastView.MakeMyToast(this, 1, "接收发票的电子邮箱格式不正确，请重填");
                        return false;
                    } else {
                        email = etPersonEmail.getText().toString().trim();
                    }
                }
                break;
            // A company invoice also requires a non-blank name (stored in head) and a tax number
            // (stored in taxNo) before the phone and email checks.
            case "单位":
                if (StringUtils.isBlank(etTHead.getText().toString().trim())) {
                    MyToastView.MakeMyToast(this, 1, "请输入单位名称");
                    return false;
                } else {
                    head = etTHead.getText().toString().trim();
                }

                if (StringUtils.isBlank(etCompanyNumber.getText().toString().trim())) {
                    MyToastView.MakeMyToast(this, 1, "请输入纳税人识别号");
                    return false;
                } else {
                    taxNo = etCompanyNumber.getText().toString().trim();
                }


                if (StringUtils.isBlank(etCompanyPhone.getText().toString().trim())) {
                    MyToastView.MakeMyToast(this, 1, "请输入接收发票的手机号");
                    return false;
                } else {
                    tel = etCompanyPhone.getText().toString().trim();
                }
                if (etCompanyPhone.getText().toString().trim().length() != 11) {
                    MyToastView.MakeMyToast(this, 1, "接收发票的手机号不正确，请重填");
                    return false;
                }


                if (StringUtils.isBlank(etCompanyEmail.getText().toString().trim())) {
                    MyToastView.MakeMyToast(this, 1, "请输入接收发票的电子邮箱");
                    return false;
                } else {
                    if (!ValidatorUtils.isHUAEmail(etCompanyEmail.getText().toString().trim())) {
                        MyToastView.MakeMyToast(this, 1, "接收发票的电子邮箱格式不正确，请重填");
                        return false;
                    } else {
                        email = etCompanyEmail.getText().toString().trim();
                    }
                }
                break;
        }
        return true;
    }


    @Override
    public void onClick(View view) {
        // Dispatches by view id: back closes, submit sends only after validation passes, and
        // cancel sends without any validation.
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_invoice_submit:
                if (canSubmit()) {
                    postData(email, head, type, taxNo, tel);
                }
                break;
            case R.id.tv_invoice_cancel:
                // Sends with no checks; postInviceNeed reads the form itself rather than these
                // stored values.
                postInviceNeed(email,head,type,taxNo,tel);
                break;
        }
    }

    //判断发票是否有编辑过
    private boolean hasInvoiceCancel(){
        // Returns true if any field of the visible section has non-blank text after trimming. For
        // personal, that means phone or email; for company, any of four fields. An unrecognised
        // type counts as edited.
        if ("个人".equals(type)){
            if (!StringUtils.isBlank(etPersonPhone.getText().toString().trim())||
                    !StringUtils.isBlank(etPersonEmail.getText().toString().trim())){
                return true;
            }
            return false;
        }else if ("单位".equals(type)){
            if (!StringUtils.isBlank(etTHead.getText().toString().trim())||
                    !StringUtils.isBlank(etCompanyNumber.getText().toString().trim())||
                    !StringUtils.isBlank(etCompanyPhone.getText().toString().trim())||
                    !StringUtils.isBlank(etCompanyEmail.getText().toString().trim())){
                return true;
            }
            return false;
        }
        return true;
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_invoice;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
