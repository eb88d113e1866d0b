/*
 * Lists a user's saved addresses, each with a check icon that follows the bean's select flag and a
 * one-line address text. The parts joined into that text depend on how ZxCityUtils classifies the
 * province. Tapping the address area passes the row position, area code and address id to the
 * AddressDetailDialog area-select listener. upData replaces the list reference and redraws all
 * rows.
 */
package com.raltenia.gift.giftdata.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.ProductDetailDTBean;
import com.raltenia.gift.giftui.base.BaseViewHolder;
import com.raltenia.gift.giftui.dialog.AddressDetailDialog;
import com.raltenia.gift.giftutils.ZxCityUtils;

import java.util.List;

public class DetailCitySelectListAdapter extends RecyclerView.Adapter<DetailCitySelectListAdapter.ViewHolder> implements View.OnClickListener {
    private Context context;
    private List<ProductDetailDTBean.DatasBean.ItemUserAddressBean> mList;
    private AddressDetailDialog.OnAreaSelectListener onAreaSelectListener;

    public DetailCitySelectListAdapter(Context context, List<ProductDetailDTBean.DatasBean.ItemUserAddressBean> mList, AddressDetailDialog.OnAreaSelectListener onAreaSelectListener) {
        this.context = context;
        this.mList = mList;
        this.onAreaSelectListener = onAreaSelectListener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_detail_city_select_list, parent, false);
        view.setOnClickListener(this);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The icon only mirrors isIsSelect; this adapter never changes that flag itself.
        holder.ivCheck.setImageResource(mList.get(position).isIsSelect() ? R.drawable.check_blue : R.drawable.icon_detail_city_uncheck);
        // Provinces matching isZxCity join province, area and street, leaving out the city; those
        // matching isGATCity join only province and street; all others join province, city, area
        // and street.
        if (ZxCityUtils.isZxCity(mList.get(position).getProvince())){
            holder.tvAddress.setText(mList.get(position).getProvince() + mList.get(position).getArea() + mList.get(position).getAddress());
        }else if (ZxCityUtils.isGATCity(mList.get(position).getProvince())){
            holder.tvAddress.setText(mList.get(position).getProvince() + mList.get(position).getAddress());
        }else {
            holder.tvAddress.setText(mList.get(position).getProvince() + mList.get(position).getCity() + mList.get(position).getArea() + mList.get(position).getAddress());
        }
        // The listener is reattached on each bind, so the captured position always matches the row
        // currently shown.
        holder.llAddress.setOnClickListener(view -> {
            // Appending "" turns the address id into a String, e.g. 15 becomes "15".
            onAreaSelectListener.onAreaSelectClick(position,mList.get(position).getAreaCode(), mList.get(position).getAddId()+"");
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list yields zero rows, so a null list is tolerated here.
        if (mList != null && mList.size() > 0){
            return mList.size();
        }
        return 0;
    }

    public void upData(List<ProductDetailDTBean.DatasBean.ItemUserAddressBean> mList){
        this.mList = mList;
        notifyDataSetChanged();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onClick(View v) {

    }

    public class ViewHolder extends BaseViewHolder{
        private ImageView ivCheck;
        private TextView tvAddress;
        private LinearLayout llAddress;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivCheck = itemView.findViewById(R.id.iv_check);
            tvAddress = itemView.findViewById(R.id.tv_address);
            llAddress = itemView.findViewById(R.id.ll_address);
        }
    }
}
