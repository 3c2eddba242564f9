/*
 * Opens goods details for a tapped cart row. The position indexes shop.cartGoods, whose goods_id
 * is passed as a String extra, so the position must still be valid in cartGoods when the click
 * arrives.
 */
package com.syrovel.jjy.fragment.shop;

import android.content.Intent;
import android.view.View;

import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;
import com.syrovel.jjy.fragment.me.shopcart.OnItemClickListener;

class ShopCartItemClickListener
  implements OnItemClickListener
{
  final FragmentShop shop;

  ShopCartItemClickListener(FragmentShop shop)
  {
    this.shop = shop;
  }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this.shop.getActivity(), GoodsDetailsActivity1.class);
        intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, "" + this.shop.cartGoods.get(position).goods_id);
        this.shop.startActivity(intent);
    }
}
