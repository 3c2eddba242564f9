/*
 * Subclass that binds the layout and views for FragmentMain. It keeps the inflated root view, and
 * when onViewCreated fires its notifier it looks up webView and containerLayout and then calls
 * initView.
 */
package com.syrovel.jjy.fragment.main;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FragmentMain_
  extends FragmentMain
  implements HasViews, OnViewChangedListener
{
  private View rootView;
  private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  
  private void injectAnnotations(Bundle savedInstanceState)
  {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }
  
  @Override
  public View findViewById(int id)
  {
    // Null before onCreateView and after onDestroyView, so lookups at those times return null.
    if (this.rootView == null) {
      return null;
    }
    return this.rootView.findViewById(id);
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    // Registration during onCreate goes to whichever notifier is current, so this instance's
    // notifier is swapped in and the previous one is restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
    injectAnnotations(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.rootView = super.onCreateView(inflater, container, savedInstanceState);
    if (this.rootView == null) {
      // Falls back to inflating its own layout when the superclass returns no view.
      this.rootView = inflater.inflate(2130903171, container, false);
    }
    return this.rootView;
  }
  
  @Override
  public void onDestroyView()
  {
    this.rootView = null;
    super.onDestroyView();
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);
    this.onViewChangedNotifier_.notifyViewChanged(this);
  }
  
  @Override
  public void onViewChanged(HasViews hasViews)
  {
    // Both views must be found here before initView, which dereferences webView.
    this.webView = ((WebView)hasViews.findViewById(2131558900));
    this.containerLayout = ((FrameLayout)hasViews.findViewById(2131558588));
    initView();
  }
}
