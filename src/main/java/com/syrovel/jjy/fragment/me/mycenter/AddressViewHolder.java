/*
 * Holds the address, consignee and default-marker views of one address row and turns a tap on the
 * whole row into onItemClick with the row's adapter position.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AddressViewHolder
  extends RecyclerView.ViewHolder
  implements View.OnClickListener
{
  TextView addressText;
  TextView consigneeText;
  ImageView defaultImage;
  private OnItemClickListener listener;
  
  public AddressViewHolder(View itemView, OnItemClickListener listener)
  {
    super(itemView);
    addressText = ((TextView)itemView.findViewById(2131558631));
    consigneeText = ((TextView)itemView.findViewById(2131559007));
    defaultImage = ((ImageView)itemView.findViewById(2131558766));
    this.listener = listener;
    itemView.setOnClickListener(this);
  }
  
  @Override
  public void onClick(View view)
  {
    if (listener != null) {
      // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the row is being removed;
      // the value is passed on unchanged.
      listener.onItemClick(view, getAdapterPosition());
    }
  }
}
