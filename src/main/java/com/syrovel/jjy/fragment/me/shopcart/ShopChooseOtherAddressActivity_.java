/*
 * Subclass of the address chooser that wires its views through androidannotations. onCreate
 * installs this activity's notifier, registers the activity as listener, runs the parent onCreate,
 * restores the previous notifier and then sets the layout. Every setContentView variant fires the
 * notifier, which calls onViewChanged to bind addressListView and run initViews.
 */
package com.syrovel.jjy.fragment.me.shopcart;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.shop.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ShopChooseOtherAddressActivity_
  extends ShopChooseOtherAddressActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

  private void injectExtras(Bundle savedInstanceState) {
    // Registration must happen while this activity's notifier is installed, or the later
    // setContentView would not reach onViewChanged; savedInstanceState is not used here.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // The list view is bound before initViews runs, so initViews can use it.
    this.addressListView = ((RecyclerView)hasViews.findViewById(R.id.shopchooseoaddress_list_view));
    initViews();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.viewNotifier);
    injectExtras(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    setContentView(R.layout.shop_choose_other_address);
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.viewNotifier.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.viewNotifier.notifyViewChanged(this);
  }
}
