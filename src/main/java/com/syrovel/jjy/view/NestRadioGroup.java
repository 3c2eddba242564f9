/*
 * LinearLayout that keeps a single selection among RadioButtons at any depth below it. Buttons
 * found when children are added get this group as their checked-change listener, and checkedId
 * holds the one selected id. The protectFromCheckedChange flag marks changes the group makes
 * itself, so the listener ignores them. Every change of selection reaches OnTabCheckedListener,
 * except pre-checked buttons found when they are added.
 */
package com.syrovel.jjy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 和 RadioGroup 一样单选, 但 RadioButton 可以放在子布局里.
 */
public class NestRadioGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener {
    /**
     * -1 means nothing is selected.
     */
    private int checkedId = -1;
    private boolean protectFromCheckedChange;
    private OnTabCheckedListener onCheckedChangeListener;

    public NestRadioGroup(Context context) {
        super(context);
    }

    public NestRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // ViewGroup sends its addView variants, inflation included, to this one, so every direct
        // child is scanned; buttons added later inside a nested layout are not.
        super.addView(child, index, params);
        trackButtons(child);
    }

    /** 找出 view 下所有的 RadioButton */
    private void trackButtons(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.isChecked()) {
                // A pre-checked button replaces the current one without telling the listener; the
                // last one found wins.
                protectFromCheckedChange = true;
                if (checkedId != -1) {
                    setCheckedStateForView(checkedId, false);
                }
                protectFromCheckedChange = false;
                checkedId = button.getId();
            }
            button.setOnCheckedChangeListener(this);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                trackButtons(group.getChildAt(i));
            }
        }
    }

    public void check(int id) {
        // 已选中的不重复回调
        if (id != -1 && id == checkedId) {
            return;
        }
        if (checkedId != -1) {
            setCheckedStateForView(checkedId, false);
        }
        if (id != -1) {
            setCheckedStateForView(id, true);
        }
        setCheckedId(id);
    }

    private void setCheckedId(int id) {
        checkedId = id;
        if (onCheckedChangeListener != null) {
            onCheckedChangeListener.onCheckedChanged(this, checkedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById searches the whole subtree, so the buttons need distinct ids.
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            // setChecked calls back into onCheckedChanged; the flag makes that call return at
            // once.
            protectFromCheckedChange = true;
            ((RadioButton) checkedView).setChecked(checked);
            protectFromCheckedChange = false;
        }
    }

    public void setOnCheckedChangeListener(OnTabCheckedListener listener) {
        onCheckedChangeListener = listener;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecks are ignored: only the button that becomes checked decides the new selection.
        if (protectFromCheckedChange || !isChecked) {
            return;
        }
        protectFromCheckedChange = true;
        if (checkedId != -1) {
            setCheckedStateForView(checkedId, false);
        }
        protectFromCheckedChange = false;
        setCheckedId(buttonView.getId());
    }
}
