/*
 * Subclass of FragmentShop2 that supplies its view and wiring. It inflates frag_shop when the
 * parent returns no view, looks up the layout's widgets by id into the parent's fields and then
 * calls initViews, so initViews always sees those fields set. Registration runs in onCreate
 * through a notifier that is installed only for that call, and onViewCreated fires it. The network
 * result and failure callbacks are overridden to post the parent's handling onto the main looper,
 * so their view updates run on the main thread whichever thread calls them.
 */
package com.syrovel.jjy.fragment.shop;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import java.io.IOException;

public final class FragmentShop2_ extends FragmentShop2
    implements HasViews, OnViewChangedListener {

    /**
     * Notifier that holds this fragment as listener. It fires once per created view.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    private View contentView_;

    /**
     * Bound to the main looper, so posted callbacks always run on the UI thread.
     */
    private Handler handler_ = new Handler(Looper.getMainLooper());

    /**
     * Returns null before the view exists and after onDestroyView, instead of looking anything up.
     */
    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so init_ registers with it, then puts the previous
        // notifier back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // frag_shop is used only when the parent supplies no view.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.frag_shop, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared first so that lookups after this return null.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener((OnViewChangedListener) this);
    }

    /**
     * Binds every view field before calling initViews, which reads them.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        refreshLayout = (SwipeRefreshLayout) hasViews.findViewById(R.id.refresh_layout);
        total_price_text = (TextView) hasViews.findViewById(R.id.total_price_text);
        recyclerView = (RecyclerView) hasViews.findViewById(R.id.recycler_view);
        cartLayout = (RelativeLayout) hasViews.findViewById(R.id.cart_layout);
        rootView = hasViews.findViewById(R.id.rootView);
        select_all_box = (CheckBox) hasViews.findViewById(R.id.select_all_box);
        likeGridView = (GridView) hasViews.findViewById(R.id.like_grid_view);
        empty_cart_layout = (LinearLayout) hasViews.findViewById(R.id.empty_cart_layout);
        settleButton = (Button) hasViews.findViewById(R.id.settle_button);
        initViews();
    }

    @Override
    public void onCartRefreshed(final String content) {
        // The parent's handler runs later on the main thread with the same arguments. This method
        // itself returns at once.
        handler_.post(new Runnable() {
            @Override
            public void run() {
                FragmentShop2_.super.onCartRefreshed(content);
            }
        });
    }

    @Override
    public void onDeleteResult(final View view, final String content, final int position) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                FragmentShop2_.super.onDeleteResult(view, content, position);
            }
        });
    }

    @Override
    public void onModifyFailed(final View view, final IOException e) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                FragmentShop2_.super.onModifyFailed(view, e);
            }
        });
    }

    @Override
    public void onSelectResult(final View view, final String content, final int position) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                FragmentShop2_.super.onSelectResult(view, content, position);
            }
        });
    }

    @Override
    public void onCartRequestFailed(final IOException e) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                FragmentShop2_.super.onCartRequestFailed(e);
            }
        });
    }

    @Override
    public void onDeleteFailed(final View view, final IOException e) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                FragmentShop2_.super.onDeleteFailed(view, e);
            }
        });
    }

    @Override
    public void onSelectFailed(final View view, final IOException e) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                FragmentShop2_.super.onSelectFailed(view, e);
            }
        });
    }

    @Override
    public void onQuantityResult(final View view, final String content, final int position) {
        handler_.post(new Runnable() {
            @Override
            public void run() {
                FragmentShop2_.super.onQuantityResult(view, content, position);
            }
        });
    }

}
