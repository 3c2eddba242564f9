/*
 * Handles one page of acquaintance comments for CommentActivity. The Gson-parsed list is appended
 * to acquaintAdapter and page advances. A parse failure shows a toast and the empty view, while a
 * non-zero code or a null list stops load-more.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import com.apkfuns.logutils.LogUtils;
import com.syrovel.jjy.entity.Comment_Deatail;
import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.okhttp.Request;

import java.io.IOException;

class CommentPageCallback implements RequestCallback {

	final CommentActivity activity;
	
	CommentPageCallback(CommentActivity activity) {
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
			activity.recyclerView.showEmpty();
			return;
		}
		activity.acquaintItems = result.getEcsCommentFroms1();
		String code = result.getCode();
		if ("0".equals(code) && activity.acquaintItems != null) {
			activity.page++;
			LogUtils.d("comment_adapter1 " + activity.acquaintAdapter);
			activity.acquaintAdapter.addAll(activity.acquaintItems);
		} else {
			activity.acquaintAdapter.stopMore();
			// page grows only after an accepted page, so 1 here means nothing has loaded yet and
			// the empty view replaces the list; later failures keep the rows already shown.
			if (activity.page == 1) {
				activity.recyclerView.showEmpty();
			}
		}
	}

	@Override
	public void onError(Request request, IOException e) {
		activity.recyclerView.showEmpty();
	}

}
