/*
 * Shows a grouped filter list from one flat list of objects. ClassificationsBean entries become
 * group headings (TEAM, layout_xg_type) and MapBean entries become selectable options (TEAMINFO,
 * layout_xg_type_info). getItemViewType decides the type with instanceof, onCreateViewHolder
 * inflates to match, and onBindViewHolder casts back to the same bean class, so each slot's class
 * must stay consistent across the three. Tapping an option reports position, type code and text to
 * OnTypeListener. The caller owns the selected flags and must refresh the adapter after changing
 * them.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.XGListBean;
import com.raltenia.gift.giftutils.LogUtil;

import java.util.ArrayList;

public class XGTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Both values are used as view types. They must match the cases in getItemViewType,
     * onCreateViewHolder and onBindViewHolder.
     */
    public static final int TEAM = 0;
    public static final int TEAMINFO = 1;
    private Context context;
    /**
     * Mixed headings and options in display order. It is read without a null check, so it must be
     * non-null.
     */
    private ArrayList<Object> list;
    private OnTypeListener onTypeListener;

    public XGTypeAdapter(Context context, ArrayList<Object> list, OnTypeListener onTypeListener) {
        this.context = context;
        this.list = list;
        this.onTypeListener = onTypeListener;
        // Logs the item count under the "xgxg" tag.
        LogUtil.e("xgxg", list.size() + "");

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int vt) {
        LogUtil.e("xgxg", list.size() + "");
        RecyclerView.ViewHolder vh = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // 根据返回的Type绑定不同的视图
        switch (vt) {
            case TEAMINFO:
                vh = new TeamInfoHolder(inflater.inflate(R.layout.layout_xg_type_info, parent, false));
                break;
            case TEAM:
            // The -1 returned for an object of any other class also lands here, giving it a
            // heading holder.
            default:
                vh = new TeamHolder(inflater.inflate(R.layout.layout_xg_type, parent, false));
                break;

        }
        return vh;
    }

    public interface OnTypeListener {
        void onTypeClick(int position, String typeCode, String typeName);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        //根据不同的ViewType绑定不同的
        switch (holder.getItemViewType()) {
            case TEAM:
                TeamHolder teamHolder = (TeamHolder) holder;
                // The heading text comes from the ClassificationsBean's type.
                teamHolder.type.setText((((XGListBean.DatasBean.ClassificationsBean) list.get(position)).getType()));
                break;
            case TEAMINFO:
                TeamInfoHolder teamInfoHolder = (TeamInfoHolder) holder;

                // Both branches set the image and colour so recycled option rows do not keep an
                // earlier selection.
                if (((XGListBean.DatasBean.ClassificationsBean.MapBean) list.get(position)).isSelected()) {
                    teamInfoHolder.img.setVisibility(View.VISIBLE);
                    teamInfoHolder.name.setTextColor(context.getResources().getColor(R.color.color_FF5E5B));
                } else {
                    teamInfoHolder.img.setVisibility(View.INVISIBLE);
                    teamInfoHolder.name.setTextColor(context.getResources().getColor(R.color.color_232628));
                }
                teamInfoHolder.name.setText((((XGListBean.DatasBean.ClassificationsBean.MapBean) list.get(position)).getText()));

                // Only the name is clickable. The position, type code and text go to the listener,
                // which decides what selecting means.
                teamInfoHolder.name.setOnClickListener(v ->
                        onTypeListener.onTypeClick(position, ((XGListBean.DatasBean.ClassificationsBean.MapBean) list.get(position)).getTypeCode(), ((XGListBean.DatasBean.ClassificationsBean.MapBean) list.get(position)).getText()));


                break;

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        //根据不同的数据返回不同的ViewType
        if (list.get(position) instanceof XGListBean.DatasBean.ClassificationsBean) {
            return TEAM;
        } else if (list.get(position) instanceof XGListBean.DatasBean.ClassificationsBean.MapBean) {
            return TEAMINFO;
        } else {
            return -1;
        }
    }

    // 下面就是各个ViewHolder
    private class TeamHolder extends RecyclerView.ViewHolder {
        TextView type;

        TeamHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_type);
        }
    }

    private class TeamInfoHolder extends RecyclerView.ViewHolder {
        TextView name;
        ImageView img;

        TeamInfoHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            img = itemView.findViewById(R.id.img);
        }
    }

}
