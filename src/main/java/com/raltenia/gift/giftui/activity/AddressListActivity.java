/*
 * Shows the user's consignee addresses in a swipe-menu list and fetches them again from the server
 * each time the screen resumes. Each row's swipe menu offers set default and delete, and delete
 * waits for a confirmation dialog before its request is sent. All four requests (list, set
 * default, delete, pick for an order) go through CallServer with a what code 0–3. They land in the
 * single httpListener, which switches on that code, and a successful set default or delete asks
 * for the list again. The "type" extra decides whether tapping a row picks the address for an
 * order and whether adding an address waits for a result.
 */
package com.raltenia.gift.giftui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.AddressListAdapter;
import com.raltenia.gift.giftdata.bean.AddressListBean;
import com.raltenia.gift.giftdata.bean.AddressListSelecteBean;
import com.raltenia.gift.giftdata.bean.AddressUpdataBean;
import com.raltenia.gift.giftdata.interfaces.AddressEditListener;
import com.raltenia.gift.giftdata.interfaces.BaseItemClickListener;
import com.raltenia.gift.giftinternet.CallServer;
import com.raltenia.gift.giftinternet.HttpListener;
import com.raltenia.gift.giftinternet.HttpUrls;
import com.raltenia.gift.giftui.base.BaseActivity;
import com.raltenia.gift.giftui.dialog.AddressListDeleteDialog;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.BaseHandler;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.yanzhenjie.nohttp.NoHttp;
import com.yanzhenjie.nohttp.RequestMethod;
import com.yanzhenjie.nohttp.rest.Request;
import com.yanzhenjie.nohttp.rest.Response;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public class AddressListActivity extends BaseActivity implements View.OnClickListener, AddressEditListener, BaseItemClickListener, AddressListDeleteDialog.OnDeleteListAddressListener {
    /**
     * Used as the request code when the add screen is started from the order flow, and as the
     * result code onActivityResult checks for.
     */
    public static int KEY_ADDRESS_CODE = 200;
    private TextView tvTitle;
    /**
     * Extra key read by initIntent; its expected values are LISTTYPE_USER and LISTTYPE_ORDER.
     */
    public static final String LISTTYPE = "type";
    public static final String LISTTYPE_USER = "user";
    public static final String LISTTYPE_ORDER = "order";
    private ImageView back;

    private SwipeMenuRecyclerView swipeMenuRecyclerView;
    private TextView tvAdd;
    private TextView tvAddAddress;
    private LinearLayout layoutNull;
    private ImageView ivHeadNull;
    private TextView tvContentNull;
    private RelativeLayout rlList;

    private SwipeMenuCreator mSwipeMenuCreator;

    /**
     * Last parsed list response. Positions from swipe menu, edit and item clicks all index into
     * its consignee list, so they are only valid while this matches what the adapter shows.
     */
    private AddressListBean addressListBean = null;
    private AddressListAdapter addressListAdapter = null;
    private String listType;
    /**
     * True only when the type extra is "order". It is handed to the adapter when the adapter is
     * created.
     */
    public Boolean IsTrade = false;

    @Override
    protected void initView() {
        super.initView();
        tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText("管理收货地址");

        back = (ImageView) findViewById(R.id.iv_back);
        back.setOnClickListener(this);

        tvAdd = (TextView) findViewById(R.id.tv_add_address_orange);
        tvAdd.setOnClickListener(this);

        tvAddAddress = (TextView) findViewById(R.id.go_shop);
        tvAddAddress.setText("新建地址");
        tvAddAddress.setOnClickListener(this);

        layoutNull = (LinearLayout) findViewById(R.id.ll_null_data);
        ivHeadNull = (ImageView) findViewById(R.id.iv_head_null);
        ivHeadNull.setImageResource(R.drawable.img_empty_address);
        tvContentNull = (TextView) findViewById(R.id.tv_content_null);
        tvContentNull.setText("您暂无收货地址哦…");

        rlList = (RelativeLayout) findViewById(R.id.rl_list);

        // Must run before initRecycleView, which passes mSwipeMenuCreator to the list; in the
        // other order the creator would still be null when it is set.
        initSwipeMenu();

        initRecycleView();

        // The type extra must be present: onClick and onItemClick switch on listType, and a Java
        // switch on a null String throws NullPointerException.
        initIntent();

    }

    private void initIntent() {
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().get(LISTTYPE) != null) {
                listType = getIntent().getExtras().getString(LISTTYPE);
                // Any other value keeps IsTrade false and stores that value, so the click switches
                // match no case for it.
                switch (listType) {
                    case LISTTYPE_USER://地址列表
                        IsTrade = false;
                        break;
                    case LISTTYPE_ORDER://交易流程
                        IsTrade = true;
                        break;
                }
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume makes an address added or edited on the next screen show up on
        // return.
        requetAddressList();
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_address_list;
    }


    @Override
    protected void initData() {
        super.initData();
    }


    private void initRecycleView() {
        swipeMenuRecyclerView = findViewById(R.id.swipe_recycle);
        swipeMenuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeMenuRecyclerView.addItemDecoration(new GridSpacingItemDecoration(1, 30, false));//条目间距
        swipeMenuRecyclerView.setHasFixedSize(true);// item高度是否固定
        swipeMenuRecyclerView.setNestedScrollingEnabled(false);// 禁用嵌套滚动


        swipeMenuRecyclerView.setSwipeMenuItemClickListener(mMenuItemClickListener);
        swipeMenuRecyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
    }

    private void initSwipeMenu() {
        if (mSwipeMenuCreator == null) {
            // The order in which buttons are added sets the index that bridge.getPosition()
            // reports: "设为默认" is 0 and "删除" is 1. Both are 56dp wide, converted to pixels, and
            // span the row height.
            mSwipeMenuCreator = (leftMenu, rightMenu, viewType) -> {
                SwipeMenuItem defaultItem = new SwipeMenuItem(AddressListActivity.this);
                defaultItem.setBackgroundColor(getResources().getColor(R.color.color_B4BABF));
                defaultItem.setWidth(DensityUtil.dp2px(56));
                defaultItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                defaultItem.setTextColor(getResources().getColor(R.color.color_white));
                defaultItem.setTextSize(13);
                defaultItem.setText("设为默认");
                rightMenu.addMenuItem(defaultItem);// 添加一个按钮到右侧菜单。


                SwipeMenuItem deleteItem = new SwipeMenuItem(AddressListActivity.this);
                deleteItem.setBackgroundColor(getResources().getColor(R.color.base_orange));
                deleteItem.setWidth(DensityUtil.dp2px(56));
                deleteItem.setTextColor(getResources().getColor(R.color.color_white));
                deleteItem.setTextSize(13);
                deleteItem.setText("删除");
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                rightMenu.addMenuItem(deleteItem);// 添加一个按钮到右侧菜单。


            };
        }
    }


    /**
     * Despite its name, direction holds the index of the tapped menu button, not a swipe side.
     * adapterPosition is the row, used as an index into addressListBean's consignee list.
     */
    SwipeMenuItemClickListener mMenuItemClickListener = (bridge, adapterPosition) -> {
        bridge.closeMenu();
        int direction = bridge.getPosition();
        int position = adapterPosition;
        if (direction == 0) {
            requestSetDefault(position);
        } else if (direction == 1) {
            // Delete is not sent yet. The dialog receives the row position and this activity as
            // its delete listener, and OnDeleteListLister below then calls requestDelete with that
            // position.
            new AddressListDeleteDialog(this, position, this).show();
        }
    };

    @Override
    public void OnDeleteListLister(int position) {
        requestDelete(position);
    }

    /**
     * POSTs the row's addId with what code 2, so the reply is handled by case 2 of httpListener.
     */
    private void requestDelete(int position) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_ADDRESS_DELETE, RequestMethod.POST);
        request.add("addId", addressListBean.getDatas().getConsigneeAddress().get(position).getAddId());
        CallServer.getRequestInstantce().add(AddressListActivity.this, 2, request, httpListener, false, true);
    }

    /**
     * Sends what code 1 with selectDefault=true for the row's addId. The reply is handled by case
     * 1, which reloads the list on success.
     */
    private void requestSetDefault(int position) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_ADDRESS_SET_DEFAULT, RequestMethod.POST);
        request.add("addId", addressListBean.getDatas().getConsigneeAddress().get(position).getAddId());
        request.add("selectDefault", true);
        CallServer.getRequestInstantce().add(AddressListActivity.this, 1, request, httpListener, false, true);
    }

    /**
     * Used only in the order flow. It POSTs the picked addId with what code 3, and case 3 decides
     * whether to close this screen or send the user to complete the address.
     */
    private void setAddressData(int position) {
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_SEND_ORDER_WRITE_SET_ADDRESS, RequestMethod.POST);
        request.add("addId", addressListBean.getDatas().getConsigneeAddress().get(position).getAddId());
        CallServer.getRequestInstantce().add(AddressListActivity.this, 3, request, httpListener, false, true);
    }


    /**
     * 获取收货地址
     */
    private void requetAddressList() {
        // What code 0 with no parameters. Its reply replaces addressListBean and refreshes the
        // list.
        Request<String> request = NoHttp.createStringRequest(HttpUrls.URL_ADDRESS_LIST, RequestMethod.POST);
        CallServer.getRequestInstantce().add(AddressListActivity.this, 0, request, httpListener, false, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // Both buttons open the add screen with an empty id. The user type starts it plainly;
            // the order type starts it for a result so that onActivityResult can close this list
            // afterwards.
            case R.id.tv_add_address_orange:
            case R.id.go_shop:
                Intent intent = new Intent(AddressListActivity.this, AddressAddChangeActivity.class);
                intent.putExtra("addressid", "");
                intent.putExtra("addresstype", "addresstypeadd");
                LogUtil.e(getLocalClassName(), listType);
                switch (listType) {
                    case LISTTYPE_USER:// 用户
                        startActivity(intent);
                        break;
                    case LISTTYPE_ORDER:// 订单
                        startActivityForResult(intent, KEY_ADDRESS_CODE);
                        break;
                }
                break;
        }
    }


    /**
     * 从订单进入此页面并新建地址后，收到结果码 KEY_ADDRESS_CODE 时关闭此页面
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only resultCode is checked, not requestCode, so any child screen returning 200 closes
        // this list.
        if (resultCode == KEY_ADDRESS_CODE) {
            finish();
        }
    }

    /**
     * 更新收货地址  编辑的时候点击此条目，跳到地址编辑页面
     */
    @Override
    public void onAddressEditLister(int position, String addressType) {
        // The id is made a String by concatenating it with "". The edit screen gets the same
        // "addressid"/"addresstype" keys that the add path uses, with type "addresstypeedit".
        Bundle bundle = new Bundle();
        bundle.putString("addressid", "" + addressListBean.getDatas().getConsigneeAddress().get(position).getAddId());
        bundle.putString("addresstype", "addresstypeedit");
        startActivity(AddressAddChangeActivity.class, bundle, false);


    }

    /**
     * 选择收货地址
     */
    @Override
    public void onItemClick(int position) {
        // In the order flow the position is stored in index first, because case 3 of httpListener
        // may need the same address to open its edit screen. Taps in the user flow do nothing.
        switch (listType) {
            case LISTTYPE_ORDER:// 订单中，选择收货地址
                index = position;
                setAddressData(position);
                break;
            case LISTTYPE_USER:
                break;
        }
    }

    /**
     * Position of the last row picked in the order flow; read only by case 3 of httpListener.
     */
    private int index;

    /**
     * Shared by all four requests; the what code given to CallServer picks the case. Failed
     * requests reach onFailed, which does nothing, so the screen stays as it was.
     */
    private HttpListener<String> httpListener = new HttpListener<String>() {
        @Override
        public void onSucceed(int what, Response<String> response) {
            LogUtil.e("addressList", response.get());
            switch (what) {
                case 0://获取收货地址
                    // addressListBean is replaced whenever the body parses. The views only change
                    // when both status and dataStatus are "0": a non-empty list shows the
                    // recycler, and an empty or null list shows the empty layout instead.
                    if (!StringUtils.isBlank(response.get())) {
                        addressListBean = JSON.parseObject(response.get(), new TypeReference<AddressListBean>() {
                        });
                        if (addressListBean != null) {
                            if ("0".equals(addressListBean.getStatus())) {
                                if ("0".equals(addressListBean.getDataStatus())) {
                                    if (addressListBean.getDatas().getConsigneeAddress() != null && addressListBean.getDatas().getConsigneeAddress().size() > 0) {
                                        swipeMenuRecyclerView.setVisibility(View.VISIBLE);
                                        layoutNull.setVisibility(View.GONE);

                                        // Building or refreshing the adapter is handed to
                                        // MyHandler through message 0.
                                        myHandler.sendEmptyMessage(0);

                                    } else {
                                        swipeMenuRecyclerView.setVisibility(View.GONE);
                                        layoutNull.setVisibility(View.VISIBLE);
                                    }

                                }

                            }
                        }
                    }
                    break;
                case 1://设为默认地址
                    // Both status and dataStatus must be "0" for success, which shows toast type 0
                    // and reloads the list. A non-zero dataStatus shows the data message as type
                    // 1. A non-zero status shows errMsg.
                    if (!StringUtils.isBlank(response.get())) {
                        AddressUpdataBean addressUpdataBean = JSON.parseObject(response.get(), new TypeReference<AddressUpdataBean>() {
                        });
                        if (addressUpdataBean != null) {
                            if ("0".equals(addressUpdataBean.getStatus())) {
                                if ("0".equals(addressUpdataBean.getDataStatus())) {
                                    MyToastView.MakeMyToast(AddressListActivity.this, 0, addressUpdataBean.getDatas().getMessage());
                                    requetAddressList();
                                } else {
                                    MyToastView.MakeMyToast(AddressListActivity.this, 1, addressUpdataBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(AddressListActivity.this, 1, addressUpdataBean.getErrMsg());
                            }

                        }
                    }

                    break;
                // Same handling as set default: on success a toast is shown and the list is
                // requested again, so the deleted row disappears.
                case 2://删除地址
                    if (!StringUtils.isBlank(response.get())) {
                        AddressUpdataBean addressUpdataBean = JSON.parseObject(response.get(), new TypeReference<AddressUpdataBean>() {
                        });
                        if (addressUpdataBean != null) {
                            if ("0".equals(addressUpdataBean.getStatus())) {
                                if ("0".equals(addressUpdataBean.getDataStatus())) {
                                    MyToastView.MakeMyToast(AddressListActivity.this, 0, addressUpdataBean.getDatas().getMessage());
                                    requetAddressList();
                                } else {
                                    MyToastView.MakeMyToast(AddressListActivity.this, 1, addressUpdataBean.getDatas().getMessage());
                                }
                            } else {
                                MyToastView.MakeMyToast(AddressListActivity.this, 1, addressUpdataBean.getErrMsg());
                            }

                        }
                    }
                    break;
                // Here dataStatus is compared as a number. 0 closes this screen back to the order.
                // 1 opens the edit screen for the address at index, passing the server's
                // addressOpNotice as "tips". Other values show the data message. A non-zero status
                // shows errMsg as toast type 2.
                case 3:
                    if (!StringUtils.isBlank(response.get())) {
                        AddressListSelecteBean addressListSelecteBean = JSON.parseObject(response.get(), new TypeReference<AddressListSelecteBean>() {
                        });
                        if ("0".equals(addressListSelecteBean.getStatus())) {
                            if (addressListSelecteBean.getDataStatus() == 0) {
                                finish();


                            } else if (addressListSelecteBean.getDataStatus() == 1) {//去完善收货地址
                                Bundle bundle = new Bundle();
                                bundle.putString("addressid", "" + addressListBean.getDatas().getConsigneeAddress().get(index).getAddId());
                                bundle.putString("addresstype", "addresstypeedit");
                                bundle.putString("tips", addressListSelecteBean.getDatas().getAddressOpNotice());
                                startActivity(AddressAddChangeActivity.class, bundle, false);

                            } else {
                                MyToastView.MakeMyToast(AddressListActivity.this, 1, addressListSelecteBean.getDatas().getMessage());
                            }

                        } else {

                            MyToastView.MakeMyToast(AddressListActivity.this, 2, addressListSelecteBean.getErrMsg());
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
     * Receives message 0 from the list reply; the activity is passed to BaseHandler's constructor.
     */
    private MyHandler myHandler = new MyHandler(this);

    private class MyHandler extends BaseHandler {
        public MyHandler(Activity activity) {
            super(activity);
        }

        /**
         * On the first message it creates the adapter with the current list, IsTrade, and this
         * activity as both edit and item-click listener. Later messages only pass the new list to
         * upData, so IsTrade keeps the value it had when the adapter was built.
         */
        @Override
        public void handleMessage(Message msg, int code) {
            switch (msg.what) {
                case 0:
                    if (addressListAdapter == null) {
                        addressListAdapter = new AddressListAdapter(AddressListActivity.this, addressListBean.getDatas().getConsigneeAddress(), AddressListActivity.this, AddressListActivity.this, IsTrade);
                        swipeMenuRecyclerView.setAdapter(addressListAdapter);
                    } else {
                        addressListAdapter.upData(addressListBean.getDatas().getConsigneeAddress());
                    }
                    break;
            }
        }
    }

}
