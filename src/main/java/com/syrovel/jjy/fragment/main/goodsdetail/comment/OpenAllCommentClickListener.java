/*
 * Opens CommentActivity for the full evaluation list, passing type 2 and the fragment's goodId as
 * id_value; CommentRefreshListener treats every type other than 1 as the evaluation list.
 */
package com.syrovel.jjy.fragment.main.goodsdetail.comment;

import android.content.Intent;
import android.view.View;

class OpenAllCommentClickListener implements View.OnClickListener {

	final GoodAllCommentFragment fragment;
	
	OpenAllCommentClickListener(GoodAllCommentFragment fragment) {
        this.fragment = fragment;
    }
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(fragment.getActivity(), CommentActivity.class);
		intent.putExtra("type", 2);
		intent.putExtra("id_value", fragment.goodId);
		fragment.startActivity(intent);
	}

}
