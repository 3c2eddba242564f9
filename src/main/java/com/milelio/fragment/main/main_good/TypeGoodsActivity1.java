/*
 * Activity that pages through the goods scenes of one scenario. onCreate reads the scenario
 * extras, shows its name and background image, sets up the pager with ScalePageTransformer and
 * posts the scenario id to a fixed server action. loadScenes parses a JSON reply into goodsBean
 * and builds one TypeGoodsFragment for each scene that has goods. It then hands them to a
 * TypeGoodsPagerAdapter and adds a page-change listener.
 */
package com.milelio.fragment.main.main_good;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.R;
import com.syrovel.jjy.base.BaseFragmentActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.TypeGoodsBean;
import com.syrovel.jjy.fragment.main.TypeGoodsFragment;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.GlideLoader;
import com.syrovel.jjy.view.LayoutConfig;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

@LayoutConfig(title = 2131099858)
public class TypeGoodsActivity1 extends BaseFragmentActivity {

    /**
     * Static and public, so other classes can read it; onCreate resets it to 0 for each new
     * screen.
     */
    public static int currentPage = 0;
    private ImageView background;
    private ViewPager viewPager;
    private String type;

    private String scenarioName;
    private String scenarioId;

    public List<TypeGoodsFragment> fragments = new ArrayList<>();
    private String scenarioBg;
    private String url;
    public TypeGoodsBean goodsBean;
    private TextView totalPages;


    @Override
    public void onRetry() {

    }

    private void requestScenes() {
        // Without a scenario id no request is made and the pager stays empty.
        if (!TextUtils.isEmpty(scenarioId)) {
            RequestBody formBody = new FormEncodingBuilder().add("scenario_id", scenarioId).build();
            Request request = new Request.Builder()
                    .post(formBody)
                    .url(url)
                    .tag(this)
                    .build();
            Constants.loginRequired = false;
            HttpManager.execute(this, request, new TypeGoodsCallback(this));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_our_goods1);
        background = (ImageView) findViewById(R.id.bg);
        totalPages = (TextView) findViewById(R.id.total_pages);
        pageNumber = (TextView) findViewById(R.id.page_number);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        // Reset here because the static value would otherwise carry the last page of a previous
        // instance.
        currentPage = 0;

        topNavigation.setRightLayoutVisible(View.GONE);

        type = getIntent().getStringExtra("type");
        scenarioId = getIntent().getStringExtra("scenario_id");
        scenarioBg = getIntent().getStringExtra("scenario_bg");
        scenarioName = getIntent().getStringExtra("scenario_name");
        topNavigation.setTitle(scenarioName);
        GlideLoader.getInstance().load(this, scenarioBg, background);
        url = "http://203.0.113.10:8080/shop_pc/queryGoods_queryByScene.action";

        viewPager = (ViewPager) findViewById(R.id.view_pager);
        viewPager.setPageTransformer(true, new ScalePageTransformer());
        viewPager.setPageMargin(10);
        // Exceptions thrown while building or sending the request are printed and close the
        // screen.
        try {
            requestScenes();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    final void loadScenes(String json) {
        // Cleared first, so a failed parse or an empty reply leaves no fragments from an earlier
        // call in the list.
        fragments.clear();
        Gson gson = new Gson();
        try {
            goodsBean = gson.fromJson(json, TypeGoodsBean.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            return;
        }

        // A missing bean, a missing scene list or an empty list returns without touching the pager
        // or the counters.
        if (goodsBean == null || goodsBean.getGoodsScenes() == null || goodsBean.getGoodsScenes().size() == 0)
            return;

        for (int i = 0; i < goodsBean.getGoodsScenes().size(); i++) {
            // Scenes with null goods are skipped, but "data" keeps the scene's index in
            // goodsScenes: with scenes 0, 1 and 2 and scene 1 empty, the fragments carry 0 and 2.
            if (goodsBean.getGoodsScenes().get(i).getEcsScenarioGoods() != null) {
                TypeGoodsFragment fragment = new TypeGoodsFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("data", i);
                bundle.putString("name", goodsBean.getGoodsScenes().get(i).getSc_cat_name());
                fragment.setArguments(bundle);
                fragments.add(fragment);
            }
        }
        // The counters start at "1" over "/n": three fragments show 1 and /3.
        totalPages.setText("/" + fragments.size());
        pageNumber.setText("1");
        TypeGoodsPagerAdapter adapter = new TypeGoodsPagerAdapter(this, fragments, this, getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        viewPager.addOnPageChangeListener(new TypeGoodsPageChangeListener(this));
    }

    TextView pageNumber;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropped after super.onDestroy; code that uses the list afterwards sees null.
        fragments = null;
    }
}
