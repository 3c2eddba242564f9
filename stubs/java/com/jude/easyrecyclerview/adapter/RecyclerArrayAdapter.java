// Stand-in for com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter (EasyRecyclerView library): an adapter over a
// list of items with header views and a footer that shows the load-more view (asking for the next page when it
// comes into sight) or the no-more view.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface ItemView {
        View onCreateView(ViewGroup parent);

        void onBindView(View headerView);
    }

    private static final int TYPE_FOOTER = -1;
    private static final int TYPE_HEADER = -2;
    private static final int STATE_NONE = 0, STATE_MORE = 1, STATE_NO_MORE = 2;

    protected final Context context;
    /**
     * The list is changed here without any lock; the library's adapter guards its list with a lock
     * object.
     */
    private final List<T> objects = new ArrayList<>();
    private final List<ItemView> headers = new ArrayList<>();
    private boolean notifyOnChange = true;
    private int moreRes;
    private OnLoadMoreListener moreListener;
    private int noMoreRes;
    private View noMoreView;
    private int state = STATE_NONE;
    private boolean loadingMore;

    public RecyclerArrayAdapter(Context context) {
        this.context = context;
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    public void setMore(int res, OnLoadMoreListener listener) {
        moreRes = res;
        moreListener = listener;
    }

    public void setNoMore(int res) {
        noMoreRes = res;
    }

    public void setNoMore(View view) {
        noMoreView = view;
    }

    public void stopMore() {
        state = STATE_NO_MORE;
        loadingMore = false;
        notifyDataSetChanged();
    }

    public void addHeader(ItemView view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void setNotifyOnChange(boolean notifyOnChange) {
        this.notifyOnChange = notifyOnChange;
    }

    public void addAll(Collection<? extends T> collection) {
        if (collection != null) {
            objects.addAll(collection);
        }
        if (moreListener != null) {
            state = collection == null || collection.isEmpty() ? STATE_NO_MORE : STATE_MORE;
            loadingMore = false;
        }
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public void insert(T object, int index) {
        objects.add(index, object);
        if (notifyOnChange) {
            notifyItemInserted(headers.size() + index);
        }
    }

    public void remove(T object) {
        int index = objects.indexOf(object);
        if (objects.remove(object) && notifyOnChange) {
            notifyItemRemoved(headers.size() + index);
        }
    }

    public void clear() {
        objects.clear();
        state = STATE_NONE;
        loadingMore = false;
        if (notifyOnChange) {
            notifyDataSetChanged();
        }
    }

    public int getCount() {
        return objects.size();
    }

    public T getItem(int position) {
        return objects.get(position);
    }

    private boolean hasFooter() {
        return (state == STATE_MORE && moreRes != 0) || (state == STATE_NO_MORE && (noMoreView != null || noMoreRes != 0));
    }

    @Override
    public int getItemCount() {
        return headers.size() + objects.size() + (hasFooter() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            // Header view types count down from -2 by position here (first header -2, second -3),
            // where the library uses each header's hashCode as its type.
            return TYPE_HEADER - position;
        }
        // Every data row gets type 0 here, so OnCreateViewHolder always receives 0; the library
        // lets a subclass pick row types by overriding getViewType.
        return position - headers.size() < objects.size() ? 0 : TYPE_FOOTER;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOOTER) {
            FrameLayout footer = new FrameLayout(parent.getContext());
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new BaseViewHolder(footer);
        }
        if (viewType <= TYPE_HEADER) {
            return new BaseViewHolder(headers.get(TYPE_HEADER - viewType).onCreateView(parent));
        }
        return OnCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        int type = getItemViewType(position);
        if (type == TYPE_FOOTER) {
            bindFooter((FrameLayout) holder.itemView);
        } else if (type <= TYPE_HEADER) {
            headers.get(position).onBindView(holder.itemView);
        } else {
            holder.setData(getItem(position - headers.size()));
        }
    }

    private void bindFooter(FrameLayout footer) {
        footer.removeAllViews();
        View view;
        if (state == STATE_MORE) {
            view = LayoutInflater.from(footer.getContext()).inflate(moreRes, footer, false);
            if (!loadingMore) {
                loadingMore = true;
                // asked after the layout pass, so the listener may change the list at once
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        moreListener.onLoadMore();
                    }
                });
            }
        } else if (noMoreView != null) {
            view = noMoreView;
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
        } else {
            view = LayoutInflater.from(footer.getContext()).inflate(noMoreRes, footer, false);
        }
        footer.addView(view);
    }
}
