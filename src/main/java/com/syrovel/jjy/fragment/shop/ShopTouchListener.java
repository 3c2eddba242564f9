package com.syrovel.jjy.fragment.shop;

import android.view.MotionEvent;
import android.view.View;

import com.apkfuns.logutils.a_2;

class ShopTouchListener
implements View.OnTouchListener
{
final FragmentShop shop;

ShopTouchListener(FragmentShop fragmentShop)
{
  this.shop = fragmentShop;
}

  @Override
  public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
  {
      a_2.a("触摸 " + this.shop.priceReady);
      this.shop.priceReady = true;
      return false;
  }
}
