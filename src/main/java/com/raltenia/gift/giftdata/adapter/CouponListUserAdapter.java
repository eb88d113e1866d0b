/*
 * Binds a raw list of coupon beans into a RecyclerView and shows a single placeholder row when the
 * list is null or empty. The type string, fixed at construction, picks the date text ("0" for a
 * validity range, "1" for the used date, "2" for the end date). It also decides whether a row is
 * styled as usable and whether tapping it calls back. Discount-limit text is first set with no
 * line cap, then measured after layout and collapsed behind an expand toggle if it wraps. Taps on
 * usable rows reach the listener with the bound position, and upData swaps the whole list and
 * redraws.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.CouponBaseListBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.StringUtils;

import java.util.List;

public class CouponListUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Elements are cast to CouponBaseListBean on every bind; null or empty makes getItemViewType
     * and getItemCount switch to the single placeholder row.
     */
    private List mList;
    /**
     * Set to -1 so it never collides with the 0 that super.getItemViewType returns for ordinary
     * rows.
     */
    private static final int VIEW_TYPE_NULL = -1;
    /**
     * Compared against "0", "1" and "2"; it must not be null, because the String switch in
     * onBindViewHolder throws NullPointerException on null.
     */
    private String type;
    private OnCouponListUserListener onCouponListUserListener;

    public CouponListUserAdapter(Context context, List mList, String type, OnCouponListUserListener onCouponListUserListener) {
        this.context = context;
        this.mList = mList;
        this.type = type;
        this.onCouponListUserListener = onCouponListUserListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only reached for the placeholder row that getItemCount adds when there are no coupons.
        if (VIEW_TYPE_NULL == viewType){
            View view = LayoutInflater.from(context).inflate(R.layout.common_null_coupon, parent, false);
            return new NullDataHolder(view);
        }else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_coupon_list, parent, false);
            return new ViewHolder(view);
        }

    }

    /**
     * Keeps the given list reference rather than a copy and redraws every row, so a null or empty
     * list switches the view to the placeholder.
     */
    public void upData(List list){
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Every real row shares the default type 0; only the empty case gets its own layout.
        if (mList != null && mList.size() > 0){
            return super.getItemViewType(position);
        }else {
            return VIEW_TYPE_NULL;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The placeholder row is the only one built as NullDataHolder, so this check separates
        // coupon rows from the empty view.
        if (holder instanceof ViewHolder){
            ((ViewHolder)holder).tvCouponType.setText(((CouponBaseListBean)mList.get(position)).getCouponTypeName());
            ((ViewHolder)holder).tvCouponName.setText(((CouponBaseListBean)mList.get(position)).getCouponName());
            ((ViewHolder)holder).tvCouponCondition.setText(((CouponBaseListBean)mList.get(position)).getDiscountTips());

            // Only the time text depends on the list type here; any other type string leaves
            // tvCouponTime unchanged.
            switch (type){
                case "0":
                    ((ViewHolder)holder).tvCouponTime.setText(((CouponBaseListBean)mList.get(position)).getValidStartDate() + "~" + ((CouponBaseListBean)mList.get(position)).getValidEndDate());
                    break;
                case "1":
                    ((ViewHolder)holder).tvCouponTime.setText(((CouponBaseListBean)mList.get(position)).getUsedDate() + " 已使用");
                    break;
                case "2":
                    ((ViewHolder)holder).tvCouponTime.setText(((CouponBaseListBean)mList.get(position)).getValidEndDate() + " 已失效");
                    break;
                default:
                    break;
            }

            // With no limit text both the tip line and its toggle icon are hidden.
            if (StringUtils.isBlank(((CouponBaseListBean)mList.get(position)).getDiscountLimit())){
                ((ViewHolder)holder).tvDiscountTips.setVisibility(View.GONE);
                ((ViewHolder)holder).ivAllTips.setVisibility(View.GONE);
            }else {
                ((ViewHolder)holder).tvDiscountTips.setVisibility(View.VISIBLE);
                ((ViewHolder)holder).tvDiscountTips.setMaxLines(Integer.MAX_VALUE);
                ((ViewHolder)holder).tvDiscountTips.setText(((CouponBaseListBean)mList.get(position)).getDiscountLimit());
                ((ViewHolder)holder).tvDiscountTips.post(() -> {
                    // Runs after the view is laid out, so getLineCount counts the text wrapped
                    // with no cap; more than one line collapses it to one line with an end
                    // ellipsis and shows the toggle.
                    if (((ViewHolder)holder).tvDiscountTips.getLineCount() > 1){
                        ((ViewHolder)holder).tvDiscountTips.setMaxLines(1);
                        ((ViewHolder)holder).tvDiscountTips.setEllipsize(TextUtils.TruncateAt.END);
                        ((ViewHolder)holder).ivAllTips.setVisibility(View.VISIBLE);
                        ((ViewHolder)holder).ivAllTips.setOnClickListener(view -> {
                            // The current maxLines value is the toggle state: 1 means collapsed,
                            // so the tap expands to 100 lines and flips the icon, and any other
                            // value collapses back to one line.
                            if (((ViewHolder)holder).tvDiscountTips.getMaxLines() == 1){
                                ((ViewHolder)holder).tvDiscountTips.setMaxLines(100);
                                ((ViewHolder)holder).ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_bottom);
                            }else {
                                ((ViewHolder)holder).tvDiscountTips.setMaxLines(1);
                                ((ViewHolder)holder).ivAllTips.setImageResource(R.drawable.icon_coupon_tips_all_top);
                            }
                        });
                    }else {
                        ((ViewHolder)holder).ivAllTips.setVisibility(View.GONE);
                    }
                    // Logs the measured line count on every post.
                    LogUtil.e("行数：",((ViewHolder)holder).tvDiscountTips.getLineCount() + "");
                });
            }


            // Types 1-3 show a currency sign, type 4 shows a discount rate
            switch (((CouponBaseListBean) mList.get(position)).getCouponType()) {
                case 1:
                case 2:
                case 3:
                    ((ViewHolder)holder).tvRMB.setVisibility(View.VISIBLE);
                    ((ViewHolder)holder).tvZhe.setVisibility(View.GONE);
                    break;
                case 4:
                    ((ViewHolder)holder).tvRMB.setVisibility(View.GONE);
                    ((ViewHolder)holder).tvZhe.setVisibility(View.VISIBLE);
                    break;
                default:
                    // Any other coupon type leaves both symbols at the visibility they already
                    // had.
                    break;
            }
            ((ViewHolder)holder).tvPrice.setText(((CouponBaseListBean)mList.get(position)).getDiscount());

            // Only list type "0" rows are shown as usable with an action button; all other types
            // get the greyed style, no button and no row click.
            if ("0".equals(type)){
                ((ViewHolder)holder).tvCouponUse.setVisibility(View.VISIBLE);
                // Type 4 coupons, the ones showing a rate, use their own badge and left-panel
                // drawables.
                if (((CouponBaseListBean) mList.get(position)).getCouponType() == 4){
                    ((ViewHolder)holder).tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_zk));
                    ((ViewHolder)holder).llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_zk));
                }else {
                    ((ViewHolder)holder).tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_mj));
                    ((ViewHolder)holder).llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_use));
                }
                // The in-use-date flag decides the button label, colour and background, and the
                // row click below reads that label back.
                if (((CouponBaseListBean) mList.get(position)).isIsInUseDate()){
                    ((ViewHolder)holder).tvCouponUse.setText("去使用");
                    ((ViewHolder)holder).tvCouponUse.setTextColor(context.getResources().getColor(R.color.base_orange));
                    ((ViewHolder)holder).tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_coupon_status_use));
                }else {
                    ((ViewHolder)holder).tvCouponUse.setText("不可用");
                    ((ViewHolder)holder).tvCouponUse.setTextColor(context.getResources().getColor(R.color.color_white));
                    ((ViewHolder)holder).tvCouponUse.setBackground(context.getResources().getDrawable(R.drawable.btn_coupon_status_canuse));
                }
                ((ViewHolder)holder).itemView.setOnClickListener(view -> {
                    // The decision is made by comparing the button's visible text, so this literal
                    // must stay identical to the label set above.
                    if ("不可用".equals(((ViewHolder)holder).tvCouponUse.getText().toString().trim())){
                        MyToastView.MakeMyToast(context,1,"不在可使用的时间范围内");
                    }else {
                        // Passes the position captured at bind time; the listener given to the
                        // constructor must be non-null for type "0" lists.
                        onCouponListUserListener.OnCouponListUserClick(position);
                    }
                });
            }else {
                ((ViewHolder)holder).itemView.setOnClickListener(null);
                ((ViewHolder)holder).tvCouponType.setBackground(context.getResources().getDrawable(R.drawable.shape_coupon_bky));
                ((ViewHolder)holder).tvCouponUse.setVisibility(View.GONE);
                ((ViewHolder)holder).llCouponLeft.setBackground(context.getResources().getDrawable(R.drawable.bg_coupon_used));
            }
        }else {
            // The empty-state tip text is shown only for list type "0".
            if ("0".equals(type)){
                ((NullDataHolder)holder).tvTipsNull.setVisibility(View.VISIBLE);
            }else {
                ((NullDataHolder)holder).tvTipsNull.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null && mList.size() > 0){
            return mList.size();
        }
        // Returning 1 for a null or empty list makes room for the placeholder row.
        return 1;
    }

    @Override
    public long getItemId(int position) {
        // Item ids are just positions, so they change when rows move.
        return position;
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * Caches the views of item_coupon_list once per inflated row so binding does no lookups.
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

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvCouponType = itemView.findViewById(R.id.tv_coupon_type);
            tvCouponName = itemView.findViewById(R.id.tv_coupon_name);
            tvCouponCondition = itemView.findViewById(R.id.tv_coupon_condition);
            tvCouponTime = itemView.findViewById(R.id.tv_coupon_time);
            tvDiscountTips = itemView.findViewById(R.id.tv_discount_tips);
            tvRMB = itemView.findViewById(R.id.tv_rmb);
            tvZhe = itemView.findViewById(R.id.tv_zhe);
            tvPrice = itemView.findViewById(R.id.tv_price);
            llCouponLeft = itemView.findViewById(R.id.ll_coupon_left);
            llBg = itemView.findViewById(R.id.ll_bg);
            tvCouponUse = itemView.findViewById(R.id.tv_coupon_use);
            ivAllTips = itemView.findViewById(R.id.iv_all_tips);
        }
    }

    /**
     * Holds the tip text of the empty-list layout.
     */
    public class NullDataHolder extends BaseViewHolder {
        TextView tvTipsNull;

        public NullDataHolder(@NonNull View itemView) {
            super(itemView);
            tvTipsNull = itemView.findViewById(R.id.tv_tips_null);
        }
    }

    /**
     * Receives the position of a tapped usable coupon.
     */
    public interface OnCouponListUserListener{
        void OnCouponListUserClick(int position);
    }
}
