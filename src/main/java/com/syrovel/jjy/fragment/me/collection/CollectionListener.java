package com.syrovel.jjy.fragment.me.collection;

public interface CollectionListener {
    void applyPageAnnotation();
    void onCountChanged(int type, int count);
    void onNotEmpty();
}
