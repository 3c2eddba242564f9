// Stand-in for the wheel library's OnWheelChangedListener (com.daemon.pickaddress.wheel.widget.views): told when the
// wheel's current item changes.
package com.daemon.pickaddress.wheel.widget.views;

public interface OnWheelChangedListener {
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
