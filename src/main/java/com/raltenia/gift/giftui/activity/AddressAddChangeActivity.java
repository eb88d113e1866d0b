/*
 * Screen for creating or editing a shipping address, filled by hand, from the region picker or
 * from a phone contact. initView binds the views and registers with EventBus, then initIntent
 * reads the extras and always asks the server for the address by addId. The shared httpListener
 * tells the three requests apart by their what code: 0 loads, 1 saves, 2 deletes. A sticky
 * AddressEventBean sets isSaveToTrade, which the save request sends and which decides whether a
 * result code is returned before finishing.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Message;
import android.provider.ContactsContract;
import android.text.InputFilter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.AddressEditInfoBean;
import com.raltenia.gift.giftdata.bean.AddressEventBean;
import com.raltenia.gift.giftdata.bean.AddressUpdataBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.AddressDeleteDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftui.views.areapickerview.AddressPickerView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.EmojiFilterMax;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.QuickClickUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.ZxCityUtils;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新增收货人地址&编辑
 */
public class AddressAddChangeActivity extends BaseActivity implements View.OnClickListener, AddressDeleteDialog.OnDeleteAddressListener {
    /**
     * Intent extra keys and their values: ADDRESS_TYPE holds ADDRESS_TYPE_ADD or
     * ADDRESS_TYPE_EDIT, which picks the title and shows or hides the delete action; ADDRESS_ID
     * carries the id to load.
     */
    public static final String ADDRESS_TYPE = "addresstype";
    public static final String ADDRESS_ID = "addressid";
    public static final String ADDRESS_TYPE_ADD = "addresstypeadd";
    public static final String ADDRESS_TYPE_EDIT = "addresstypeedit";
    private TextView tvTitle;
    private ImageView back;
    private EditText etName;
    private EditText etMobile;
    private EditText etAddressDetail;
    private TextView tvAddress;
    private CheckBox cbDefault;
    private TextView tvSubmit;
    private LinearLayout linearAddress;
    private TextView tvRight;
    private TextView tvTips;

    /**
     * Region parts sent by saveAddressData; they are set by the picker callback or by setContent,
     * and canSubmit clears all four if any one is blank.
     */
    private String toState = "";
    private String toCity = "";
    private String toArea = "";
    private String toAreaCode = "";
    /**
     * Empty until initIntent copies a non-blank ADDRESS_ID, and later replaced by the id the
     * server returns in setContent; it is the key for the load, save and delete requests.
     */
    private String addId = "";
    private AddressEditInfoBean addressEditInfoBean;
    private RelativeLayout rlReadContact;
    /**
     * Request code for the contact picker; onActivityResult only acts on results carrying this
     * code.
     */
    private static final int CODE_PHONEBOOK = 1318;
    private String toAddress;
    /**
     * Stays null until the sticky event arrives; "true" means the screen was opened from an order,
     * so a successful save returns AddressListActivity.KEY_ADDRESS_CODE.
     */
    private String isSaveToTrade;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_add_change;
    }

    @Override
    protected void initView() {
        super.initView();
        // Registering here delivers any sticky AddressEventBean already posted, so isSaveToTrade
        // is known before the user can submit; onDestroy unregisters.
        EventBus.getDefault().register(this);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        rlReadContact = (RelativeLayout) findViewById(R.id.rl_read_contact);
        rlReadContact.setOnClickListener(this);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setText("删除");
        tvRight.setOnClickListener(this);
        tvSubmit = (TextView) findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        etName = (EditText) findViewById(R.id.et_name);
        // The name field gets an EmojiFilterMax built with 8; because this filter can leave the
        // field empty, handlerContactResult checks the name length after setting it.
        etName.setFilters(new InputFilter[]{new EmojiFilterMax(8)});
        etMobile = (EditText) findViewById(R.id.et_phone);
        etAddressDetail = (EditText) findViewById(R.id.et_address_detail);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        cbDefault = (CheckBox) findViewById(R.id.cb_default);
        linearAddress = (LinearLayout) findViewById(R.id.linear_address);
        linearAddress.setOnClickListener(this);
        tvTips = (TextView) findViewById(R.id.tv_tips);

        initIntent();
    }

    /**
     * Nothing is read when the intent has no extras, but the address request still goes out, with
     * an empty addId in that case.
     */
    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (!StringUtils.isBlank(getIntent().getExtras().getString(ADDRESS_ID))) {
                addId = getIntent().getExtras().getString(ADDRESS_ID);
            }
            if (!StringUtils.isBlank(getIntent().getExtras().getString(ADDRESS_TYPE))) {
                // A type value other than the two constants leaves the title and the delete action
                // as the layout defines them.
                switch (getIntent().getExtras().getString(ADDRESS_TYPE)) {
                    case ADDRESS_TYPE_ADD:
                        tvTitle.setText("新增收货地址");
                        tvRight.setVisibility(View.GONE);
                        break;
                    case ADDRESS_TYPE_EDIT:
                        tvTitle.setText("修改收货地址");
                        tvRight.setVisibility(View.VISIBLE);
                        break;
                }
            }
            // A "tips" extra overrides the title and shows the tip text; setContent checks whether
            // the tip is visible and, if so, makes the user pick the region again.
            if (getIntent().getExtras().getString("tips") != null) {
                tvTitle.setText("编辑收货地址");
                tvTips.setVisibility(View.VISIBLE);
                tvTips.setText(getIntent().getExtras().getString("tips"));
            } else {
                tvTips.setVisibility(View.GONE);
            }

        }
        requestAddressData();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void Event(AddressEventBean addressEventBean) {
        switch (addressEventBean.getType()) {
            case "order":
                isSaveToTrade = "true";
                break;
            case "user":
                isSaveToTrade = "false";
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code is not checked; if the pick was cancelled and data is null, the
        // NullPointerException is caught inside handlerContactResult.
        switch (requestCode) {
            case CODE_PHONEBOOK:
                handlerContactResult(data);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                new AddressDeleteDialog(this, this).show();
                break;
            case R.id.tv_submit:
                saveAddressData();
                break;
            case R.id.linear_address:
                // Fast repeat taps are filtered so that a second picker does not open over the
                // first.
                if (QuickClickUtils.isNoFastClick()) {
                    showCityDialog();// 选择省市区
                }
                break;
            case R.id.rl_read_contact:
                /**从系统通讯里读取联系人信息*/
                readContact();
                break;
        }
    }

    @Override
    public void OnDeleteLister() {
        requestDelete();
    }

    private void readContact() {
        // From API 23 on, READ_CONTACTS needs a runtime grant; on older versions it is granted at
        // install, so the picker is opened directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            AndPermission.with(this)
                    .runtime()
                    .permission("android.permission.READ_CONTACTS")
                    .onGranted(new Action<List<String>>() {
                        @Override
                        public void onAction(List<String> data) {
                            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                            startActivityForResult(intent, CODE_PHONEBOOK);
                        }
                    }).onDenied(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    // A permission denied only this time does nothing; if it is denied for good,
                    // the user is told and taken to the app's permission settings.
                    if (AndPermission.hasAlwaysDeniedPermission(AddressAddChangeActivity.this, "android.permission.READ_CONTACTS")) {
                        MyToastView.MakeMyToast(AddressAddChangeActivity.this, 1, "请手动开启通讯录权限");
                        AndPermission.permissionSetting(AddressAddChangeActivity.this).execute();
                    }
                }
            }
            ).start();
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, CODE_PHONEBOOK);
        }

    }

    /**
     * 选择联系人Handler , 填入联系人名字和电话
     */
    private void handlerContactResult(Intent data) {
        // Only the phone cursor is closed in finally; the contact cursor comes from managedQuery,
        // whose cursor the activity manages.
        Cursor phone = null;
        try {
            ContentResolver reContentResolverol = getContentResolver();
            String username = null, number = null;
            Uri contactData = data.getData();
            @SuppressWarnings("deprecation")
            Cursor cursor = managedQuery(contactData, null, null, null, null);
            // Reads the display name and _ID from the first row of the chosen contact, then
            // queries that contact's phone rows by CONTACT_ID.
            cursor.moveToFirst();
            username = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME));
            String Id = cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID));
            phone = reContentResolverol.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{Id}, null);
            // Each phone row overwrites both fields, so when a contact has several numbers the
            // last one read is kept. The number is reduced to digits, for example "+86
            // 138-0013-8000" becomes "8613800138000", which has 13 digits and fails the 11-digit
            // check in canSubmit.
            while (phone.moveToNext()) {
                number = phone.getString(phone.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                etName.setText(username);
                etMobile.setText(initMobile(number));
                if (etName.getText().length() == 0) {
                    MyToastView.MakeMyToast(this, 1, "昵称中包含特殊符号");
                }
                LogUtil.e("usernumber", initMobile(number));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (phone != null) {
                phone.close();
            }
        }

    }

    private void showCityDialog() {
        // The callback gives a four-element array (state, city, area, area code), stored in that
        // order; the current values are passed in as the starting selection.
        AddressPickerView pickerView = new AddressPickerView(this, (code, addresses) -> {
            toState = addresses[0];
            toCity = addresses[1];
            toArea = addresses[2];
            toAreaCode = addresses[3];
            // The display text depends on the state: for a ZxCity state the city is left out,
            // giving "state area"; for a GATCity state only the state is shown, followed by a
            // space; otherwise all three parts appear.
            if (ZxCityUtils.isZxCity(toState)) {
                tvAddress.setText(toState + " " + toArea);
            } else if (ZxCityUtils.isGATCity(toState)) {
                tvAddress.setText(toState + " ");
            } else {
                tvAddress.setText(toState + " " + toCity + " " + toArea);
            }
            // The darker color marks the address as chosen, unlike the grey placeholder color used
            // in canSubmit and setContent.
            tvAddress.setTextColor(getResources().getColor(R.color.color_232628));
        }, toState, toCity, toArea);
        pickerView.show();
    }

    private void saveAddressData() {
        // Nothing is sent when validation fails; canSubmit has already shown the reason.
        if (canSubmit()) {
            Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_ADDRESS_SAVE, RequestMethod.POST);
            request.add("toName", etName.getText().toString().trim());
            request.add("toState", toState);
            request.add("toCity", toCity);
            request.add("toArea", toArea);
            request.add("toAddress", etAddressDetail.getText().toString().trim());
            // The mobile number is sent as typed, only trimmed, while canSubmit checked its
            // digits-only form; "138 0013 8000" passes the check and is sent with the spaces.
            request.add("toMobile", etMobile.getText().toString().trim());
            request.add("toAreaCode", toAreaCode);
            request.add("addId", addId);
            // addCode is "1" when the address is marked as default and "0" otherwise, matching the
            // getAddCode() == 1 test in setContent.
            request.add("addCode", cbDefault.isChecked() ? "1" : "0");
            request.add("isSaveToTrade", isSaveToTrade);
            // what = 1 sends the reply to the save branch of httpListener.
            CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
        }
    }

    private void requestDelete() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_ADDRESS_DELETE, RequestMethod.POST);
        request.add("addId", addId);
        // what = 2 sends the reply to the delete branch.
        CallServer.getRequestInstantce().add(this, 2, request, httpListener, false, true);
    }

    private void requestAddressData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_ADDRESS_INFO_BYID, RequestMethod.POST);
        request.add("addId", addId);
        // what = 0 sends the reply to the load branch, which fills the form through setContent.
        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing its own toast: name,
     * mobile, region chosen, detail present, detail length, then all four region parts.
     */
    private boolean canSubmit() {
        if (StringUtils.isBlank(etName.getText().toString())) {
            MyToastView.MakeMyToast(this, 1, "请输入收货人的姓名");
            return false;
        }
        // The mobile is counted after non-digits are removed, so "138-0013-8000" gives
        // "13800138000", which has 11 digits and passes.
        if (StringUtils.isBlank(initMobile(etMobile.getText().toString()))) {
            MyToastView.MakeMyToast(this, 1, "请输入11位数字的手机号码");
            return false;
        } else if (initMobile(etMobile.getText().toString().trim()).length() != 11) {
            MyToastView.MakeMyToast(this, 1, "请输入11位数字的手机号码");
            return false;
        }
        // The placeholder text is still in place when no region has been chosen or the region was
        // reset; detecting it works because the placeholder contains this phrase.
        if (tvAddress.getText().toString().contains("收货人所在")) {
            MyToastView.MakeMyToast(this, 1, "请选择收货人省市区/县");
            return false;
        }
        if (StringUtils.isBlank(etAddressDetail.getText().toString())) {
            MyToastView.MakeMyToast(this, 1, "请输入收货人详细地址");
            return false;
        }
        // The length is taken from the untrimmed text, so "  a" (two spaces and a letter) counts
        // as 3 characters and passes.
        if (etAddressDetail.getText().toString().length() < 3) {
            MyToastView.MakeMyToast(this, 1, "详细地址不能少于3个字");
            return false;
        }
        // Region parts can be blank when loaded data is incomplete; resetting them and restoring
        // the grey placeholder forces a new pick, and the placeholder check above stops later
        // attempts until then.
        if (StringUtils.isBlank(toState) || StringUtils.isBlank(toCity) ||
                StringUtils.isBlank(toArea) || StringUtils.isBlank(toAreaCode)) {
            toState = "";
            toCity = "";
            toArea = "";
            toAreaCode = "";
            tvAddress.setText("收货人所在省市区/县");
            tvAddress.setTextColor(getResources().getColor(R.color.color_B4BABF));
            MyToastView.MakeMyToast(this, 1, "当前收货人地址省市区信息不完整，请重新编辑");
            return false;
        }
        return true;
    }

    /**
     * 过滤特殊字符
     */
    private String initMobile(String resource) {
        // Every character that is not an ASCII digit is removed, so the result holds only digits;
        // an input with no digits gives an empty string.
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(resource);
        LogUtil.e("-----我最后的结果是---------", m.replaceAll("").trim() + "----");
        return m.replaceAll("").trim();
    }


    HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("addressAdd", response.get());
            // The three request codes are handled separately; a blank body is ignored in every
            // branch.
            switch (what) {
                case 0:
                    // 获取地址信息
                    if (!StringUtils.isBlank(response.get())) {
                        addressEditInfoBean = JSON.parseObject(response.get(), new TypeReference<AddressEditInfoBean>() {
                        });
                        // The form is filled only when both status and dataStatus are "0";
                        // otherwise the fields stay as they are, with no message.
                        if (addressEditInfoBean != null && "0".equals(addressEditInfoBean.getStatus()) && "0".equals(addressEditInfoBean.getDataStatus())) {
                            setContent();
                        }
                    }
                    break;
                case 1://保存地址信息
                    if (!StringUtils.isBlank(response.get())) {
                        AddressUpdataBean addressUpdataBean = JSON.parseObject(response.get(), new TypeReference<AddressUpdataBean>() {
                        });
                        if (addressUpdataBean != null) {
                            // status "0" with a non-zero dataStatus shows the message from datas;
                            // a non-zero status shows errMsg instead.
                            if ("0".equals(addressUpdataBean.getStatus())) {
                                if ("0".equals(addressUpdataBean.getDataStatus())) {
                                    // The result code is set only for the order flow; when opened
                                    // from the user flow, the screen just closes.
                                    if ("true".equals(isSaveToTrade)) {
                                        setResult(AddressListActivity.KEY_ADDRESS_CODE);
                                    }
                                    finish();
                                } else {
                                    MyToastView.MakeMyToast(AddressAddChangeActivity.this, 1, addressUpdataBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(AddressAddChangeActivity.this, 1, addressUpdataBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 2://删除地址
                    if (!StringUtils.isBlank(response.get())) {
                        AddressUpdataBean addressUpdataBean = JSON.parseObject(response.get(), new TypeReference<AddressUpdataBean>() {
                        });
                        if (addressUpdataBean != null) {
                            if ("0".equals(addressUpdataBean.getStatus())) {
                                // A successful delete closes the screen without setting a result.
                                if ("0".equals(addressUpdataBean.getDataStatus())) {
                                    finish();
                                } else {
                                    MyToastView.MakeMyToast(AddressAddChangeActivity.this, 1, addressUpdataBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(AddressAddChangeActivity.this, 1, addressUpdataBean.getErrMsg());
                            }
                        }
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * The nested getters are read inside a try, so any exception stops the filling at that point
     * and leaves the remaining fields untouched.
     */
    private void setContent() {
        try {
            if (!StringUtils.isBlank(addressEditInfoBean.getDatas().getAddressInfo().getToName())) {
                etName.setText(addressEditInfoBean.getDatas().getAddressInfo().getToName());
            }
            if (!StringUtils.isBlank(addressEditInfoBean.getDatas().getAddressInfo().getToMobile())) {
                etMobile.setText(initMobile(addressEditInfoBean.getDatas().getAddressInfo().getToMobile()));
            }
            tvAddress.setTextColor(getResources().getColor(R.color.color_232628));
            etAddressDetail.setText(addressEditInfoBean.getDatas().getAddressInfo().getToAddress());

            // When the tip is showing, the saved region is not used: the grey placeholder is shown
            // and the region fields keep their earlier values (empty unless a region was already
            // picked), so the user must pick the region again before canSubmit passes.
            if (tvTips.getVisibility() == View.VISIBLE) {
                tvAddress.setTextColor(getResources().getColor(R.color.color_B4BABF));
                tvAddress.setText("收货人所在省市区/县");
            } else {
                if (ZxCityUtils.isZxCity(addressEditInfoBean.getDatas().getAddressInfo().getToState())) {
                    tvAddress.setText(addressEditInfoBean.getDatas().getAddressInfo().getToState() + " "
                            + addressEditInfoBean.getDatas().getAddressInfo().getToArea());
                }  else if (ZxCityUtils.isGATCity(addressEditInfoBean.getDatas().getAddressInfo().getToState())) {
                    tvAddress.setText(addressEditInfoBean.getDatas().getAddressInfo().getToState() + " ");
                } else {
                    tvAddress.setText(
                            addressEditInfoBean.getDatas().getAddressInfo().getToState() + " "
                                    + addressEditInfoBean.getDatas().getAddressInfo().getToCity() + " "
                                    + addressEditInfoBean.getDatas().getAddressInfo().getToArea());
                }
                // The region fields are copied only in this branch, so a later save sends the
                // loaded region unless the picker replaces it.
                toAreaCode = addressEditInfoBean.getDatas().getAddressInfo().getToAreaCode();
                toState = addressEditInfoBean.getDatas().getAddressInfo().getToState();
                toCity = addressEditInfoBean.getDatas().getAddressInfo().getToCity();
                toArea = addressEditInfoBean.getDatas().getAddressInfo().getToArea();
            }
            // The server's id is turned into a string and replaces whatever came from the intent,
            // so later save and delete requests use it.
            addId = addressEditInfoBean.getDatas().getAddressInfo().getAddId() + "";
            // The checkbox is ticked only when addCode is exactly 1; any other value clears it.
            if (addressEditInfoBean.getDatas().getAddressInfo().getAddCode() == 1) {
                cbDefault.setChecked(true);
            } else {
                cbDefault.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initView, so no more events reach this activity once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handler whose message 0 fills the form again with setContent; it switches on msg.what, not
     * on the what parameter.
     */
    private class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int what) {
            switch (msg.what) {
                case 0:
                    setContent();
                    break;
            }

        }
    }

    MyHandler myHandler = new MyHandler(this);
}
