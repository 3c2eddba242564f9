/*
 * Receives the gender string chosen in GenderDialog, either 男 or 女.
 */
package com.syrovel.jjy.fragment.me.mycenter;

public abstract interface OnGenderSelectedListener
{
  public abstract void onGenderSelected(String gender);
}
