/*
 * Receives a tap on a list row with the tapped view and adapter position.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.view.View;

public abstract interface OnItemClickListener
{
  public abstract void onItemClick(View view, int position);
}
