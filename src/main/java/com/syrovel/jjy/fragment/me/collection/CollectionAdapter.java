/*
 * Binds collected goods to item_collection rows and, in selection mode, turns each row's checkbox
 * into a toggle. Tick state is keyed by rec id in checkedIds, so it does not depend on which
 * recycled view shows a row. Each toggle is forwarded to the OnItemCheckListener, which must be
 * set before selection mode is used. Row taps go through an OnItemClickListener that is handed to
 * each holder when it is created.
 */
package com.syrovel.jjy.fragment.me.collection;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shop.R;
import com.syrovel.jjy.entity.CollectionBean;
import com.syrovel.jjy.utils.GlideLoader;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    /**
     * Shared with the caller, not copied; changes the owner makes appear after
     * notifyDataSetChanged.
     */
    private List<CollectionBean.EcsGoodsCollectsEntity> items;
    /**
     * Public so the activity can flip it and then call notifyDataSetChanged; each bind reads it to
     * decide whether the checkbox shows.
     */
    public boolean selectionMode = false;
    private Context context;
    private LayoutInflater inflater;
    private OnItemCheckListener checkListener;
    private OnItemClickListener clickListener;
    /**
     * Rec ids currently ticked; bindHolder reads this set to pick the checkbox image.
     */
    private Set<Integer> checkedIds = new HashSet<>();
    public CollectionAdapter(List<CollectionBean.EcsGoodsCollectsEntity> items,Context context) {
        this.items = items;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent,viewType);

    }

    public void setCheckListener(OnItemCheckListener listener) {
        this.checkListener = listener;
    }

    public void setClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    public CollectionViewHolder createHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_collection, parent, false);
        CollectionViewHolder viewHolder = new CollectionViewHolder(view);
        // The click listener is attached only here, so a listener set after holders exist does not
        // reach those holders.
        if (clickListener != null) {
            viewHolder.setClickListener(clickListener);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CollectionViewHolder) holder, position);
    }

    public void bindHolder(CollectionViewHolder holder, int position) {
        GlideLoader.getInstance().load(context, "http://shop.example/" + items.get(position)
                .getGoods_img(), holder.image);
        holder.nameText.setText(items.get(position).getGoods_name());
        holder.briefText.setText(items.get(position).getGoods_brief());
        holder.priceText.setText(String.format(context.getResources().getString(R.string
                        .goodsdetail_price),
                items.get(position).getShop_price()));
        // Tick state comes from checkedIds rather than from the view, because a recycled view may
        // still carry another row's tags.
        boolean checked = checkedIds.contains(items.get(position).getRec_id());
        holder.checkBox.setImageResource(checked ? R.mipmap.checked : R.mipmap.uncheck);
        if (selectionMode) {
            holder.checkBox.setVisibility(View.VISIBLE);
            // The position and current tick state are stored as view tags so onClick can recover
            // them without the holder.
            holder.checkBox.setTag(R.id.tag_1,position);
            holder.checkBox.setTag(R.id.tag_id,checked);
            // This replaces the holder's own checkbox listener, so in selection mode a checkbox
            // tap toggles the tick instead of opening the item.
            holder.checkBox.setOnClickListener(this);
        } else {
            // Hidden outside selection mode, which also means the checkbox cannot be tapped there.
            holder.checkBox.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.checkbox:
                // Reads the tags set by bindHolder. Example: a row bound at position 2 with tick
                // false becomes ticked, its rec id joins checkedIds, and onSelected(recId, 2) is
                // called.
                int position = (int) v.getTag(R.id.tag_1);
                boolean selected = (boolean) v.getTag(R.id.tag_id);
                ImageView imageView = (ImageView)v;
                // The tag and image are updated in place so the row shows the toggle without a
                // rebind.
                if (!selected) {
                    v.setTag(R.id.tag_id,true);
                    imageView.setImageResource(R.mipmap.checked);
                    checkedIds.add(items.get(position).getRec_id());
                    checkListener.onSelected(items.get(position).getRec_id(),
                            position);
                } else {
                    v.setTag(R.id.tag_id,false);
                    imageView.setImageResource(R.mipmap.uncheck);
                    checkedIds.remove(items.get(position).getRec_id());
                    checkListener.onDeselected(items.get(position).getRec_id(), position);
                }
                break;
        }
    }
}
