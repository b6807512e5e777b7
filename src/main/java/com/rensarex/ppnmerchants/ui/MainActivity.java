/*
 * Runs the main screen as three tab fragments inside fgt_content. initData builds the list of
 * fragments, shows the first one and wires the radio group, which picks fragments by list index.
 * switchFragment adds a fragment the first time it is chosen and records it in loadFragments.
 * Later choices go through reSetFragment, which hides every loaded fragment and shows the chosen
 * one. requestData sends a version check with tag 0. onSuccess turns that reply into an optional
 * or a forced update dialog, and two back presses within three seconds close the app.
 */
package com.rensarex.ppnmerchants.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.text.Html;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Bind;

import com.android.frame.ui.BaseFragment;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.AppManger;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.http.Banben;
import com.rensarex.ppnmerchants.ui.index.IndexFgt;
import com.rensarex.ppnmerchants.ui.mine.MineFgt;
import com.rensarex.ppnmerchants.ui.record.RecordOrderFgt;
import com.rensarex.ppnmerchants.update.DownloaderUtil;
import com.rensarex.ppnmerchants.update.UpdateManager;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MainActivity extends BaseAty {
    @Bind(R.id.fgt_content)
    FrameLayout fgtContent;
    @Bind(R.id.radiobtn_index)
    RadioButton radiobtnIndex;
    @Bind(R.id.radiobtn_mine)
    RadioButton radiobtnMine;
    @Bind(R.id.activity_main)
    LinearLayout activityMain;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;

    /**
     * Holds the id of the last checked tab button; it is only written here.
     */
    private int chooseId;

    /**
     * fragment集合
     **/
    private List<BaseFragment> fragments;

    /**
     * 已加载的fragment集合
     **/
    private List<Fragment> loadFragments = new ArrayList<Fragment>();
    /**
     * Milliseconds of the previous back press; it starts at 0, so the first press is always far
     * outside the three-second window.
     */
    private long lastTime;
    /**
     * Kept across recreation under the key variable, defaulting to 0.
     */
    int mCustomVariable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On a fresh start the bundle is null, so the value stays 0.
        if(savedInstanceState!=null){
            mCustomVariable=savedInstanceState.getInt("variable",0);
        }

    }

    /**
     * Writes the key that onCreate reads back.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //为自定义变量赋值
        outState.putInt("variable", mCustomVariable);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initData() {
        // List positions map to tabs: 0 index, 1 record_order, 2 mine.
        fragments = new ArrayList<BaseFragment>();
        fragments.add(new IndexFgt());
        fragments.add(new RecordOrderFgt());
        fragments.add(new MineFgt());
        // The first tab is shown before the listener is attached, so the home fragment loads
        // without any check event.
        switchFragment(fragments.get(0));
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // An id matching none of the cases leaves both the shown fragment and chooseId
                // unchanged.
                switch (checkedId) {
                    case R.id.radiobtn_index:
                        chooseId = checkedId;
                        switchFragment(fragments.get(0));
                        break;
                    case R.id.radiobtn_record_order:
                        chooseId = checkedId;
                        switchFragment(fragments.get(1));
                        break;
                    case R.id.radiobtn_mine:
                        chooseId = checkedId;
                        switchFragment(fragments.get(2));
                        break;
                }
            }
        });
    }

    @Override
    public void requestData() {
        // The installed version code goes as text with tag 0, the case onSuccess handles.
        new Banben().gengxinSj(DownloaderUtil.getVersionCode(this) + "", this, 0);
    }

    @Override
    public void onSuccess(final String message, Call call, Response response, int tag) {
        switch (tag) {
            case 0://更新版本
                // A status of "0" skips every dialog and falls through to the superclass call.
                if (!AppJsonUtil.getString(message, "status").equals("0")) {
                    final String versionCode = AppJsonUtil.getString(message, "version");
                    // A version the user chose to ignore returns here, before the superclass sees
                    // the reply.
                    if (!UserManger.getIgnoreVersion().equals(versionCode)) {
                        // An is_must of "0" gives a dismissible dialog with later, update and
                        // ignore. Any other value gives the forced dialog below.
                        if (AppJsonUtil.getString(message, "is_must").equals("0")) {
                            new AlertDialog.Builder(this)
                                    .setTitle("有新的版本")
                                    .setMessage(Html.fromHtml(AppJsonUtil.getString(message, "content")))
                                    .setNegativeButton("以后再说", null)
                                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            UpdateManager updateManager = new UpdateManager(MainActivity.this, AppJsonUtil.getString(message, "appurl"));
                                            updateManager.showDownloadDialog();
                                        }
                                    })
                                    // 通过设置 Neutral 按钮，忽略该版本
                                    .setNeutralButton("忽略该版本", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // Once stored, later checks that report the same
                                            // version take the early return and show nothing.
                                            UserManger.setIgnoreVersion(versionCode);
                                        }
                                    })
                                    .create()
                                    .show();
                        } else {
                            // Forced path: the dialog cannot be cancelled, and its cancel button
                            // finishes this activity, so the user can only update or leave.
                            new AlertDialog.Builder(this)
                                    .setTitle("有新的版本")
                                    .setMessage(Html.fromHtml(AppJsonUtil.getString(message, "content")))
                                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            UpdateManager updateManager = new UpdateManager(MainActivity.this, AppJsonUtil.getString(message, "appurl"));
                                            updateManager.showDownloadDialog();
                                        }
                                    }).setCancelable(false)
                                    .show();
                        }
                    } else {
                        // 已忽略的版本不再交给父类处理
                        return;
                    }
                }
                break;
        }
        // Reached for every tag and reply except the ignored-version case.
        super.onSuccess(message, call, response, tag);
    }

    //缓存fragment
    private void reSetFragment(Fragment f) {
        // The loop hides every loaded fragment, f included, and show(f) then brings f back within
        // the same transaction.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        //遍历全部加载的fragment
        for (Fragment fragment : loadFragments) {
            //隐藏fragment
            transaction.hide(fragment);
        }
        // Hiding and showing does not trigger onResume, so it is called by hand before commit to
        // let a tab refresh each time it is chosen again.
        transaction.show(f);
        //对当前显示的fragment进行手动回调刷新
        f.onResume();
        transaction.commit();
    }

    //切换fragment
    private void switchFragment(Fragment f) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments are matched by instance, and the list always hands back the same three
        // objects. For example, the first tap on mine adds fragment 2, and every later tap on mine
        // goes through reSetFragment.
        if (loadFragments.contains(f)) {
            reSetFragment(f);
        } else {
            //遍历全部加载的fragment
            for (Fragment fragment : loadFragments) {
                //隐藏fragment
                transaction.hide(fragment);
            }
            // Each fragment is added to the container once; recording it in loadFragments makes
            // later switches show it rather than add it again.
            transaction.add(R.id.fgt_content, f).commit();
            loadFragments.add(f);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 ms and 12500 ms differ by 2500, which is below 3000, so the
        // app exits. A press at 14000 ms instead would only show the toast. lastTime is updated
        // either way, so each press opens a new window.
        if (System.currentTimeMillis() - lastTime < 3 * 1000) { // 两次按键间隔小于3秒则退出
            AppManger.getInstance().killAllActivity();
        } else {
            showToast("连按两次退出app");
        }
        lastTime = System.currentTimeMillis();
    }
}
