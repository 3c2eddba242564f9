/*
 * Page fragment that shows one goods scene as a title and up to six pictures. It reads its data
 * from the host TypeGoodsActivity1's goodsBean at the static TypeGoodsActivity1.currentPage.
 * onCreateView binds the views, reads the data and name arguments, marks the view as created and
 * tries loadData; the pictures load only when the inherited loaded flag is also set. Tapping the
 * title opens SearchResultActivity for the scene's category, and tapping a picture opens
 * GoodsDetailsActivity1 for the matching item. Every lookup on the host is wrapped in try/catch,
 * so a wrong host, missing data or a short list ends the action quietly.
 */
package com.syrovel.jjy.fragment.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.shop.R;
import com.syrovel.jjy.base.BaseReloadVPFragment;
import com.syrovel.jjy.entity.TypeGoodsBean;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailsActivity1;
import com.milelio.fragment.main.main_good.TypeGoodsActivity1;
import com.syrovel.jjy.fragment.main.main_good.search.SearchResultActivity;
import com.syrovel.jjy.utils.GlideLoader;

import java.util.ArrayList;

public class TypeGoodsFragment extends BaseReloadVPFragment implements View.OnClickListener {


    /**
     * Starts empty and keeps its last value when a lookup fails, so a failed first load draws
     * nothing.
     */
    ArrayList<TypeGoodsBean.GoodsScenesEntity.EcsScenarioGoodsEntity> goodsList = new ArrayList<>();
    private TextView titleText;
    private String categoryName;
    private ImageView firstImage;
    private ImageView secondImage;
    private ImageView thirdImage;
    private ImageView fourthImage;
    private ImageView fifthImage;
    private ImageView sixthImage;
    private String paramOne;
    private String paramTwo;
    /**
     * Read from the data argument in onCreateView and set to -1 in onDestroyView; pictures and
     * clicks use currentPage instead.
     */
    private int dataIndex;
    private int categoryId;
    private Intent detailIntent;
    /**
     * Set once the views exist and never cleared, so it is already true when the view is destroyed
     * and rebuilt.
     */
    private boolean viewCreated;

    /**
     * param1 and param2 are optional, and missing arguments leave both null.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_type_goods, container, false);
        titleText = (TextView) rootView.findViewById(R.id.title_goods_text);
        fifthImage = (ImageView) rootView.findViewById(R.id.image_fifth_view);
        fourthImage = (ImageView) rootView.findViewById(R.id.image_fourth_view);
        thirdImage = (ImageView) rootView.findViewById(R.id.image_third_view);
        secondImage = (ImageView) rootView.findViewById(R.id.image_second_view);
        firstImage = (ImageView) rootView.findViewById(R.id.image_first_view);
        sixthImage = (ImageView) rootView.findViewById(R.id.image_sixth_view);
        detailIntent = new Intent(getActivity(), GoodsDetailsActivity1.class);
        // Unlike onCreate there is no null check here, so arguments with data and name are
        // required or this throws.
        dataIndex = getArguments().getInt("data");
        categoryName = getArguments().getString("name");
        titleText.setText(categoryName);
        LogUtils.d("createview " + dataIndex);
        viewCreated = true;
        loadData();
        return rootView;
    }

    /**
     * Overrides the base class's loadData and is also called from onCreateView. Both viewCreated
     * and loaded must be true, and any error while loading is printed rather than thrown.
     */
    @Override
    protected void loadData() {
        LogUtils.d("可见");
        // lazy load once the view exists and the page is visible
        if (viewCreated && loaded) {
            LogUtils.d("lazyLoad");
            try {
                loadGoodsImages();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void loadGoodsImages() {
        try {
            // A host other than TypeGoodsActivity1, a null bean or a currentPage out of range
            // throws here and is only printed.
            if (((TypeGoodsActivity1) getActivity()).goodsBean.getGoodsScenes() != null) {
                goodsList = ((TypeGoodsActivity1) getActivity()).goodsBean.getGoodsScenes().get(TypeGoodsActivity1.currentPage)
                        .getEcsScenarioGoods();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.d(goodsList.size());
        // Only indexes 0 to 5 get a picture. With 4 items, the fifth and sixth views get no image
        // and no click listener; items past the sixth are ignored.
        for (int i = 0; i < goodsList.size(); i++) {
            switch (i) {
                case 0:
                    // goods_img is appended to the site root as it is, so a value of a/b.jpg
                    // becomes the root followed by a/b.jpg.
                    GlideLoader.getInstance().load(this, "http://www.shop.example/" + goodsList.get(i).getGoods_img(), firstImage);
                    firstImage.setOnClickListener(this);
                    break;
                case 1:
                    GlideLoader.getInstance().load(this, "http://www.shop.example/" + goodsList.get(i).getGoods_img(), secondImage);
                    secondImage.setOnClickListener(this);
                    break;
                case 2:
                    GlideLoader.getInstance().load(this, "http://www.shop.example/" + goodsList.get(i).getGoods_img(), thirdImage);
                    thirdImage.setOnClickListener(this);
                    break;
                case 3:
                    GlideLoader.getInstance().load(this, "http://www.shop.example/" + goodsList.get(i).getGoods_img(), fourthImage);
                    fourthImage.setOnClickListener(this);
                    break;
                case 4:
                    GlideLoader.getInstance().load(this, "http://www.shop.example/" + goodsList.get(i).getGoods_img(), fifthImage);
                    fifthImage.setOnClickListener(this);
                    break;
                case 5:
                    GlideLoader.getInstance().load(this, "http://www.shop.example/" + goodsList.get(i).getGoods_img(), sixthImage);
                    sixthImage.setOnClickListener(this);
                    break;
            }
        }
        // The title is clickable even when no pictures were drawn.
        titleText.setOnClickListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtils.d("destory " + categoryName);
        // Marks the index as unset until onCreateView reads the argument again.
        dataIndex = -1;
    }

    @Override
    public void onClick(View v) {
        LogUtils.d("fragment " + this);
        LogUtils.d("当前页面 " + TypeGoodsActivity1.currentPage);
        switch (v.getId()) {
            case R.id.title_goods_text:
                // -1 marks a failed lookup. If only the name lookup fails, categoryId keeps the id
                // it found, categoryName keeps its old value, and the search still opens.
                categoryId = -1;
                try {
                    categoryId = ((TypeGoodsActivity1) getActivity()).goodsBean.getGoodsScenes().get(TypeGoodsActivity1.currentPage).getSc_cat_id();
                    categoryName = ((TypeGoodsActivity1) getActivity()).goodsBean.getGoodsScenes().get(TypeGoodsActivity1.currentPage).getSc_cat_name();
                    LogUtils.d("index " + TypeGoodsActivity1.currentPage + " ---> " + categoryId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (categoryId == -1) {
                    return;
                }
                Intent intent = new Intent(getActivity(), SearchResultActivity.class);
                // The category id is sent as a string under key, with type set to type_list and
                // the scene name as type_name.
                intent.putExtra("key", "" + categoryId);
                intent.putExtra("type", "type_list");
                intent.putExtra("type_name", categoryName);
                startActivity(intent);
                return;
            // Each picture maps to the item at its position in the current scene, from index 0 for
            // the first to index 5 for the sixth. A failed lookup returns without opening
            // anything.
            case R.id.image_first_view:
                String goods_id1;
                try {
                    goods_id1 = "" + ((TypeGoodsActivity1) getActivity()).goodsBean.getGoodsScenes().get(TypeGoodsActivity1.currentPage).getEcsScenarioGoods().get(0).getGoods_id();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // detailIntent is reused for every click, so each put replaces the previous goods
                // id under the same key.
                detailIntent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, goods_id1);
                break;
            case R.id.image_second_view:
                String goods_id2;
                try {
                    goods_id2 = "" + ((TypeGoodsActivity1) getActivity()).goodsBean.getGoodsScenes().get(TypeGoodsActivity1.currentPage).getEcsScenarioGoods().get(1).getGoods_id();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                detailIntent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, goods_id2);
                break;
            case R.id.image_third_view:
                String goods_id3;
                try {
                    goods_id3 = "" + ((TypeGoodsActivity1) getActivity()).goodsBean.getGoodsScenes().get(TypeGoodsActivity1.currentPage).getEcsScenarioGoods().get(2).getGoods_id();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                detailIntent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, goods_id3);
                break;
            case R.id.image_sixth_view:
                String goods_id6;
                try {
                    goods_id6 = "" + ((TypeGoodsActivity1) getActivity()).goodsBean.getGoodsScenes().get(TypeGoodsActivity1.currentPage).getEcsScenarioGoods().get(5).getGoods_id();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                detailIntent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, goods_id6);
                break;
            case R.id.image_fourth_view:
                String goods_id4;
                try {
                    goods_id4 = "" + ((TypeGoodsActivity1) getActivity()).goodsBean.getGoodsScenes().get(TypeGoodsActivity1.currentPage).getEcsScenarioGoods().get(3).getGoods_id();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                detailIntent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, goods_id4);
                break;
            case R.id.image_fifth_view:
                String goods_id5;
                try {
                    goods_id5 = "" + ((TypeGoodsActivity1) getActivity()).goodsBean.getGoodsScenes().get(TypeGoodsActivity1.currentPage).getEcsScenarioGoods().get(4).getGoods_id();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                detailIntent.putExtra(GoodsDetailsActivity1.GOODS_ID_KEY, goods_id5);
                break;
            default:
                break;
        }
        // Only picture taps reach this start, because the title case has already returned.
        if (v.getId() != R.id.title_goods_text)
            startActivity(detailIntent);
    }

}
