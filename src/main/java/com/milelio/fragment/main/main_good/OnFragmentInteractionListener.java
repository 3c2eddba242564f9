package com.milelio.fragment.main.main_good;

/**
 * Host-side calls for the list height, the current tab, scrolling and the empty-cart image.
 */
public interface OnFragmentInteractionListener {
    void onHeightChanged(int height);
    int getTabIndex();
    void setScrollEnabled(boolean enabled);
    void onEmptyCartImageClick();
}
