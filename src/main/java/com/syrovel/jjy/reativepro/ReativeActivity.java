/*
 * A screen that, once its views are bound, wires the action button so that each click hands a
 * SleepTask to the shared RequestManager and sends the result to a LoadSubscriber.
 */
package com.syrovel.jjy.reativepro;

import android.widget.Button;
import android.widget.TextView;

import com.syrovel.jjy.base.BaseActivity;
import com.syrovel.jjy.utils.RequestManager;

public class ReativeActivity extends BaseActivity
{
    private static final Object TAG = ReativeActivity.class.getSimpleName();

    Button actionButton;

    TextView statusText;

    void loadData()
    {
        RequestManager.getInstance().setAction(new SleepTask(this));
        RequestManager.getInstance().request(ReativeActivity.this, new LoadSubscriber(this));
    }

    public void initViews()
    {
        // This needs actionButton to be bound already; the subclass calls initViews only after it
        // has looked up the views.
        actionButton.setOnClickListener(new ButtonClickListener(this));
    }

    @Override
    public void onRetry()
    {

    }
}
