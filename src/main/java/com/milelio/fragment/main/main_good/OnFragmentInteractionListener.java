package com.milelio.fragment.main.main_good;

/**
 * Host-side calls for tab selection, the current tab, the loading indicator and refresh.
 */
public interface OnFragmentInteractionListener {
    void onTabSelected(int index);
    int currentTab();
    void setLoading(boolean enabled);
    void onRefresh();
}
