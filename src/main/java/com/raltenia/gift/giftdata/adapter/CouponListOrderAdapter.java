/*
 * Lists coupons and shows one placeholder row when the list is null or empty: the item count is
 * then 1 and that row gets a separate view type. Each real entry is cast to CouponBaseListBean and
 * bound with its type name, name, condition, validity range and discount. Long limit text
 * collapses to one line, with an icon that toggles it open and shut. A select button appears only
 * in the "0" mode, with its text and colours set by whether the coupon is in its valid period and
 * whether it is chosen. A tap anywhere on a row sends its position to the listener.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.CouponBaseListBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;

import java.util.List;

public class CouponListOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Untyped list whose entries are cast to CouponBaseListBean while binding, so an entry of any
     * other type throws ClassCastException.
     */
    private List mList;
    private Context context;
    private String type;//"0" 时显示选择按钮
    private OnCouponListOrderLisenter onCouponListOrderLisenter;

    /**
     * -1 keeps the placeholder apart from the default type 0 returned for real coupons.
     */
    private static final int VIEW_TYPE_NULL = -1;

    public CouponListOrderAdapter(Context context, List mList, String type, OnCouponListOrderLisenter onCouponListOrderLisenter) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.onCouponListOrderLisenter = onCouponListOrderLisenter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The placeholder row uses its own layout and a holder with no child views.
        if (VIEW_TYPE_NULL == viewType) {
            View v = LayoutInflater.from(context).inflate(R.layout.common_null_coupon, parent, false);
            RecyclerView.ViewHolder holder = new NullDataHolder(v);
            return holder;
        }
        View v = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false);
        RecyclerView.ViewHolder holder = new CouponListOrderAdapter.ViewHolder(v);
        return holder;
    }

    /**
     * Keeps the caller's list reference and redraws every row, which may switch between the
     * placeholder and real rows.
     */
    public void upData(List mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Works with getItemCount: an empty list gives a count of 1, and position 0 then maps to
        // VIEW_TYPE_NULL.
        if (mList == null || mList.size() <= 0) {
            return VIEW_TYPE_NULL;
        } else {
            return super.getItemViewType(position);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holders, final int i) {
        // The placeholder holder fails this check, so it is left as inflated.
        if (holders instanceof CouponListOrderAdapter.ViewHolder) {
            ViewHolder holder = (ViewHolder) holders;
            holder.tvCouponType.setText(((CouponBaseListBean) mList.get(i)).getCouponTypeName());
            holder.tvCouponName.setText(((CouponBaseListBean) mList.get(i)).getCouponName());
            holder.tvCouponCondition.setText(((CouponBaseListBean) mList.get(i)).getDiscountTips());
            // Shows the range as start and end joined by "~".
            holder.tvCouponTime.setText(((CouponBaseListBean) mList.get(i)).getValidStartDate() + "~" + ((CouponBaseListBean) mList.get(i)).getValidEndDate());
            // A blank limit text hides both the text and its toggle icon.
            if (StringUtils.isBlank(((CouponBaseListBean) mList.get(i)).getDiscountLimit())) {
                holder.tvDiscountTips.setVisibility(View.GONE);
                holder.ivAllTips.setVisibility(View.GONE);
            } else {
                holder.tvDiscountTips.setVisibility(View.VISIBLE);
                holder.tvDiscountTips.setText(((CouponBaseListBean) mList.get(i)).getDiscountLimit());
                // Resets to unlimited lines before measuring, since a recycled holder may still be
                // limited to one line; post waits for layout so getLineCount counts the full text.
                holder.tvDiscountTips.setMaxLines(Integer.MAX_VALUE);
                holder.tvDiscountTips.post(() -> {
                    // Example: limit text that wraps to 3 lines is cut to 1 line ending in "…"
                    // with the icon shown; a tap allows up to 100 lines and swaps the icon, and a
                    // second tap returns to 1 line.
                    if (holder.tvDiscountTips.getLineCount() > 1) {
                        holder.tvDiscountTips.setMaxLines(1);
                        holder.tvDiscountTips.setEllipsize(TextUtils.TruncateAt.END);
                        holder.ivAllTips.setVisibility(View.VISIBLE);
                        holder.ivAllTips.setOnClickListener(view -> {
                            if (holder.tvDiscountTips.getMaxLines() == 1) {
                                holder.tvDiscountTips.setMaxLines(100);
                                holder.ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_bottom);
                            } else {
                                holder.tvDiscountTips.setMaxLines(1);
                                holder.ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_top);
                            }

                        });
                    } else {
                        // Text that fits on one line needs no toggle.
                        holder.ivAllTips.setVisibility(View.GONE);
                    }
                    LogUtil.e("行数：", holder.tvDiscountTips.getLineCount() + "");

                });
            }

            // Types 1 to 3 show the currency mark and type 4 shows the tvZhe label; any other type
            // leaves both views as last set.
            switch (((CouponBaseListBean) mList.get(i)).getCouponType()) {
                case 1:
                case 2:
                case 3:
                    holder.tvRMB.setVisibility(View.VISIBLE);
                    holder.tvZhe.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.tvRMB.setVisibility(View.GONE);
                    holder.tvZhe.setVisibility(View.VISIBLE);
                    break;
            }
            holder.tvPrice.setText(((CouponBaseListBean) mList.get(i)).getDiscount());
            // Every row forwards taps, whatever its usable or chosen state.
            holders.itemView.setOnClickListener(view -> {
                onCouponListOrderLisenter.OnCouponListOrderClick(i);
            });
            // The constant comes first, so a null type just hides the button.
            if ("0".equals(type)) {
                holder.tvCouponUse.setVisibility(View.VISIBLE);

            } else {
                holder.tvCouponUse.setVisibility(View.GONE);
            }
            // Type 4 gets one pair of backgrounds and every other type gets the other pair.
            if (((CouponBaseListBean) mList.get(i)).getCouponType() == 4) {
                holder.tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_zk));
                holder.llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_zk));
            } else {
                holder.tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_mj));
                holder.llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_use));
            }
            // In the valid period a chosen coupon shows "已选" (selected) and an unchosen one "选择"
            // (choose); outside it shows "不可用" (unavailable) whether or not it is chosen.
            if (((CouponBaseListBean) mList.get(i)).isIsInUseDate()) {
                if (((CouponBaseListBean) mList.get(i)).isIsChosen()) {
                    holder.tvCouponUse.setText("已选");
                    holder.tvCouponUse.setTextColor(context.getResources().getColor(R.color.color_white));
                    holder.tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_coupon_status_used));
                } else {
                    holder.tvCouponUse.setText("选择");
                    holder.tvCouponUse.setTextColor(context.getResources().getColor(R.color.base_orange));
                    holder.tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_orange_circle_selected));

                }
            } else {
                holder.tvCouponUse.setText("不可用");
                holder.tvCouponUse.setTextColor(context.getResources().getColor(R.color.color_white));
                holder.tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_coupon_status_canuse));
            }
        }

    }

    @Override
    public void onClick(View view) {

    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 1;
    }


    /**
     * Receives the position of the tapped coupon row.
     */
    public interface OnCouponListOrderLisenter {
        void OnCouponListOrderClick(int position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up all child views once, when the coupon row is inflated.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView tvCouponType;
        TextView tvCouponName;
        TextView tvCouponCondition;
        TextView tvCouponTime;
        TextView tvDiscountTips;
        TextView tvRMB;
        TextView tvZhe;
        TextView tvPrice;
        LinearLayout llCouponLeft;
        LinearLayout llBg;
        TextView tvCouponUse;
        ImageView ivAllTips;

        public ViewHolder(View view) {
            super(view);

            tvCouponType = view.findViewById(R.id.tv_coupon_type);
            tvCouponName = view.findViewById(R.id.tv_coupon_name);
            tvCouponCondition = view.findViewById(R.id.tv_coupon_condition);
            tvCouponTime = view.findViewById(R.id.tv_coupon_time);
            tvDiscountTips = view.findViewById(R.id.tv_discount_tips);
            tvRMB = view.findViewById(R.id.tv_rmb);
            tvZhe = view.findViewById(R.id.tv_zhe);
            tvPrice = view.findViewById(R.id.tv_price);
            llCouponLeft = view.findViewById(R.id.ll_coupon_left);
            llBg = view.findViewById(R.id.ll_bg);
            tvCouponUse = view.findViewById(R.id.tv_coupon_use);
            ivAllTips = view.findViewById(R.id.iv_all_tips);
        }
    }

    //无数据
    public class NullDataHolder extends BaseViewHolder {
        /**
         * Wraps the placeholder view; binding skips it because it is not a coupon ViewHolder.
         */
        public NullDataHolder(View itemView) {
            super(itemView);
        }
    }
}
