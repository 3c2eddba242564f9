/*
 * Shows a short preview of the goods' comments on the detail page. onCreateView reads good_id,
 * loads city data and requests page 1. CommentListCallback hands the reply to parseComments, which
 * inflates at most CountConfig.tertiaryCount rows and adds a link to the full list when more came.
 * Each row binds photos, avatar, city and address, text, and like and dislike listeners.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseFragment;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.config.CountConfig;
import com.syrovel.jjy.entity.Comment_Deatail;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.FlowGridLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.Arrays;
import java.util.List;

/**
 * 商品详情 - 全部评价: the first comments of the goods; "more" opens CommentActivity.
 */
public class GoodAllCommentFragment extends BaseFragment {

	String goodId;
	private RelativeLayout emptyView;
	private LinearLayout commentContainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.good_comment_fragment, container, false);
		emptyView = (RelativeLayout) view.findViewById(R.id.empty_view);
		commentContainer = (LinearLayout) view.findViewById(R.id.comment_container);
		goodId = getArguments().getString("good_id");
		CityData.loadCityData(getActivity());
		loadComments();
		return view;
	}

	private void loadComments() {
		RequestBody body = new FormEncodingBuilder()
				.add("id_value", goodId)
				.add("user_id", MyApplication.userId)
				.add("page", "1")
				.build();
		Request request = new Request.Builder()
				.url("http://203.0.113.10:8080/shop_pc/queryGoods_queryAcquaintance.action")
				.post(body)
				.tag(this)
				.build();
		// Same shared static flags as in CommentActivity's page request, set on every load.
		Constants.loginRequired = false;
		HttpManager.showDialog = false;
		// The activity is the context, but the request is tagged with this fragment.
		HttpManager.execute(getActivity(), request, new CommentListCallback(this));
	}

	void parseComments(String json) {
		Comment_Deatail result;
		// A malformed reply shows a toast and returns before any view changes.
		try {
			result = new Gson().fromJson(json, Comment_Deatail.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			ToastUtils.show("数据异常,稍后再试");
			return;
		}
		// Only retcode "0" with a non-null list goes on; anything else leaves the views untouched.
		if (!"0".equals(result.getRetcode()) || result.getEcsCommentFroms() == null) {
			return;
		}
		emptyView.setVisibility(View.GONE);
		commentContainer.setVisibility(View.VISIBLE);
		// Clearing first means a later reply replaces the rows instead of adding to them.
		commentContainer.removeAllViews();
		List<Comment_Deatail.EcsCommentFromsEntity> comments = result.getEcsCommentFroms();
		// Example: with tertiaryCount 3 and 5 comments, rows 0 to 2 are shown and the more link is
		// added because 5 > 3; with exactly 3 comments there is no link.
		for (int i = 0; i < comments.size() && i < CountConfig.tertiaryCount; i++) {
			View item = View.inflate(getActivity(), R.layout.good_comment_item, null);
			bindComment(item, comments.get(i));
			commentContainer.addView(item);
		}
		if (comments.size() > CountConfig.tertiaryCount) {
			View more = View.inflate(getActivity(), R.layout.good_comment_more, null);
			((TextView) more.findViewById(R.id.comment_more)).setText("查看全部评价>>");
			more.setOnClickListener(new OpenAllCommentClickListener(this));
			commentContainer.addView(more);
		}
	}

	private void bindComment(View view, Comment_Deatail.EcsCommentFromsEntity data) {
		// eval_img is a comma-separated string; for example "a,b" gives two images in a
		// four-column flow grid. A null value leaves the photo list without an adapter.
		if (data.getEval_img() != null) {
			RecyclerView photoList = (RecyclerView) view.findViewById(R.id.photo_list);
			photoList.setLayoutManager(new FlowGridLayoutManager(getActivity(), 4));
			photoList.setAdapter(new EvalImageAdapter(getActivity(), Arrays.asList(data.getEval_img().split(","))));
		}
		// The avatar URL is the site root with the image path appended.
		ImageLoader.getInstance().displayImage("http://www.shop.example/" + data.getImage(),
				(ImageView) view.findViewById(R.id.avatar), ImageLoaderUtils.avatarOptions);
		// The city name is looked up in the loaded city data by province and city, and is shown in
		// brackets before the address.
		String cityName = CityData.findCityName(data.getProvince(), data.getCity());
		((TextView) view.findViewById(R.id.address)).setText("【" + cityName + "】" + data.getAddress());
		((TextView) view.findViewById(R.id.content)).setText(data.getContent());
		view.findViewById(R.id.like).setOnClickListener(new LikeCommentClickListener(this, data));
		view.findViewById(R.id.dislike).setOnClickListener(new DislikeCommentClickListener(this, data));
	}
}
