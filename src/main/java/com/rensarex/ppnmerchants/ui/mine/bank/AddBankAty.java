/*
 * Collects a card holder name, ID number, bank and card number, and submits them as a new bank
 * card. initData fills in and locks the name and ID from the cached user profile. Tapping the bank
 * name fetches the bank list (code 0) while it is empty, then opens a picker dialog that sets
 * bank_id. Submit checks the fields and sends them (code 1). On success the profile is fetched
 * again (code 2) and stored back into UserManger, and the screen closes.
 */
package com.rensarex.ppnmerchants.ui.mine.bank;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ItemDialogAdapter;
import com.rensarex.ppnmerchants.bean.BankClassInfo;
import com.rensarex.ppnmerchants.bean.UserInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 类描述：添加银行卡
 */
public class AddBankAty extends BaseAty {


    @Bind(R.id.edit_person_name)
    EditText editPersonName;//持卡人姓名
    @Bind(R.id.edit_identity)
    EditText editIdentity;//身份证
    @Bind(R.id.tv_bank_name)
    TextView tvBankName;//开发银行
    @Bind(R.id.edit_bank_number)
    EditText editBankNumber;//银行卡号
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;//toolbar

    /**
     * Banks from the choose_bank reply, in reply order; the list is fetched only while it is
     * empty, so later taps reuse it.
     */
    List<BankClassInfo> list;
    /**
     * Built on first use and reused afterwards, so its bank names are fixed at the first build.
     */
    private NiftyDialogBuilder bankDialog;

    private String name = "";//姓名
    private String id_number = "";//身份证
    private String account_number = "";//银行卡号
    /**
     * Empty until a bank is picked in the dialog; submit refuses to send while it is empty.
     */
    private String bank_id = "";

    @Override
    public int getLayoutId() {
        return R.layout.mine_add_bank_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "添加银行卡");

        list = new ArrayList<>();
        // Three cases from the cached profile: no name and no ID keeps both fields editable; a
        // name without an ID locks only the name; anything else locks the ID, and the name too
        // unless it is empty, so an ID without a name still lets the name be typed.
        if (TextUtils.isEmpty(UserManger.getUserInfo().getRet().getReal_name())
                && TextUtils.isEmpty(UserManger.getUserInfo().getRet().getId_number())) {
            editPersonName.setFocusable(true);
            editIdentity.setFocusable(true);
        } else if (!TextUtils.isEmpty(UserManger.getUserInfo().getRet().getReal_name())
                && TextUtils.isEmpty(UserManger.getUserInfo().getRet().getId_number())) {
            editPersonName.setFocusable(false);
            editIdentity.setFocusable(true);
            editPersonName.setText(UserManger.getUserInfo().getRet().getReal_name());
            editPersonName.setLongClickable(false);
            // Returning false from onCreateActionMode stops the text-selection menu from starting,
            // so together with setLongClickable(false) the locked name offers no copy, cut or
            // paste menu.
            editPersonName.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        } else {
            editPersonName.setFocusable(TextUtils.isEmpty(UserManger.getUserInfo().getRet().getReal_name()));
            editIdentity.setFocusable(false);
            editPersonName.setText(UserManger.getUserInfo().getRet().getReal_name());
            editIdentity.setText(UserManger.getUserInfo().getRet().getId_number());
            editPersonName.setLongClickable(false);
            editIdentity.setLongClickable(false);
            editPersonName.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });

            // Same blocking callback as for the name, so the locked ID offers no selection menu
            // either.
            editIdentity.setCustomSelectionActionModeCallback(new ActionMode.Callback() {
                @Override
                public boolean onCreateActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
                    return false;
                }

                @Override
                public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
                    return false;
                }

                @Override
                public void onDestroyActionMode(ActionMode mode) {

                }
            });
        }


    }

    /**
     * Nothing is loaded on open; the bank list is fetched on the first tap on the bank name.
     */
    @Override
    public void requestData() {

    }

    @OnClick({R.id.tv_bank_name, R.id.fbtn_bank_submit})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_bank_name://银行
                // With no banks yet, the tap sends the request and the dialog opens from
                // onSuccess; once the list is filled, taps open it at once.
                if (Toolkit.listIsEmpty(list)) {
                    showLoadingDialog("");
                    new Shop().choose_bank(this, 0);
                } else {
                    initBankDialog();
                }

                break;
            case R.id.fbtn_bank_submit://保存
                name = editPersonName.getText().toString();
                // Every space is removed, not only outer ones: " Li Ming " becomes "LiMing", and a
                // name of only spaces becomes empty and is rejected below.
                name = name.replace(" ", "");
                // The ID and card number are taken as typed with no trimming, so a trailing space
                // counts toward their lengths.
                id_number = editIdentity.getText().toString();
                account_number = editBankNumber.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    showToast("请输入持卡人姓名");
                    return;
                }
                // Only the length is checked: any 18 characters pass, while 17 or 19 are rejected.
                if (id_number.length() != 18) {
                    showToast("请输入正确的身份证");
                    return;
                }

                // A card number of 16 or more characters passes, with no upper limit; 15
                // characters are rejected.
                if (account_number.length() < 16) {
                    showToast("请输入正确的银行卡号");
                    return;
                }
                // Checks run in field order and stop at the first failure, so each tap shows at
                // most one message.
                if (TextUtils.isEmpty(bank_id)) {
                    showToast("请选择开发银行");
                    return;
                }
                showLoadingDialog("");
                // Code 1 lets onSuccess tell the submit reply apart from the bank list (0) and the
                // profile (2).
                new Shop().addCredit(UserManger.getId(), name, id_number, bank_id, account_number, this, 1);
                break;
        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        if (what == 0) {
            list.clear();
            // Replaces rather than appends, then opens the picker right away for the tap that
            // caused the fetch.
            list.addAll(AppJsonUtil.getArrayList(result, BankClassInfo.class));
            initBankDialog();
        } else if (what == 1) {
            // Shows the server's message, then fetches the profile with code 2, and the screen
            // closes only after that reply.
            showToast(AppJsonUtil.getResultInfo(result).getMessage());
            new Shop().info(UserManger.getId(), this, 2);
        } else if (what == 2){
            // Only ret is replaced in the cached profile, and the rest of UserInfo is kept;
            // initData reads the name and ID from this ret, so the next opening of this screen
            // uses the refreshed values.
            UserInfo info = UserManger.getUserInfo();
            UserInfo.RetBean retBean = AppJsonUtil.getObject(result, UserInfo.RetBean.class);
            info.setRet(retBean);
            UserManger.setUserInfo(info);
            finish();
        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * 选择银行对话框
     */
    private void initBankDialog() {
        // A later call only shows the dialog again; the name list and adapter are not rebuilt.
        if (bankDialog != null) {
            bankDialog.show();
        } else {
            bankDialog = new NiftyDialogBuilder(this);
            bankDialog.setNd_IsOnTouchOutside(true);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_item_layout, null);
            bankDialog.setND_AddCustomView(view);
            ((TextView) view.findViewById(R.id.tv_title)).setText("选择支持银行卡");
            ListView listView = (ListView) view.findViewById(R.id.listView);
            // Names are copied in list order, so a row's position in the dialog is also its index
            // in list.
            List<String> banknames = new ArrayList<>();
            for (BankClassInfo bankInfo : list) {
                banknames.add(bankInfo.getBank_name());
            }
            ItemDialogAdapter adapter = new ItemDialogAdapter(AddBankAty.this, banknames, R.layout.textview_layout);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // bank_id and the shown name come from the same list entry, and the dialog
                    // closes after one pick.
                    bank_id = list.get(position).getId();
                    tvBankName.setText(list.get(position).getBank_name());
                    bankDialog.dismiss();
                }
            });
            bankDialog.show();
        }
    }

}
