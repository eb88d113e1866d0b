/*
 * Shows a bottom-anchored dialog for picking a province, city and area from the AddressBean tree
 * that AddressUtils.initData builds, with one RecyclerView page per level inside a ViewPager whose
 * tab titles come from the strings list. onCreate turns the province, city and area names given to
 * the constructor into positions with AddressUtils.getProvinceIndex, then builds the pages, the
 * adapters and the click handlers. A click sets the status flag on one bean, refills the next
 * level's list, and rebuilds the tab titles. Picking an area, or a province that
 * ZxCityUtils.isGATCity accepts, sends indexValues and address to the callback and dismisses the
 * dialog.
 */
package com.raltenia.gift.giftui.views.areapickerview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.raltenia.gift.R;
import com.raltenia.gift.giftui.views.ViewPagerSlide;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.ZxCityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 省市区选择控件（dialog）
 */
public class AddressPickerView extends Dialog {
    private Context context;
    private TabLayout tabLayout;
    private ViewPagerSlide viewPager;
    private ImageView ivBtn;

    private View provinceView;
    private View cityView;
    private View areaView;

    private RecyclerView provinceRecycler;
    private RecyclerView cityRecycler;
    private RecyclerView areaRecycler;

    private ViewPagerAdapter viewPagerAdapter;

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;

    /**
     * views and strings run in parallel: views.get(i) is page i and strings.get(i) is its tab
     * title. The page count follows strings, so every title index needs a view at the same index.
     */
    private List<View> views = new ArrayList<>();
    private List<String> strings = new ArrayList<>();

    private AreaPickerViewCallback areaPickerViewCallback;

    private List<AddressBean> addressBeans;
    private List<AddressBean.CityBean> cityBeans;
    private List<AddressBean.CityBean.AreaBean> areaBeans;

    /**
     * Holds the selected position for province, city and area, in that order; -1 means that level
     * has no selection.
     */
    private int[] indexValues;
    /**
     * Holds the province, city and area text, plus in slot 3 the getValue of the final pick.
     */
    private String[] address;
    private String province;
    private String city;
    private String area;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_area_pickerview);
        initWindow();

        // The array starts with the names passed in, so levels the user never clicks still report
        // those names.
        address = new String[]{province, city, area, ""};
        // initData receives the field, which has not been assigned yet, and its result replaces
        // it.
        addressBeans = AddressUtils.initData(addressBeans);
        indexValues = AddressUtils.getProvinceIndex(addressBeans, province, city, area);

        initView();

    }

    /**
     * Leaves the callback and the three names unset, so onCreate resolves null names.
     */
    public AddressPickerView(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;

    }

    /**
     * The names are only read in onCreate, so changes to them after the dialog is created have no
     * effect.
     */
    public AddressPickerView(Context context, AreaPickerViewCallback areaPickerViewCallback, String province, String city, String area) {
        super(context, R.style.Dialog);
        this.context = context;
        this.province = province;
        this.city = city;
        this.area = area;
        this.areaPickerViewCallback = areaPickerViewCallback;
    }

    /**
     * Pins the dialog to the bottom edge at full width and applies the PickerAnim window
     * animations.
     */
    private void initWindow() {
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);
        window.setWindowAnimations(R.style.PickerAnim);
    }

    private void initView() {
        tabLayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewpager);
        ivBtn = findViewById(R.id.iv_btn);
        ivBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressPickerView.this.dismiss();
            }
        });

        // Each level inflates its own copy of the layout, so each page owns its own RecyclerView.
        // The null parent lets the pager adapter attach the view later.
        provinceView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        cityView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        areaView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);

        provinceRecycler = provinceView.findViewById(R.id.recyclerview);
        cityRecycler = cityView.findViewById(R.id.recyclerview);
        areaRecycler = areaView.findViewById(R.id.recyclerview);


        // Must run before setViewPagerData, because the pager adapter reads views and strings as
        // soon as it is set.
        addViewList();

        setViewPagerData();
        setRvData();
    }

    /**
     * Empties the tab titles and restores all three pages in order. A province click calls this
     * again, so tabs removed by resetRv come back before the titles are rebuilt.
     */
    private void addViewList() {
        if (strings != null) {
            strings.clear();
        }
        strings = new ArrayList<>();
        if (views != null) {
            views.clear();
        }
        views = new ArrayList<>();
        views.add(provinceView);
        views.add(cityView);
        views.add(areaView);


    }

    /*初始化viewpager相关数据*/
    private void setViewPagerData() {
        viewPagerAdapter = new ViewPagerAdapter();
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    /*初始化rv相关数据*/
    private void setRvData() {
        provinceRecycler.setLayoutManager(new LinearLayoutManager(context));
        cityRecycler.setLayoutManager(new LinearLayoutManager(context));
        areaRecycler.setLayoutManager(new LinearLayoutManager(context));

        // The adapter is bound to the shared addressBeans list, so the click handlers change the
        // selection by toggling status on those beans and then notifying the adapter.
        provinceAdapter = new ProvinceAdapter(R.layout.item_address, addressBeans);
        provinceRecycler.setAdapter(provinceAdapter);
        // With a preselected province its name becomes the first tab title; otherwise the title is
        // the "请选择" placeholder.
        if (indexValues[0] != -1) {
            addressBeans.get(indexValues[0]).setStatus(true);
            strings.add(addressBeans.get(indexValues[0]).getText());
            viewPagerAdapter.notifyDataSetChanged();
        } else {
            strings.add("请选择");
            viewPagerAdapter.notifyDataSetChanged();
        }

        provinceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicking the province that is already selected does nothing.
                if (!addressBeans.get(position).isStatus()) {
                    //刷新tabview
                    addViewList();

                    // cityBeans and areaBeans are assigned later in setRvData, but before any
                    // click can happen, so the handler clears the live lists.
                    cityBeans.clear();
                    areaBeans.clear();
                    strings.add(addressBeans.get(position).getText());
                    address[0] = addressBeans.get(position).getText();
                    for (int i = 0; i < addressBeans.size(); i++) {
                        addressBeans.get(i).setStatus(false);
                    }
                    addressBeans.get(position).setStatus(true);
                    cityBeans.addAll(addressBeans.get(position).getChildren());
                    // Example for a name that isZxCity accepts: the tabs become [P, P, 请选择], the
                    // first city is selected and its areas are listed. resetRv then drops tab and
                    // page 1 only if that city's own name also passes isZxCity, which gives [P,
                    // 请选择].
                    if (ZxCityUtils.isZxCity(addressBeans.get(position).getText())) {  //直辖市
                        strings.add(addressBeans.get(position).getText());
                        cityBeans.get(0).setStatus(true);   //默认市级单位选中第一个
                        areaBeans.addAll(cityBeans.get(0).getChildren());
                        strings.add("请选择");
                        indexValues[1] = 0;
                        resetRv();
                    } else if (ZxCityUtils.isGATCity(addressBeans.get(position).getText())) {     //港澳台
                        // All three text slots get the province name and slot 3 gets its value,
                        // with indices (position, 0, 0). The code after the callback still runs
                        // after dismiss, with one title in strings.
                        indexValues[0] = position;
                        indexValues[1] = 0;
                        indexValues[2] = 0;
                        address[0] = addressBeans.get(position).getText();
                        address[1] = addressBeans.get(position).getText();
                        address[2] = addressBeans.get(position).getText();
                        address[3] = addressBeans.get(position).getValue();
                        if (areaPickerViewCallback != null) {
                            areaPickerViewCallback.callback(indexValues, address);
                        }
                        dismiss();
                    } else {  //普通地区
                        // An ordinary province gives the tabs [P, 请选择].
                        strings.add("请选择");
                    }
                    indexValues[0] = position;

                    notifyRv();

                    // Selects the last tab, which is the next level to pick.
                    tabLayout.getTabAt(strings.size() - 1).select();
                }
            }
        });

        // The province handler reads this field at click time, so it sees this list even though
        // the list is created after the handler is attached.
        cityBeans = new ArrayList<>();
        cityAdapter = new CityAdapter(R.layout.item_address, cityBeans);
        cityRecycler.setAdapter(cityAdapter);

        // Requires indexValues[0] to be valid whenever indexValues[1] is not -1.
        if (indexValues[1] != -1) {
            cityBeans.addAll(addressBeans.get(indexValues[0]).getChildren());
            cityBeans.get(indexValues[1]).setStatus(true);
            strings.add(cityBeans.get(indexValues[1]).getText());
            viewPagerAdapter.notifyDataSetChanged();
        }

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Example: with the tabs [P, C1, A1], clicking C2 gives [P, C2, 请选择]. With [P,
                // C1], it gives [P, C2, 请选择].
                if (!cityBeans.get(position).isStatus()) {
                    areaBeans.clear();
                    for (int i = 0; i < cityBeans.size(); i++) {
                        cityBeans.get(i).setStatus(false);
                    }
                    cityBeans.get(position).setStatus(true);

                    areaBeans.addAll(cityBeans.get(position).getChildren());
                    strings.set(1, cityBeans.get(position).getText());
                    address[1] = cityBeans.get(position).getText();
                    LogUtil.e("stringsize", strings.size() + "");
                    if (strings.size() == 2) {
                        strings.add("请选择");
                    } else if (strings.size() == 3) {
                        strings.set(2, "请选择");
                    }
                    LogUtil.e("stringsize", strings.size() + "");
                    indexValues[1] = position;

                    notifyRv();
                    tabLayout.getTabAt(strings.size() - 1).select();
                }

            }
        });

        areaBeans = new ArrayList<>();
        areaAdapter = new AreaAdapter(R.layout.item_address, areaBeans);
        areaRecycler.setAdapter(areaAdapter);

        // A preselected area needs both earlier indices; selecting the last tab opens the dialog
        // on the area page.
        if (indexValues[2] != -1) {
            areaBeans.addAll(addressBeans.get(indexValues[0]).getChildren().get(indexValues[1]).getChildren());
            areaBeans.get(indexValues[2]).setStatus(true);
            strings.add(areaBeans.get(indexValues[2]).getText());
            viewPagerAdapter.notifyDataSetChanged();
            tabLayout.getTabAt(strings.size() - 1).select();
        }

        areaAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The dialog is dismissed first, then the address is filled in. For a province
                // that isZxCity accepts, the city slot copies the province name. The callback
                // always receives the same array objects, not copies.
                AddressPickerView.this.dismiss();
                address[2] = areaBeans.get(position).getText();
                address[3] = areaBeans.get(position).getValue();
                if (ZxCityUtils.isZxCity(address[0])) {
                    address[1] = address[0];
                }
                indexValues[2] = position;
                LogUtil.e("address", address[0] + "," + address[1] + "," + address[2] + "," + address[3]);
                if (areaPickerViewCallback != null) {
                    areaPickerViewCallback.callback(indexValues, address);
                }
            }
        });
        //当从省级或者市级跳转，有直辖市，或者特别行政区删除tap标题
        resetRv();
        notifyRv();
    }

    /**
     * Refreshes all three lists and the pager after any selection change.
     */
    public void notifyRv() {
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Tests the currently selected city's name. For a name that isGATCity accepts, index 2 is
     * removed before index 1 so that index 1 still points at the city page: [P, C, A] becomes [P,
     * C] and then [P].
     */
    public void resetRv() {
        if (indexValues[1] != -1) {
            String textCity = cityBeans.get(indexValues[1]).getText();
            if (ZxCityUtils.isZxCity(textCity)) {   //当市级单位时，为直辖市
                strings.remove(1);
                views.remove(1);
                viewPagerAdapter.notifyDataSetChanged();
            } else if (ZxCityUtils.isGATCity(textCity)) {  //当市级单位时，为特别行政区
                strings.remove(2);
                views.remove(2);
                strings.remove(1);
                views.remove(1);
                viewPagerAdapter.notifyDataSetChanged();
            }
        }
    }

    public interface AreaPickerViewCallback {
        void callback(int[] indexValues, String[] address);
    }

    /**
     * Serves the pages in views, using strings for the page count and the tab titles.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Returns zero pages when strings is null or empty.
            return strings != null && strings.size() > 0 ? strings.size() : 0;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page's key object is its view itself.
            return view == o;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return strings.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            Log.e("AreaPickView", "------------instantiateItem");
            return views.get(position);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
            Log.e("AreaPickView", "------------destroyItem");
        }
        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager destroy and recreate every page on each
            // notifyDataSetChanged, which is needed because resetRv and addViewList move pages to
            // different positions.
            return POSITION_NONE;
        }
    }

}
