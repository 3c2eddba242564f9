/*
 * Screen for reviewing one goods item passed in the launching intent. onCreate shows the item's
 * image and name, then attaches listeners to the rank group, the anonymous box, the three star
 * rows and the picture grid. Star clicks come back through setStarRating, and picked pictures
 * return through onActivityResult under request code 2, replacing imagePaths. The submit button
 * builds one multipart POST from commentRank, commentStatus, the star scores, the trimmed text and
 * each picture file. It then shows a waiting dialog and leaves the outcome to
 * CommentSubmitCallback.
 */
package com.syrovel.jjy.fragment.me.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.entity.Goods;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.okhttp.ProgressRequestBody;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.MessageDialog;
import com.syrovel.jjy.view.FlowGridLayoutManager;
import com.syrovel.jjy.view.LayoutConfig;
import com.syrovel.jjy.view.NestRadioGroup;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;

import java.io.File;
import java.util.ArrayList;

import me.nereo.imagechoose.MultiImageSelectorActivity;
import zoom.ImagePagerActivity;

/**
 * 发表评价 for one received goods item (Goods under goodsExtraKey): rank, three star rows, text,
 * anonymous flag and up to 5 pictures, sent as one multipart request.
 */
@LayoutConfig(label = "发表评价")
public class GoodsCommentActivity extends BaseActivity implements View.OnClickListener {

    /**
     * The launching intent must carry a Parcelable Goods under this key, because onCreate reads
     * its fields straight away.
     */
    public static final String goodsExtraKey = "goods";

    private static final MediaType imageMediaType = MediaType.parse("image/png");
    /**
     * The same five ids appear inside each star row. Lookups go through the row's view, so each
     * one finds that row's star.
     */
    private static final int[] starIds = {R.id.star1, R.id.star2, R.id.star3, R.id.star4, R.id.star5};

    private Goods goods;
    NestRadioGroup ratingGroup;
    /**
     * These values are sent unchanged unless the rank group or the anonymous box changes them:
     * rank "3", status "0".
     */
    String commentRank = "3";
    String commentStatus = "0";
    private EditText contentInput;
    private View[] starRows;
    /**
     * Scores for the describe, service and delivery rows, indexed by row - 1. Each starts at 5, so
     * a row the user never touches is submitted as 5.
     */
    private int[] starScores = {5, 5, 5};

    /**
     * File paths of the chosen pictures. Their order fixes the part names eval_img1, eval_img2 and
     * so on.
     */
    ArrayList<String> imagePaths = new ArrayList<>();
    ArrayList<String> selectedImages = new ArrayList<>();
    ImageAdapter imageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_comment);
        goods = getIntent().getParcelableExtra(goodsExtraKey);
        ImageLoader.getInstance().displayImage("http://www.shop.example/" + goods.goods_img,
                (ImageView) findViewById(R.id.goods_icon), ImageLoaderUtils.defaultOptions);
        ((TextView) findViewById(R.id.goods_name)).setText(goods.goods_name);
        ratingGroup = (NestRadioGroup) findViewById(R.id.rating_group);
        ratingGroup.setOnCheckedChangeListener(new CommentScoreChangeListener(this));
        contentInput = (EditText) findViewById(R.id.comment_input);
        ((CheckBox) findViewById(R.id.anonymous_check)).setOnCheckedChangeListener(new CommentAnonymousListener(this));

        starRows = new View[]{findViewById(R.id.describe_stars), findViewById(R.id.service_stars), findViewById(R.id.delivery_stars)};
        View.OnClickListener[] rowListeners = {new DescribeStarClickListener(this),
                new ServiceStarClickListener(this), new DeliveryStarClickListener(this)};
        // Every star in a row gets that row's listener. This is how a listener knows its row,
        // since the ids repeat from row to row.
        for (int row = 0; row < starRows.length; row++) {
            for (int i = 0; i < starIds.length; i++) {
                starRows[row].findViewById(starIds[i]).setOnClickListener(rowListeners[row]);
            }
        }

        // four thumbnails per row
        imageAdapter = new ImageAdapter(this, imagePaths, (MyApplication.getInstance().screenWidth - DensityUtils.dp2px(this, 25)) / 4);
        imageAdapter.setOnItemClickListener(new GoodsCommentImageClickListener(this));
        imageAdapter.setOnItemLongClickListener(new GoodsCommentImageLongClickListener(this));
        RecyclerView imageList = (RecyclerView) findViewById(R.id.image_recycler);
        imageList.setLayoutManager(new FlowGridLayoutManager(this, 4));
        imageList.setAdapter(imageAdapter);

        findViewById(R.id.add_image).setOnClickListener(this);
        findViewById(R.id.submit_comment).setOnClickListener(this);
    }

    /**
     * row 1..3 (描述/服务/发货), index 0..4: stars up to index are lit, the score is index + 1.
     */
    void setStarRating(int row, int index) {
        // For example, row 2 and index 2 store 3 in starScores[1], light stars 0 to 2 and dim
        // stars 3 and 4. A lower click later dims the stars above it again.
        starScores[row - 1] = index + 1;
        for (int i = 0; i < starIds.length; i++) {
            ((ImageView) starRows[row - 1].findViewById(starIds[i])).setImageResource(
                    i <= index ? android.R.drawable.star_big_on : android.R.drawable.star_big_off);
        }
    }

    void openImagePreview(int position, ArrayList<String> imageUrls) {
        Intent intent = new Intent(this, ImagePagerActivity.class);
        intent.putExtra("image_urls", imageUrls);
        // The index tells ImagePagerActivity which entry of imageUrls to show first.
        intent.putExtra("image_index", position);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_image:
                Intent intent = new Intent(this, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", true);
                intent.putExtra("show_text", false);
                // The current paths go in as default_list, so the picker reopens with them already
                // selected and the limit of 5 covers old and new pictures together.
                intent.putExtra("max_select_count", 5);
                intent.putExtra("select_count_mode", 1);
                intent.putExtra("default_list", imagePaths);
                // Request code 2 is the code onActivityResult checks for.
                startActivityForResult(intent, 2);
                break;
            case R.id.submit_comment:
                submitComment();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker fails the RESULT_OK test, so the pictures already chosen are kept.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            // The list is refilled in place, so imagePaths stays the same object for the whole
            // life of the activity.
            imagePaths.clear();
            imagePaths.addAll(data.getStringArrayListExtra("select_result"));
            imageAdapter.notifyDataSetChanged();
        }
    }

    private void submitComment() {
        // Ids and star scores go out as decimal strings. content is trimmed, so text made only of
        // spaces is sent as an empty string.
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM)
                .addFormDataPart("id_value", goods.goods_id + "")
                .addFormDataPart("rec_id", goods.rec_id + "")
                .addFormDataPart("user_id", MyApplication.userId)
                .addFormDataPart("comment_rank", commentRank)
                .addFormDataPart("describes", starScores[0] + "")
                .addFormDataPart("service", starScores[1] + "")
                .addFormDataPart("delivery", starScores[2] + "")
                .addFormDataPart("status", commentStatus)
                .addFormDataPart("content", contentInput.getText().toString().trim());
        // Part names count from 1: three pictures give eval_img1, eval_img2 and eval_img3, all
        // with the same file name.
        for (int i = 0; i < imagePaths.size(); i++) {
            builder.addFormDataPart("eval_img" + (i + 1), "eval_img.jpg", HttpManager.createFileBody(imageMediaType, new File(imagePaths.get(i))));
        }
        // The request is tagged with this activity. Its body is wrapped so that upload progress is
        // reported to UploadProgressLogger.
        Request request = new Request.Builder()
                .url("http://203.0.113.10:8080/shop_pc/queryGoods_savaComment.action")
                .post(new ProgressRequestBody(builder.build(), new UploadProgressLogger(this)))
                .tag(this)
                .build();
        // The dialog is shown before the request starts, so it is already up when
        // CommentSubmitCallback runs.
        MessageDialog.showDismissable(this, "评价提交中");
        HttpManager.execute(this, request, new CommentSubmitCallback(this));
    }

    @Override
    public void onRetry() {

    }
}
