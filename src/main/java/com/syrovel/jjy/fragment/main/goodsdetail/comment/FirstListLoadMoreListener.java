package com.syrovel.jjy.fragment.main.goodsdetail.comment;

class FirstListLoadMoreListener implements com.jude.easyrecyclerview.a.g {

	final CommentActivity activity;
	
	FirstListLoadMoreListener(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void a() {
		activity.applyPageAnnotation();
	}

}
