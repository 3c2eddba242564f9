/*
 * ListView adapter over service entities for GoodsServerFragment. Each row is inflated from
 * item_services, and its three TextViews are cached in a ServicesViewHolder kept as the row's tag.
 * A row shows the service name, a price derived from num, and the phone number. Tapping the number
 * starts an ACTION_CALL intent through the fragment. The row position is stored in the number
 * view's tag, and onClick uses it to look the number up again.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.Goods_ServerCenter;
import com.syrovel.jjy.utils.ViewFinder;

import java.util.List;

class GoodsServerServicesAdapter extends BaseAdapter implements View.OnClickListener {

    final GoodsServerFragment fragment;

    private Context context;
    private List<Goods_ServerCenter.EcsGoodsServicesEntity> services;
    /**
     * The raw List is stored as given and read by getCount, getItem and getView.
     */
    public GoodsServerServicesAdapter(GoodsServerFragment goodsServerFragment, Context context, List services) {
        super();
        this.fragment = goodsServerFragment;
        this.context = context;
        this.services = services;
    }

    @Override
    public int getCount() {
        return services.size();
    }

    @Override
    public Object getItem(int position) {
        return services.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ServicesViewHolder viewHolder = null;
        // A new row and holder are built only when there is no recycled view. A recycled view
        // brings its holder back through getTag.
        if (convertView==null){
            convertView = View.inflate(context, R.layout.item_services, null);
            viewHolder = new ServicesViewHolder();
            viewHolder.telView = (TextView) ViewFinder.findViewCached(convertView,R.id.goodsServiceTel);
            viewHolder.priceView = (TextView) ViewFinder.findViewCached(convertView,R.id.goodsServicePrice);
            viewHolder.nameView = (TextView) ViewFinder.findViewCached(convertView,R.id.goodsServiceName);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (ServicesViewHolder) convertView.getTag();
        }
        Goods_ServerCenter.EcsGoodsServicesEntity entity = services.get(position);
        viewHolder.nameView.setText(entity.getService_name());
        // num is read as thousandths. For num 12345, d is 12 and x is 345, giving "12.345". For
        // num 5, the %03d padding gives "0.005".
        int d = entity.getNum()/1000;
        int x = entity.getNum()%1000;
        // R.string.price is a format string that takes the decimal text as its argument.
        String format = String.format(context.getResources().getString(R.string.price), d + "." + String.format("%03d", x));
        viewHolder.priceView.setText(format);
        viewHolder.telView.setText(entity.getTel()+"");
        // the row's position, read back when its number is clicked
        viewHolder.telView.setTag(position);
        // The tag is set on every bind, so a recycled view always carries its current position.
        viewHolder.telView.setOnClickListener(this);
        return convertView;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.goodsServiceTel:
                // The tag set in getView is the Integer row position.
                int position = (Integer) v.getTag();
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                // The number is taken from fragment.services, not this adapter's list. That list
                // must hold the same entries in the same order for the position to match.
                intent.setData(Uri.parse("tel:" + fragment.services.get(position).getTel()));
                fragment.startActivity(intent);
                break;
        }
    }
}
