/*
 * Binds a list of consignee addresses to RecyclerView rows, showing the name, the phone with
 * spaces removed, an address built from state, city, area and street, and a tag when the entry's
 * add code is 1. A tap on the edit icon sends the bound position and the address id as a string to
 * the edit listener, while a tap elsewhere on the row sends the position to the item click
 * listener. When the trade flag is set, only the first row shows the check mark. upData swaps in a
 * new list and redraws every row.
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
import com.raltenia.gift.giftdata.bean.AddressListBean;
import com.raltenia.gift.giftdata.interfaces.AddressEditListener;
import com.raltenia.gift.giftdata.interfaces.BaseItemClickListener;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftutils.ZxCityUtils;

import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ViewHolder> implements View.OnClickListener {

    private List<AddressListBean.DatasBean.ConsigneeAddressBean> mList;
    private Context context;
    private AddressEditListener addressEditListener;
    /**
     * Boxed flag that binding unboxes, so it must be non-null before any row is bound.
     */
    private Boolean IsTrade;//true 时首条显示选中标记
    private BaseItemClickListener baseItemClickListener;

    public AddressListAdapter(Context context, List<AddressListBean.DatasBean.ConsigneeAddressBean> mList, AddressEditListener addressEditListener, BaseItemClickListener baseItemClickListener, Boolean IsTrade) {
        this.context = context;
        this.mList = mList;
        this.addressEditListener = addressEditListener;
        this.baseItemClickListener = baseItemClickListener;
        this.IsTrade = IsTrade;
    }

    /**
     * Keeps the given list reference rather than a copy and redraws all rows, so later changes to
     * that list show on the next bind.
     */
    public void upData(List<AddressListBean.DatasBean.ConsigneeAddressBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_address_list, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // Strips every space, so "138 1234 5678" is shown as "13812345678".
        viewHolder.tvPhone.setText(mList.get(position).getToMobile().replace(" ", ""));
        // Picks the address parts by state: for state A, city B, area C, street D this shows "ACD"
        // when isZxCity holds, "AD" when isGATCity holds, and "ABCD" otherwise.
        if (ZxCityUtils.isZxCity(mList.get(position).getToState())) {
            viewHolder.tvAddress.setText(mList.get(position).getToState() + mList.get(position).getToArea() + mList.get(position).getToAddress());
        }else if(ZxCityUtils.isGATCity(mList.get(position).getToState())){
            viewHolder.tvAddress.setText(mList.get(position).getToState() + mList.get(position).getToAddress());
        } else {
            viewHolder.tvAddress.setText(mList.get(position).getToState() + mList.get(position).getToCity() + mList.get(position).getToArea() + mList.get(position).getToAddress());
        }
        viewHolder.tvName.setText(mList.get(position).getToName());
        // Both branches set the visibility because holders are recycled and would otherwise keep
        // the tag from an earlier row.
        if (mList.get(position).getAddCode() == 1) {
            viewHolder.tvTag.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tvTag.setVisibility(View.GONE);
        }
        // The listener captures the position from bind time; the address id is joined with an
        // empty string to pass it as text.
        viewHolder.ivAddressEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addressEditListener.onAddressEditLister(position, mList.get(position).getAddId() + "");
            }
        });

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                baseItemClickListener.onItemClick(position);
            }
        });
        // Every branch sets the check mark's visibility, so a recycled holder from row 0 loses its
        // mark when it binds another row.
        if (IsTrade) {
            if (position == 0) {
                viewHolder.ivCheck.setVisibility(View.VISIBLE);

            } else {
                viewHolder.ivCheck.setVisibility(View.GONE);
            }
        } else {
            viewHolder.ivCheck.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {

    }

    /**
     * A null list counts as empty rather than failing.
     */
    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    /**
     * Ids equal positions, so they follow the slot and not the address entry.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Looks up each child view once, when the row is inflated, so binding only sets values.
     */
    public class ViewHolder extends BaseViewHolder {
        TextView tvName;
        TextView tvAddress;
        TextView tvPhone;
        TextView tvTag;
        ImageView ivAddressEdit;
        ImageView ivCheck;

        public ViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvAddress = (TextView) view.findViewById(R.id.tv_address);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone);
            tvTag = view.findViewById(R.id.tv_tag);
            ivAddressEdit = view.findViewById(R.id.iv_address_edit);
            ivCheck = view.findViewById(R.id.iv_check);
        }
    }
}
