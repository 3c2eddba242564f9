/*
 * Turns the reply to a dislike into a toast according to its retcode: "0" confirms the dislike,
 * "2" says the comment was already disliked, and "1" or any other code shows nothing.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import com.syrovel.jjy.okhttp.RequestCallback;
import com.syrovel.jjy.utils.ToastUtils;
import com.squareup.okhttp.Request;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

class DislikeCommentResponseCallback implements RequestCallback {

	final DislikeCommentClickListener parent;
	
	DislikeCommentResponseCallback(DislikeCommentClickListener parent) {
        this.parent = parent;
    }
	
	@Override
	public void onSuccess(String json) {
		try {
			JSONObject obj = new JSONObject(json);
			String code = obj.getString("retcode");
			switch (code) {
			case "0":
				ToastUtils.show("踩了一脚");
				break;
			case "1":
				break;
			case "2":
				ToastUtils.show("不能重复踩哦");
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
