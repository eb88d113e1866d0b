/*
 * Shows and edits the signed-in user's profile: avatar, name, phone and email binding state,
 * birthday and sex. initView wires the views and sends request 0 to load the profile. When that
 * succeeds, httpListener stores a UserInfoBindBean and myHandler message 0 copies it into the
 * views and enables the avatar click. Tapping the avatar opens a photo choice dialog, and the
 * picker returns under request code 188. Each picked image is compressed with Luban and uploaded
 * as request 1, whose result sets the gravatar field that the save request (2) sends with the form
 * values. An EventBus "succeed" message reloads the profile.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.UpHeadImgBean;
import com.raltenia.gift.giftdata.bean.UserInfoBindBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.BindMobileDialog;
import com.raltenia.gift.giftui.dialog.PhotoChioceDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.CalendarUtils;
import com.raltenia.gift.giftutils.DateUtils;
import com.raltenia.gift.giftutils.EmojiFilterMax;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.GlideEngine;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.SignUtils;
import com.raltenia.gift.giftutils.StringUtils;
import com.raltenia.gift.giftutils.UserConfig;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.yanzhenjie.nohttp.Binary;
import com.yanzhenjie.nohttp.FileBinary;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Serves as the click listener for the back icon, the save text, the avatar and the date row, and
 * as the callback target that PhotoChioceDialog reports the chosen source to.
 */
public class UserInfoActivity extends BaseActivity implements View.OnClickListener, PhotoChioceDialog.OnPhotoChoiceListener {

    private ImageView back;
    private TextView tvTitle;
    private ImageView ivHead;
    private EditText etRealName;
    private TextView tvMobile;
    private TextView tvDate;
    private RadioButton rbMan;
    private RadioButton rbWoman;
    private TextView tvRight;
    private PhotoChioceDialog photoChioceDialog;
    /**
     * Holds the images for the next upload; it is replaced by a one-element list each time a
     * compression succeeds, so each upload sends exactly that file.
     */
    private ArrayList<File> fileArrayList;
    /**
     * Filled from the loaded profile in MyHandler; updataImgs sends and signs with it, so a
     * profile must have loaded before any upload.
     */
    private String UserId;
    /**
     * Starts empty and changes only when an upload returns an avatar URL, so a save without a new
     * upload in this session sends an empty gravatar.
     */
    private String gravatar = "";
    private UpHeadImgBean updataImgBean = null;
    private TextView tvMobileBind;
    private ImageView ivMobileBind;
    /**
     * Last parsed profile response, replaced on every reload; the date picker and both bind click
     * handlers read it at the moment they run.
     */
    private UserInfoBindBean userInfoBindBean;
    private TextView tvEmail;
    private TextView tvEmailBind;
    private ImageView ivEmailBind;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_user_info;
    }

    @Override
    protected void initView() {
        super.initView();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("个人资料");
        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvRight = (TextView) findViewById(R.id.tv_right);
        tvRight.setTextColor(getResources().getColor(R.color.color_232628));
        tvRight.setText("保存");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setOnClickListener(this);
        ivHead = (ImageView) findViewById(R.id.iv_head);
        etRealName = (EditText) findViewById(R.id.et_real_name);
        etRealName.setFilters(new InputFilter[]{new EmojiFilterMax(8)});
        tvMobile = (TextView) findViewById(R.id.tv_mobile);
        tvEmail = (TextView) findViewById(R.id.tv_email);
        tvDate = (TextView) findViewById(R.id.tv_date);
        tvDate.setOnClickListener(this);
        rbMan = (RadioButton) findViewById(R.id.rb_man);
        rbWoman = (RadioButton) findViewById(R.id.rb_woman);
        tvMobileBind = (TextView) findViewById(R.id.tv_mobile_bind);
        ivMobileBind = (ImageView) findViewById(R.id.iv_mobile_bind);
        tvEmailBind = (TextView) findViewById(R.id.tv_email_bind);
        ivEmailBind = (ImageView) findViewById(R.id.iv_email_bind);
        // Loads the profile as soon as the views exist; the answer arrives in httpListener case 0.
        requestData();
        // Registered here and unregistered in onDestroy, so Event only receives messages while
        // this activity is alive.
        EventBus.getDefault().register(this);//注册

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every return to the screen, so a logout that happened on another page closes
        // this one when the user comes back.
        if (!UserConfig.getInstantce().getIsLogin()){
            finish();
        }
    }

    /**
     * Delivered on the main thread because it leads to view updates; messages other than "succeed"
     * are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MessageEvent messageEvent){
        if (messageEvent.getMessage().equals("succeed")){
            // The Handler binds to the main looper here, so the toast shows 500 ms later, while
            // the reload below is started at once without waiting for it.
            new Handler().postDelayed(()->{
                MyToastView.MakeMyToast(UserInfoActivity.this,0,"绑定成功");
            },500);
            requestData();
        }
    }

    private void requestData() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_USER_INFO, RequestMethod.POST);
        // Request code 0 routes the answer to the profile branch of httpListener; no form
        // parameters are added here.
        CallServer.getRequestInstantce().add(UserInfoActivity.this, 0, request, httpListener, false, true);
    }

    private void updataImgs() {
        // Multipart upload; its answer is handled as request code 1.
        Request<String> request = NoHttp.createStringRequest("https://img.upload-host.example/ImgMng/Img02ImgUpload/ApiUploadPic", RequestMethod.POST);
        List<Binary> list = new ArrayList<>();
        // Precondition: fileArrayList must be set, which holds because only the compression
        // success callback calls this method, right after filling the list.
        LogUtil.e("fileArrayList", fileArrayList.size() + "");
        for (int i = 0; i < fileArrayList.size(); i++) {
            list.add(new FileBinary(fileArrayList.get(i)));
        }
        request.add("gravatarFile", list);

        request.add("userId", UserId);
        // The signature is SignUtils.str32Md5 over UserId followed by a fixed suffix, so it
        // changes with the loaded user.
        request.add("sigin", SignUtils.str32Md5(UserId + "SIGN_SALT_PLACEHOLDER"));
        CallServer.getRequestInstantce().add(UserInfoActivity.this, 1, request, httpListener, false, true);
    }

    private void requestSave() {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_USER_INFO_SAVE, RequestMethod.POST);
        request.add("realName", etRealName.getText().toString().trim());
        // If neither button is checked the sex parameter is left out of the request entirely.
        if (rbMan.isChecked()) {
            request.add("sex", "男");
        }
        if (rbWoman.isChecked()) {
            request.add("sex", "女");
        }
        // Strips the placeholder text, so an unchosen birthday is sent as an empty string and a
        // picked one in the DateUtils.dateToString format.
        request.add("birthday", tvDate.getText().toString().trim().replace("请选择", ""));
        request.add("gravatar", gravatar);
        CallServer.getRequestInstantce().add(UserInfoActivity.this, 2, request, httpListener, false, true);
    }

    /**
     * One listener for all three requests, told apart by the what code: 0 loads the profile, 1
     * uploads the avatar, 2 saves the form.
     */
    HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("userinfo", response.get());
            BaseContentBean baseContentBean;
            switch (what) {
                case 0:
                    // Views are filled only when status is "0" and dataStatus is 0; any other
                    // answer leaves the screen as it was. The view work itself is handed to
                    // myHandler.
                    if (!StringUtils.isBlank(response.get())) {
                        userInfoBindBean = JSON.parseObject(response.get(), new TypeReference<UserInfoBindBean>() {
                        });
                        if (userInfoBindBean != null){
                            if ("0".equals(userInfoBindBean.getStatus())){
                                if (userInfoBindBean.getDataStatus() == 0){
                                    myHandler.sendEmptyMessage(0);
                                }
                            }
                        }
                    }
                    break;
                case 1:
                    updataImgBean = JSON.parseObject(response.get(), new TypeReference<UpHeadImgBean>() {
                    });
                    // Only a successful answer carrying a non-blank avatar URL updates gravatar
                    // and the shown image; otherwise the previous value and image stay.
                    if (updataImgBean != null && updataImgBean.getDataStatus() == 0 && updataImgBean.getDatas() != null) {
                        if (!StringUtils.isBlank(updataImgBean.getDatas().getGravatar())) {
                            gravatar = updataImgBean.getDatas().getGravatar();
                            if (!StringUtils.isBlank(gravatar))
                                GlideApp.with(UserInfoActivity.this).load(gravatar).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
                        }
                    }
                    break;
                case 2:
                    if (!StringUtils.isBlank(response.get())) {
                        baseContentBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });
                        if (baseContentBean != null) {
                            // Toast type 0 marks success and 1 failure. A status other than "0"
                            // shows errMsg, while a nonzero dataStatus shows the message inside
                            // datas. The profile is not reloaded after saving.
                            if ("0".equals(baseContentBean.getStatus())) {
                                if (baseContentBean.getDataStatus() == 0) {
                                    MyToastView.MakeMyToast(UserInfoActivity.this, 0, baseContentBean.getDatas().getMessage());
                                } else {
                                    MyToastView.MakeMyToast(UserInfoActivity.this, 1, baseContentBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(UserInfoActivity.this, 1, baseContentBean.getErrMsg());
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

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_right:
                requestSave();
                break;
            // The avatar only reaches this case after MyHandler has attached the listener, which
            // happens once a profile has loaded.
            case R.id.iv_head:
                photoChioceDialog = new PhotoChioceDialog(this, this);
                photoChioceDialog.show();
                break;
            case R.id.tv_date:
                Calendar startCalendar = Calendar.getInstance();
                Calendar endCalendar = Calendar.getInstance();
                Calendar currentCalendar = Calendar.getInstance();
                // With a stored birthday, the default selection is parsed from the current tvDate
                // text as year-month-day, so a date picked earlier in this session becomes the
                // default. Example: "1990-05-12" gives set(1990, 4, 12), since Calendar months
                // count from 0.
                if (userInfoBindBean != null && userInfoBindBean.getDatas() != null && !StringUtils.isBlank(userInfoBindBean.getDatas().getBirthday())) {
                    String[] ds = tvDate.getText().toString().trim().split("-");
                    startCalendar.set(Integer.valueOf(ds[0]), Integer.valueOf(ds[1]) - 1, Integer.valueOf(ds[2]));
                }else {
                    // Without a stored birthday the picker opens on 1 January 1970.
                    startCalendar.set(1970,0,1);
                }
                // endCalendar is passed as the first bound of setRangDate, so the selectable range
                // runs from 1 January 1970 to today.
                endCalendar.set(1970, 0, 1);
                // Today's date, with the month lowered by one for Calendar's zero-based months.
                currentCalendar.set(CalendarUtils.getYear(), Integer.valueOf(CalendarUtils.getMonth()) - 1, CalendarUtils.getDay());
                TimePickerView pvTime = new TimePickerBuilder(this, (date, v1) -> {//选中事件回调
                    // Only the text changes; nothing is sent until the save text is tapped.
                    tvDate.setText(DateUtils.dateToString(date));
                    LogUtil.e("date", date.toString());
                }).setTitleBgColor(getResources().getColor(R.color.color_white))
                        .setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                        .setDate(startCalendar)// 默认选中日期
                        .setRangDate(endCalendar, currentCalendar)//设置允许日期选择范围
                        .setTitleText("出生日期")
                        .setTitleColor(getResources().getColor(R.color.color_232628))
                        .setTitleSize(16)
                        .setSubmitColor(getResources().getColor(R.color.base_orange))
                        .setSubCalSize(14)
                        .setCancelColor(getResources().getColor(R.color.color_232628)).setSubCalSize(14)
                        .build();
                pvTime.show();
                break;
        }
    }

    @Override
    public void onChioceListener(String str) {
        // "take" opens the camera and "phone" opens the gallery; both use request code 188, which
        // onActivityResult matches.
        switch (str) {
            case "take":
                PictureSelector.create(UserInfoActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .selectionMode(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
            case "phone":
                PictureSelector.create(UserInfoActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .selectionMode(1)
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; a cancelled picker does nothing.
        switch (resultCode) {
            case RESULT_OK:
                switch (requestCode) {
                    case 188:
                        // 图片选择结果回调
                        List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);

                        // Every selected item is compressed and uploaded on its own, so each
                        // success triggers a separate upload request.
                        for (int i = 0; i < selectList.size(); i++) {
                            File file = new File(selectList.get(i).getPath().startsWith("content://")
                                    ? selectList.get(i).getAndroidQToPath()
                                    : selectList.get(i).getPath());
                            Luban.with(this)
                                    .load(file)
                                    .ignoreBy(300)
                                    .setCompressListener(new OnCompressListener() { //设置回调
                                        @Override
                                        public void onStart() {
                                            LogUtil.e("Luban", "压缩开始");
                                        }

                                        @Override
                                        public void onSuccess(File file) {
                                            // A fresh list each time keeps earlier files out of
                                            // the next upload.
                                            fileArrayList = new ArrayList<>();
                                            fileArrayList.add(file);//获取上传图片列表
                                            updataImgs();
                                            LogUtil.e("Luban", "压缩成功");
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // On failure nothing is uploaded and gravatar keeps
                                            // its previous value.
                                            LogUtil.e("Luban", "压缩失败");
                                        }
                                    }).launch();    //启动压缩
                        }

                        break;
                }
                break;
        }

    }

    /**
     * Applies a loaded profile to the views on message 0 and ignores any other what value. It
     * reads userInfoBindBean, which case 0 sets before sending the message.
     */
    private class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int current) {
            if (msg.what==0){
                // Avatar clicks are enabled only here, after UserId is known, because the upload
                // sends and signs with that id.
                ivHead.setOnClickListener(UserInfoActivity.this);
                // Every reload, including those triggered by the binding event, overwrites UserId
                // and redraws the avatar as a circle.
                UserId = userInfoBindBean.getDatas().getUserId();
                //头像
                GlideApp.with(UserInfoActivity.this).load(userInfoBindBean.getDatas().getGravatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivHead);
                //昵称
                if (!StringUtils.isBlank(userInfoBindBean.getDatas().getRealName()))
                etRealName.setText(userInfoBindBean.getDatas().getRealName());
                //手机
                if (!StringUtils.isBlank(userInfoBindBean.getDatas().getMobile())){
                    tvMobile.setTextColor(getResources().getColor(R.color.color_232628));
                    tvMobile.setText(userInfoBindBean.getDatas().getMobile());
                }else {
                    // With no bound number, a grey hint is shown and BindMobileDialog pops up on
                    // every load, including reloads after a binding event.
                    tvMobile.setTextColor(getResources().getColor(R.color.color_B4BABF));
                    tvMobile.setText("请绑定手机以获得更好的安全性");
                    BindMobileDialog bindMobileDialog = new BindMobileDialog(UserInfoActivity.this);
                    bindMobileDialog.show();
                }
                // 绑定手机描述
                if (!StringUtils.isBlank(userInfoBindBean.getDatas().getMobileBindDesc())){
                    tvMobileBind.setText(userInfoBindBean.getDatas().getMobileBindDesc());
                    // ToVerify and Unbind share the orange text and icon, and Binded gets dark
                    // text with the bound icon; any other status keeps the layout's default look.
                    if ("ToVerify".equals(userInfoBindBean.getDatas().getMobileBindStatus())){
                        tvMobileBind.setTextColor(getResources().getColor(R.color.base_orange));
                        ivMobileBind.setImageResource(R.drawable.icon_user_info_orange_right);
                    }else if ("Unbind".equals(userInfoBindBean.getDatas().getMobileBindStatus())){
                        tvMobileBind.setTextColor(getResources().getColor(R.color.base_orange));
                        ivMobileBind.setImageResource(R.drawable.icon_user_info_orange_right);
                    }else if ("Binded".equals(userInfoBindBean.getDatas().getMobileBindStatus())){
                        tvMobileBind.setTextColor(getResources().getColor(R.color.color_232628));
                        ivMobileBind.setImageResource(R.drawable.icon_bind_right);
                    }
                    //绑定手机点击跳转
                    tvMobileBind.setOnClickListener(v->{
                        Bundle bundle = new Bundle();
                        bundle.putString("mobile",userInfoBindBean.getDatas().getMobile());
                        switch (userInfoBindBean.getDatas().getMobileBindStatus()){
                            case "ToVerify":
                                startActivity(BindMobileActivity.class, bundle, false);
                                break;
                            case "Unbind":
                                startActivity(BindMobileActivity.class, false);
                                break;
                            case "Binded":
                                bundle.putString("change","0");
                                startActivity(AccountYZActivity.class, bundle, false);
                                break;
                        }
                    });

                }
                //邮箱
                if (!StringUtils.isBlank(userInfoBindBean.getDatas().getEmail())){
                    tvEmail.setTextColor(getResources().getColor(R.color.color_232628));
                    tvEmail.setText(userInfoBindBean.getDatas().getEmail());
                }else {
                    tvEmail.setTextColor(getResources().getColor(R.color.color_B4BABF));
                    tvEmail.setText("请绑定邮箱以获得更好的安全性");
                }
                //绑定邮箱描述
                if (!StringUtils.isBlank(userInfoBindBean.getDatas().getEmailBindDesc())){
                    tvEmailBind.setText(userInfoBindBean.getDatas().getEmailBindDesc());
                    if ("ToVerify".equals(userInfoBindBean.getDatas().getEmailBindStatus())){
                        tvEmailBind.setTextColor(getResources().getColor(R.color.base_orange));
                        ivEmailBind.setImageResource(R.drawable.icon_user_info_orange_right);
                    }else if ("Unbind".equals(userInfoBindBean.getDatas().getEmailBindStatus())){
                        tvEmailBind.setTextColor(getResources().getColor(R.color.base_orange));
                        ivEmailBind.setImageResource(R.drawable.icon_user_info_orange_right);
                    }else if ("Binded".equals(userInfoBindBean.getDatas().getEmailBindStatus())){
                        tvEmailBind.setTextColor(getResources().getColor(R.color.color_232628));
                        ivEmailBind.setImageResource(R.drawable.icon_bind_right);
                    }
                    //绑定邮箱点击跳转
                    tvEmailBind.setOnClickListener(v->{
                        Bundle bundle = new Bundle();
                        bundle.putString("email",userInfoBindBean.getDatas().getEmail());
                        switch (userInfoBindBean.getDatas().getEmailBindStatus()){
                            case "ToVerify":
                                startActivity(BindEmailActivity.class, bundle, false);
                                break;
                            case "Unbind":
                                startActivity(BindEmailActivity.class, false);
                                break;
                            case "Binded":
                                bundle.putString("change","1");
                                startActivity(AccountYZActivity.class, bundle, false);
                                break;
                        }
                    });

                }
                //生日
                if (!StringUtils.isBlank(userInfoBindBean.getDatas().getBirthday())){
                    tvDate.setTextColor(getResources().getColor(R.color.color_232628));
                    tvDate.setText(userInfoBindBean.getDatas().getBirthday());
                }else {
                    tvDate.setTextColor(getResources().getColor(R.color.color_B4BABF));
                    tvDate.setText("请选择");
                }
                //性别
                if (!StringUtils.isBlank(userInfoBindBean.getDatas().getSex())){
                    switch (userInfoBindBean.getDatas().getSex()){
                        case "男":
                            rbMan.setChecked(true);
                            break;
                        case "女":
                            rbWoman.setChecked(true);
                            break;
                    }
                }
            }
        }
    }

    /**
     * Built with this activity when the instance is constructed, before initView runs, so it
     * already exists when the first profile answer arrives.
     */
    MyHandler myHandler = new MyHandler(UserInfoActivity.this);

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The isRegistered check makes unregistering depend on the registration done in initView.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
