/*
 * Renders a flat list of category entries in which "礼品", "鲜花" and "蛋糕" become header rows and
 * every other entry becomes an ordinary row. getItemViewType picks the type from the entry's
 * value, onCreateViewHolder inflates the matching layout, and onBindViewHolder casts the holder by
 * that type and shows the entry's string form. The list is kept by reference from the constructor.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftutils.LogUtil;

import java.util.ArrayList;

public class FenLeiTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final int TEAM = 0;
    /**
     * View type for ordinary rows; TEAM (0) marks header rows.
     */
    public static final int TEAMINFO = 0 + 1;
    private OnTypeListener onTypeListener;
    private Context context;
    /**
     * Holds mixed objects. Header checks use equals against Strings, so only String entries can be
     * headers, and every entry is shown through its toString via concatenation.
     */
    private ArrayList<Object> list;


    public FenLeiTypeAdapter(Context context, ArrayList<Object> list,OnTypeListener onTypeListener) {
        this.context = context;
        this.list = list;
        this.onTypeListener = onTypeListener;
        LogUtil.e("xgxg",list.size()+"");
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LogUtil.e("xgxg",list.size()+"");
        RecyclerView.ViewHolder holder = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // Starts with a header holder so the TEAM case needs no work. Only TEAMINFO replaces it
        // with the ordinary-row layout, and any other view type would also get the header layout.
        holder = new TeamHolder(inflater.inflate(R.layout.layout_fenlei_type, viewGroup, false));

        switch (viewType) {
            case TEAM://头
              break;
            //普通类型
            case TEAMINFO:
                holder = new TeamInfoHolder(inflater.inflate(R.layout.layout_fenlei_type_info, viewGroup, false));
                break;

        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast below is sound because the holder's type is the one getItemViewType returned
        // when the holder was created.
        int viewType = holder.getItemViewType();
        switch (viewType) {
            case TEAM:
                TeamHolder teamHolder = (TeamHolder) holder;
                teamHolder.type.setText(list.get(position)+"");
                break;
            case TEAMINFO://普通类型
                TeamInfoHolder teamInfoHolder = (TeamInfoHolder) holder;
                teamInfoHolder.name.setText(list.get(position)+"");
                break;

        }
    }


    @Override
    public int getItemCount() {
        return list.size();

    }

    /**
     * 判断当前item类型（判断头部）
     */
    @Override
    public int getItemViewType(int position) {
        // Matching is exact. For example, a list holding "礼品", any other name and "蛋糕" yields
        // types 0, 1, 0: header, ordinary row, header.
        if (list.get(position).equals("礼品")||list.get(position).equals("鲜花")||list.get(position).equals("蛋糕")){
            return TEAM;
        }else{
            return TEAMINFO;
        }
    }



    private class TeamHolder extends RecyclerView.ViewHolder {
        TextView type;

        TeamHolder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_type);
        }
    }

    /**
     * 详情普通条目
     */
    private class TeamInfoHolder extends  RecyclerView.ViewHolder {
        TextView name;
        TeamInfoHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
        }
    }

    /**
     * Stored at construction; reports a flag together with an item code's name and value.
     */
    public  interface OnTypeListener {
        void onTypeClick(int flag, String itemCodeName, String itemCodeValue);
    }


}
