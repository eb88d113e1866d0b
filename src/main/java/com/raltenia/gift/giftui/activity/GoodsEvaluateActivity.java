/*
 * Lets the user rate one product of an order with stars, text and up to three photos, then submit
 * the review. On creation or a new intent it posts orderId and pp to load the product, and the
 * shared httpListener turns each reply into a field chosen by request id (0 upload, 1 product
 * load, 2 submit). It then sends an empty message with that same id to MyHandler, which reads the
 * field and updates the views. Photos go through a choice dialog, PictureSelector, Luban
 * compression and a multipart upload, and the returned URLs pile up in urlImgs, which drives the
 * grid, the add tile and the hint texts. A successful submit can reopen this screen for the
 * order's next product, posts a refresh event and finishes.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.EvaluateImgsAdapter;
import com.raltenia.gift.giftdata.bean.BaseBackBean;
import com.raltenia.gift.giftdata.bean.EvaluateGoodsBean;
import com.raltenia.gift.giftdata.bean.MessageEvent;
import com.raltenia.gift.giftdata.bean.UpdataImgBean;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftui.views.StarIndicator;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.EmojiFilterMax;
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

import org.greenrobot.eventbus.EventBus;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Handles clicks for the back arrow, the add-image tile and the submit button through onClick.
 */
public class GoodsEvaluateActivity extends BaseActivity implements View.OnClickListener {

    private ImageView back;
    private TextView tvTitle;
    private TextView tvJFTip;
    private TextView tvImgNum;
    private TextView tvJifen;
    private LinearLayout imgAdd;
    private RecyclerView recycleImgs;
    private EditText edCotent;
    private TextView btnSubmit;

    private Dialog chooseDialog;
    /**
     * Holds only the compressed files of the current picker batch; onActivityResult replaces it,
     * so each upload sends just the newest batch.
     */
    private ArrayList<File> fileArrayList = new ArrayList<>();//图片文件
    /**
     * Server URLs gathered across all uploads, in the order the adapter shows them; the same list
     * object is handed to EvaluateImgsAdapter, so removals here change what the grid shows.
     */
    private ArrayList<String> urlImgs = new ArrayList<>();//图片地址
    private EvaluateImgsAdapter evaluateImgsAdapter = null;
    private UpdataImgBean updataImgBean = null;//上传图片
    private EvaluateGoodsBean goodsBean = null;//商品评价页面
    private BaseBackBean baseBackBean;
    private ImageView goodsImg;
    private TextView goodsName;
    private CheckBox cbAnonymous;
    private CheckBox cbNext;
    private StarIndicator starIndicator;
    private TextView tvLevel;
    /**
     * Star count set by the StarIndicator listener; 0 means not rated yet and makes canSubmit
     * refuse.
     */
    private int pingfen = 0;
    private LinearLayout linearNext;

    private String orderId;//订单id
    private String pp;//点击商品的pp
    /**
     * Next product's pp from the load reply, or "" when there is none; it becomes pp when the user
     * chooses to continue.
     */
    private String nextPp = "";

    @Override
    protected void initView() {
        super.initView();
        back = findViewById(R.id.iv_back);
        back.setOnClickListener(this);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("商品评价");
        tvJFTip = findViewById(R.id.tv_jf_tip);
        tvImgNum = findViewById(R.id.tv_img_num);
        tvJifen= findViewById(R.id.tv_jifen);
        imgAdd = findViewById(R.id.img_add);
        imgAdd.setOnClickListener(this);
        recycleImgs = findViewById(R.id.recycle_imgs);
        edCotent = findViewById(R.id.ed_cotent);

        // setFilters replaces any filters set in the layout, leaving EmojiFilterMax, built with
        // 300, as the only one.
        edCotent.setFilters(new InputFilter[]{new EmojiFilterMax(300)});
        btnSubmit = findViewById(R.id.btn_submit);
        btnSubmit.setOnClickListener(this);
        goodsImg = findViewById(R.id.goods_img);
        goodsName = findViewById(R.id.goods_name);
        cbAnonymous = findViewById(R.id.cb_anonymous);
        cbNext = findViewById(R.id.cb_next);
        linearNext = findViewById(R.id.linear_next);
        tvLevel = findViewById(R.id.tv_level);
        starIndicator = findViewById(R.id.star);
        // The count is stored before the label changes so canSubmit and submitData see it; a value
        // outside 0 to 5 still updates pingfen but keeps the old label.
        starIndicator.setStarChoseListener(i -> {
            pingfen = i;
            switch (i) {
                case 0:
                    tvLevel.setText("请给我们的服务打分");
                    break;
                case 1:
                    tvLevel.setText("\"很不满意\"");
                    break;
                case 2:
                    tvLevel.setText("\"不满意\"");
                    break;
                case 3:
                    tvLevel.setText("\"一般\"");
                    break;
                case 4:
                    tvLevel.setText("\"满意\"");
                    break;
                case 5:
                    tvLevel.setText("\"非常满意\"");
                    break;
            }
        });

        // Both extras must be present; orderId and pp are kept in fields because submitData and
        // the continue path reuse them.
        if (getIntent().getExtras().getString("orderId") != null && getIntent().getExtras().getString("pp") != null) {
            orderId = getIntent().getExtras().getString("orderId");
            pp = getIntent().getExtras().getString("pp");
            requestEvaluateData(orderId, pp);
        } else {
            MyToastView.MakeMyToast(this, "订单数据错误，请联系客服处理~");
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Same checks as initView, so an intent delivered to a running instance reloads the
        // product for the new pp.
        if (intent.getExtras().getString("orderId") != null && intent.getExtras().getString("pp") != null) {
            orderId = intent.getExtras().getString("orderId");
            pp = intent.getExtras().getString("pp");
            requestEvaluateData(orderId, pp);
        } else {
            MyToastView.MakeMyToast(this, "订单数据错误，请联系客服处理~");
            finish();
        }
    }

    private void requestEvaluateData(String orderId, String pp) {
        // Request id 1; onSucceed parses it into goodsBean and handler case 1 fills the product
        // header.
        final Request request = NoHttp.createStringRequest(HttpUrls.URL_EVALUATE_REVIEW, RequestMethod.POST);
        request.add("orderId", orderId);
        request.add("pp", pp);
        CallServer.getRequestInstantce().add(this, 1, request, httpListener, false, true);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.img_add:
                // Only uploaded URLs count toward the limit of three; the picker is also capped at
                // the remaining slots.
                if(urlImgs.size()>=3){
                    MyToastView.MakeMyToast(this,"你最多可以选择3张图片");
                }else{
                    showSelectPhotoType();
                }
                break;
            case R.id.btn_submit:
                if(canSubmit()){
                   submitData();
                }
                break;
            default:
                break;
        }
    }
    //提交数据
    private void submitData() {
        final Request request = NoHttp.createStringRequest(HttpUrls.URL_SUBMIT_EVALUATE, RequestMethod.POST);
        // The title is the star label text, quotes included, e.g. 4 stars sends "\"满意\"".
        request.add("title", tvLevel.getText().toString().trim());
        request.add("content", edCotent.getText().toString().trim());
        request.add("pingfen", pingfen);
        request.add("orderId", orderId);
        request.add("pp", pp);
        // Uploaded URLs are joined by StringUtils.ArrayList2String; with no photos the empty list
        // is still sent.
        request.add("imagesUrl", StringUtils.ArrayList2String(urlImgs));
        // The anonymous field is sent only when checked; otherwise it is left out of the request.
        if (cbAnonymous.isChecked()) {
            request.add("anonymous","1");
        }
        // Sent as a boolean; the same checkbox decides in handler case 2 whether to open the next
        // product.
        request.add("isContinue", cbNext.isChecked());
        CallServer.getRequestInstantce().add(this, 2, request, httpListener, false, true);
    }

    //检查是否可以提交
    private boolean canSubmit() {
        if(edCotent.getText().toString().trim().length() == 0){
            MyToastView.MakeMyToast(this,"请输入大于5个字的评价~");
            return false;
        }
        // Trimmed text must be longer than five characters, e.g. "hello" (5) is refused and
        // "hello!" (6) passes; an empty field gets the same message.
        if(edCotent.getText().toString().trim().length()<=5){
            MyToastView.MakeMyToast(this,"请输入大于5个字的评价~");
            return false;
        }
        // Checked after the text, so a short text is reported before a missing rating.
        if(pingfen == 0){
            MyToastView.MakeMyToast(this,"您还没给我们的服务打分哦~");
            return false;
        }
        return true;
    }

    // 上传评论图片
    private void updataImgs() {
        // Request id 0; the result lands in updataImgBean and handler case 0.
        final Request request = NoHttp.createStringRequest("https://img.flowershop.example//api/UploadPicture.aspx", RequestMethod.POST);
        request.add("path", "/reviewpic/app/");
        List<Binary> binaries = new ArrayList<>();
        LogUtil.e("fileArrayList", "" + fileArrayList.size());
        // One FileBinary per compressed file, in the order compressions finished, all sent under
        // the repeated field customImg[].
        for (int i = 0; i < fileArrayList.size(); i++) {
            binaries.add(new FileBinary(fileArrayList.get(i)));
        }
        request.add("customImg[]", binaries);

        CallServer.getRequestInstantce().add(this, 0, request, httpListener, false, true);
    }

    /**
     * Shared by all three requests; the what code picks the bean type, and the bean is stored
     * before the message so the handler can read it. onFailed does nothing, so a failed request
     * leaves the fields and views as they were.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("updata", response.get());
            switch (what) {
                case 0:
                    updataImgBean = JSON.parseObject(response.get(), UpdataImgBean.class);
                    handler.sendEmptyMessage(0);
                    break;
                case 1:
                    goodsBean = JSON.parseObject(response.get(), EvaluateGoodsBean.class);
                    handler.sendEmptyMessage(1);
                    break;
                case 2:
                    baseBackBean = JSON.parseObject(response.get(), BaseBackBean.class);
                    handler.sendEmptyMessage(2);
                    break;
            }
        }

        @Override
        public void onFailed(int what, Response<String> response) {

        }
    };

    /**
     * Receives the empty messages from httpListener and applies the stored beans to the views; the
     * ConnStatus argument is not used here.
     */
    private class MyHandler extends BaseHandler {
        @Override
        public void handleMessage(Message msg, int ConnStatus) {
            switch (msg.what) {
                case 0:
                    if (updataImgBean != null) {
                        if (updataImgBean.getStatus() == 0) {
                            if (updataImgBean.getDatas() != null) {
                                // datas is a comma-separated URL list, e.g. "a.jpg,b.jpg" appends
                                // two entries; StringTokenizer skips empty tokens, so
                                // "a.jpg,,b.jpg" also gives two.
                                StringTokenizer tokenizer = new StringTokenizer(updataImgBean.getDatas(), ",");
                                while (tokenizer.hasMoreElements()) {
                                    urlImgs.add(tokenizer.nextToken());
                                }
                                LogUtil.e("list",urlImgs.toString());
                                if (urlImgs.size() > 0) {
                                    recycleImgs.setVisibility(View.VISIBLE);
                                    // Span count equals the image count, so one to three images
                                    // sit in a single row of equal columns.
                                    recycleImgs.setLayoutManager(new GridLayoutManager(GoodsEvaluateActivity.this, urlImgs.size()));
                                } else {
                                    recycleImgs.setVisibility(View.GONE);
                                }
                                // The adapter is built once on the shared urlImgs list; later
                                // uploads only need notifyDataSetChanged.
                                if (evaluateImgsAdapter == null) {
                                    evaluateImgsAdapter = new EvaluateImgsAdapter(GoodsEvaluateActivity.this, urlImgs);
                                    recycleImgs.setAdapter(evaluateImgsAdapter);
                                    // Deleting removes by adapter position, then refreshes the add
                                    // tile, hints and column count before redrawing.
                                    evaluateImgsAdapter.setOnOrderItemClick(position -> {
                                        urlImgs.remove(position);
                                        initAddImg();
                                        if (urlImgs.size() > 0) {
                                            recycleImgs.setVisibility(View.VISIBLE);
                                            recycleImgs.setLayoutManager(new GridLayoutManager(GoodsEvaluateActivity.this, urlImgs.size()));
                                        } else {
                                            recycleImgs.setVisibility(View.GONE);
                                        }
                                        evaluateImgsAdapter.notifyDataSetChanged();
                                    });
                                } else {
                                    evaluateImgsAdapter.notifyDataSetChanged();
                                }
                                //如果是首个商品
                                if(goodsBean.getDatas().getCurrentProductIndex() == 1){
                                    switch (urlImgs.size()){
                                        case 1:
                                            MyToastView.MakeMyToast(GoodsEvaluateActivity.this,"再添加两张图，可获得更多积分");
                                            break;
                                        case 2:
                                            MyToastView.MakeMyToast(GoodsEvaluateActivity.this,"再添加一张图，可获得更多积分");
                                            break;
                                            default:
                                                break;
                                    }
                                }
                                // Runs after the list changed so the add tile, tip and counter
                                // match the new count.
                                initAddImg();
                            }
                        }
                    }
                    break;
                //评论商品数据返回
                case 1:
                    if (goodsBean != null) {
                        // "0" marks success; any other status leaves the header as it was.
                        if (goodsBean.getStatus().equals("0")) {
                            if (goodsBean.getDatas() != null) {
                                Glide.with(GoodsEvaluateActivity.this).load(goodsBean.getDatas().getProductImageUrl()).into(goodsImg);
                                // E.g. index 2 and product name "Rose" show "商品2:Rose".
                                goodsName.setText("商品"+goodsBean.getDatas().getCurrentProductIndex()+":"+goodsBean.getDatas().getProductName());
                                // The points tip shows only for the first product of the order.
                                if(goodsBean.getDatas().getCurrentProductIndex() == 1){
                                    tvJFTip.setVisibility(View.VISIBLE);
                                }else{
                                    tvJFTip.setVisibility(View.GONE);
                                }
                            }
                        }
                        // nextPp is reset to "" when missing, so a later submit never carries a
                        // previous product's next pp.
                        if (goodsBean.getDatas() != null && goodsBean.getDatas().getNextPp() != null && !goodsBean.getDatas().getNextPp().equals("")) {

                            nextPp = goodsBean.getDatas().getNextPp();
                            linearNext.setVisibility(View.VISIBLE);
                        } else {
                            linearNext.setVisibility(View.GONE);
                            nextPp = "";
                        }
                    }
                    break;
                //提交评论结果返回
                case 2:
                    if(baseBackBean!=null){
                        if(baseBackBean.getStatus().equals("0")){
                            // Opens this activity again with the same orderId and nextPp as pp, so
                            // the next product is loaded.
                            if(cbNext.isChecked()){
                                Bundle bundle = new Bundle();
                                bundle.putString("orderId",orderId);
                                bundle.putString("pp",nextPp);
                                LogUtil.e("nextpp",nextPp);
                                LogUtil.e("pp",pp);
                                startActivity(GoodsEvaluateActivity.class,bundle, true);
                            }
                            // Shows the server's datas text, posts a "refresh" MessageEvent for
                            // subscribers and closes this screen.
                            MyToastView.MakeMyToast(GoodsEvaluateActivity.this,baseBackBean.getDatas());
                            EventBus.getDefault().post(new MessageEvent("refresh"));
                            finish();
                        }else{
                            // On failure the server's error text is shown and the screen stays
                            // open for another try.
                            MyToastView.MakeMyToast(GoodsEvaluateActivity.this,baseBackBean.getErrMsg());
                        }
                    }
                    break;
            }
        }
    }

    private MyHandler handler = new MyHandler();

    // 选择图片返回
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker returns another result code and is ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // 188 is the request code passed to forResult in addClick.
                case 188:
                    List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                    LogUtil.e("selectList", selectList.get(0).getPath());
                    LogUtil.e("selectList", selectList.get(0).getAndroidQToPath());
                    // failedCount is a one-element array so the anonymous compress callbacks can
                    // change it.
                    fileArrayList = new ArrayList<>();
                    final int[] failedCount = {0};
                    for (int i = 0; i < selectList.size(); i++) {
                        File file2 = new File(selectList.get(i).getPath().startsWith("content://") ? selectList.get(i).getAndroidQToPath() : selectList.get(i).getPath());
                        Luban.with(GoodsEvaluateActivity.this)
                                .load(file2)   //传入要压缩的图片
                                .ignoreBy(300)
                                .setCompressListener(new OnCompressListener() { //设置回调
                                    @Override
                                    public void onStart() {
                                        // 压缩开始前调用
                                        LogUtil.e("Luban", "压缩开始");
                                    }

                                    @Override
                                    public void onSuccess(File file) {
                                        // 压缩成功后调用，全部压缩完成后上传
                                        fileArrayList.add(file);
                                        // The upload starts only once every selected file has
                                        // compressed. Compressions can finish in any order, so it
                                        // counts results instead of waiting on the loop index. A
                                        // file that fails to compress is counted as done and left
                                        // out of the upload.
                                        if (fileArrayList.size() + failedCount[0] == selectList.size()) {
                                            updataImgs();
                                        }
                                        LogUtil.e("Luban", "压缩成功");
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        // 压缩过程出现问题时调用
                                        LogUtil.e("Luban", "压缩失败");
                                        // The failure is counted so the total can still reach the
                                        // selection size.
                                        failedCount[0]++;
                                        MyToastView.MakeMyToast(GoodsEvaluateActivity.this, 1, "图片压缩失败");
                                        // Uploads only if at least one file compressed, e.g. 3
                                        // picked, 2 done, 1 failed uploads two; all 3 failing
                                        // uploads nothing.
                                        if (!fileArrayList.isEmpty() && fileArrayList.size() + failedCount[0] == selectList.size()) {
                                            updataImgs();
                                        }
                                    }
                                }).launch();    //启动压缩
                    }
                    break;
            }
        }
    }

    //显示图片选择框
    private void showSelectPhotoType() {
        // A new dialog is built on each tap; chooseDialog must be set before addClick looks up its
        // buttons.
        View photoChooseDialogView = getLayoutInflater().inflate(R.layout.image_choose_dialog, null);
        chooseDialog = new Dialog(this, R.style.Theme_dialog);
        chooseDialog.setContentView(photoChooseDialogView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        WindowManager.LayoutParams wl = chooseDialog.getWindow().getAttributes();
        wl.x = 0;
        // The window is offset by the full display height and stretched to full width.
        wl.y = getWindowManager().getDefaultDisplay().getHeight();
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        chooseDialog.onWindowAttributesChanged(wl);
        // Touching outside does not close it; the user must choose or cancel.
        chooseDialog.setCanceledOnTouchOutside(false);
        addClick();
        chooseDialog.show();
    }

    //为按钮添加点击事件
    private void addClick() {
        TextView btnTakePhoto = chooseDialog.getWindow().findViewById(R.id.btn_takephoto);
        TextView benChooseImages = chooseDialog.getWindow().findViewById(R.id.btn_choose_images);
        TextView btnCancel = chooseDialog.getWindow().findViewById(R.id.btn_cancel);
        btnTakePhoto.setOnClickListener(view -> {
            chooseDialog.dismiss();
            // 单独拍照
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .maxSelectNum(3-urlImgs.size())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(188);
        });

        benChooseImages.setOnClickListener(view -> {
            chooseDialog.dismiss();
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .maxSelectNum(3-urlImgs.size())
                    .loadImageEngine(GlideEngine.createGlideEngine())
                    .forResult(188);
        });
        btnCancel.setOnClickListener(view -> {
            chooseDialog.dismiss();
        });
    }

    //初始化图片及提示
    private void initAddImg() {
        // The add tile is hidden only at exactly three images.
        if (urlImgs.size() == 3) {
            imgAdd.setVisibility(View.GONE);
        } else {
            imgAdd.setVisibility(View.VISIBLE);
        }
        // Tip texts change only for the first product; with no images the text resets but
        // visibility is left as it was.
        if(goodsBean.getDatas().getCurrentProductIndex() == 1){
            if(urlImgs.size()!=0){
                if(urlImgs.size() == 3){
                    tvJFTip.setVisibility(View.GONE);
                }else{
                    tvJFTip.setVisibility(View.VISIBLE);
                    tvJFTip.setText("继续添加图片，获得更多积分");
                }

            }else{
                tvJFTip.setText("添加合规的图片可获得更多积分");
            }
        }
        // 0 shows "添加图片", 1 or 2 show "n/3"; at 3 the text is left unchanged.
        switch (urlImgs.size()){
            case 0:
                tvImgNum.setText("添加图片");
                break;
            case 1:
                tvImgNum.setText("1/3");
                break;
            case 2:
                tvImgNum.setText("2/3");
                break;
            default:
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_goods_evalueate;
    }
}
