/*
 * Shows shipment tracking for an order, with one card for each goods entry in the trace list. Each
 * card shows the courier name and tracking number, then the tracking steps newest-first, with the
 * top step in orange. Cards with more than one step start collapsed at a fixed height, and a
 * show-more control toggles the full list. An urge button can appear on the first card only.
 * Whole-card taps are reported by position through an optional OnOrderItemClick listener.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.WuLiuBean;
import com.raltenia.gift.giftdata.interfaces.OnOrderItemClick;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.PhoneUtils;

import java.util.List;

public class GoodsWuliuAdapter extends RecyclerView.Adapter<GoodsWuliuAdapter.GoodsWuliuListHolder> implements View.OnClickListener {

    private Context context;
    private OnOrderItemClick onOrderItemClick = null;
    /**
     * One entry per goods item. Its size drives the item count and whether the numbered name
     * labels appear, and each entry's trace list fills that item's card.
     */
    List<WuLiuBean.DatasBean.OrderTracesBean> OrderTracesBean;
    /**
     * This is unboxed during binding, so it must be non-null. When true, only the row at position
     * 0 gets the urge button.
     */
    private Boolean ShowUrgeButton;
    /**
     * Called without a null check whenever the urge button is tapped, so it must be set if
     * ShowUrgeButton is true.
     */
    private OnUrgeListener onUrgeListener;

    public GoodsWuliuAdapter(Context context, List<WuLiuBean.DatasBean.OrderTracesBean> OrderTracesBean
            , Boolean ShowUrgeButton, OnUrgeListener onUrgeListener) {
        this.context = context;
        this.OrderTracesBean = OrderTracesBean;
        this.ShowUrgeButton = ShowUrgeButton;
        this.onUrgeListener = onUrgeListener;
    }

    @Override
    public GoodsWuliuListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_goods_wuliu_list, parent, false);
        // The adapter handles whole-row taps itself; onClick reads the position back from the tag
        // written during binding.
        v.setOnClickListener(this);
        return new GoodsWuliuListHolder(v);
    }

    private int height;

    @Override
    public void onBindViewHolder(final GoodsWuliuListHolder viewHolder, final int position) {
        // Stored so onClick can report which row was tapped; it is cast back to Integer there.
        viewHolder.itemView.setTag(position);

        // Numbered names only help when there are several items, so a single-item order hides the
        // label. With three entries, position 1 shows the label ending in 2.
        if (OrderTracesBean.size() > 1) {
            viewHolder.tvName.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvName.setVisibility(View.GONE);
        }

        viewHolder.tvName.setText("商品" + (position + 1));

        // Each bind either shows the urge button with a fresh listener or hides it, so a recycled
        // holder never keeps the button from another position.
        if (ShowUrgeButton && position == 0) {
            viewHolder.tvUrge.setVisibility(View.VISIBLE);
            viewHolder.tvUrge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onUrgeListener.onUrgeClick();
                }
            });
        } else {
            viewHolder.tvUrge.setVisibility(View.GONE);
        }

        // A trace without a courier company hides the whole courier block. The number and company
        // text are only written when a company is present.
        if (OrderTracesBean.get(position).getSentCompany() == null) {
            viewHolder.relativeWuliu.setVisibility(View.GONE);
        } else {
            viewHolder.wuliuId.setText(OrderTracesBean.get(position).getLogisticCode());
            viewHolder.wuliuName.setText(OrderTracesBean.get(position).getSentCompany());
            viewHolder.relativeWuliu.setVisibility(View.VISIBLE);
        }

        // Recycled holders still hold the step views added on an earlier bind, so these are
        // cleared before the list is rebuilt from this item's traces.
        viewHolder.linearDetail.removeAllViews();

        // The loop walks the trace list backwards, so the last element is added first and sits at
        // the top. Traces [a, b, c] are added as c, b, a; c (index size-1) gets the orange dot and
        // text, while b and a get gray.
        for (int i = OrderTracesBean.get(position).getTraces().size() - 1; i >= 0; i--) {
            RelativeLayout relativeLayout = (RelativeLayout) LayoutInflater.from(context)
                    .inflate(R.layout.item_goods_wuliu, null, false);

            height = relativeLayout.getMeasuredHeight();

            ImageView imgCircle = (ImageView) relativeLayout.findViewById(R.id.img_circle);
            TextView wuliuDetail = (TextView) relativeLayout.findViewById(R.id.wuliu_detaile);
            TextView wuliuTime = (TextView) relativeLayout.findViewById(R.id.wuliu_time);
            View line = relativeLayout.findViewById(R.id.line);

            // With a single step there is nothing to connect, so the connector view is hidden.
            if (OrderTracesBean.get(position).getTraces().size() == 1) {
                line.setVisibility(View.GONE);
            } else {
                line.setVisibility(View.VISIBLE);
            }

            wuliuDetail.setText(OrderTracesBean.get(position).getTraces().get(i).getAcceptStation());
            wuliuTime.setText(OrderTracesBean.get(position).getTraces().get(i).getAcceptTime());

            if (i == OrderTracesBean.get(position).getTraces().size() - 1) {
                imgCircle.setImageResource(R.drawable.shape_wuliu_orange);
                wuliuDetail.setTextColor(context.getResources().getColor(R.color.base_orange));
                wuliuTime.setTextColor(context.getResources().getColor(R.color.base_orange));
            } else {
                imgCircle.setImageResource(R.drawable.shape_wuliu_gray);
                wuliuDetail.setTextColor(context.getResources().getColor(R.color.color_71797f));
                wuliuTime.setTextColor(context.getResources().getColor(R.color.color_71797f));
            }

            viewHolder.linearDetail.addView(relativeLayout);
        }

        // The detail container starts collapsed at a fixed 170 pixels. The same LayoutParams
        // object is later captured and changed by the expand toggle.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewHolder.linearDetail.getLayoutParams();
        layoutParams.height = 170;
        viewHolder.linearDetail.setLayoutParams(layoutParams);

        // Zero or one step fits without clipping, so the container takes full height and the
        // expand control is hidden. Otherwise it stays collapsed, with the expand text and the
        // downward icon.
        if (OrderTracesBean.get(position).getTraces().size() <= 1) {
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            viewHolder.linearDetail.setLayoutParams(layoutParams);
            viewHolder.linearShowAll.setVisibility(View.GONE);
        } else {
            layoutParams.height = 170;
            viewHolder.linearDetail.setLayoutParams(layoutParams);
            viewHolder.linearShowAll.setVisibility(View.VISIBLE);
            viewHolder.tvShowMore.setText("展开详细信息");
            viewHolder.imgShowAll.setImageResource(R.drawable.fp_bottom);
        }

        // The expanded state is kept in no field. The listener reads the current label: text
        // containing the collapse word means expanded, so it shrinks back to 170 pixels. Any other
        // text expands the container to MATCH_PARENT.
        viewHolder.linearShowAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewHolder.tvShowMore.getText().toString().contains("收起")) {
                    layoutParams.height = 170;
                    viewHolder.linearDetail.setLayoutParams(layoutParams);
                    viewHolder.tvShowMore.setText("展开详细信息");
                    viewHolder.imgShowAll.setImageResource(R.drawable.fp_bottom);
                } else {
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                    viewHolder.linearDetail.setLayoutParams(layoutParams);
                    viewHolder.tvShowMore.setText("收起详细信息");
                    viewHolder.imgShowAll.setImageResource(R.drawable.fp_top);
                }
            }
        });

        // Copies the tracking number from the wuliuId view, so it copies whatever that view
        // currently shows, then shows a confirming toast.
        viewHolder.tvCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.copyText(context, viewHolder.wuliuId, true);
                MyToastView.MakeMyToast(context, 0, "已复制到粘贴板");
            }
        });

    }

    @Override
    public int getItemCount() {
        return OrderTracesBean.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Reports a tap only when a listener was set through setOnOrderItemClick, using the position
     * from the tag written in onBindViewHolder.
     */
    @Override
    public void onClick(View v) {
        if (onOrderItemClick != null) {
            onOrderItemClick.OnItemClick((Integer) v.getTag());
        }
    }

    public void setOnOrderItemClick(OnOrderItemClick onOrderItemClick) {
        this.onOrderItemClick = onOrderItemClick;
    }

    /**
     * Looks up each child view once per holder, so binding does not repeat findViewById calls.
     */
    public class GoodsWuliuListHolder extends BaseViewHolder {

        //物流
        public TextView tvName;
        public LinearLayout linearDetail, linearShowAll;
        public ImageView imgShowAll, imgCar;
        public TextView wuliuName, wuliuId, tvCopy;
        public RelativeLayout relativeWuliu;
        public TextView tvShowMore;
        public TextView tvUrge;

        private View line;

        public GoodsWuliuListHolder(View v) {
            super(v);
            tvName = v.findViewById(R.id.tvName);
            linearDetail = v.findViewById(R.id.linearDetail);
            linearShowAll = v.findViewById(R.id.linearShowAll);
            imgShowAll = v.findViewById(R.id.imgShowAll);
            imgCar = v.findViewById(R.id.img_car);
            wuliuName = v.findViewById(R.id.wuliu_name);
            wuliuId = v.findViewById(R.id.wuliu_id);
            tvCopy = v.findViewById(R.id.tv_copy);
            relativeWuliu = v.findViewById(R.id.relative_wuliu);
            tvShowMore = v.findViewById(R.id.tvShowMore);
            tvUrge = v.findViewById(R.id.tv_urge);

            line = v.findViewById(R.id.line);
        }
    }

    /**
     * Callback for the urge button. It carries no position because the button only ever appears on
     * the first row.
     */
    public interface OnUrgeListener {
        void onUrgeClick();
    }
}
