/*
 * Shows a shop-info page and a shop-goods page in fgt_content and switches between them with a
 * radio group. The intent extra flag "1" opens straight onto the goods page, disables the info
 * button and never installs the radio listener; any other value starts on the info page.
 * switchFragment adds a fragment the first time it is shown and records it in loadFragments. After
 * that, reSetFragment hides every loaded fragment and shows the chosen one.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.ui.BaseFragment;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.BaseAty;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述：商户管理的主页面
 */
public class ShopMangerMainAty extends BaseAty {
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.radiobtn_shopinfo)
    RadioButton radiobtnShopinfo;
    @Bind(R.id.radiobtn_shopgood)
    RadioButton radiobtnShopgood;

    /**
     * Index 0 is the info page and index 1 the goods page; switchFragment compares a fragment with
     * index 1 by identity.
     */
    private List<BaseFragment> fragments;
    /**
     * 加载过的Fragment
     */
    private List<Fragment> loadFragments = new ArrayList<>();
    /**
     * Empty unless the launching intent has extras; the value "1" locks the screen to the goods
     * page.
     */
    String flag = "";

    @Override
    public int getLayoutId() {
        return R.layout.shop_manger_main_aty;
    }

    @Override
    public void initData() {
        if (getIntent().getExtras() != null) {
            flag = getIntent().getStringExtra("flag");
        }
        fragments = new ArrayList<>();
        fragments.add(new ShopInfoFgt());
        fragments.add(new ShopGoodFgt());
        if (flag.equals("1")) {//点击设置则显示商品列表
            switchFragment(fragments.get(1));
            radiobtnShopinfo.setEnabled(false);
            radiobtnShopinfo.setChecked(false);
            radiobtnShopgood.setChecked(true);
        } else {
            switchFragment(fragments.get(0));
            // The listener is set only in this branch, so with flag "1" checking a radio button
            // never changes the page.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int id) {
                    switch (id) {
                        case R.id.radiobtn_shopinfo:
                            switchFragment(fragments.get(0));
                            break;
                        case R.id.radiobtn_shopgood:
                            switchFragment(fragments.get(1));
                            break;
                    }
                }
            });
        }

    }

    @Override
    public void requestData() {

    }

    @Override
    @OnClick({R.id.imgv_back})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.imgv_back:
                finish();
                break;
        }
    }

    /**
     * 重新设置Fragment
     *
     * @param fragment
     */
    private void reSetFragment(Fragment fragment) {
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        for (Fragment f : loadFragments) {
            fragmentTransaction.hide(f);
        }
        fragmentTransaction.show(fragment);
        // onResume is called directly on the fragment each time it is shown again, before the
        // transaction commits.
        fragment.onResume();
        fragmentTransaction.commit();
    }

    /**
     * 选择Fragment
     *
     * @param fragment
     */
    private void switchFragment(Fragment fragment) {
        // When the fragment was loaded before, this transaction is never committed; reSetFragment
        // opens and commits its own.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        if (loadFragments.contains(fragment)) {
            reSetFragment(fragment);
        } else {
            for (Fragment f : loadFragments) {
                fragmentTransaction.hide(f);
            }
            // Arguments are set only on the first add: the goods page gets type "1", and with flag
            // "1" the next block replaces them with type "2".
            if (fragment == fragments.get(1)) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                fragment.setArguments(bundle);
            }
            if (flag.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "2");
                fragment.setArguments(bundle);
            }
            fragmentTransaction.add(R.id.fgt_content, fragment).commit();
            // The fragment is recorded after the add, so the next switch to it goes through
            // reSetFragment.
            loadFragments.add(fragment);
        }
    }

}
