/*
 * Switches the collection screen between its two tabs when the checked radio button changes, and
 * ignores any other checked id. Each tab's fragment is created on its first selection and then
 * kept on the activity. switchFragment is called before currentFragment is updated, so it always
 * receives the fragment being left, and that fragment is not recreated on later switches.
 */
package com.syrovel.jjy.fragment.me.collection;

import com.shop.R;
import com.syrovel.jjy.view.NestRadioGroup;
import com.syrovel.jjy.view.OnTabCheckedListener;

class CollectionTabListener implements OnTabCheckedListener {
    final MyCollectionListActivity activity;

    CollectionTabListener(MyCollectionListActivity myCollectionListActivity) {
        this.activity = myCollectionListActivity;
    }

    @Override
    public void onCheckedChanged(NestRadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radio0:
                if (activity.allFragment == null) {
                    activity.allFragment = AllCollentionFragment.newInstance("", "");
                }
                activity.switchFragment(activity.currentFragment, activity.allFragment, "all");
                activity.currentFragment = activity.allFragment;
                break;

            case R.id.radio1:
                if (activity.noAbleFragment == null) {
                    activity.noAbleFragment = NoAbleCollentionFragment.newInstance("", "");
                }
                activity.switchFragment(activity.currentFragment, activity.noAbleFragment, "noable");
                activity.currentFragment = activity.noAbleFragment;
                break;
        }
    }
}
