/*
 * Supplies the view for the unpaid order list. It inflates a layout when the parent returns none,
 * binds the recycler by id once the view exists, then calls onViewPrepared to start loading. A
 * view-change notifier links these steps: onCreate installs this instance's notifier while the
 * parent's onCreate runs and registers this object as its listener, and onViewCreated fires it.
 * findViewById searches only the inflated root, which is dropped when the view is destroyed.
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

public final class PageFragment_Order_NoPay_
    extends PageFragment_Order_NoPay
    implements HasViews, OnViewChangedListener
{


    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around super.onCreate and the previous one is restored
        // afterwards, so the registration in init_ lands on this instance's notifier without
        // replacing any outer one.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Used only when the parent builds no view of its own.
            contentView_ = inflater.inflate(2130903178, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so every lookup returns
        // null.
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onDestroyView() {
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Runs from onViewCreated, so the recycler is assigned before onViewPrepared can reach
        // loadData.
        recyclerView = ((EasyRecyclerView) hasViews.findViewById(R.id.recycler));
        onViewPrepared();
    }

}
