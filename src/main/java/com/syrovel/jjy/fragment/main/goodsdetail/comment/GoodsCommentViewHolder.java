/*
 * Row holder for one EcsCommentFroms1Entity. The constructor looks up the views once. bindEntity,
 * reached through setData, loads the thumbnail, fills the region label, the text and the
 * evaluation-image grid, then attaches new praise and step handlers bound to that entity. The
 * listener fields are package-visible so those handlers can read them when a button is tapped.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.shop.R;
import com.syrovel.jjy.entity.Comment_Deatail;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.view.FlowGridLayoutManager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class GoodsCommentViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {
    ServerCommentStepListener stepListener;
    ServerCommentPraiseListener praiseListener;
    private Context context;
    private TextView contentView;
    private ImageView thumbnailView;
    private Button praiseButton;
    private Button stepButton;
    private TextView addressView;
    private RecyclerView imageList;

    public GoodsCommentViewHolder(ViewGroup parent, int layout, ServerCommentStepListener stepListener, ServerCommentPraiseListener praiseListener) {
        super(parent, layout);
        context = parent.getContext();
        thumbnailView = (ImageView) $(R.id.comment_thumbnail);
        addressView = (TextView) $(R.id.address);
        praiseButton = (Button) $(R.id.praise);
        stepButton = (Button) $(R.id.step);
        contentView = (TextView) $(R.id.comment_content);
        imageList = (RecyclerView) $(R.id.eval_img_list);
        this.stepListener = stepListener;
        this.praiseListener = praiseListener;
    }

    /**
     * The handlers and the image adapter are rebuilt on each bind because a recycled holder may
     * now show a different comment.
     */
    public void bindEntity(Comment_Deatail.EcsCommentFroms1Entity entity) {
        // This calls the base setData directly rather than the override below, which would recurse
        // back into bindEntity.
        super.setData(entity);
        // The thumbnail URL is a fixed site prefix joined to the entity's image path, loaded with
        // ImageLoaderUtils.defaultOptions.
        ImageLoader.getInstance().displayImage("http://www.shop.example/" + entity.getImage(), thumbnailView, ImageLoaderUtils.defaultOptions);
        if (entity.getEval_img() != null) {
            String[] imgs;
            List<String> imgList = new ArrayList<>();
            String imgStr = entity.getEval_img();
            // Eval_img holds comma-separated URLs; split drops trailing empty pieces, so a,b,
            // gives two images.
            imgs = imgStr.split(",");
            LogUtils.d(imgs);
            for (int i = 0; imgs != null && i < imgs.length; i++) {
                imgList.add(imgs[i]);
            }

            // The thumbnails are laid out four per row, with a new layout manager and adapter on
            // each bind.
            imageList.setLayoutManager(new FlowGridLayoutManager(context, 4));
            EvalImageAdapter listAdapter = new EvalImageAdapter(context, imgList);
            imageList.setAdapter(listAdapter);
        } else {
            // Clearing the adapter stops a recycled row from keeping the previous comment's
            // images.
            imageList.setAdapter(null);
        }
        String city = entity.getCity();
        String province = entity.getProvince();
        // CityData.findCityName maps province and city to the displayed name, giving a label like
        // 【city】address.
        city = CityData.findCityName(province, city);
        String address = entity.getAddress();
        addressView.setText("【" + city + "】" + address);
        contentView.setText(entity.getContent());
        praiseButton.setOnClickListener(new GoodsCommentPraiseClickListener(this, entity));
        stepButton.setOnClickListener(new GoodsCommentStepClickListener(this, entity));
    }

    @Override
    public void setData(Object data) {
        bindEntity((Comment_Deatail.EcsCommentFroms1Entity) data);
    }
}
