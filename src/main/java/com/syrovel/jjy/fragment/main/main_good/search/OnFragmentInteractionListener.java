package com.syrovel.jjy.fragment.main.main_good.search;

/**
 * Implemented by the activity that hosts the search result fragments.
 */
public interface OnFragmentInteractionListener {
}
