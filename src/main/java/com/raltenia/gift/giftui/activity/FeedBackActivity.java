/*
 * Collects a feedback message, a phone number or email, and up to three pictures, then posts them
 * to the feedback endpoint. Pictures travel from the add button to a choice dialog, then to
 * PictureSelector (camera or gallery), then through Luban compression in onActivityResult, and are
 * finally uploaded together by updataImgs. Both network calls answer through httpListener, which
 * parses the body into a field and posts a message whose what matches the request (0 upload, 2
 * submit) so MyHandler can update the screen. urlImgs is the shared state: it caps how many more
 * pictures may be picked, backs the grid adapter and is sent with the submission.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.gyf.immersionbar.ImmersionBar;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.EvaluateImgsAdapter;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.UpdataImgBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.FeedBackDialog;
import com.raltenia.gift.giftui.dialog.PhotoChioceDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.GlideEngine;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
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
import java.util.List;
import java.util.StringTokenizer;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FeedBackActivity extends BaseActivity implements View.OnClickListener, PhotoChioceDialog.OnPhotoChoiceListener {
    private TextView tvTitle;
    private TextView tvNum;
    private TextView tvSubmit;
    private ImageView back;
    private RecyclerView recycleImgs;
    private ImageView imgAdd;
    private EditText edCotent;
    private EditText etMobile;
    private EditText etEmail;
    private PhotoChioceDialog photoChioceDialog;
    /**
     * Compressed files from the latest picker result only; onActivityResult replaces the list each
     * time, so already uploaded pictures are not sent again.
     */
    private ArrayList<File> fileArrayList = new ArrayList<>();
    /**
     * Server URLs of every uploaded picture, accumulated across uploads and shrunk by item clicks
     * in the grid; the adapter is built over this same list, so changing it and notifying is
     * enough to refresh the grid.
     */
    private ArrayList<String> urlImgs = new ArrayList<>();
    private EvaluateImgsAdapter evaluateImgsAdapter = null;
    /**
     * Written by httpListener for request 0 and read by MyHandler case 0.
     */
    private UpdataImgBean updataImgBean = null;
    /**
     * Written by httpListener for request 2 and read by MyHandler case 2.
     */
    private BaseContentBean baseBackBean;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImmersionBar.with(this).keyboardEnable(true)
                .statusBarDarkFont(true, 0.1f)
                .keyboardMode(512).init();
    }

    @Override
    protected void initView() {
        super.initView();
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("反馈建议");
        edCotent = findViewById(R.id.ed_cotent);
        edCotent.addTextChangedListener(watcher);
        tvNum = findViewById(R.id.tv_num);
        recycleImgs = findViewById(R.id.recycle_imgs);
        imgAdd = findViewById(R.id.img_add);
        imgAdd.setOnClickListener(this);
        tvSubmit = findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        etMobile = findViewById(R.id.et_mobile);
        etEmail = findViewById(R.id.et_email);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_add:
                // The cap counts uploaded URLs only, so pictures still compressing or uploading
                // are not included in it.
                if (urlImgs.size() >= 3) {
                    MyToastView.MakeMyToast(FeedBackActivity.this, 1, "你最多可以选择3张图片");
                } else {
                    photoChioceDialog = new PhotoChioceDialog(FeedBackActivity.this, this);
                    photoChioceDialog.show();
                }
                break;
            case R.id.tv_submit:
                if (canSumbit()) {
                    submitData();
                }
                break;
        }
    }

    /**
     * Checks run in order and stop at the first failure with a toast: the message must be
     * non-blank after trimming and at least 5 characters long, so "  abc  " fails with length 3.
     * At least one of phone or email must be filled; either alone passes.
     */
    private boolean canSumbit() {
        if (StringUtils.isBlank(edCotent.getText().toString().trim())) {
            MyToastView.MakeMyToast(FeedBackActivity.this, 1, "留言内容不能为空");
            return false;
        }
        if (edCotent.getText().toString().trim().length() < 5) {
            MyToastView.MakeMyToast(FeedBackActivity.this, 1, "留言内容不能少于5个字");
            return false;
        }
        if (StringUtils.isBlank(etMobile.getText().toString().trim()) && StringUtils.isBlank(etEmail.getText().toString().trim())) {
            MyToastView.MakeMyToast(FeedBackActivity.this, 1, "请留下手机号码或邮箱，以便我们跟进反馈。");
            return false;
        }
        return true;
    }

    TextWatcher watcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            LogUtil.e("onTextChanged", s.toString());
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            LogUtil.e("beforeTextChanged", s.toString());

        }

        @Override
        public void afterTextChanged(Editable s) {
            LogUtil.e("afterTextChanged", s.toString());
            // The counter shows the untrimmed length, e.g. 12 typed characters give "12/500";
            // nothing here stops input beyond 500.
            tvNum.setText(String.valueOf(s.length()) + "/500");
        }
    };

    /**
     * Only the what values 0 and 2 are handled; any other value, or a failed response, leaves the
     * fields and the screen unchanged.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e(getLocalClassName(), response.get());
            switch (what) {
                case 0:
                    LogUtil.e(getLocalClassName(), response.get());
                    updataImgBean = JSON.parseObject(response.get(), UpdataImgBean.class);
                    myHandler.sendEmptyMessage(0);
                    break;
                case 2:
                    baseBackBean = JSON.parseObject(response.get(), BaseContentBean.class);
                    myHandler.sendEmptyMessage(2);
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    @Override
    public void onChioceListener(String uriType) {
        switch (uriType) {
            case "take":
                // The selection limit is what remains of three, e.g. with one URL already uploaded
                // at most 2 more can be chosen; 188 is the request code matched in
                // onActivityResult.
                PictureSelector.create(FeedBackActivity.this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(3 - urlImgs.size())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
            case "phone":
                PictureSelector.create(FeedBackActivity.this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3 - urlImgs.size())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picker results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片选择结果回调
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    // Starting a fresh list makes the completion count below relate only to this
                    // selection.
                    fileArrayList = new ArrayList<>();
                    // A one-element array lets the anonymous listeners change the failure count,
                    // since captured locals must be effectively final.
                    final int[] failedCount = {0};
                    for (int i = 0; i < selectList.size(); i++) {
                        LogUtil.e("selectList", selectList.get(i).getPath());
                        File file = new File(selectList.get(i).getPath().startsWith("content://") ? selectList.get(i).getAndroidQToPath() : selectList.get(i).getPath());
                        // Each picture is compressed on its own, with its callbacks arriving
                        // independently and in any order; 300 is the threshold passed to Luban's
                        // ignoreBy.
                        Luban.with(this).load(file).ignoreBy(300).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                LogUtil.e("Luban", "压缩开始");
                            }

                            @Override
                            public void onSuccess(File file) {
                                // The upload starts only when the compressed and failed files
                                // together equal the whole selection. If a file reports onError
                                // instead, it adds nothing to the list.
                                fileArrayList.add(file);
                                if (fileArrayList.size() + failedCount[0] == selectList.size()) {
                                    updataImgs();
                                }
                                LogUtil.e("Luban", "压缩成功");
                            }

                            @Override
                            public void onError(Throwable e) {
                                LogUtil.e("Luban", "压缩失败");
                                failedCount[0]++;
                                MyToastView.MakeMyToast(FeedBackActivity.this, 1, "图片压缩失败");
                                // With 3 pictures where 2 succeed and the last one fails, 2 + 1 ==
                                // 3 starts the upload here. If all 3 fail the list stays empty, so
                                // nothing is uploaded.
                                if (!fileArrayList.isEmpty() && fileArrayList.size() + failedCount[0] == selectList.size()) {
                                    updataImgs();
                                }
                            }
                        }).launch();
                    }
                    break;
            }
        }
    }

    /**
     * Sends the trimmed form fields and the uploaded picture URLs; canSumbit has already checked
     * the fields.
     */
    private void submitData() {
        Request<String> stringRequest = NoHttp.createStringRequest(HttpUrls.URL_POST_FEED_BACK, RequestMethod.POST);
        stringRequest.add("phone", etMobile.getText().toString().trim());
        stringRequest.add("email", etEmail.getText().toString().trim());
        // Wraps whatever StringUtils.ArrayList2String returns for urlImgs in square brackets; with
        // no pictures only the bracket pair and that result are sent.
        stringRequest.add("picValues", "[" + StringUtils.ArrayList2String(urlImgs) + "]");
        stringRequest.add("complainComments", edCotent.getText().toString().trim());
        CallServer.getRequestInstantce();
        // what 2 routes the response to the submit branches of httpListener and MyHandler.
        CallServer.add(FeedBackActivity.this, 2, stringRequest, httpListener, false, true);
    }

    /**
     * Uploads every file in fileArrayList in one multipart request and stores them under the given
     * server folder.
     */
    private void updataImgs() {
        Request<String> stringRequest = NoHttp.createStringRequest("https://img.shop.example//api/UploadPicture.aspx", RequestMethod.POST);
        stringRequest.add("path", "/apppic/shai_pic/");
        List<Binary> binaryList = new ArrayList<>();
        LogUtil.e("fileArrayList", fileArrayList.size() + "");
        for (int i = 0; i < fileArrayList.size(); i++) {
            FileBinary fileBinary = new FileBinary(fileArrayList.get(i));
            binaryList.add(fileBinary);
        }
        // All files share the single "customImg[]" key as a list of binaries.
        stringRequest.add("customImg[]", binaryList);
        CallServer.getRequestInstantce();
        // what 0 routes the response to the upload branches of httpListener and MyHandler.
        CallServer.add(FeedBackActivity.this, 0, stringRequest, httpListener, false, true);
    }

    /**
     * Built at construction, so httpListener can post to it as soon as any response arrives.
     */
    MyHandler myHandler = new MyHandler(FeedBackActivity.this);

    private class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int newWeek) {
            switch (msg.what) {
                case 0:
                    // URLs are added only when the upload reports status 0 and returns data;
                    // otherwise the grid is left untouched.
                    if (updataImgBean != null && updataImgBean.getStatus() == 0 && updataImgBean.getDatas() != null) {
                        String imgs = updataImgBean.getDatas();
                        // java.util.StringTokenizer拆分字符串，以逗号分隔
                        StringTokenizer token = new StringTokenizer(imgs, ",");
                        // Splits the comma-separated reply and appends to any earlier URLs, e.g.
                        // "a.jpg,b.jpg" adds two entries; StringTokenizer skips empty pieces, so
                        // "a,,b" also adds two.
                        while (token.hasMoreElements()) {
                            // 判断是否有下一个可用元素
                            urlImgs.add(token.nextToken());
                        }
                        LogUtil.e("list", urlImgs.toString());
                        // One column per picture keeps them on a single row, e.g. 3 URLs give 3
                        // columns; the size check also keeps the span count from being 0, which
                        // GridLayoutManager rejects.
                        if (urlImgs.size() > 0) {
                            recycleImgs.setVisibility(View.VISIBLE);
                            recycleImgs.setLayoutManager(new GridLayoutManager(FeedBackActivity.this, urlImgs.size()));
                        } else {
                            recycleImgs.setVisibility(View.GONE);
                        }
                        // The adapter is created once, on the first successful upload; later
                        // uploads only notify it because it shares the urlImgs list.
                        if (evaluateImgsAdapter == null) {
                            evaluateImgsAdapter = new EvaluateImgsAdapter(FeedBackActivity.this, urlImgs);
                            recycleImgs.setAdapter(evaluateImgsAdapter);
                            // Clicking a picture removes its URL, frees a slot under the
                            // three-picture cap, and rebuilds the grid to the new count, hiding it
                            // when empty.
                            evaluateImgsAdapter.setOnOrderItemClick(position -> {
                                urlImgs.remove(position);
                                if (urlImgs.size() > 0) {
                                    recycleImgs.setVisibility(View.VISIBLE);
                                    recycleImgs.setLayoutManager(new GridLayoutManager(FeedBackActivity.this, urlImgs.size()));
                                } else {
                                    recycleImgs.setVisibility(View.GONE);
                                }
                                evaluateImgsAdapter.notifyDataSetChanged();
                            });
                        } else {
                            evaluateImgsAdapter.notifyDataSetChanged();
                        }
                    }
                    break;
                case 2:
                    if (baseBackBean != null) {
                        // A dataStatus of 0 counts as accepted and shows the confirmation dialog;
                        // any other value shows the server's error message.
                        if (baseBackBean.getDataStatus() == 0) {
                            new FeedBackDialog(FeedBackActivity.this).show();
                        } else {
                            MyToastView.MakeMyToast(FeedBackActivity.this, 2, baseBackBean.getErrMsg());
                        }
                    }
                    break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
