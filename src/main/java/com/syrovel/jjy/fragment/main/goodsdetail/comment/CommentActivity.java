/*
 * Paged comment list for one goods. onCreate picks the acquaintance adapter or the all-comments
 * adapter from the type extra (default 2), wires the like, dislike and load-more listeners, and
 * requests the first page. Both list types post id_value, user_id and page to the same endpoint;
 * only the response callback differs. page is shared state that the callbacks and listeners
 * advance or reset between requests. Like and dislike post user_id and comment_id to their own
 * endpoints.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.config.Constants;
import com.syrovel.jjy.entity.Comment_Deatail;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.CityData;
import com.syrovel.jjy.view.LayoutConfig;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

import java.util.ArrayList;
import java.util.List;

/**
 * 评价列表, paged: type 1 = acquaintance comments, type 2 = all comments of the goods id_value.
 */
@LayoutConfig(label = "评价")
public class CommentActivity extends BaseActivity {

	EasyRecyclerView recyclerView;
	int type;
	/**
	 * Page number sent with the next request; it starts at 1 in onCreate and is read by
	 * requestPage at call time.
	 */
	int page;
	private String goodId;

	GoodsCommentAdapter acquaintAdapter;
	List<Comment_Deatail.EcsCommentFroms1Entity> acquaintItems;
	List<Comment_Deatail.EcsCommentFroms1Entity> acquaintList = new ArrayList<>();

	CommentAdapter commentAdapter;
	List<Comment_Deatail.EcsCommentFromsEntity> commentItems;
	List<Comment_Deatail.EcsCommentFromsEntity> commentList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_comment);
		recyclerView = (EasyRecyclerView) findViewById(R.id.comment_recycler);
		type = getIntent().getIntExtra("type", 2);
		goodId = getIntent().getStringExtra("id_value");
		page = 1;
		CityData.loadCityData(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		if (type == 1) {
			acquaintAdapter = new GoodsCommentAdapter(this);
			acquaintAdapter.setStepListener(new AcquaintStepListener(this));
			acquaintAdapter.setPraiseListener(new AcquaintPraiseListener(this));
			recyclerView.setAdapterWithProgress(acquaintAdapter);
			// The load-more listener is attached after setAdapterWithProgress, and the first page
			// is requested right away rather than waiting for a scroll.
			acquaintAdapter.setMore(R.layout.view_more, new FirstListLoadMoreListener(this));
			acquaintAdapter.setNoMore(R.layout.view_nomore);
			loadAcquaintComments();
		} else {
			commentAdapter = new CommentAdapter(this);
			commentAdapter.setStepListener(new AllCommentStepListener(this));
			commentAdapter.setPraiseListener(new AllCommentPraiseListener(this));
			recyclerView.setAdapterWithProgress(commentAdapter);
			commentAdapter.setMore(R.layout.view_more, new SecondListLoadMoreListener(this));
			commentAdapter.setNoMore(R.layout.view_nomore);
			loadEvaluations();
		}
		recyclerView.setRefreshListener(new CommentRefreshListener(this));
	}

	/**
	 * page is read when the body is built, so callers must update it before calling.
	 */
	private void requestPage(RequestCallback callback) {
		RequestBody body = new FormEncodingBuilder()
				.add("id_value", goodId)
				.add("user_id", MyApplication.userId)
				.add("page", "" + page)
				.build();
		// Tagged with this activity; both comment types use this one endpoint, and the type itself
		// is never sent.
		Request request = new Request.Builder()
				.url("http://203.0.113.10:8080/shop_pc/queryGoods_queryAcquaintance.action")
				.post(body)
				.tag(this)
				.build();
		// These static flags are shared by every request, so they are set again before each page
		// request; sendOpinion leaves them as they are.
		Constants.loginRequired = false;
		HttpManager.showDialog = false;
		HttpManager.execute(this, request, callback);
	}

	/** 熟人评价的下一页 */
	void loadAcquaintComments() {
		requestPage(new CommentPageCallback(this));
	}

	/** 全部评价的下一页 */
	void loadEvaluations() {
		requestPage(new CommentPageResponseCallback(this));
	}

	private void sendOpinion(String url, String commentId, RequestCallback callback) {
		RequestBody body = new FormEncodingBuilder()
				.add("user_id", MyApplication.userId)
				.add("comment_id", commentId)
				.build();
		// Unlike requestPage, this does not touch the shared flags, so like and dislike run with
		// whatever values the last request left.
		HttpManager.execute(this, new Request.Builder().url(url).post(body).tag(this).build(), callback);
	}

	/** 点赞 */
	void requestGoodComment(String commentId) {
		sendOpinion("http://203.0.113.10:8080/shop_pc/queryGoods_commentGood.action", commentId, new LikeResultResponseCallback(this));
	}

	/** 踩 */
	void requestPoorComment(String commentId) {
		sendOpinion("http://203.0.113.10:8080/shop_pc/queryGoods_commentPoor.action", commentId, new CommentStepCallback(this));
	}

	@Override
	public void onRetry() {

	}
}
