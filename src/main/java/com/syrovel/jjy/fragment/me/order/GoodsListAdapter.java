/*
 * Fills one ListView row per Goods item of an order with its image, price, quantity, name and a
 * status label chosen from the item's code. The label text is also stored as a tag on the status
 * view. The shared onClick reads that tag back to open a refund or return request in
 * ReFundActivity, or GoodsCommentActivity for a review.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.shop.R;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.Goods;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.NumberUtils;
import com.syrovel.jjy.utils.ViewFinder;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class GoodsListAdapter extends BaseAdapter implements View.OnClickListener {

    /**
     * Held by reference, not copied; its size is the row count and getView indexes it by position.
     */
    private List<Goods> goods;
    private Context context;
    private int type;
    /**
     * Sent to ReFundActivity as the "order_id" extra, converted to text.
     */
    private int orderId;

    public GoodsListAdapter(List<Goods> goods, Context context, int type, int orderId) {
        this.goods = goods;
        this.context = context;
        this.type = type;
        this.orderId = orderId;
    }

    @Override
    public int getCount() {
        return goods.size();
    }

    @Override
    public Object getItem(int position) {
        return goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder holder;
        // A new row inflates the layout and caches its children in a fresh holder; a recycled row
        // reuses the holder kept in its tag.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_order_goods, null);
            holder = new GoodsViewHolder(this);
            holder.image = ViewFinder.findViewCached(convertView, R.id.image);
            holder.price = ViewFinder.findViewCached(convertView, R.id.price);
            holder.name = ViewFinder.findViewCached(convertView, R.id.name);
            holder.count = ViewFinder.findViewCached(convertView, R.id.count);
            holder.status = ViewFinder.findViewCached(convertView, R.id.order_goods_status);
            convertView.setTag(holder);
        } else {
            holder = (GoodsViewHolder) convertView.getTag();
        }
        Goods goodsBean = this.goods.get(position);

        holder.setPosition( position);

        // The item's goods_img path is appended to a fixed base address and loaded into the row's
        // ImageView with the shared photo options and loading listener.
        ImageLoader.getInstance().displayImage("http://www.shop.example/" + goodsBean.goods_img, holder.image,ImageLoaderUtils.photoOptions, ImageLoaderUtils.loadingListener);

        holder.count.setText("X" + goodsBean.goods_number);
        holder.name.setText(goodsBean.goods_name);
        holder.price.setText(String.format(context.getResources().getString(R.string.text_price), goodsBean.goods_price));
        // The label is reset before the switch so a recycled row does not keep the text or
        // background of its previous item when this item's code is empty or matches no case.
        holder.status.setText("");
        holder.status.setBackground(null);
        if (!TextUtils.isEmpty(goods.get(position).code)){
        // Codes 001 to 004 map to returning, refunding, apply-for-refund and apply-for-return
        // labels; only 001 gets the grey style, the other three get the red outline.
        switch (goods.get(position).code) {
            case "001":
                holder.status.setText("退货中");
                holder.status.setTextColor(context.getResources().getColor(R.color.textColorDisable));
                holder.status.setBackgroundResource(R.drawable.bg_text_gray);
                break;
            case "002":
                holder.status.setText("退款中");
                holder.status.setBackgroundResource(R.drawable.bg_btn_line_red);
                holder.status.setTextColor(context.getResources().getColor(R.color.colorMainRed));
                break;
            case "003":
                holder.status.setText("申请退款");
                holder.status.setBackgroundResource(R.drawable.bg_btn_line_red);
                holder.status.setTextColor(context.getResources().getColor(R.color.colorMainRed));
                break;
            case "004":
                holder.status.setText("申请退货");
                holder.status.setBackgroundResource(R.drawable.bg_btn_line_red);
                holder.status.setTextColor(context.getResources().getColor(R.color.colorMainRed));
                break;
            default:
                break;
        }
        }

        // The item and its trimmed label travel on the status view, so onClick works from the
        // clicked view alone without needing the position.
        holder.status.setTag(R.id.id_key, goodsBean);
        holder.status.setTag(R.id.id_tag, holder.status.getText().toString().trim());
        holder.status.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        Goods goods = (Goods) v.getTag(R.id.id_key);
        String tag = (String) v.getTag(R.id.id_tag);
        Intent intent;
        // Dispatch is on the visible label text, so a label string changed in getView must be
        // changed in the matching case here too.
        switch (tag) {
            case "申请退货":
                intent = new Intent(context, ReFundActivity.class);
                // The return branch sends rec_id and order_id as text, the line total as
                // goods_price and typeKey "1"; the refund branch below differs in using typeKey
                // "0".
                intent.putExtra("rec_id", goods.rec_id + "");
                intent.putExtra("order_id", orderId + "");
                LogUtils.d(goods.goods_number+"   "+ NumberUtils.roundTwoDecimals(goods.goods_price*goods.goods_number));
                // The line total is unit price times quantity rounded to two decimals; for
                // example, 12.345 times 2 gives 24.69.
                intent.putExtra("goods_price", NumberUtils.roundTwoDecimals(goods.goods_price*goods.goods_number) + "");
                intent.putExtra(Constants.typeKey, "1");
                context.startActivity(intent);
                break;
            case "申请退款":
                intent = new Intent(context, ReFundActivity.class);
                intent.putExtra("rec_id", goods.rec_id + "");
                intent.putExtra("order_id", orderId + "");
                intent.putExtra("goods_price",NumberUtils.roundTwoDecimals(goods.goods_price*goods.goods_number) + "");
                intent.putExtra(Constants.typeKey, "0");
                context.startActivity(intent);
                break;
            case "评价":
                intent = new Intent(context, GoodsCommentActivity.class);
                Bundle bundle = new Bundle();
                // The whole Goods object is passed as a Parcelable under
                // GoodsCommentActivity.goodsExtraKey.
                bundle.putParcelable(GoodsCommentActivity.goodsExtraKey, goods);
                intent.putExtras(bundle);
                context.startActivity(intent);
                break;
        }
    }
}
