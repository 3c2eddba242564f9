/*
 * Hosts the collections screen with two tabs, their counts and an edit toggle in the top
 * navigation. onCreate shows zero counts and requests the real ones. Only when
 * CollectionCountCallback succeeds does initViews set the counts, add the all-collections fragment
 * and wire the tab group and edit button. The fragments report back through CollectionListener to
 * relabel tabs and show or hide the edit button. currentTab, set by switchFragment, decides which
 * tab's adapter the edit toggle puts into selection mode.
 */
package com.syrovel.jjy.fragment.me.collection;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.shop.MyApplication;
import com.shop.R;
import com.syrovel.jjy.base.BaseFragmentActivity;
import com.syrovel.jjy.okhttp.HttpManager;
import com.syrovel.jjy.view.LayoutConfig;
import com.syrovel.jjy.view.NestRadioGroup;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;

@LayoutConfig(gravity = 2131099827)
public class MyCollectionListActivity extends BaseFragmentActivity implements View.OnClickListener, CollectionListener {
    public NestRadioGroup radioGroup;
    private RadioButton allTabButton;
    private RadioButton invalidTabButton;
    private FrameLayout container;
    private FragmentTransaction fragmentTransaction;
    AllCollentionFragment allFragment;
    NoAbleCollentionFragment noAbleFragment;
    Fragment currentFragment;
    /**
     * Kept as strings because they are formatted straight into the tab labels and filled from JSON
     * text by CollectionCountCallback.
     */
    String allCount = "0";
    String invalidCount = "0";
    private View allContainer;
    private View invalidContainer;
    private String currentTab;
    /**
     * Edit state is kept per tab, so switching tabs restores that tab's icon.
     */
    private boolean allEditing;
    private boolean invalidEditing;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collection_list);
        allTabButton = (RadioButton)findViewById(R.id.radio0);
        invalidContainer = findViewById(R.id.invalidContainer);
        allContainer = findViewById(R.id.allCollectionContainer);
        invalidTabButton = (RadioButton) findViewById(R.id.radio1);
        container = (FrameLayout) findViewById(R.id.container);
        radioGroup = (NestRadioGroup)findViewById(R.id.tabGroup);
        topNavigation.setRightIcon(R.mipmap.icon_collection_edit_yellow);
        topNavigation.setRightImageVisible(true);
        // The edit button stays hidden until a fragment reports content.
        topNavigation.setRightLayoutVisible(View.GONE);
        allEditing = false;
        invalidEditing = false;
        // The labels show "0" until the count request returns.
        allTabButton.setText(String.format(getResources()
                .getString(R.string.all_collection_title),allCount));
        invalidTabButton.setText(String.format(getResources()
                .getString(R.string.unable_collection_title),invalidCount));
        loadCollectionCount();
    }

    private void loadCollectionCount() {
        FormEncodingBuilder builder = new FormEncodingBuilder();
        builder.add("user_id", MyApplication.getInstance().userId);
        RequestBody body = builder.build();
        Request request = new Request.Builder()
                .url("http://203.0.113.10:8080/milelio_pc/queryGoods_queryColltionCount.action")
                .tag(this).post(body).build();
        // The static showDialog flag is cleared before this request is made.
        HttpManager.showDialog = false;
        // Nothing else is built here; the rest of the screen waits for the callback to call
        // initViews.
        HttpManager.execute(this,request,new CollectionCountCallback(this));
    }

    /**
     * Runs only after the counts arrive. This is where the first fragment is created and the tab
     * and edit listeners are attached, so no tab switch or edit toggle can happen before
     * currentTab is set.
     */
    final void initViews() {
        allTabButton.setText(String.format(getResources()
                .getString(R.string.all_collection_title),allCount));
        invalidTabButton.setText(String.format(getResources()
                .getString(R.string.unable_collection_title),invalidCount));
        allFragment = AllCollentionFragment.newInstance("","");
        // A fresh placeholder Fragment stands in as "from" so the non-null check passes and
        // allFragment differs from currentFragment, which forces allFragment to be added.
        currentFragment = new Fragment();
        switchFragment(currentFragment,allFragment,"all");
        currentFragment = allFragment;
        radioGroup.setOnCheckedChangeListener(new CollectionTabListener(this));
        topNavigation.getRightRL().setOnClickListener(this);
    }

    /**
     * Hides "from" and either adds "to" under the tag or shows it if it is already added, then
     * restyles the tabs for that tag. Any tag other than "all" is treated as the invalid tab. If
     * either argument is null nothing happens, and currentTab is not updated either. Callers must
     * set currentFragment themselves afterwards, as initViews does.
     */
    public void switchFragment(Fragment from, Fragment to, String tag) {
        if (from != null && to != null) {
            currentTab = tag;
            // Switching to the fragment already shown skips the transaction but still refreshes
            // the tab styling below.
            if (currentFragment != to) {
                fragmentTransaction = getSupportFragmentManager().beginTransaction();
                if (!to.isAdded()) {
                    // 隐藏当前的Fragment
                    fragmentTransaction.hide(from)
                            .add(R.id.container, to, tag)// 加载布局
                            .commit();
                } else {
                    fragmentTransaction.hide(from).show(to) // 显示
                            .commit();
                }
            }
            if (tag.equals("all")) {
                allContainer.setVisibility(View.VISIBLE);
                invalidContainer.setVisibility(View.INVISIBLE);
                allTabButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                invalidTabButton.setTextColor(getResources().getColor(R.color.gray_666666));
                // The edit button is hidden only when the fragment exists and has reported empty;
                // a missing fragment still leaves it visible.
                if (allFragment != null && allFragment.isEmpty) {
                    topNavigation.setRightLayoutVisible(View.GONE);
                } else {
                    topNavigation.setRightLayoutVisible(View.VISIBLE);
                }
                // The icon shows whether this tab is currently in edit mode.
                if (allEditing) {
                    topNavigation.getRightIcon().setImageResource(R.mipmap.icon_collection_edit);
                } else {
                    topNavigation.getRightIcon().setImageResource(R.mipmap.icon_collection_edit_yellow);
                }
            } else {
                invalidContainer.setVisibility(View.VISIBLE);
                allContainer.setVisibility(View.INVISIBLE);
                invalidTabButton.setTextColor(getResources().getColor(R.color.colorPrimary));
                allTabButton.setTextColor(getResources().getColor(R.color.gray_666666));
                // noAbleFragment can be null here, and the null check then keeps the edit button
                // visible.
                if (noAbleFragment != null && noAbleFragment.isEmpty) {
                    topNavigation.setRightLayoutVisible(View.GONE);
                } else {
                    topNavigation.setRightLayoutVisible(View.VISIBLE);
                }
                if (invalidEditing) {
                    topNavigation.getRightIcon().setImageResource(R.mipmap.icon_collection_edit);
                } else {
                    topNavigation.getRightIcon().setImageResource(R.mipmap.icon_collection_edit_yellow);
                }
            }
        }
    }

    @Override
    public void onEmpty() {
        // Resets the icon to the non-editing look as well as hiding the button.
        topNavigation.getRightIcon().setImageResource(R.mipmap.icon_collection_edit_yellow);
        topNavigation.setRightLayoutVisible(View.GONE);
    }

    @Override
    public void onRetry() {
    }

    @Override
    public void onCountChanged(int type, int count) {
        // Type 0 relabels the all tab; any other value relabels the invalid tab. Example:
        // onCountChanged(0, 5) sets allCount to "5" and reformats the label with it.
        if (type == 0) {
            allCount = ""+count;
            allTabButton.setText(String.format(getResources()
                    .getString(R.string.all_collection_title),allCount));
        } else {
            invalidCount = ""+count;
            invalidTabButton.setText(String.format(getResources()
                    .getString(R.string.unable_collection_title),invalidCount));
        }
    }

    @Override
    public void onNotEmpty() {
        topNavigation.setRightLayoutVisible(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.top_right_rl:
                // The current flags are passed in and read as parameters; the method assigns
                // this.allEditing and this.invalidEditing to flip them.
                toggleEditMode(allEditing,invalidEditing);
                break;
        }
    }

    /**
     * Flips edit mode for the tab named by currentTab. Entering edit mode sets the edit icon,
     * turns on the adapter's selection mode and shows the delete button; leaving reverses all
     * three. The flag and icon change even when the fragment or its adapter is still null, since
     * the adapter exists only after a non-empty load.
     */
    private void toggleEditMode(boolean allEditing, boolean invalidEditing) {
        if (currentTab.equals("all")) {
            if (!allEditing) {
                this.allEditing = true;
                topNavigation.setRightIcon(R.mipmap.icon_collection_edit);
                if (allFragment != null && allFragment.adapter != null) {
                    allFragment.adapter.selectionMode = true;
                    allFragment.adapter.notifyDataSetChanged();
                    allFragment.deleteButton.setVisibility(View.VISIBLE);
                }
            } else {
                this.allEditing = false;
                topNavigation.setRightIcon(R.mipmap.icon_collection_edit_yellow);
                if (allFragment != null && allFragment.adapter != null) {
                    allFragment.adapter.selectionMode = false;
                    allFragment.adapter.notifyDataSetChanged();
                    allFragment.deleteButton.setVisibility(View.GONE);
                }
            }
        } else {
            if (!invalidEditing) {
                this.invalidEditing = true;
                topNavigation.setRightIcon(R.mipmap.icon_collection_edit);
                if (noAbleFragment != null && noAbleFragment.adapter != null) {
                    noAbleFragment.adapter.selectionMode = true;
                    noAbleFragment.adapter.notifyDataSetChanged();
                    noAbleFragment.deleteButton.setVisibility(View.VISIBLE);
                }
            } else {
                this.invalidEditing = false;
                topNavigation.setRightIcon(R.mipmap.icon_collection_edit_yellow);
                if (noAbleFragment != null && noAbleFragment.adapter != null) {
                    noAbleFragment.adapter.selectionMode = false;
                    noAbleFragment.adapter.notifyDataSetChanged();
                    noAbleFragment.deleteButton.setVisibility(View.GONE);
                }
            }
        }
    }


}
