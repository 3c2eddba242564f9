/*
 * Caches findViewById results per row view, so repeated lookups for an id skip the view tree
 * search.
 */
package com.syrovel.jjy.utils;

import android.util.SparseArray;
import android.view.View;

/**
 * Child view lookups cached in a SparseArray kept as the row view's tag, so call it before the
 * row's tag is set to anything else.
 */
public class ViewFinder {

    public static <T extends View> T findViewCached(View view, int id) {
        // Unchecked cast: a tag of another type throws ClassCastException here.
        SparseArray<View> views = (SparseArray<View>) view.getTag();
        if (views == null) {
            views = new SparseArray<View>();
            view.setTag(views);
        }
        View child = views.get(id);
        // A missing id stores null, so that id is searched again on every call.
        if (child == null) {
            child = view.findViewById(id);
            views.put(id, child);
        }
        return (T) child;
    }
}
