/*
 * Builds the feed of shared-order posts. Each card shows a picture sized to its aspect ratio, the
 * author's avatar and nickname, the text, and a like counter whose colour and icon reflect whether
 * the post is already liked. Taps are not acted on here: they go to OnItemListener as a string tag
 * plus position, "zan" for the like counter and "item" for the rest of the card. The like state on
 * screen changes only once the bean is updated and upData is called.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.ShaiDanBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.views.RoundImageView;
import com.raltenia.gift.giftutils.DipUtils;
import com.raltenia.gift.giftutils.GlideApp;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.ZanNumUtils;

import java.util.List;

/**
 * 描述：晒单适配器
 */
public class ShaiDandapter extends RecyclerView.Adapter<ShaiDandapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    /**
     * Posts in display order. A null list counts as zero rows.
     */
    private List<ShaiDanBean.DatasBean.ListBean> mList;
    private OnItemListener onItemListener;

    public ShaiDandapter(Context context, List<ShaiDanBean.DatasBean.ListBean> mList, OnItemListener onItemListener) {
        this.context = context;
        this.mList = mList;
        this.onItemListener = onItemListener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shaidan, viewGroup, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    public void upData(List<ShaiDanBean.DatasBean.ListBean> mList) {
        LogUtil.e("shaidan", "notify");
        // Replaces the list and redraws every card, which is how a changed like flag or count
        // becomes visible.
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int i) {
        //按图片宽高比设置控件高度
        if (mList.get(i).getWidth() > 0 && mList.get(i).getHeight() > 0) {
            // The height is derived from the layout width and the image's pixel size using integer
            // arithmetic. For a width of 300 and an 800x600 picture, 300*600/800 gives 225.
            ViewGroup.LayoutParams linearParams = viewHolder.img.getLayoutParams();
            linearParams.height = linearParams.width * mList.get(i).getHeight() / mList.get(i).getWidth();
            viewHolder.img.setLayoutParams(linearParams);
            LogUtil.e("viewHolder.img.getWidth()", linearParams.height + "");
        } else {
            // Unless both dimensions are above zero the ratio cannot be computed, so the card
            // falls back to 150dp converted to pixels. Setting the height in both branches also
            // resets a recycled holder.
            ViewGroup.LayoutParams linearParams = viewHolder.img.getLayoutParams();
            linearParams.height = DipUtils.dip2px(context, 150);
            viewHolder.img.setLayoutParams(linearParams);
        }


        //设置单品图片
        GlideApp.with(context).load(mList.get(i).getEvaluationPic()).into(viewHolder.img);
        GlideApp.with(context).load(mList.get(i).getAvator()).into(viewHolder.ivHead);

        viewHolder.tvContent.setText(mList.get(i).getContent());  //内容
        viewHolder.tvName.setText(mList.get(i).getNickName());  //用户名
        // The follow count is turned into a string before being passed to ZanNumUtils.initNumber
        // for display.
        viewHolder.tvZan.setText(ZanNumUtils.initNumber(mList.get(i).getFollows() + ""));  //点赞数

        //设置是否点赞
        if (mList.get(i).isIsFollow()) {
            viewHolder.tvZan.setTextColor(context.getResources().getColor(R.color.base_orange));
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are first
            // set to its minimum size; without that the icon would not appear.
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_zan_selecter);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tvZan.setCompoundDrawables(drawable, null, null, null);
        } else {
            viewHolder.tvZan.setTextColor(context.getResources().getColor(R.color.color_232628));
            Drawable drawable = context.getResources().getDrawable(R.drawable.icon_zan_defalut);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            viewHolder.tvZan.setCompoundDrawables(drawable, null, null, null);
        }

        // The like counter sends "zan" and the whole card sends "item". Because the counter has
        // its own listener, a tap on it is handled there and does not reach the card's listener.
        viewHolder.tvZan.setOnClickListener(v -> {
            onItemListener.onItemClick("zan", i);
        });

        viewHolder.itemView.setOnClickListener(v -> {
            onItemListener.onItemClick("item", i);
        });
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }


    @Override
    public void onClick(View view) {

    }

    public interface OnItemListener {
        void onItemClick(String type, int position);
    }

    public class ViewHolder extends BaseViewHolder {
        private RoundImageView img, ivHead;
        private TextView tvContent, tvName, tvZan;

        public ViewHolder(View view) {
            super(view);
            img = (RoundImageView) view.findViewById(R.id.img);
            ivHead = (RoundImageView) view.findViewById(R.id.iv_head);
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvZan = (TextView) view.findViewById(R.id.tv_zan);
        }
    }
}
