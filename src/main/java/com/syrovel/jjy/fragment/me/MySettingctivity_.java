/*
 * Subclass that binds the settings screen's views. During onCreate it installs its own
 * OnViewChangedNotifier, and every setContentView variant then notifies it. That notifier calls
 * back onViewChanged, which looks up actionButton and runs initViews. The layout is set at the
 * very end of onCreate, after the previous notifier has been restored.
 */
package com.syrovel.jjy.fragment.me;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.shop.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MySettingctivity_ extends MySettingctivity
  implements HasViews, OnViewChangedListener
{
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // The swap makes the registration done in init go to this instance's notifier; restoring the
    // old notifier afterwards leaves the global one as it was.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    init(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
    // Setting the content triggers notifyViewChanged, so the button lookup and initViews happen
    // here, once the layout exists.
    setContentView(R.layout.activity_my_setting);
  }

  @Override
  public void onViewChanged(HasViews hasViews)
  {
    this.actionButton = ((Button)hasViews.findViewById(R.id.my_setting_action));
    initViews();
  }

  @Override
  public void setContentView(int layoutResID)
  {
    super.setContentView(layoutResID);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view, ViewGroup.LayoutParams params)
  {
    super.setContentView(view, params);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  @Override
  public void setContentView(View view)
  {
    super.setContentView(view);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }

  private void init(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
}
