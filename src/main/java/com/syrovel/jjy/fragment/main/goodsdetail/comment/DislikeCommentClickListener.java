/*
 * Sends a dislike for one comment in GoodAllCommentFragment's list when its button is clicked. The
 * user id and comment id go as POST form fields, and DislikeCommentResponseCallback turns the
 * reply into a toast.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.view.View;

import com.shop.MyApplication;
import com.syrovel.jjy.entity.Comment_Deatail;
import com.syrovel.jjy.okhttp.HttpManager;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

class DislikeCommentClickListener implements View.OnClickListener {

	final GoodAllCommentFragment fragment;
	final Comment_Deatail.EcsCommentFromsEntity comment;
	
	DislikeCommentClickListener(GoodAllCommentFragment fragment, Comment_Deatail.EcsCommentFromsEntity comment) {
        this.fragment = fragment;
        this.comment = comment;
    }
	
	@Override
	public void onClick(View view) {
		String url = "http://203.0.113.10:8080/shop_pc/queryGoods_commentPoor.action";
		FormEncodingBuilder builder = new FormEncodingBuilder();
		// The comment id becomes text by concatenation with an empty string, and the user id comes
		// from the MyApplication singleton; HttpManager.showDialog is left untouched here.
		RequestBody body = builder
				.add("user_id", MyApplication.getInstance().userId)
				.add("comment_id", "" + comment.getComment_id())
				.build();
		Request request = new Request.Builder()
				.url(url)
				.post(body)
				.tag(this)
				.build();
		HttpManager.execute(fragment.getActivity(), request, new DislikeCommentResponseCallback(this));
	}

}
