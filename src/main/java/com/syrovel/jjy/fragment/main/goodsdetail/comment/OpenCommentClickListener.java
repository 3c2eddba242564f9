/*
 * Opens CommentActivity from the more link under the inline comments, passing type 1, which
 * CommentRefreshListener treats as the acquaintance list, and the fragment's goodId as id_value.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.content.Intent;
import android.view.View;

class OpenCommentClickListener implements View.OnClickListener {

	final GoodCommentFragment fragment;
	
	OpenCommentClickListener(GoodCommentFragment fragment) {
        this.fragment = fragment;
    }
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), CommentActivity.class);
		intent.putExtra("type", 1);
		intent.putExtra("id_value", fragment.goodId);
		fragment.startActivity(intent);
	}

}
