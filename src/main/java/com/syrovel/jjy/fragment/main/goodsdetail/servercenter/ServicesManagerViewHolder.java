/*
 * Row holder showing a service's name, price and phone number. Tapping the number dials it with
 * ACTION_CALL. The parent's context is kept for reading the price string and for starting the
 * call. The adapter calls setData, which casts the object and delegates to bindService.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.servercenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.Goods_ServerCenter;

public class ServicesManagerViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder implements View.OnClickListener {
    TextView nameView;
    TextView priceView;
    TextView telView;
    private Context context;
    public ServicesManagerViewHolder(ViewGroup parent, int res) {
        super(parent, res);

        context = parent.getContext();
        telView = (TextView) $(R.id.goodsServiceTel);
        priceView = (TextView) $(R.id.goodsServicePrice);
        nameView = (TextView) $(R.id.goodsServiceName);
    }
    public void bindService(Goods_ServerCenter.EcsGoodsServicesEntity e){
        // This must be super.setData, because this class's setData calls bindService and would
        // recurse.
        super.setData(e);
        nameView.setText(e.getService_name());
        // num is split into thousandths. For num 2050, d is 2 and x is 50, which %03d pads to
        // "2.050".
        int d = e.getNum()/1000;
        int x = e.getNum()%1000;
        String format = String.format(context.getResources().getString(R.string.price), d + "." + String.format("%03d", x));
        priceView.setText(format);
        telView.setText(e.getTel()+"");
        telView.setOnClickListener(this);
    }
    @Override
    public void setData(Object obj) {
        bindService((Goods_ServerCenter.EcsGoodsServicesEntity) obj);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.goodsServiceTel:
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_CALL);
                // The number is read back from the shown text and trimmed, not from the entity, so
                // the call uses exactly what the row displays.
                intent.setData(Uri.parse("tel:" + telView.getText().toString().trim()));
                context.startActivity(intent);
                break;
        }
    }
}
