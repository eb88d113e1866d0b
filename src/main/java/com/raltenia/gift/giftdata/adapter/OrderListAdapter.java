/*
 * Adapter for the order list. A null or empty list shows a single placeholder row. Each order row
 * shows time, state, amount, item count and, for single-product orders, the product name. It also
 * shows a horizontal strip of product thumbnails built by OrderListProduceImgAdapter. An action
 * button takes its style and target screen from the order's action status text. Tapping the row
 * opens OrderDetailActivity with the order id. getItemCount and getItemViewType must agree on the
 * empty case, so the placeholder is the only row then.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.OrderBaseListBean;
import com.raltenia.gift.giftui.activity.EvaluateSucceedActivity;
import com.raltenia.gift.giftui.activity.EvaluatedGoodsListActivity;
import com.raltenia.gift.giftui.activity.OrderDetailActivity;
import com.raltenia.gift.giftui.activity.PayChoiceNewActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.NoTouchRecyclerView;

import java.util.ArrayList;

/**
 * 订单的列表
 */
public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    private Context context;
    private ArrayList<OrderBaseListBean.DatasBean.OrderListBean> mList;
    private OnOrderListListener onOrderListListener;
    /**
     * -1 keeps this apart from the default type 0 that super.getItemViewType returns for real
     * rows.
     */
    private static final int VIEW_TYPE_NULL = -1;


    public OrderListAdapter(Context context, ArrayList<OrderBaseListBean.DatasBean.OrderListBean> list,
                            OnOrderListListener onOrderListListener) {
        this.context = context;
        this.onOrderListListener = onOrderListListener;
        this.mList = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType comes from getItemViewType, which returns -1 only when there is no data.
        if (VIEW_TYPE_NULL == viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.common_null_date, parent, false);
            return new NullDataHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false);
            return new OrderListHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder holders need no binding, so only order rows go through the code below.
        if (holder instanceof OrderListAdapter.OrderListHolder) {
            OrderListHolder holders = (OrderListHolder) holder;


            // Adding the time to "" turns any value into text before it is set.
            holders.tvTime.setText("" + mList.get(position).getRegTime());
            holders.tvStatus.setText(mList.get(position).getOrderState());
            holders.tvPrice.setText("¥" + mList.get(position).getOrderAmount());
            // The count comes from getItemNum, not from the list size. It is shown only when the
            // product list is non-null.
            if (mList.get(position).getList() != null) {
                holders.tvNum.setText("共" + mList.get(position).getItemNum() + "件");
            } else {
                holders.tvNum.setText("");
            }

            // The name appears only for exactly one product. With zero or several products the
            // text is cleared and hidden, so the thumbnails carry the row.
            if (mList.get(position).getList() != null && mList.get(position).getList().size() == 1) {
                holders.tvContent.setVisibility(View.VISIBLE);
                holders.tvContent.setText(mList.get(position).getList().get(0).getProductName());
            } else {
                holders.tvContent.setText("");
                holders.tvContent.setVisibility(View.GONE);
            }

            // The layout manager and inner adapter are rebuilt on every bind because a recycled
            // holder may have shown another order.
            LinearLayoutManager manager = new LinearLayoutManager(context);
            manager.setOrientation(OrientationHelper.HORIZONTAL);
            holders.rvImg.setLayoutManager(manager);
            holders.rvImg.setNestedScrollingEnabled(false);
            holders.rvImg.setHasFixedSize(true);
            // The product list may be null here; the inner adapter then reports zero items.
            holders.rvImg.setAdapter(new OrderListProduceImgAdapter(context, mList.get(position).getList()));

            // The lambda keeps the position from bind time.
            holders.rootView.setOnClickListener(v -> {

                Intent intent = new Intent(context, OrderDetailActivity.class);
                // The order id is sent as a String extra.
                intent.putExtra("orderId", "" + mList.get(position).getOrderId());
                context.startActivity(intent);
            });

            // Visibility depends on getActionStatus, while the label and the switch below use
            // getActionStatusText.
            if (mList.get(position).getActionStatus() == null || "".equals(mList.get(position).getActionStatus())) {
                holders.buttonStatus.setVisibility(View.GONE);
                holders.buttonStatus.setText("");
            } else {
                holders.buttonStatus.setVisibility(View.VISIBLE);
                holders.buttonStatus.setText(mList.get(position).getActionStatusText());
            }

            // Switching on a String throws a NullPointerException when the text is null, so
            // getActionStatusText must be non-null for every order row. Each case sets its own
            // background, text color and click target. Because holders are reused, every shown
            // state must set all three.
            switch (mList.get(position).getActionStatusText()) {
                case "去支付":
                    holders.buttonStatus.setBackgroundResource(R.drawable.shape_order_pay_orange);
                    holders.buttonStatus.setTextColor(context.getResources().getColor(R.color.color_white));
                    // The pay screen gets the order id, the order amount as text, and this row's
                    // index.
                    holders.buttonStatus.setOnClickListener(v -> {

                        Intent intent = new Intent(context, PayChoiceNewActivity.class);
                        intent.putExtra("orderId", "" + mList.get(position).getOrderId());
                        intent.putExtra("orderAmount", "" + mList.get(position).getOrderAmount());
                        intent.putExtra("index", position);
                        context.startActivity(intent);

                    });
                    break;
                // This case and the next open the same screen with the same order id and share a
                // style.
                case "评价有礼":
                    holders.buttonStatus.setBackgroundResource(R.drawable.shape_order_orange);
                    holders.buttonStatus.setTextColor(context.getResources().getColor(R.color.base_orange));
                    holders.buttonStatus.setOnClickListener(v -> {
                        Intent intent = new Intent(context, EvaluatedGoodsListActivity.class);
                        intent.putExtra("orderId", "" + mList.get(position).getOrderId());
                        context.startActivity(intent);
                    });
                    break;
                case "评价得积分":
                    holders.buttonStatus.setBackgroundResource(R.drawable.shape_order_orange);
                    holders.buttonStatus.setTextColor(context.getResources().getColor(R.color.base_orange));
                    holders.buttonStatus.setOnClickListener(v -> {
                        Intent intent = new Intent(context, EvaluatedGoodsListActivity.class);
                        intent.putExtra("orderId", "" + mList.get(position).getOrderId());
                        context.startActivity(intent);
                    });
                    break;
                // Orders with more than one product open EvaluatedGoodsListActivity. Otherwise
                // EvaluateSucceedActivity opens with "pp" set to the first product's item code, or
                // "" when there is none. A one-product order with code "C" opens
                // EvaluateSucceedActivity with pp "C".
                case "查看评价":
                    holders.buttonStatus.setBackgroundResource(R.drawable.shape_order_gray);
                    holders.buttonStatus.setTextColor(context.getResources().getColor(R.color.base_tv_sub_color));
                    holders.buttonStatus.setOnClickListener(v -> {
                        Intent intent;
                        if (mList.get(position).getList() != null && mList.get(position).getList().size() > 1) {
                            intent = new Intent(context, EvaluatedGoodsListActivity.class);
                        } else {
                            intent = new Intent(context, EvaluateSucceedActivity.class);

                            if (mList.get(position).getList() != null && mList.get(position).getList().size() > 0) {
                                intent.putExtra("pp", "" + mList.get(position).getList().get(0).getItemCode());
                            } else {
                                intent.putExtra("pp", "");
                            }
                        }
                        intent.putExtra("orderId", "" + mList.get(position).getOrderId());
                        context.startActivity(intent);

                    });
                    break;
                // Any other text hides the button, overriding the visibility set above.
                default:
                    holders.buttonStatus.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @Override
    public int getItemCount() {
        // Reports one row for null or empty data so the placeholder can be shown.
        if (mList == null || mList.size() == 0) {
            return 1;
        }
        return this.mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Must match getItemCount: with no data, position 0 maps to the placeholder type.
        if (mList == null || mList.size() <= 0) {
            return VIEW_TYPE_NULL;
        }
        return super.getItemViewType(position);
    }

    /**
     * Replaces the reference as given; null or empty switches the list to the placeholder row.
     */
    public void updata(ArrayList<OrderBaseListBean.DatasBean.OrderListBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }


    @Override
    public void onClick(View v) {

    }


    /**
     * Single-method callback the constructor takes and keeps in onOrderListListener.
     */
    public interface OnOrderListListener {
        void OnOrderListItemClick();
    }

    /**
     * 正常数据holder
     */
    public class OrderListHolder extends BaseViewHolder {
        /**
         * Views of one order row, looked up once from item_order_list.
         */
        private TextView tvTime, tvStatus, tvPrice, tvNum, tvContent;
        private NoTouchRecyclerView rvImg;
        private TextView buttonStatus;

        public OrderListHolder(@NonNull View itemView) {
            super(itemView);
            tvTime = itemView.findViewById(R.id.tv_order_time);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvPrice = itemView.findViewById(R.id.tv_price);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvContent = itemView.findViewById(R.id.tv_content);
            rvImg = itemView.findViewById(R.id.rv_img);
            buttonStatus = itemView.findViewById(R.id.tv_button_status);
        }
    }

    /**
     * 空数据holder
     */
    public class NullDataHolder extends BaseViewHolder {
        /**
         * The placeholder layout has nothing to bind, so this holder caches no views.
         */
        public NullDataHolder(@NonNull View itemView) {
            super(itemView);


        }
    }
}
