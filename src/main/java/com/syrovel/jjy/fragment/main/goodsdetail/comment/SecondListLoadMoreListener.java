package com.syrovel.jjy.fragment.main.goodsdetail.comment;

class SecondListLoadMoreListener implements com.jude.easyrecyclerview.a.g {

	final CommentActivity activity;
	
	SecondListLoadMoreListener(CommentActivity activity) {
        this.activity = activity;
    }
	
	@Override
	public void a() {
		activity.loadEvaluations();
	}

}
