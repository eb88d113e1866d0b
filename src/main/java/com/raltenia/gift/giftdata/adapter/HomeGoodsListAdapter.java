/*
 * Lists the home screen's product modules. Each row shows a title, an English title, a tips line
 * and a more link, over a nested RecyclerView of that module's products. The nested list uses
 * HomeGoodsListInAdapter with this adapter as its click listener, and product taps are passed up
 * to the OnGoodsListListener given at construction. The more link switches the main screen's
 * bottom tab and posts a sticky category event, cake or flower depending on the module's class.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.HomeBean;
import com.raltenia.gift.giftdata.bean.XGTypeEvent;
import com.raltenia.gift.giftdata.interfaces.OnGoodsListInListener;
import com.raltenia.gift.giftdata.interfaces.OnGoodsListListener;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.LogUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class HomeGoodsListAdapter extends RecyclerView.Adapter<HomeGoodsListAdapter.HomeGoodsListHolder> implements View.OnClickListener, OnGoodsListInListener {

    private Context context;
    private OnGoodsListListener onGoodsListListener;
    private ArrayList<HomeBean.HomeListBaseBean> beans;

    /**
     * The listener receives every product tap from the nested lists, because this adapter passes
     * itself to each inner adapter and forwards the calls.
     */
    public HomeGoodsListAdapter(Context context, ArrayList<HomeBean.HomeListBaseBean> beans, OnGoodsListListener onGoodsListListener) {
        this.context = context;
        this.onGoodsListListener = onGoodsListListener;
        this.beans = beans;
    }

    /**
     * Replaces the list reference and redraws every row. The new list must be non-null, because
     * its size is logged before notifying.
     */
    public void upData(ArrayList<HomeBean.HomeListBaseBean> beans) {
        this.beans = beans;
        LogUtil.e("beans", "" + this.beans.size());
        notifyDataSetChanged();
    }

    @Override
    public HomeGoodsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_home_list, null, false);
        v.setOnClickListener(this);
        return new HomeGoodsListHolder(v);
    }

    @Override
    public void onBindViewHolder(final HomeGoodsListHolder homeGoodsListHolder, final int position) {
        LogUtil.e("marqueeView222", "marqueeView11111");
        // Holders are never recycled, so each bind works on a new row and builds a new inner
        // adapter instead of reusing an old nested list.
        homeGoodsListHolder.setIsRecyclable(false);

        homeGoodsListHolder.tvTitle.setText(beans.get(position).getTitle());
        homeGoodsListHolder.tvETitle.setText(beans.get(position).getEnglishTitle());
        homeGoodsListHolder.tvMoreTips.setText(beans.get(position).getMoreTips());

        // The more link switches the main screen to bottom tab 1 and posts a sticky event, so a
        // subscriber that registers afterwards still receives it. Cake modules send cake, and
        // every other module type sends flower.
        homeGoodsListHolder.llMore.setOnClickListener(view -> {
            MainActivity.toBottomView(1);
            if (beans.get(position) instanceof HomeBean.DatasBean.BandCakeModuleBean) {
                EventBus.getDefault().postSticky(new XGTypeEvent("cake"));
            } else {
                EventBus.getDefault().postSticky(new XGTypeEvent("flower"));
            }
        });

        homeGoodsListHolder.rv.setHasFixedSize(true);
        homeGoodsListHolder.rv.setNestedScrollingEnabled(false);
        homeGoodsListHolder.rv.setFocusableInTouchMode(false);

        // Cake modules show their products in a two-column grid, and flower modules in a single
        // vertical list. An empty or null product list hides the row. A module of neither type
        // skips both branches, leaving the nested list without an adapter.
        if (beans.get(position) instanceof HomeBean.DatasBean.BandCakeModuleBean) {
            if (beans.get(position).getItemDetails() != null && beans.get(position).getItemDetails().size() > 0) {
                LogUtil.e("beans", "蛋糕");
                homeGoodsListHolder.rootView.setVisibility(View.VISIBLE);
                homeGoodsListHolder.rv.setLayoutManager(new GridLayoutManager(context, 2));
                homeGoodsListHolder.rv.setAdapter(new HomeGoodsListInAdapter(context, beans.get(position).getItemDetails(), this));
            } else {
                homeGoodsListHolder.rootView.setVisibility(View.GONE);
            }
        } else if (beans.get(position) instanceof HomeBean.DatasBean.FlowerModuleBean) {
            LogUtil.e("beans", "鲜花");
            if (beans.get(position).getItemDetails() != null && beans.get(position).getItemDetails().size() > 0) {
                homeGoodsListHolder.rootView.setVisibility(View.VISIBLE);
                homeGoodsListHolder.rv.setLayoutManager(new LinearLayoutManager(context));
                homeGoodsListHolder.rv.setAdapter(new HomeGoodsListInAdapter(context, beans.get(position).getItemDetails(), this));
            } else {
                homeGoodsListHolder.rootView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the count is 0 instead of an exception.
        if (beans == null || beans.size() == 0) {
            return 0;
        }
        return beans.size();
    }


    /**
     * Passes the inner list's item code, source tag and image view unchanged to the outer
     * listener.
     */
    @Override
    public void OnGoodsListInClick(String id, String from, ImageView img) {
        onGoodsListListener.onGoodsListClick(id, from, img);
    }

    /**
     * Rows get this listener in onCreateViewHolder, but a whole-row tap does nothing; only the
     * more link and the inner product views react.
     */
    @Override
    public void onClick(View v) {

    }

    public class HomeGoodsListHolder extends BaseViewHolder {
        private RecyclerView rv;
        private TextView tvTitle;
        private TextView tvETitle;
        private TextView tvMoreTips;
        private LinearLayout llMore;

        public HomeGoodsListHolder(View v) {
            super(v);
            rv = v.findViewById(R.id.rv);
            tvTitle = v.findViewById(R.id.tv_title);
            tvETitle = v.findViewById(R.id.tv_e_title);
            tvMoreTips = v.findViewById(R.id.tv_more_tips);
            llMore = v.findViewById(R.id.ll_more);
        }
    }
}
