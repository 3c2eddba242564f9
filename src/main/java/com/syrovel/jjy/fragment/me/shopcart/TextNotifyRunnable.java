package com.syrovel.jjy.fragment.me.shopcart;

class TextNotifyRunnable implements Runnable {
    final MyShopActivity_ activity;
    final String text;

    TextNotifyRunnable(MyShopActivity_ activity, String text) {
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void run() {
        this.activity.superRefreshSuccess(this.text);
    }
}
