/*
 * Subclass that supplies the order-list layout for the awaiting-comment fragment and binds its
 * recycler view. onCreateView inflates fragment_order_recyclerview only when the superclass
 * returns no view, and it keeps the root for findViewById. After onViewCreated the notifier calls
 * onViewChanged, which assigns recyclerView and then calls start. The root is cleared when the
 * view is destroyed.
 */
package com.syrovel.jjy.fragment.me.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shop.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PageFragment_Order_NoComment_
    extends PageFragment_Order_NoComment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is active only during the superclass onCreate, so the
        // registration in init_ lands here. The previous notifier is then restored.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated fallback is used only when the superclass provides no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_order_recyclerview, container, false);
        }
        return rootView;
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onDestroyView() {
        rootView = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // recyclerView must be assigned before start, because start may call loadData, which
        // configures it.
        recyclerView = ((EasyRecyclerView) hasViews.findViewById(R.id.recyclerView));
        start();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        // Lookups go through the saved root, so they return null before the view exists and after
        // onDestroyView.
        if (rootView == null) {
            return null;
        }
        return rootView.findViewById(id);
    }

}
