/*
 * Opens GoodsDetailsActivity1 for a tapped cart row, passing that row's goods_id as a string extra
 * under GOODS_ID_KEY.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.content.Intent;
import android.view.View;

import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;

class GoodsClickListener
  implements OnItemClickListener
{
  final MyShopActivity activity;

  GoodsClickListener(MyShopActivity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onItemClick(View view, int position)
  {
    Intent intent = new Intent(this.activity, GoodsDetailsActivity1.class);
    // The position indexes the activity's goodsItems, so that list must line up with the adapter's
    // rows.
    intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, this.activity.goodsItems.get(position).goods_id + "");
    this.activity.startActivity(intent);
  }
}
