// Stand-in for the wheel library's OnWheelScrollListener (com.daemon.pickaddress.wheel.widget.views): told when the
// user starts and stops turning the wheel.
package com.daemon.pickaddress.wheel.widget.views;

public interface OnWheelScrollListener {
    void onScrollingStarted(WheelView wheel);

    void onScrollingFinished(WheelView wheel);
}
