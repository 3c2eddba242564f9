/*
 * Binds one BuniessGoodBean goods entry to a goods_frag_list_item row. The constructor looks up
 * the five views once. bindData, which the base adapter calls with an untyped item, casts that
 * item and passes it to bindEntity, which fills the name, image, price, brief and number and tags
 * the row with the goods id.
 */
package com.syrovel.jjy.fragment.main.goodsdetail;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.BuniessGoodBean;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.drecyclerviewadapter.BaseRecyclerAdapter;
import com.syrovel.jjy.utils.drecyclerviewadapter.BaseViewHolder;
import com.nostra13.universalimageloader.core.ImageLoader;

class GoodsViewHolder extends BaseViewHolder {

    private TextView nameView;
    private ImageView imageView;
    private TextView priceView;
    private TextView briefView;
    private TextView numberView;

    public GoodsViewHolder(ViewGroup parent, int itemLayoutId, BaseRecyclerAdapter adapter) {
        super(parent, itemLayoutId, adapter);

        nameView = (TextView) findView(R.id.goods_name_cnd);
        imageView = (ImageView) findView(R.id.goods_icon);
        priceView = (TextView) findView(R.id.goods_price);
        briefView = (TextView) findView(R.id.goods_desc);
        numberView = (TextView) findView(R.id.goods_number);
    }

    public void bindEntity(BuniessGoodBean.EcsGoodsEntity item) {
        super.bindData(item);
        // 初始化数据
        nameView.setText(item.getGoods_name());
        // goods_img is treated as a path appended to the site base URL, and the image is loaded
        // with the shared default options.
        ImageLoader.getInstance().displayImage("http://www.shop.example/" + item.getGoods_img(), imageView, ImageLoaderUtils.defaultOptions);
        String pricePrefix = itemView.getResources().getString(R.string.price_money_formatter);
        // The price is converted to a string first, so price_money_formatter needs a placeholder
        // that accepts a String, such as %s.
        priceView.setText(String.format(pricePrefix, item.getShop_price() + ""));
        briefView.setText(item.getGoods_brief());
        // Stores the goods id as a string tag on the row view under a fixed resource key.
        itemView.setTag(2131558404, item.getGoods_id() + "");

        String numFormat = itemView.getResources().getString(R.string.good_number);
        // getNumber is passed as it is, so the good_number format must use a specifier that
        // matches its type.
        numberView.setText(String.format(numFormat, item.getNumber()));
    }

    @Override
    public void bindData(Object data) {
        bindEntity((BuniessGoodBean.EcsGoodsEntity) data);
    }
}
