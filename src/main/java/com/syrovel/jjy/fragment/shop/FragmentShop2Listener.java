/*
 * Holds a FragmentShop2 reference for an OnChooseListener implementation that declares no methods
 * of its own.
 */
package com.syrovel.jjy.fragment.shop;

import com.syrovel.jjy.utils.OnChooseListener;

class FragmentShop2Listener implements OnChooseListener {
    final FragmentShop2 shop;

    FragmentShop2Listener(FragmentShop2 shop) {
        this.shop = shop;
    }
}
