/*
 * Sets shop.handleCheckEvent on any touch, logging its previous value. It returns false, so the
 * view's normal touch handling still runs.
 */
package com.syrovel.jjy.fragment.shop;

import android.view.MotionEvent;
import android.view.View;

import com.apkfuns.logutils.LogUtils;

class ShopTouchListener
implements View.OnTouchListener
{
final FragmentShop shop;

ShopTouchListener(FragmentShop fragmentShop)
{
  this.shop = fragmentShop;
}

  @Override
  public boolean onTouch(View view, MotionEvent event)
  {
      LogUtils.d("触摸 " + this.shop.handleCheckEvent);
      this.shop.handleCheckEvent = true;
      return false;
  }
}
