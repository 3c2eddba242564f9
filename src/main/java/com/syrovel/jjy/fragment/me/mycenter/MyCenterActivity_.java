/*
 * Wires view setup into MyCenterActivity: every setContentView call notifies helper, which calls
 * back onViewChanged and so runs initViews once the layout exists.
 */
package com.syrovel.jjy.fragment.me.mycenter;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.syrovel.jjy.view.LayoutConfig;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@LayoutConfig(gravity = 2131099876)
public final class MyCenterActivity_
  extends MyCenterActivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
  
  private void injectDependencies(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // helper is the current notifier only while registration and super.onCreate run, so this
    // activity registers with helper; the previous notifier is then restored.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
    injectDependencies(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the layout last triggers helper, so initViews runs with this layout's views in
    // place.
    setContentView(2130903099);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    initViews();
  }
  
  @Override
  public void setContentView(int layoutResId)
  {
    super.setContentView(layoutResId);
    helper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    helper.notifyViewChanged(this);
  }
  
  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    helper.notifyViewChanged(this);
  }
}
