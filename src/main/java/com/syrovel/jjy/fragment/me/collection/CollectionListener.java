/*
 * Host callbacks reporting a collection fragment's emptiness and tab count.
 */
package com.syrovel.jjy.fragment.me.collection;

public interface CollectionListener {
    void onEmpty();
    void onCountChanged(int type, int count);
    void onNotEmpty();
}
