/*
 * The target activity is fixed at construction and visibility is set afterwards; visibility
 * defaults to 0, so an event posted without setting it shows the overlay.
 */
package com.syrovel.jjy.eventbus.obj;

import android.app.Activity;

/**
 * Shows (visibility 0) or hides (any other value) the overlay of the target page.
 */
public class ViewVisibilityEvent {

    public Activity target;

    public int visibility;

    public ViewVisibilityEvent(Activity target) {
        this.target = target;
    }
}
