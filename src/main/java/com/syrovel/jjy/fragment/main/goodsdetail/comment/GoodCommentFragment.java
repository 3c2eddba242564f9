/*
 * Shows a capped list of acquaintance comments for one good on the goods-detail page. onCreateView
 * finds the views and calls initData, which reads good_id and, for a logged-in user, posts a
 * page-1 request. CommentListResponseCallback hands the reply to handleCommentResponse, which
 * parses it and rebuilds the container via renderComments. A GoodComment event on EventBus repeats
 * that request. Rendered rows get like and dislike listeners, and a cut list gets a link to
 * CommentActivity.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.config.CountConfig;
import com.syrovel.jjy.entity.Comment_Deatail;
import com.syrovel.jjy.entity.GoodComment;
import com.syrovel.jjy.fragment.main.goodsdetail.GoodsDetailListener;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.utils.DensityUtils;
import com.syrovel.jjy.utils.ImageLoaderUtils;
import com.syrovel.jjy.utils.ToastUtils;
import com.syrovel.jjy.view.FlowGridLayoutManager;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品详情 - 评论
 */
public class GoodCommentFragment extends Fragment {

	private boolean viewCreated;
	private LinearLayout commentContainer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			param1 = getArguments().getString(ARG_PARAM1);
			param2 = getArguments().getString(ARG_PARAM2);
		}
		// Paired with unregister in onDestroy, so GoodComment events arrive for the fragment's
		// whole life, even while its view is gone.
		de.greenrobot.event.EventBus.getDefault().register(this);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.good_comment_fragment, null,
				false);
		emptyView = (RelativeLayout) view.findViewById(R.id.empty_view);
		commentContainer = (LinearLayout) view
				.findViewById(R.id.comment_container);
		viewCreated = true;
		// initData runs only after emptyView and commentContainer are found, since the response
		// handler writes to both.
		initData();
		return view;
	}
	
	/**
	 * EventBus calls this on the main thread for each posted GoodComment; the event's fields are
	 * ignored and the list is fetched again.
	 */
	public void onEventMainThread(GoodComment comment) {
		loadComments();
	}
	
	private static final String ARG_PARAM1 = "param1";
	private static final String ARG_PARAM2 = "param2";
	private String param1;
	private String param2;
	private RelativeLayout emptyView;


	private ImageView avatarView;
	private TextView addressView;
	private Button likeButton;
	private Button dislikeButton;
	private TextView contentView;
	private RecyclerView photoList;
	private GoodsDetailListener listener;

	/**
	 * eval_img is a comma-separated URL list shown in a four-column FlowGridLayoutManager grid, so
	 * "a.jpg,b.jpg" gives two cells. The avatar URL is a fixed host plus getImage(), and the
	 * address reads as the bracketed city name followed by the street. The view fields are
	 * overwritten for each row, so they hold only the last row bound.
	 */
	private void bindCommentItem(View view, Comment_Deatail.EcsCommentFroms1Entity data) {
		avatarView = (ImageView) view.findViewById(R.id.avatar);
		addressView = (TextView) view.findViewById(R.id.address);
		likeButton = (Button) view.findViewById(R.id.like);
		dislikeButton = (Button) view.findViewById(R.id.dislike);
		contentView = (TextView) view.findViewById(R.id.content);
		photoList = (RecyclerView) view.findViewById(R.id.photo_list);
		// 解析评价图片列表
		if (data.getEval_img() != null) {
			List<String> item = new ArrayList<String>();
			String urls = data.getEval_img();
			String[] split = urls.split(",");
			for(int i = 0; split != null && i < split.length; i++) {
				item.add(split[i]);
			}
			photoList.setLayoutManager(new FlowGridLayoutManager(getActivity(), 4));
			EvalImageAdapter adapter = new EvalImageAdapter(getActivity(), item);
			photoList.setAdapter(adapter);
		}
		ImageLoader.getInstance().displayImage(
				"http://www.shop.example/" + data.getImage(), avatarView,
				ImageLoaderUtils.avatarOptions);
		String city = data.getCity();
		String cityName = CityData.findCityName(data.getProvince(), city);
		String street = data.getAddress();
		addressView.setText("【" + cityName + "】" + street);
		contentView.setText(data.getContent());
		likeButton.setOnClickListener(new LikeEntryClickListener(this, data));
		dislikeButton.setOnClickListener(new DislikeEntryClickListener(this, data));
	}
	
	/**
	 * Only code "0" with a non-null list hides the empty view and shows the container. Other
	 * replies leave both views as they were, and a parse failure only shows a toast.
	 */
	void handleCommentResponse(String response) {
		Gson gson = new Gson();
		Comment_Deatail result;
		try {
			result = gson.fromJson(response, Comment_Deatail.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			ToastUtils.show("数据异常,稍后再试");
			return;
		}
		if ("0".equals(result.getCode())
				&& result.getEcsCommentFroms1() != null) {
			emptyView.setVisibility(View.GONE);
			commentContainer.setVisibility(View.VISIBLE);
			renderComments(result.getEcsCommentFroms1());
		}
	}
	
	private void renderComments(List<Comment_Deatail.EcsCommentFroms1Entity> comments) {
		// Clearing first makes an event-driven reload replace the earlier rows instead of
		// appending to them.
		commentContainer.removeAllViews();
		boolean expandable = false;
		// Lists longer than CountConfig.tertiaryCount are cut to that many rows and flagged for a
		// more link. For example, with a limit of 3 and 5 comments, rows 0 to 2 are shown plus the
		// link.
		if (comments != null && comments.size() > CountConfig.tertiaryCount) {
			comments = comments.subList(0, CountConfig.tertiaryCount);
			expandable = true;
		}
		for(int i = 0;comments != null && i < comments.size();i++) {
			View view = View.inflate(getActivity(), R.layout.good_comment_item, null);
			Comment_Deatail.EcsCommentFroms1Entity data = comments.get(i);
			bindCommentItem(view, data);
			commentContainer.addView(view);
			// 添加灰色分割线
			View separator = new View(getActivity());
			separator.setBackgroundResource(R.color.whitesmoke);
			// The divider is 1dp high with a 5dp top margin, both converted to pixels for the
			// screen density.
			ViewGroup.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dpToPx(getActivity(), 1.0F));
			((LinearLayout.LayoutParams) lineParams).topMargin = DensityUtils.dpToPx(getActivity(), 5.0F);
			separator.setLayoutParams(lineParams);
			commentContainer.addView(separator);
		}
		if (expandable) {
			View more = View.inflate(getActivity(), R.layout.good_comment_more, null);
			TextView tv = (TextView) more.findViewById(R.id.comment_more);
			tv.setText("查看更多评论>>");
			commentContainer.addView(more);
			more.setOnClickListener(new OpenCommentClickListener(this));
		}
		LogUtils.d("现在熟人评价的高度 " + commentContainer.getMeasuredHeight());
	}
	
	/**
	 * Package-visible so OpenCommentClickListener can pass it to CommentActivity as id_value.
	 */
	String goodId;
	
	private void loadComments() {
		LogUtils.d("获取熟人评价");
		// Without a user id no request is sent, so the empty view stays in place; the request
		// always asks for page 1.
		if (!TextUtils.isEmpty(MyApplication.getInstance().userId)) {
			String url = "http://203.0.113.10:8080/shop_pc/queryGoods_queryAcquaintance.action";
			FormEncodingBuilder builder = new FormEncodingBuilder()
					.add("id_value", goodId); // 商品
			RequestBody body = builder
					.add("user_id", MyApplication.getInstance().userId)
					.add("page", "1")
					.build();
			Request request = new Request.Builder()
					.url(url)
					.post(body)
					.tag(this)
					.build();
			HttpManager.execute(getActivity(), request, new CommentListResponseCallback(this));
		}
	}
	
	protected void initData() {
		goodId = getArguments().getString("good_id");
		loadComments();
		CityData.loadCityData(getActivity());
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		try {
			// The host activity must implement GoodsDetailListener, otherwise attaching fails with
			// a ClassCastException.
			listener = (GoodsDetailListener) activity;
		} catch (ClassCastException e) {
			throw new ClassCastException(activity.toString() + " must implement OnFragmentInteractionListener");
		}
	}

	@Override
	public void onDetach() {
		super.onDetach();
		listener = null;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		de.greenrobot.event.EventBus.getDefault().unregister(this);
	}
	
}
