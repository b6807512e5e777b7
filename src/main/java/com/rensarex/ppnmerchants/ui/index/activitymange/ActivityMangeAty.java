/*
 * Switches between two fragments in the fgt_content container as the radio selection changes.
 * initData creates both fragments, shows the first at once and then maps each radio button id to
 * one fragment. switchFragment hides every fragment added so far, then shows the target if it was
 * added before, or adds it the first time. Each fragment is therefore created once and kept alive,
 * and is shown or hidden rather than replaced.
 */
package com.rensarex.ppnmerchants.ui.index.activitymange;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.BaseAty;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动管理: hosts the activity list (tab 0) and the new-activity types (tab 1).
 */
public class ActivityMangeAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.radio_group_active)
    RadioGroup radioGroup;
    /**
     * Index 0 is the list and index 1 the new-activity fragment; the radio ids in initData rely on
     * this order.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Fragments already added to the container; switching hides these and shows the target.
     */
    private List<Fragment> loadFragments = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mange_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "活动管理");
        fragments.add(new ActivityListFgt());
        fragments.add(new NewCreateActivityFgt());
        // Runs before the listener is attached, so the first tab is added directly and not through
        // a checked-change event.
        switchFragment(fragments.get(0));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.radiobtn_active_list:
                        switchFragment(fragments.get(0));
                        break;
                    case R.id.radiobtn_new_active:
                        switchFragment(fragments.get(1));
                        break;
                }
            }
        });
    }

    @Override
    public void requestData() {

    }

    private void switchFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment f : loadFragments) {
            fragmentTransaction.hide(f);
        }
        if (loadFragments.contains(fragment)) {
            fragmentTransaction.show(fragment);
        } else {
            fragmentTransaction.add(R.id.fgt_content, fragment);
            loadFragments.add(fragment);
        }
        fragmentTransaction.commit();
    }
}
