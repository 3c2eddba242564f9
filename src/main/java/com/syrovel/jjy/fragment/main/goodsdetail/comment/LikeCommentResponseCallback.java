/*
 * Turns the reply to a like into a toast according to its retcode: "0" confirms the like, "2" says
 * the comment was already liked, and "1" or any other code shows nothing.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class LikeCommentResponseCallback implements RequestCallback {

	final LikeCommentClickListener parent;
	
	LikeCommentResponseCallback(LikeCommentClickListener parent) {
        this.parent = parent;
    }
	
	@Override
	public void onSuccess(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			String code = obj.getString("retcode");
			switch (code) {
			case "0":
				ToastUtils.show("点赞成功");
				break;
			case "1":
				break;
			case "2":
				ToastUtils.show("不能重复赞哦");
				break;
			default:
				break;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(Request request, IOException e) {
		
	}

}
