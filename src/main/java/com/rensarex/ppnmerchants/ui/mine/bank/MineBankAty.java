/*
 * Shows the merchant's bank cards in a list and lets the user unbind a card after a confirmation
 * dialog. It also opens the dialer on the customer-service number and, when started with type "1",
 * returns the tapped card to the caller. Every request goes through Shop with this activity as
 * callback, and onSuccess tells the replies apart by request code: 0 for the card list, 1 for a
 * deletion, 2 for the phone number. Both a deletion and a card choice put isChooseBankDel into the
 * result, so the caller learns whether the card it had selected was removed.
 */
package com.rensarex.ppnmerchants.ui.mine.bank;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.BankCardAdapter;
import com.rensarex.ppnmerchants.bean.BankCardInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MineBankAty extends BaseAty {
    @Bind(R.id.listview_bank)
    ListView listView;
    @Bind(R.id.relatively_bank_default)
    RelativeLayout relativelyDefult;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    /**
     * The adapter is built around this same list object, so it must be changed in place and never
     * reassigned after initData.
     */
    List<BankCardInfo> list;
    BankCardAdapter adapter;
    /**
     * Card last passed to intoActivity; the code-1 reply uses it to know which entry was deleted.
     */
    BankCardInfo item;
    private String type = "";
    /**
     * Id of the card the caller had selected, read from the "id" extra; it stays null when the
     * activity starts without extras.
     */
    private String chooseBankId;
    /**
     * Once set to true it stays true for the life of the screen, and every result set afterwards
     * carries it.
     */
    private boolean isChooseBankDel;

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Clearing and refilling keeps the adapter's list reference valid; an empty reply
                // leaves the list empty, and the empty view set in initData then shows.
                list.clear();
                list.addAll(AppJsonUtil.getArrayList(result, BankCardInfo.class));
                adapter.notifyDataSetChanged();
                break;
            case 1:
                // isChooseBankDel turns true only when the removed card's id matches the id the
                // caller passed in; a null chooseBankId never matches.
                if (item.getId().equals(chooseBankId)) {
                    isChooseBankDel = true;
                }
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                // Removes the entry locally instead of reloading, using the same object that
                // intoActivity received.
                list.remove(item);
                adapter.notifyDataSetChanged();
                Bundle bundle = new Bundle();
                Intent intent = new Intent();
                bundle.putBoolean("isChooseBankDel", isChooseBankDel);
                intent.putExtras(bundle);
                // The result is set without finishing, so the flag reaches the caller whenever the
                // user leaves; a later tap in choose mode replaces it with a result that also
                // carries the card.
                setResult(RESULT_OK, intent);
                break;
            case 2:
                // Caches the number in phone, so later taps on tv_call dial at once without
                // another request.
                phone = AppJsonUtil.getString(result, "phone");
                Intent dialIntent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(dialIntent);
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @OnClick(R.id.tv_call)
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // 客服电话
            case R.id.tv_call:
                // The first tap fetches the number with request code 2 and the dial happens in
                // onSuccess; later taps use the cached value. ACTION_DIAL only opens the dialer
                // and does not place the call.
                if (TextUtils.isEmpty(phone)) {
                    showLoadingDialog("");
                    new Shop().kefu_phone(this, 2);
                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Customer-service number; it stays empty until a code-2 reply fills it.
     */
    String phone = "";

    @Override
    public int getLayoutId() {
        return R.layout.mine_bank_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "我的银行卡");
        list = new ArrayList<>();
        adapter = new BankCardAdapter(this, list, R.layout.mine_bank_item);
        listView.setAdapter(adapter);
        listView.setEmptyView(relativelyDefult);

        // Missing "type" and "id" extras default to "", but without any extras at all type stays
        // "" and chooseBankId stays null.
        if (getIntent().getExtras() != null) {
            type = getIntent().getExtras().getString("type", "");
            chooseBankId = getIntent().getExtras().getString("id", "");
        }

        // 用于跳转到选取银行卡
        if ("1".equals(type)) {
            // Rows react to taps only in choose mode; the tapped card goes back as the
            // serializable "bankInfo" extra together with the deletion flag, and the screen
            // closes.
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("bankInfo", list.get(position));
                    Intent intent = new Intent();
                    bundle.putBoolean("isChooseBankDel", isChooseBankDel);
                    intent.putExtras(bundle);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }

    }

    @Override
    public void requestData() {
        showLoadingContent();
        new Shop().myCredit(UserManger.getId(), this, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        showLoadingContent();
        // Reloads with code 0 each time the screen comes back to the front, so a card added on the
        // add-card screen shows up after returning.
        new Shop().myCredit(UserManger.getId(), this, 0);
    }

    /**
     * 用于编辑银行的跳转
     */
    @Override
    public void intoActivity(Object object, int type) {
        super.intoActivity(object, type);
        // Only type 0 opens the delete confirmation; other types go no further than the base
        // implementation, though item is still overwritten.
        item = (BankCardInfo) object;
        if (type == 0) {
            new MaterialDialog(this).setMDTitle("提示")
                    .setMDMessage("是否要解除该银行卡？").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                @Override
                public void dialogBtnOnClick() {
                    showLoadingDialog("");
                    // The deletion request with code 1 goes out only after the user confirms in
                    // the dialog.
                    new Shop().delCredit(item.getId(), MineBankAty.this, 1);
                }
            }).show();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_add, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_add:
                // Opens the add-card screen; the list is refreshed by onResume when the user
                // returns.
                startActivity(AddBankAty.class, null);
        }
        return super.onOptionsItemSelected(item);
    }

}
