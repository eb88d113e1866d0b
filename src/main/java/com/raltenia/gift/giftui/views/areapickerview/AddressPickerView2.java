/*
 * A LinearLayout that picks a province, city and area from one region tree, using a tab strip
 * bound to a swipe pager whose three pages each hold a recycler list. Nothing is built until
 * initData is called. initData loads the tree through AddressUtils, preselects the given names and
 * wires the click handlers. The list strings holds the tab titles and views holds the pages; the
 * two are kept in step, and the title count sets the page count. Status flags on the beans mark
 * the selected rows, and indexValues and address collect the choice that goes to the callback.
 */
package com.raltenia.gift.giftui.views.areapickerview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class AddressPickerView2 extends LinearLayout {

    private Context context;
    /**
     * Each page is inflated from the same recycler layout; view is the inflated root of this
     * picker.
     */
    private View provinceView, cityView, areaView, view;



    private String province, city, area;
    /**
     * Pages shown by the pager, indexed like strings; removing an entry here removes its page.
     */
    private List<View> views = new ArrayList<>();
    /**
     * Tab titles, one per page; its size is what the pager reports as its count.
     */
    private List<String> strings = new ArrayList<>();
    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;
    private AreaAdapter areaAdapter;
    private RecyclerView provinceRecycler, cityRecycler, areaRecycler;
    private ViewPagerAdapter viewPagerAdapter;
    private ViewPagerSlide viewPager;
    private ImageView ivBtn;
    private RelativeLayout rlHead;
    //记录选中的下标
    private int[] indexValues;
    //记录选中的地址
    private String[] address;
    /**
     * Full region tree; the status flag on each bean marks the highlighted row.
     */
    private List<AddressBean> addressBeans;
    /**
     * Backing list of the city adapter; it is cleared and refilled in place, so the adapter keeps
     * seeing the same list object.
     */
    private List<AddressBean.CityBean> cityBeans;
    private List<AddressBean.CityBean.AreaBean> areaBeans;
    private TabLayout tabLayout;
    private AreaPickerViewCallback areaPickerViewCallback;
    private boolean isShowHead = true;

    /**
     * The constructor only calls super; initData must run before the picker shows anything.
     */
    public AddressPickerView2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The three names are matched against the loaded tree to preselect rows; any blank or
     * unmatched name leaves nothing preselected.
     */
    public void initData(Context context, AreaPickerViewCallback areaPickerViewCallback, String province, String city, String area) {
        this.context = context;
        this.province = province;
        this.city = city;
        this.area = area;
        this.areaPickerViewCallback = areaPickerViewCallback;
        initView();
    }

    private void initView() {
        view = inflate(context, R.layout.layout_area_pickerview, this);
        // Slots are province, city, area and the chosen area's value, which starts empty.
        address = new String[]{province, city, area, ""};
        // On the first call the field is still null, and it stays null if loading or parsing
        // fails, because initData then returns its argument.
        addressBeans = AddressUtils.initData(addressBeans);

        // Gives all three indexes only when every name matches, for example {2, 0, 5}; otherwise
        // {-1, -1, -1}.
        indexValues = AddressUtils.getProvinceIndex(addressBeans, province, city, area);

        tabLayout = (TabLayout) view.findViewById(R.id.tablayout);
        viewPager = (ViewPagerSlide) view.findViewById(R.id.viewpager);


        // A null parent is passed because the pager adds these views to itself later.
        provinceView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        cityView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        areaView = LayoutInflater.from(context).inflate(R.layout.layout_recyclerview, null, false);
        provinceRecycler = (RecyclerView) provinceView.findViewById(R.id.recyclerview);
        cityRecycler = (RecyclerView) cityView.findViewById(R.id.recyclerview);
        areaRecycler = (RecyclerView) areaView.findViewById(R.id.recyclerview);

        // Pages must exist before the pager adapter is set, and setRvData then fills the titles in
        // province, city, area order.
        addViewList();
        setViewPagerData();
        setRvData();
    }

    /**
     * Resets to an empty title list and the full three pages, so the caller can rebuild titles
     * from the first level.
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

    private void setViewPagerData() {
        viewPagerAdapter = new ViewPagerAdapter();

        viewPager.setAdapter(viewPagerAdapter);
        // Binding makes the tabs take their text from getPageTitle, that is, from strings.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setRvData() {
        provinceRecycler.setLayoutManager(new LinearLayoutManager(context));
        cityRecycler.setLayoutManager(new LinearLayoutManager(context));
        areaRecycler.setLayoutManager(new LinearLayoutManager(context));

        provinceAdapter = new ProvinceAdapter(R.layout.item_address, addressBeans);
        provinceRecycler.setAdapter(provinceAdapter);

        // A preselected province is highlighted and becomes the first title; otherwise the
        // placeholder title is used.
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
                //避免点击的状态和已经选中的状态相冲突
                if (!addressBeans.get(position).isStatus()) {
                    // A new province drops any tabs removed earlier for short chains and any lower
                    // choices.
                    addViewList();
                    // cityBeans and areaBeans are assigned further down this method, before any
                    // click can arrive.
                    cityBeans.clear();
                    areaBeans.clear();

                    strings.add(addressBeans.get(position).getText());
                    address[0] = addressBeans.get(position).getText();
                    for (int i = 0; i < addressBeans.size(); i++) {
                        addressBeans.get(i).setStatus(false);
                    }
                    addressBeans.get(position).setStatus(true);
                    cityBeans.addAll(addressBeans.get(position).getChildren());
                    for (int i = 0; i < cityBeans.size(); i++) {
                        cityBeans.get(i).setStatus(false);
                    }

                    // When ZxCityUtils.isZxCity accepts the province name, the province also
                    // serves as the city title, the first city is chosen and its areas are loaded.
                    // resetRv then checks that first city's name and may drop the middle page.
                    if (ZxCityUtils.isZxCity(addressBeans.get(position).getText())) {
                        strings.add(addressBeans.get(position).getText());
                        cityBeans.get(0).setStatus(true);
                        areaBeans.addAll(cityBeans.get(0).getChildren());
                        strings.add("请选择");
                        indexValues[1] = 0;
                        resetRv();
                    } else if (ZxCityUtils.isGATCity(addressBeans.get(position).getText())) {
                        indexValues[0] = position;
                        indexValues[1] = 0;
                        indexValues[2] = 0;

                        address[0] = addressBeans.get(position).getText();
                        address[1] = addressBeans.get(position).getText();
                        address[2] = addressBeans.get(position).getText();
                        address[3] = addressBeans.get(position).getValue();
                        areaPickerViewCallback.callback(indexValues, address);
                    } else {
                        strings.add("请选择");
                    }
                    indexValues[0] = position;

                    notifyRv();
                    // Selects the last tab. For an ordinary province the titles are [province,
                    // placeholder], so the city page opens.
                    tabLayout.getTabAt(strings.size() - 1).select();
                }
            }
        });

        cityBeans = new ArrayList<>();
        cityAdapter = new CityAdapter(R.layout.item_address, cityBeans);
        cityRecycler.setAdapter(cityAdapter);

        // A preselected city needs a preselected province, because its list comes from that
        // province's children.
        if (indexValues[1] != -1) {
            cityBeans.addAll(addressBeans.get(indexValues[0]).getChildren());

            cityBeans.get(indexValues[1]).setStatus(true);

            strings.add(cityBeans.get(indexValues[1]).getText());
            viewPagerAdapter.notifyDataSetChanged();

        }

        cityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Choosing the selected city again does nothing; otherwise the area list is
                // refilled from the new city.
                if (!cityBeans.get(position).isStatus()) {
                    areaBeans.clear();
                    for (int i = 0; i < cityBeans.size(); i++) {
                        cityBeans.get(i).setStatus(false);
                    }
                    cityBeans.get(position).setStatus(true);
                    areaBeans.addAll(cityBeans.get(position).getChildren());
                    // Overwrites title 1, which assumes the province click already left at least
                    // two titles.
                    strings.set(1, cityBeans.get(position).getText());

                    address[1] = cityBeans.get(position).getText();


                    LogUtil.e("stringsize", strings.size() + "");
                    // With two titles the area placeholder is appended; with three, an earlier
                    // area title is replaced. Either way the list ends as [province, city,
                    // placeholder].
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

        // Rebuilds the preselected area list straight from the tree and opens the last tab, which
        // is the area tab.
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
                // Rows here are not toggled; each tap records the area name and its value and
                // reports them.
                address[2] = areaBeans.get(position).getText();
                address[3] = areaBeans.get(position).getValue();
                // For a province accepted by isZxCity, the city slot repeats the province name.
                if (ZxCityUtils.isZxCity(address[0])) {
                    address[1] = address[0];
                }
                indexValues[2] = position;
                LogUtil.e("address", address[0] + "," + address[1] + "," + address[2] + "," + address[3]);
                // The callback receives this view's own arrays, so later taps change the same
                // objects.
                areaPickerViewCallback.callback(indexValues, address);
            }
        });

        // Applies page removals to the preselected state before the first refresh.
        resetRv();
        notifyRv();

    }


    /**
     * Refreshes all lists and the pager; because getItemPosition returns POSITION_NONE, every page
     * is rebuilt.
     */
    public void notifyRv() {
        provinceAdapter.notifyDataSetChanged();
        cityAdapter.notifyDataSetChanged();
        areaAdapter.notifyDataSetChanged();
        viewPagerAdapter.notifyDataSetChanged();
    }

    /**
     * Drops pages for shorter chains based on the chosen city's name. Index 2 is removed before
     * index 1, so [P, C, A] becomes [P, C] and then [P]; the other order would remove the wrong
     * entry.
     */
    public void resetRv() {
        if (indexValues[1] != -1) {
            String city = cityBeans.get(indexValues[1]).getText();

            if (ZxCityUtils.isZxCity(city)) {
                strings.remove(1);
                views.remove(1);
                viewPagerAdapter.notifyDataSetChanged();
            } else if (ZxCityUtils.isGATCity(city)) {
                strings.remove(2);
                views.remove(2);
                strings.remove(1);
                views.remove(1);
                viewPagerAdapter.notifyDataSetChanged();

            }
        }
    }


    //viewpager的设置
    private class ViewPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Pages are counted from titles, so views must hold at least strings.size() entries.
            if (strings != null && strings.size() > 0) {
                return strings.size();
            }
            return 0;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return strings.get(position);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The page view itself is also returned as the page key, which isViewFromObject checks
            // by identity.
            container.addView(views.get(position));
            Log.e("AreaPickView", "------------instantiateItem");
            return views.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);

            Log.e("AreaPickView", "------------destroyItem");
        }

        @Override
        public int getItemPosition(Object object) {
            // Forces the pager to discard and re-instantiate pages on each notify, so entries
            // removed from views disappear.
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    /**
     * values holds the province, city and area indexes; address holds province, city, area and the
     * area value.
     */
    public interface AreaPickerViewCallback {
        void callback(int[] values, String[] address);
    }
}
