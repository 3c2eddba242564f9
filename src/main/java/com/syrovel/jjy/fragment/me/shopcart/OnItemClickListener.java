/*
 * Callback for a tap on a whole list row, given the row position.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

public abstract interface OnItemClickListener
{
  public abstract void onItemClick(View view, int position);
}
