/*
 * A bottom sheet for choosing a delivery region, either from the user's saved addresses or from an
 * area picker. It can then switch to a confirmation panel for a chosen address. onCreate builds
 * three panels: the saved-address list, the picker, and the confirm panel. Only one of them is
 * shown at a time, toggled by the "else" and "back" views. pkViewIsOpened records whether the
 * picker has been shown, so the back view knows whether to return to the picker or to the list.
 * The caller must call setSureAddress after the dialog is shown, because it uses views found in
 * onCreate. It decides whether the confirm button buys or opens a web page.
 */
package com.raltenia.gift.giftui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.adapter.DetailCitySelectListAdapter;
import com.raltenia.gift.giftdata.bean.ProductDetailDTBean.DatasBean.ItemUserAddressBean;
import com.raltenia.gift.giftdata.bean.PromptConfigBean;
import com.raltenia.gift.giftdata.bean.ResetAddressBean;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftui.views.areapickerview.AddressPickerView2;
import com.raltenia.gift.giftutils.ShuoMClickableSpan;
import com.raltenia.gift.giftutils.ZxCityUtils;

import java.util.List;

/************************************************************************************
 * <p>Description:选择地址弹窗</p>
 */

public class AddressDetailDialog extends Dialog {

    private Context context;
    private OnAreaSelectListener onAreaSelectListener;
    private AreaPickerViewCallback areaPickerViewCallback;
    private AddressPickerView2 addressPickerView;
    private ImageView ivClose;
    private LinearLayout llSelect;
    private TextView tvElse;
    private LinearLayout llBack;
    private RecyclerView rvList;
    private List<ItemUserAddressBean> mList;
    /**
     * This is true once the picker has been shown, either by tapping "else" or because there were
     * no saved addresses. The back button reads it.
     */
    private boolean pkViewIsOpened = false;
    private TextView tvAddress, tvContent, tvSure;
    private ImageView ivBack;
    private LinearLayout llSureAddress;

    /**
     * The dialog takes the given theme. Callbacks, region names and the saved-address list stay
     * null here, so onCreate opens straight on the picker.
     */
    public AddressDetailDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
    }

    /**
     * These hold the preset region passed to the picker. setAddressTv later overwrites them from
     * the server's selected city.
     */
    private String province, city, area;

    /**
     * province, city and area preselect the picker. mList holds the saved addresses: a null or
     * empty list makes onCreate open straight on the picker.
     */
    public AddressDetailDialog(Context context, AreaPickerViewCallback areaPickerViewCallback, OnAreaSelectListener onAreaSelectListener, String province, String city, String area, List<ItemUserAddressBean> mList) {
        super(context, R.style.Dialog);
        this.context = context;
        this.province = province;
        this.city = city;
        this.area = area;
        this.areaPickerViewCallback = areaPickerViewCallback;
        this.mList = mList;
        this.onAreaSelectListener = onAreaSelectListener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_detail_pickerview);
        // initWindow runs after setContentView so that the window attributes apply to the inflated
        // content.
        initWindow();
        addressPickerView = findViewById(R.id.address_picker);
        // Each pick from the picker is forwarded to areaPickerViewCallback, but only if one was
        // given, since the theme-only constructor leaves it null.
        addressPickerView.initData(context, (ids, names) -> {
            if (areaPickerViewCallback != null) {
                areaPickerViewCallback.callback(ids, names);
            }
        }, province, city, area);
        rvList = findViewById(R.id.rv_list);
        ivClose = findViewById(R.id.iv_btn);
        ivClose.setOnClickListener(v -> {
            this.dismiss();
        });
        llSelect = findViewById(R.id.ll_select);
        tvElse = findViewById(R.id.tv_else);
        tvElse.setOnClickListener(v -> {
            addressPickerView.setVisibility(View.VISIBLE);
            llSelect.setVisibility(View.GONE);
            llBack.setVisibility(View.VISIBLE);
            pkViewIsOpened = true;
        });
        llBack = findViewById(R.id.ll_back);
        // If the confirm panel is showing and the picker was used, back returns to the picker. The
        // back view is also hidden when there are no saved addresses, since there is no list to go
        // back to. Otherwise, back returns to the saved-address list and hides both the picker and
        // the confirm panel.
        llBack.setOnClickListener(v -> {
            if (llSureAddress.getVisibility() == View.VISIBLE && pkViewIsOpened) {
                if (mList == null || mList.size() == 0) {
                    llBack.setVisibility(View.GONE);
                }
                llSureAddress.setVisibility(View.GONE);
                addressPickerView.setVisibility(View.VISIBLE);
                return;
            }
            addressPickerView.setVisibility(View.GONE);
            llSelect.setVisibility(View.VISIBLE);
            llBack.setVisibility(View.GONE);
            llSureAddress.setVisibility(View.GONE);
        });
        iniRv();
        initView();
        tvAddress = findViewById(R.id.tv_address);
        tvContent = findViewById(R.id.tv_content);
        tvSure = findViewById(R.id.tv_sure);
        llSureAddress = findViewById(R.id.ll_sure_address);
    }

    private void iniRv() {
        rvList.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so that the list scrolls with its container inside the
        // sheet. Fixed size tells RecyclerView that adapter changes do not resize the list.
        rvList.setNestedScrollingEnabled(false);
        rvList.setHasFixedSize(true);
    }

    private void initView() {
        // With no saved addresses, the list panel is hidden and the picker opens directly, with
        // nothing to go back to.
        if (mList == null || mList.size() == 0) {
            llSelect.setVisibility(View.GONE);
            pkViewIsOpened = true;
            addressPickerView.setVisibility(View.VISIBLE);
            llBack.setVisibility(View.GONE);
        } else {
            pkViewIsOpened = false;
            // The adapter passes each tapped address's index, name and id to onAreaSelectListener.
            // That listener must therefore be non-null whenever mList has entries.
            rvList.setAdapter(new DetailCitySelectListAdapter(context, mList, (index, name, addressId) -> {
                onAreaSelectListener.onAreaSelectClick(index, name, addressId);
            }));
        }
    }

    private void initWindow() {
        Window window = this.getWindow();
        // The window is anchored to the bottom at full screen width and uses the PickerAnim
        // transition, so it behaves as a bottom sheet.
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);
    }

    /**
     * This switches to the confirm panel and shows back, so the user can return. resetAddressBean
     * and its datas must be non-null.
     */
    public void setSureAddress(List<ItemUserAddressBean> itemUserAddress, ResetAddressBean resetAddressBean, OnAddressSureListener listener) {
        llSelect.setVisibility(View.GONE);
        llBack.setVisibility(View.VISIBLE);
        addressPickerView.setVisibility(View.GONE);
        llSureAddress.setVisibility(View.VISIBLE);
        String houseNumber = "";
        // The house number comes from the first saved address marked as selected. If none is
        // marked, or the list is null or empty, it stays an empty string.
        if (itemUserAddress != null && itemUserAddress.size() > 0) {
            for (int i = 0; i < itemUserAddress.size(); i++) {
                if (itemUserAddress.get(i).isIsSelect()) {
                    houseNumber = itemUserAddress.get(i).getAddress();
                    break;
                }
            }
        }
        setAddressTv(resetAddressBean.getDatas().getSelectCity().getProvCityArea(), houseNumber);
        setAddressContent(resetAddressBean.getDatas().getPrompt(), resetAddressBean.getDatas().getPromptConfig());
        // When purchase is allowed, the button reads 确认 and calls the listener before dismissing.
        // Otherwise, it shows the server's button text and opens BaseWebActivity with the server's
        // link as the "url" extra.
        if (resetAddressBean.getDatas().isCanBuy()) {
            tvSure.setText("确认");
            tvSure.setOnClickListener(v -> {
                listener.onAddressSure();
                this.dismiss();
            });
        } else {
            tvSure.setText(resetAddressBean.getDatas().getButtonTxt());
            tvSure.setOnClickListener(v -> {
                Intent i = new Intent(context, BaseWebActivity.class);
                i.putExtra("url", resetAddressBean.getDatas().getButtonLink());
                context.startActivity(i);
                this.dismiss();
            });
        }
    }

    /**
     * Each prompt entry turns the first occurrence of its text in str into a clickable span. For
     * example, with str "请阅读规则说明" and text "规则", indexOf gives 3 and the span covers 3 to 5. Every
     * prompt text must appear in str, since indexOf returns -1 otherwise and the span range would
     * be invalid.
     */
    private void setAddressContent(String str, List<PromptConfigBean> prompt) {
        SpannableString string = new SpannableString(str);
        if (prompt != null && prompt.size() > 0) {
            for (int j = 0; j < prompt.size(); j++) {
                string.setSpan(new ShuoMClickableSpan(context, prompt.get(j).getText(), prompt.get(j).getColor(), prompt.get(j).getUrl(), prompt.get(j).isHasUnderline()), str.indexOf(prompt.get(j).getText()), str.indexOf(prompt.get(j).getText()) + prompt.get(j).getText().length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            // LinkMovementMethod is set only when spans were added; it is what lets taps reach the
            // clickable spans.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        }
        // The translucent highlight keeps a tapped span from flashing the default selection
        // colour.
        tvContent.setHighlightColor(context.getResources().getColor(R.color.translucent));
        tvContent.setText(string);
    }

    public interface OnAreaSelectListener {
        /**
         * source is the tapped item's index in mList. name and addressId come from that saved
         * address.
         */
        void onAreaSelectClick(int source, String name, String addressId);
    }

    public interface AreaPickerViewCallback {
        /**
         * This receives the parallel arrays of area ids and names that the picker reports for a
         * pick.
         */
        void callback(int[] ids, String[] names);
    }

    public interface OnAddressSureListener {
        /**
         * This fires only from the confirm button when the address allows buying.
         */
        void onAddressSure();
    }

    /**
     * The region list is spread over the three fields by length. One entry fills all three, and
     * two entries reuse the first as city. For example, ["A","B"] gives province A, city A and
     * area B. Any other length leaves the previous values unchanged.
     */
    private void setAddressTv(List<String> selectCity, String houseNumber) {
        if (selectCity.size() == 1) {
            province = selectCity.get(0);
            city = selectCity.get(0);
            area = selectCity.get(0);
        } else if (selectCity.size() == 2) {
            province = selectCity.get(0);
            city = selectCity.get(0);
            area = selectCity.get(1);
        } else if (selectCity.size() == 3) {
            province = selectCity.get(0);
            city = selectCity.get(1);
            area = selectCity.get(2);
        }
        // When isZxCity accepts the province, the text joins province, area and house number and
        // leaves city out. For a two-entry list, city repeats the province.
        if (ZxCityUtils.isZxCity(province))
            //直辖市
        {
            tvAddress.setText(province + area + houseNumber);
        } else if (ZxCityUtils.isGATCity(province)) {
            //港澳台
            tvAddress.setText(province + houseNumber);
        } else {
            tvAddress.setText(province + city + area + houseNumber);
        }

    }

}
