/*
 * The default methods pass onCheckedChanged on to onTabChecked, so an implementer that overrides
 * either one gets the event.
 */
package com.syrovel.jjy.view;

/**
 * NestRadioGroup 的选中监听. NestRadioGroup 调用 onCheckedChanged; 实现类重写 onCheckedChanged
 * 或 onTabChecked 之一.
 */
public interface OnTabCheckedListener {
    default void onCheckedChanged(NestRadioGroup group, int checkedId) {
        onTabChecked(group, checkedId);
    }

    default void onTabChecked(NestRadioGroup group, int checkedId) {
    }
}
