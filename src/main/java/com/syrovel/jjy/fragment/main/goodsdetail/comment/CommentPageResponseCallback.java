/*
 * Handles one page of evaluations for CommentActivity. When retcode is "0", the page counter
 * advances and getEcsCommentFroms() is appended to commentAdapter; any other code stops load-more.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import com.syrovel.jjy.entity.Comment_Deatail;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;

class CommentPageResponseCallback implements RequestCallback {

	final CommentActivity activity;
	
	CommentPageResponseCallback(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void onSuccess(String json) {
		Gson gson = new Gson();
		Comment_Deatail result;
		try {
			result = gson.fromJson(json, Comment_Deatail.class);
		} catch (JsonSyntaxException e) {
			e.printStackTrace();
			ToastUtils.show("数据异常,稍后再试");
			// A parse failure only shows a toast: load-more is not stopped and no empty view is
			// shown.
			return;
		}
		String code = result.getRetcode();
		if ("0".equals(code)) { // 数据有效
			activity.page++; // 已加载完一页，预备加载下一页
			activity.commentItems = result.getEcsCommentFroms();
			activity.commentAdapter.addAll(activity.commentItems);
		} else {
			activity.commentAdapter.stopMore();
		}
	}

	@Override
	public void onError(Request request, IOException e) {
		
	}

}
