/*
 * Bottom dialog for choosing one value for each goods specification. showSpecs stores the data and
 * shows the dialog. onCreate runs on the first show and builds one horizontal RadioGroup row per
 * spec, with the first value checked; readSelection then turns the checked values into the public
 * result fields and the price label. Every selection change recomputes them, and the confirm
 * button recomputes them once more and posts the dialog itself on the default EventBus before
 * closing.
 */
package com.syrovel.jjy.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.entity.GoodsDetailBean.GoodsSpecificationsEntity.GoodsSpecificationsFormsEntity;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/**
 * 商品规格选择: 每个规格一行单选, 默认选第一个值. 确定后把自己作为事件发出,
 * 商品详情页读取 selectedValues / selectedIds / priceText / selectedAttrId.
 */
public class SpecDialog extends Dialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /** 选中的规格值, 逗号分隔 */
    public String selectedValues;
    /** 选中的 goods_attr_id, 逗号分隔 */
    public String selectedIds;
    /**
     * The price as text: shopPrice plus the attr_price of a priced choice. For example, 99.0 and
     * 10 give "109.0".
     */
    public String priceText;
    /** 加价规格的 goods_attr_id, 没有则为 -1 */
    public int selectedAttrId = -1;

    private ArrayList<GoodsSpecificationsFormsEntity> specList;
    private String imageUrl;
    private double shopPrice;
    private String goodsName;
    /**
     * One group for each entry of specList, in the same order; readSelection relies on matching
     * indexes.
     */
    private List<RadioGroup> specGroups = new ArrayList<>();
    private TextView priceView;

    public SpecDialog(Context context) {
        super(context);
    }

    /**
     * Must run before the first show, because onCreate reads these fields.
     */
    public void showSpecs(ArrayList<GoodsSpecificationsFormsEntity> specList, String imageUrl, double shopPrice, String goodsName) {
        this.specList = specList;
        this.imageUrl = imageUrl;
        this.shopPrice = shopPrice;
        this.goodsName = goodsName;
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features must be set before any content
        // is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_goods_tag);
        // Anchored to the bottom and as wide as the screen.
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageLoader.getInstance().displayImage(imageUrl, (ImageView) findViewById(R.id.spec_goods_image), ImageLoaderUtils.defaultOptions);
        ((TextView) findViewById(R.id.spec_goods_name)).setText(goodsName);
        priceView = (TextView) findViewById(R.id.spec_goods_price);
        findViewById(R.id.spec_confirm_button).setOnClickListener(this);
        findViewById(R.id.spec_close_image).setOnClickListener(this);

        LinearLayout container = (LinearLayout) findViewById(R.id.spec_container);
        for (int i = 0; i < specList.size(); i++) {
            RadioGroup group = new RadioGroup(getContext());
            group.setOrientation(RadioGroup.HORIZONTAL);
            for (int j = 0; j < specList.get(i).getSpecis().size(); j++) {
                RadioButton button = new RadioButton(getContext());
                button.setText(specList.get(i).getSpecis().get(j).getAttr_value());
                // The tag holds the value's index, which readSelection uses to find the entry;
                // view ids play no part in that.
                button.setTag(j);
                group.addView(button);
                if (j == 0) {
                    // RadioGroup gives an id to a child added without one, so getId is usable
                    // here. This runs before the listener is set, so the default check triggers no
                    // recompute.
                    group.check(button.getId());
                }
            }
            group.setOnCheckedChangeListener(this);
            specGroups.add(group);
            HorizontalScrollView scrollView = new HorizontalScrollView(getContext());
            scrollView.addView(group);
            container.addView(scrollView);
        }
        // One explicit pass fills the fields for the default choices.
        readSelection();
    }

    /** 和详情页默认规格同样的算法: 值和 id 逗号连接, 加价规格决定价格 */
    private void readSelection() {
        StringBuilder values = new StringBuilder();
        StringBuilder ids = new StringBuilder();
        // Reset on every pass; a double prints with a decimal, so 99 becomes "99.0".
        priceText = shopPrice + "";
        selectedAttrId = -1;
        for (int i = 0; i < specList.size(); i++) {
            RadioGroup group = specGroups.get(i);
            int index = (Integer) group.findViewById(group.getCheckedRadioButtonId()).getTag();
            GoodsSpecificationsFormsEntity spec = specList.get(i);
            values.append(spec.getSpecis().get(index).getAttr_value());
            ids.append(spec.getSpecis().get(index).getGoods_attr_id());
            // Each spec with a nonzero price sets priceText from shopPrice alone, so a later
            // priced spec replaces an earlier one rather than adding to it.
            if (!"0".equals(spec.getSpecis().get(index).getAttr_price())) {
                // parseInt throws on a non-integer price before either field is assigned, so both
                // keep their earlier values.
                try {
                    priceText = (shopPrice + Integer.parseInt(spec.getSpecis().get(index).getAttr_price())) + "";
                    selectedAttrId = spec.getSpecis().get(index).getGoods_attr_id();
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            // Commas go only between entries; two specs give, for example, "red,XL" with ids
            // "12,34".
            if (i < specList.size() - 1) {
                values.append(",");
                ids.append(",");
            }
        }
        selectedValues = values.toString();
        selectedIds = ids.toString();
        // priceText fills the goods_price_label format string.
        priceView.setText(String.format(getContext().getResources().getString(R.string.goods_price_label), priceText));
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        readSelection();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.spec_confirm_button) {
            readSelection();
            // Subscribers receive this dialog and read its public fields.
            EventBus.getDefault().post(this);
        }
        // Runs for both buttons, so the close icon only dismisses.
        dismiss();
    }
}
