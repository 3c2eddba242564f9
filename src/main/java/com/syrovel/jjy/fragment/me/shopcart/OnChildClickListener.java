/*
 * Callback for a tap on a view inside a list row, given the row position.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.view.View;

public abstract interface OnChildClickListener
{
  public abstract void onChildClick(View view, int position);
}
