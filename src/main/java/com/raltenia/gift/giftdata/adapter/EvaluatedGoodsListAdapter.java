/*
 * Lists the goods bought in an order, each with an image, a name and a price prefixed with "¥".
 * When needEvaluate is true, each row also gets a status button whose look and action depend on
 * the item's comment state. An unreviewed item (state 0) shows an orange button offering points,
 * which passes the item's gmrid and row index to the EvaluateOrderListener given at construction.
 * A reviewed item shows a grey "view review" button that starts EvaluateSucceedActivity with the
 * gmrid and brand. Whole-row taps go through onClick, which reads the position stored as the row's
 * tag and forwards it to an optional OnOrderItemClick.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.EvaluatedGoodsListBean;
import com.raltenia.gift.giftdata.interfaces.OnOrderItemClick;
import com.raltenia.gift.giftui.activity.EvaluateSucceedActivity;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.MyToastView;
import com.raltenia.gift.giftutils.LogUtil;

import java.util.List;

public class EvaluatedGoodsListAdapter extends RecyclerView.Adapter<EvaluatedGoodsListAdapter.EvaluatedGoodsListHolder> implements View.OnClickListener{


    private Context context;

    private List<EvaluatedGoodsListBean.ItemsBean> mList;

    /**
     * When false, rows show neither a status button nor a points hint, whatever the item's comment
     * state.
     */
    private Boolean needEvaluate;

    private EvaluateOrderListener evaluateOrderListener;

    public EvaluatedGoodsListAdapter(Context context, List<EvaluatedGoodsListBean.ItemsBean> mList, Boolean needEvaluate,EvaluateOrderListener evaluateOrderListener) {
        this.context = context;
        this.mList = mList;
        this.needEvaluate = needEvaluate;
        this.evaluateOrderListener = evaluateOrderListener;
    }


    /**
     * Only a non-empty list replaces the current one. An empty list keeps the old rows and shows a
     * "no more data" toast, and the view is redrawn in either case.
     */
    public void upData(List<EvaluatedGoodsListBean.ItemsBean> mLists, int flag){
        LogUtil.e("listlist2",mList.size()+"");
        if (mLists.size()>0){
            mList =mLists;
        }else{
            MyToastView.MakeMyToast(context, "没有数据了");
        }
        notifyDataSetChanged();

    }
    @Override
    public EvaluatedGoodsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_evaluated_goods_list, parent, false);

        // Every row view shares this adapter as its click listener, and onClick works out which
        // row was tapped from the tag set during binding.
        view.setOnClickListener(this);

        return new EvaluatedGoodsListHolder(view);
    }

    @Override
    public void onBindViewHolder(EvaluatedGoodsListHolder holder, final int position) {
        // onClick casts getTag() back to Integer, so the tag must be set here before any tap can
        // arrive.
        holder.itemView.setTag(position);
        if (context!=null){
            Glide.with(context).load(mList.get(position).getItemImageUrl()).into(holder.goodsImg);
        }
        holder.goodsName.setText(mList.get(position).getCpmc());
        holder.goodsPrice.setText("¥"+mList.get(position).getCpjg());
        if (needEvaluate){
            // Only state 0 counts as not yet reviewed; any other value takes the "view review"
            // branch.
            if (mList.get(position).getCommentState()==0){ //去评价
                holder.buttonStatus.setVisibility(View.VISIBLE);
                holder.buttonStatus.setText("评价得积分");
                holder.buttonStatus.setTextColor(this.context.getResources().getColor(R.color.base_orange));//设置字体颜色
                holder.buttonStatus.setBackgroundResource(R.drawable.shape_order_orange);

                holder.goodsJF.setVisibility(View.VISIBLE);
                // Only the first row shows the 700-point hint; every other unreviewed row shows
                // 100. For example, three unreviewed items show 700, 100, 100.
                if (position == 0) {
                    holder.goodsJF.setText("最高可得700积分");
                }else{
                    holder.goodsJF.setText("评价可得100积分");
                }
                //评论
                holder.buttonStatus.setOnClickListener(v -> {

                    // The gmrid is turned into a String by concatenation and sent along with the
                    // row index, so the listener can tell which row to refresh.
                    evaluateOrderListener.evaluate(mList.get(position).getGmrid()+"",position);

                });

            }else{//查看评价
                holder.buttonStatus.setVisibility(View.VISIBLE);
                holder.buttonStatus.setText("查看评价");
                holder.buttonStatus.setTextColor(this.context.getResources().getColor(R.color.base_tv_sub_color));//设置字体颜色
                holder.buttonStatus.setBackgroundResource(R.drawable.shape_order_gray);

                holder.goodsJF.setVisibility(View.GONE);
                holder.buttonStatus.setOnClickListener(v -> {

                    Intent intent = new Intent(context, EvaluateSucceedActivity.class);
                    // Both extras are Strings built by concatenation, so a null value arrives as
                    // the text "null".
                    intent.putExtra("orderId",mList.get(position).getGmrid()+"");
                    intent.putExtra("pp",mList.get(position).getCppp()+"");
                    context.startActivity(intent);

                });
            }

        }else {
            // Outside evaluate mode, the button and the points hint are both removed from the
            // layout.
            holder.buttonStatus.setVisibility(View.GONE);
            holder.goodsJF.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
            // mList must be non-null from the constructor onward, because there is no null check
            // here.
            return mList.size();
    }

    /**
     * Optional row-click callback that stays null until setOnOrderItemClick is called; taps are
     * ignored while it is null.
     */
    private OnOrderItemClick onOrderItemClick = null;

    public void setOnOrderItemClick(OnOrderItemClick onOrderItemClick){
        this.onOrderItemClick = onOrderItemClick;

    }
    @Override
    public void onClick(View v) {
        if (onOrderItemClick!=null){
            onOrderItemClick.OnItemClick((Integer) v.getTag());
        }
    }

    /**
     * Ids equal positions, so the same item gets a different id if the list order changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    public  class  EvaluatedGoodsListHolder extends BaseViewHolder {

        public ImageView goodsImg;
        public TextView goodsName;
        public TextView goodsNum;
        public TextView goodsPrice;
        public TextView buttonStatus;
        public TextView goodsJF;

        public EvaluatedGoodsListHolder(View itemView) {
            super(itemView);

            goodsImg = itemView.findViewById(R.id.goods_img);
            goodsName = itemView.findViewById(R.id.goods_name);
            goodsPrice = itemView.findViewById(R.id.goods_price);
            buttonStatus = itemView.findViewById(R.id.button_status);
            goodsJF = itemView.findViewById(R.id.tv_jifen);

        }
    }

    /**
     * Implemented by the owning screen to start a review for the given item id and row index.
     */
    public interface EvaluateOrderListener {

        void evaluate(String orderId,int position);

    }
}
