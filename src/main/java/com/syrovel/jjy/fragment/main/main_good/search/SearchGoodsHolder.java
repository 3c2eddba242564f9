/*
 * Row view holder for classification entities. The constructor looks up five child views in the
 * inflated layout, and bindEntity fills them with name, image, price, brief and number. A tap on
 * the row opens GoodsDetailsActivity1 for that goods id. setData sends the library's generic
 * binding call to bindEntity, and the goods id passes from binding to click through a tag on the
 * item view.
 */
package com.syrovel.jjy.fragment.main.main_good.search;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.SearchType;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

public class SearchGoodsHolder extends BaseViewHolder implements View.OnClickListener {
    private ImageView imageView;
    private TextView goodsNameView;
    private TextView priceView;
    private TextView briefView;
    private TextView numberView;

    /**
     * layoutRes must provide txt_goods_name, goodsIcon, txt_goods_price, txt_goods_brief and
     * txt_goods_num, since bindEntity writes to each of them.
     */
    public SearchGoodsHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);

        goodsNameView = (TextView) $(R.id.txt_goods_name);
        imageView = (ImageView) $(R.id.goodsIcon);
        priceView = (TextView) $(R.id.txt_goods_price);
        briefView = (TextView) $(R.id.txt_goods_brief);
        numberView = (TextView) $(R.id.txt_goods_num);
    }

    public void bindEntity(SearchType.ThreeClassificationsEntity entity) {
        // super.setData stores the entity in the base holder. Calling setData without super would
        // reach the override below and loop back into this method.
        super.setData((Object) entity);
        goodsNameView.setText(entity.getGoods_name());
        // The image path from the entity is appended to a fixed host base and loaded with the
        // shared default options.
        ImageLoader.getInstance().displayImage("http://www.shop.example/" + entity.getOriginal_img(), imageView,
                ImageLoaderUtils.defaultOptions);
        String price = itemView.getResources().getString(R.string.price);
        // The price string resource is a format pattern, and the price is turned into a String
        // before it is formatted in.
        priceView.setText(String.format(price, entity.getShop_price() + ""));
        briefView.setText(entity.getGoods_brief());
        // the goods id is kept on the item view for the click handler
        itemView.setTag(R.id.goodsId, entity.getGoods_id() + "");
        // The holder itself is the listener, so each row's tap runs onClick below, which reads the
        // id back from the tag.
        itemView.setOnClickListener(this);

        String numberStr = itemView.getResources().getString(R.string.start_price);
        numberView.setText(String.format(numberStr, entity.getNumber()));
    }

    @Override
    public void setData(Object entity) {
        bindEntity((SearchType.ThreeClassificationsEntity) entity);
    }

    @Override
    public void onClick(View v) {
        // The tag is a String because bindEntity concatenated the id with "" before storing it.
        String goodsId = (String) v.getTag(R.id.goodsId);
        Intent intent = new Intent(v.getContext(), GoodsDetailsActivity1.class);
        intent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, goodsId);
        v.getContext().startActivity(intent);
    }
}
