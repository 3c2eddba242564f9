/*
 * Shows the saved addresses in a RecyclerView. The RecyclerView builds each row through
 * onCreateViewHolder, which calls createItemViewHolder, and fills it through onBindViewHolder,
 * which calls bindItem. A row whose address id matches the logged-in user's stored address gets a
 * different marker image.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.shop.MyApplication;
import com.syrovel.jjy.entity.AddressBean;

import java.util.List;

public class AddressAdapter
  extends RecyclerView.Adapter
{
  private List<AddressBean> addresses;
  private Context context;
  /**
   * Handed to each view holder when the holder is created, so set it before rows are first built;
   * holders created earlier keep the listener they were given.
   */
  private OnItemClickListener listener;
  private LayoutInflater inflater;
  
  public AddressAdapter(List<AddressBean> addresses, Context context)
  {
    this.addresses = addresses;
    this.context = context;
    this.inflater = LayoutInflater.from(context);
  }
  
  public AddressViewHolder createItemViewHolder(ViewGroup parent, int viewType)
  {
    return new AddressViewHolder(this.inflater.inflate(2130903187, parent, false), this.listener);
  }
  
  public void bindItem(AddressViewHolder holder, int position)
  {
    AddressBean addressBean = this.addresses.get(position);
    // A user with no stored address gets the unmarked image on every row.
    if ((MyApplication.getInstance().userBean.address != null) && (MyApplication.getInstance().userBean.address.address_id == addressBean.address_id)) {
      holder.defaultImage.setImageResource(2130837630);
    } else {
      holder.defaultImage.setImageResource(2130837627);
    }
    // Joins the four parts with hyphens, e.g. A, B, C and No. 5 give A-B-C-No. 5.
    holder.addressText.setText(addressBean.province_name + "-" + addressBean.city_name + "-" + addressBean.district_name + "-" + addressBean.address);
    holder.consigneeText.setText(addressBean.consignee + "，" + addressBean.mobile);
  }
  
  @Override
  public int getItemCount()
  {
    return this.addresses.size();
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
  {
    bindItem((AddressViewHolder)holder, position);
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    return createItemViewHolder(parent, viewType);
  }
  
  public void setOnItemClickListener(OnItemClickListener listener)
  {
    this.listener = listener;
  }
}
