/*
 * Runs a complaint form where the user enters a contact, an order number, a description and up to
 * three pictures, then posts them to the server. Tapping the add tile opens a choice dialog, then
 * the camera or the gallery. The picked files are compressed with Luban and sent together in one
 * multipart request with request id 1. The handler appends the returned URLs to urlImgs, which
 * feeds the image grid, the three-image cap and the submit request (id 0). The imgUploading flag
 * is shared by the click handler, the compression callbacks, the failure callback and the handler,
 * and blocks a new pick while a batch is in flight. Views and listeners are bound in onResume, so
 * nothing works until the fragment has resumed once.
 */
package com.raltenia.gift.giftui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.EvaluateImgsAdapter;
import com.raltenia.gift.giftdata.bean.BaseContentBean;
import com.raltenia.gift.giftdata.bean.UpdataImgBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseFragment;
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

/**
 * 留言，右边fragment容器
 */
public class LeavingMeassgeRightFragment extends BaseFragment implements View.OnClickListener, PhotoChioceDialog.OnPhotoChoiceListener {

    private EditText etContect/*联系方式*/, etContent/*描述*/, etOrderId;
    private TextView tvSubmit, tvNum;
    private RecyclerView recycleImgs;
    private RelativeLayout rlImg;
    /**
     * Holds only the compressed files of the current batch; each picker result replaces the list,
     * so an upload never re-sends files from an earlier batch.
     */
    private ArrayList<File> fileArrayList = new ArrayList<>();
    /**
     * Unlike fileArrayList, this list grows across batches and shrinks only when the user removes
     * an image; its size sets the three-image cap.
     */
    private ArrayList<String> urlImgs = new ArrayList<>();//上传成功后的线上地址
    private BaseContentBean baseBackBean/*状态码*/;
    private PhotoChioceDialog photoChioceDialog;
    private EvaluateImgsAdapter evaluateImgsAdapter = null;
    /**
     * Filled by the upload success callback and read by the handler's message 0, which passes the
     * parsed result to the main-thread UI code.
     */
    private UpdataImgBean updataImgBean = null;
    /**
     * Set true when a non-empty selection comes back from the picker; cleared when the upload
     * succeeds or fails, or when every file in the batch fails to compress.
     */
    private boolean imgUploading = false;

    @Override
    protected int setContentView() {
        return R.layout.fragment_leaving_message_right;
    }

    @Override
    protected void lazyLoad() {

    }

    /**
     * Views are looked up here rather than when the layout is created, so onClick, the watcher and
     * the handler rely on the fragment having resumed at least once.
     */
    @Override
    public void onResume() {
        super.onResume();
        etContect = mRootView.findViewById(R.id.et_contact);
        etContent = mRootView.findViewById(R.id.et_content);
        etContent.addTextChangedListener(watcher);
        tvSubmit = mRootView.findViewById(R.id.tv_submit);
        tvSubmit.setOnClickListener(this);
        tvNum = mRootView.findViewById(R.id.tv_num);
        etOrderId = mRootView.findViewById(R.id.et_order_id);
        recycleImgs = mRootView.findViewById(R.id.recycle_imgs);
        rlImg = mRootView.findViewById(R.id.rl_img);
        rlImg.setOnClickListener(this);
    }

    /**
     * Only afterTextChanged updates the UI, e.g. 12 characters show "12/500"; the 500 is display
     * text and no length limit is applied here.
     */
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
            tvNum.setText(String.valueOf(s.length()) + "/500");
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                if (canSumbmit()) {
                    requetData();
                }

                break;
            case R.id.rl_img:
                // The limit counts uploaded URLs; no new pick starts while a batch is still
                // compressing or uploading.
                if (imgUploading) {
                    MyToastView.MakeMyToast(getActivity(), 1, "图片上传中，请稍候");
                } else if (urlImgs.size() >= 3) {
                    MyToastView.MakeMyToast(getActivity(), 1, "你最多可以选择3张图片");
                } else {
                    photoChioceDialog = new PhotoChioceDialog(getActivity(), this);
                    photoChioceDialog.show();
                }

                break;
        }
    }

    /**
     * Checks run in order and the first failure shows a toast and returns false; the contact is
     * read but never checked, so an empty contact passes. For example, the trimmed order number
     * "12345678" has 8 characters and fails the second check.
     */
    private boolean canSumbmit() {
        String cantactStr = etContect.getText().toString().trim();

        String content = etContent.getText().toString().trim();
        String etOrdersStr = etOrderId.getText().toString().trim();
        if (StringUtils.isBlank(etOrdersStr)) {
            MyToastView.MakeMyToast(getActivity(), 1, "请输入订单号");
            return false;
        }
        if (etOrdersStr.length() < 9) {
            MyToastView.MakeMyToast(getActivity(), 1, "请输入正确的订单号");
            return false;
        }
        if (StringUtils.isBlank(content) || etContent.getText().toString().trim().length() < 5) {
            MyToastView.MakeMyToast(getActivity(), 1, "请描述您的问题，最少5个字哦");
            return false;
        }
        return true;
    }

    //网络请求
    private void requetData() {
        // Posts the form with request id 0, so the reply is handled by case 0 of httpListener;
        // subject is fixed at "2" and the uploaded URLs are joined and wrapped in square brackets.
        Request<String> stringRequest = NoHttp.createStringRequest(HttpUrls.URL_POST_ONLINE_MESSAGE, RequestMethod.POST);
        stringRequest.add("subject", "2");
        stringRequest.add("contact", etContect.getText().toString().trim());
        stringRequest.add("orderId", etOrderId.getText().toString().trim());
        stringRequest.add("complainComments", etContent.getText().toString().trim());
        stringRequest.add("pictures", "[" + StringUtils.ArrayList2String(urlImgs) + "]");
        CallServer.getRequestInstantce().add(getActivity(), 0, stringRequest, httpListener, false, true);
    }

    /**
     * Sends every file of the current batch in one multipart POST under "customImg[]", with a
     * fixed server folder in "path"; request id 1 routes the reply to case 1.
     */
    private void updataImgs() {
        Request<String> updataImg = NoHttp.createStringRequest("https://img.shop.example//api/UploadPicture.aspx", RequestMethod.POST);
        updataImg.add("path", "/apppic/complain_pic/");
        List<Binary> binaryList = new ArrayList<>();
        LogUtil.e("fileArrayList", "" + fileArrayList.size());
        for (int i = 0; i < fileArrayList.size(); i++) {
            binaryList.add(new FileBinary(fileArrayList.get(i)));
        }
        updataImg.add("customImg[]", binaryList);
        CallServer.getRequestInstantce().add(getActivity(), 1, updataImg, httpListener, false, true);
    }

    //回调监听
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            // The response can arrive after the fragment has been detached, and without this guard
            // getLocalClassName would throw on a null activity.
            if (getActivity() == null) {
                return;
            }
            LogUtil.e(getActivity().getLocalClassName(), response.get());

            switch (what) {
                case 0:
                    // A dataStatus of 0 finishes the host activity and shows the server message;
                    // any other status shows errMsg, and a blank body or null parse shows nothing.
                    if (!StringUtils.isBlank(response.get())) {

                        BaseContentBean baseContentBean = JSON.parseObject(response.get(), new TypeReference<BaseContentBean>() {
                        });

                        if (baseContentBean != null) {
                            if (baseContentBean.getDataStatus() == 0) {//成功
                                getActivity().finish();
                                MyToastView.MakeMyToast(getActivity(), 0, baseContentBean.getDatas().getMessage());
                            } else {
                                //失败
                                MyToastView.MakeMyToast(getActivity(), 1, baseContentBean.getErrMsg());
                            }
                        }
                    }
                    break;
                case 1:
                    // Parses the reply here but leaves list and view updates to the handler's
                    // message 0, where the flag is cleared.
                    updataImgBean = JSON.parseObject(response.get(), UpdataImgBean.class);
                    myHandler.sendEmptyMessage(0);
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {
            // Only a failed upload clears the flag so the user can pick again; a failed submit
            // changes no state, and the toast text depends on which request failed.
            if (what == 1) {
                imgUploading = false;
            }
            if (getActivity() != null) {
                MyToastView.MakeMyToast(getActivity(), 1, what == 1 ? "图片上传失败，请重试" : "提交失败，请检查网络后重试");
            }
        }
    };

    @Override
    public void onChioceListener(String type) {
        // Both choices use request code 188, which onActivityResult matches, and limit the pick to
        // the remaining slots, e.g. one uploaded URL allows two more; any other type string does
        // nothing.
        switch (type) {
            case "take":
                PictureSelector.create(this)
                        .openCamera(PictureMimeType.ofImage())
                        .maxSelectNum(3 - urlImgs.size())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);


                break;
            case "phone":
                PictureSelector.create(this)
                        .openGallery(PictureMimeType.ofImage())
                        .maxSelectNum(3 - urlImgs.size())
                        .loadImageEngine(GlideEngine.createGlideEngine())
                        .forResult(188);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // -1 is Activity.RESULT_OK, so a cancelled pick returns here without touching the flag or
        // the file list.
        if (resultCode == -1) {
            if (requestCode == 188) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                fileArrayList = new ArrayList<>();
                // An empty selection leaves the flag false, because no compression callback will
                // run to clear it.
                imgUploading = !selectList.isEmpty();
                // A one-element array gives the anonymous callbacks a shared counter they can
                // increment, since a captured local must be effectively final.
                final int[] failedCount = {0};
                for (int i = 0; i < selectList.size(); i++) {
                    LogUtil.e("selectList", selectList.get(i).getPath());
                    File file = null;
                    if (selectList.get(i).getPath().startsWith("content://")) {
                        file = new File(selectList.get(i).getAndroidQToPath());
                    } else {
                        file = new File(selectList.get(i).getPath());
                    }
                    if (getActivity() != null) {
                        // Luban leaves files under 300 KB uncompressed, and each file reports back
                        // through its own listener.
                        Luban.with(getActivity())
                                .load(file)
                                .ignoreBy(300)
                                .setCompressListener(new OnCompressListener() {
                                    @Override
                                    public void onStart() {
                                        LogUtil.e("Luban", "压缩开始");
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        fileArrayList.add(file);
                                        // Compression finishes one file at a time, so the upload
                                        // starts only after the last selected file arrives. A file
                                        // that fails in onError is counted as done and left out.
                                        if (fileArrayList.size() + failedCount[0] == selectList.size()) {
                                            updataImgs();
                                        }

                                        LogUtil.e("Luban", "压缩成功");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        LogUtil.e("Luban", "压缩失败");
                                        // Failures count toward the batch total so the last
                                        // callback can still detect the end. For example, with 3
                                        // picked, 1 failed and 2 compressed, 2+1 equals 3 and the
                                        // 2 survivors are uploaded; if all fail, only the flag is
                                        // cleared, because no request will clear it.
                                        failedCount[0]++;
                                        MyToastView.MakeMyToast(getActivity(), 1, "图片压缩失败");
                                        if (fileArrayList.size() + failedCount[0] == selectList.size()) {
                                            if (fileArrayList.isEmpty()) {
                                                imgUploading = false;
                                            } else {
                                                updataImgs();
                                            }
                                        }
                                    }
                                }).launch();
                    }
                }
            }
        }
    }

    //重新计算图片添加的 位置
    private void resetImgAdd() {
        // Hides the add tile once three URLs are held and shows it again after a removal drops the
        // count below three.
        if (urlImgs.size() >= 3) {
            rlImg.setVisibility(View.GONE);
        } else {
            rlImg.setVisibility(View.VISIBLE);
        }
    }

    //主线程的消息处理类
    private class MyHandler extends BaseHandler {

        public MyHandler(Activity activity) {
            super(activity);
        }

        @Override
        public void handleMessage(Message msg, int what) {
            switch (msg.what) {
                case 0:
                    // The flag is cleared before the status check, so a rejected upload still lets
                    // the user pick again.
                    imgUploading = false;
                    if (updataImgBean != null) {
                        if (updataImgBean.getStatus() == 0) {
                            if (updataImgBean.getDatas() != null) {
                                //成功
                                StringTokenizer stringTokenizer = new StringTokenizer(updataImgBean.getDatas(), ",");
                                while (stringTokenizer.hasMoreElements()) {
                                    urlImgs.add(stringTokenizer.nextToken());
                                }
                                LogUtil.e("list", urlImgs.toString());
                                if (urlImgs.size() > 0) {
                                    recycleImgs.setVisibility(View.VISIBLE);
                                    // The span equals the image count so every image sits in one
                                    // row, e.g. two URLs give two columns.
                                    recycleImgs.setLayoutManager(new GridLayoutManager(getActivity(), urlImgs.size()));

                                } else {
                                    recycleImgs.setVisibility(View.GONE);
                                }
                                // The adapter is built once around urlImgs itself, so later
                                // appends and removals show after notifyDataSetChanged without a
                                // new adapter.
                                if (evaluateImgsAdapter == null) {
                                    evaluateImgsAdapter = new EvaluateImgsAdapter(getActivity(), urlImgs);
                                    recycleImgs.setAdapter(evaluateImgsAdapter);
                                    evaluateImgsAdapter.setOnOrderItemClick(position -> {
                                        // Removes the URL only from the local list, then rebuilds
                                        // the grid span and the add tile so a slot opens for
                                        // another pick.
                                        urlImgs.remove(position);
                                        if (urlImgs.size() > 0) {
                                            recycleImgs.setVisibility(View.VISIBLE);
                                            recycleImgs.setLayoutManager(new GridLayoutManager(getActivity(), urlImgs.size()));
                                        } else {
                                            recycleImgs.setVisibility(View.GONE);
                                        }
                                        evaluateImgsAdapter.notifyDataSetChanged();
                                        resetImgAdd();
                                    });
                                } else {
                                    evaluateImgsAdapter.notifyDataSetChanged();
                                }
                                resetImgAdd();
                            }
                        }
                    }

                    break;
                case 2:
                    if (baseBackBean != null) {
                        if (baseBackBean.getDataStatus() == 0) {//成功
                            MyToastView.MakeMyToast(getActivity(), 2, baseBackBean.getDatas().getMessage());
                        } else {
                            //失败
                            MyToastView.MakeMyToast(getActivity(), 2, baseBackBean.getErrMsg());

                        }
                    }
                    break;
            }
        }
    }

    MyHandler myHandler = new MyHandler(getActivity());
}
