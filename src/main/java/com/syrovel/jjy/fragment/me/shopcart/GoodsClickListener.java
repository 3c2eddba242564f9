package com.syrovel.jjy.fragment.me.shopcart;

import android.content.Intent;
import android.view.View;

import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;

class GoodsClickListener
  implements OnItemClickListener
{
  final MyShopActivity activity;

  GoodsClickListener(MyShopActivity paramMyShopActivity)
  {
    this.activity = paramMyShopActivity;
  }

  @Override
  public void onItemClick(View view, int position)
  {
    Intent localIntent = new Intent(this.activity, GoodsDetailsActivity1.class);
    localIntent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, this.activity.goodsItems.get(position).goods_id + "");
    this.activity.startActivity(localIntent);
  }
}
