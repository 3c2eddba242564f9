/*
 * Class annotation kept at runtime so that base classes can read it by reflection. Every int
 * element defaults to -1 as the "unset" marker, label defaults to an empty string, and
 * showNavigation defaults to true.
 */
package com.syrovel.jjy.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 页面配置, BaseActivity / BaseFragmentActivity 在 setContentView 时读取. 整数元素 -1 表示未设置.
 * 页面上写的元素名各不相同(value, title, titleRes, titleId, resId, layout, statusBarView, gravity),
 * 都是标题字符串 id; 基类取其中第一个已设置的, 其次 label, 以及 leftIcon, rightTitle, showNavigation.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface LayoutConfig {
    int value() default -1;

    int gravity() default -1;

    int title() default -1;

    int titleRes() default -1;

    int titleId() default -1;

    int resId() default -1;

    int layout() default -1;

    int statusBarView() default -1;

    /** 左边图标 */
    int leftIcon() default -1;

    /** 不为 -1 时显示右边内容 */
    int rightTitle() default -1;

    /** 标题文字, 标题 id 都未设置时使用 */
    String label() default "";

    /** false 时不显示 TopNavigation */
    boolean showNavigation() default true;
}
