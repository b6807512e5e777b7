/*
 * Runs an order-entry screen. Showing the screen or requesting data sends request code 0, and its
 * result fills the store header, the store's default zhekou and bili, and clears the price. Typing
 * a price recomputes the payable amount as bili × price. A consumer number that passes
 * Toolkit.isMobile triggers a code 3 lookup that fills name and nickname. The discount row and
 * history text fetch a list (codes 1 and 4) only while their dialog is still null. The pay button
 * validates and submits with code 2, whose result opens PayAty. Every response arrives in
 * onSuccess, which switches on the request code.
 */
package com.rensarex.ppnmerchants.ui.record;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.Toolkit;
import com.android.frame.view.dialog.MaterialDialog;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.ChooseItemAdapter;
import com.rensarex.ppnmerchants.adapter.ChoosePhoneAdapter;
import com.rensarex.ppnmerchants.bean.HistoryPhoneBean;
import com.rensarex.ppnmerchants.bean.LuDanBean;
import com.rensarex.ppnmerchants.bean.ZheKouBean;
import com.rensarex.ppnmerchants.http.Ludan;
import com.rensarex.ppnmerchants.ui.BaseFgt;
import com.rensarex.ppnmerchants.ui.index.advert.PayAty;
import com.rensarex.ppnmerchants.utils.NoDoubleClickUtils;
import com.rensarex.ppnmerchants.utils.UserManger;

import info.hoang8f.widget.FButton;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * class description:录单fgt
 */
public class RecordOrderFgt extends BaseFgt {

    /**
     * Both dialogs are built on first use and then cached, so their list views stay bound to the
     * same list instances for the fragment's life.
     */
    NiftyDialogBuilder itemDialog, xiaofeiPhoneDialog;
    String tel = "";   //电话
    String name = "";  //姓名
    String nicheng = "";  //昵称
    String price = "";  //收费金额
    String zhekou = "";  //折扣
    /**
     * Set only by the price watcher or a discount choice, then sent on submit and handed to PayAty
     * as the price.
     */
    String pay_money = "";  //应收金额
    String faren = "";  //法人
    String shop_name = "";  //店铺名字
    String shop_dizhi = "";   //店铺地址
    /**
     * Parsed as a double and multiplied by the price; it stays empty until the code 0 result
     * arrives, and while it is empty the payable amount shows 0.00.
     */
    String bili = "";  //店铺折扣比例
    /**
     * Keeps the store's own zhekou from the load result so a different choice in the discount
     * dialog can be confirmed first.
     */
    String oldzhekou = "";
    /**
     * Cleared and refilled in place, never reassigned, so the adapter built over it in
     * chooseItemDialog keeps seeing the same instance; phonelist follows the same rule.
     */
    List<ZheKouBean> list;
    List<HistoryPhoneBean> phonelist;
    LuDanBean luDanBean;
    @Bind(R.id.tv_discount)
    TextView tvDiscount;
    @Bind(R.id.linerly_discount)
    LinearLayout linerlyDiscount;
    @Bind(R.id.fbtn_pay)
    FButton fbtnPay;
    @Bind(R.id.tv_store_name)
    TextView tvStoreName;
    @Bind(R.id.tv_store_address)
    TextView tvStoreAddress;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.et_consumer_number)
    EditText etConsumerNumber;
    @Bind(R.id.et_consumer_name)
    EditText etConsumerName;
    @Bind(R.id.et_consumer_nick)
    EditText etConsumerNick;
    @Bind(R.id.et_price)
    EditText etPrice;
    @Bind(R.id.tv_pay_price)
    TextView tvPayPrice;


    /**
     * The "0.00" pattern always gives two decimals, e.g. 90 is shown as "90.00".
     */
    private DecimalFormat df;


    @Override
    public int getLayoutId() {
        return R.layout.recordorder_fgt;
    }

    /**
     * Prepares formatter, lists and input listeners; runs before any result arrives, so bili and
     * zhekou are still empty here.
     */
    @Override
    public void initData() {
        df = new DecimalFormat("0.00");
        list = new ArrayList<>();
        phonelist = new ArrayList<>();
        // Name and nickname are not user-editable; they are only filled by the code 3 lookup or
        // cleared.
        etConsumerNick.setEnabled(false);
        etConsumerName.setEnabled(false);
        etPrice.addTextChangedListener(new TextWatcher() {//监听器
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field rather than s so the value matches what toLudan later reads.
                // Example: bili "0.8" and price "25" give 20.0, shown as "20.00".
                price = etPrice.getText().toString();
                if (!TextUtils.isEmpty(bili) && !TextUtils.isEmpty(price)) {
                    double mon = Double.parseDouble(bili) * Double.parseDouble(price);
                    pay_money = df.format(mon);
                    tvPayPrice.setText(pay_money);
                } else {
                    tvPayPrice.setText("0.00");
                }

            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        etConsumerNumber.addTextChangedListener(new TextWatcher() {//监听器
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit. The lookup is sent only when the number passes
                // Toolkit.isMobile and differs from the logged-in user's phone, so the merchant's
                // own number is refused.
                tel = etConsumerNumber.getText().toString();
                if (Toolkit.isMobile(tel)) {
                    if (tel.equals(UserManger.getUserInfo().getRet().getPhone())) {
                        showToast("不能对自己的账号进行录单");
                    } else {
                        zdong(tel);
                    }
                } else {
                    // A non-matching number shows the toast only at exactly 11 characters; shorter
                    // partial input just clears name and nickname silently.
                    if (!Toolkit.isMobile(tel) && tel.length() == 11) {
                        showToast("无绑定此电话用户");
                    }
                    etConsumerName.setText("");
                    etConsumerNick.setText("");
                }
            }
        });
        // The keyboard action repeats the number check, but here any non-matching input shows the
        // toast regardless of length. Returning false lets the default action handling still run.
        etConsumerNumber.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                tel = etConsumerNumber.getText().toString();
                if (Toolkit.isMobile(tel)) {
                    if (tel.equals(UserManger.getUserInfo().getRet().getPhone())) {
                        showToast("不能对自己的账号进行录单");
                    } else {
                        zdong(tel);
                    }
                } else {
                    etConsumerName.setText("");
                    etConsumerNick.setText("");
                    showToast("无绑定此电话用户");
                }
                return false;
            }
        });



    }

    /**
     * Reloads the store data each time the page becomes visible, behind a loading dialog;
     * requestData sends the same code 0 request behind a content dialog.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        showLoadingDialog("");
        new Ludan().index(UserManger.getUserInfo().getRet().getSid(), this, 0);
    }

    @Override
    public void requestData() {
        showLoadingContentDialog();
        new Ludan().index(UserManger.getUserInfo().getRet().getSid(), this, 0);
    }


    /**
     * The last argument of each Ludan call is the code switched on here; the base class's
     * onSuccess runs after the branch.
     */
    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Loading resets zhekou to the store default, discarding any earlier choice.
                // Clearing etPrice fires the price watcher, which also leaves the payable amount
                // at "0.00".
                luDanBean = AppJsonUtil.getObject(result, LuDanBean.class);
                tvStoreName.setText(luDanBean.getStore_name());
                tvStoreAddress.setText(luDanBean.getStore_place());
                tvName.setText(luDanBean.getMember());
                shop_name = luDanBean.getStore_name();
                shop_dizhi = luDanBean.getStore_place();
                oldzhekou = luDanBean.getJifen();
                zhekou = luDanBean.getJifen();
                bili = luDanBean.getBili();
                tvDiscount.setText(luDanBean.getJifen());
                faren = luDanBean.getMember();
                tvPayPrice.setText("0.00");
                etPrice.setText("");
                break;
            case 1:// 积分折扣
                list.clear();
                // This branch runs only when the discount dialog was still null, so
                // chooseItemDialog builds it here over the refilled list.
                list.addAll(AppJsonUtil.getArrayList(result, ZheKouBean.class));
                chooseItemDialog();
                break;
            case 2://提交订单
                Bundle bundle = new Bundle();
                // The price passed on is the locally computed pay_money, not a value from this
                // response.
                bundle.putString("price", pay_money);
                bundle.putString("order_sn", AppJsonUtil.getString(result, "order_sn"));
                bundle.putString("type", "1");
                startActivity(PayAty.class, bundle);
                break;
            case 3://电话返回
                // Only a status of "1" fills the consumer fields; any other status shows the
                // response message and clears them.
                if (AppJsonUtil.getString(result, "status").equals("1")) {
                    etConsumerNick.setText(AppJsonUtil.getString(result, "nickname"));
                    etConsumerName.setText(AppJsonUtil.getString(result, "real_name"));
                } else {
                    showToast(AppJsonUtil.getResultInfo(result).getMessage());
                    etConsumerName.setText("");
                    etConsumerNick.setText("");
                }
                break;
            case 4://消费历史
                phonelist.clear();
                phonelist.addAll(AppJsonUtil.getArrayList(result, HistoryPhoneBean.class));
                // An empty history builds no dialog, so the next history tap sends the request
                // again.
                if (Toolkit.listIsEmpty(phonelist)) {
                    showToast("暂无历史记录");
                } else {
                    choosephoneDialog();
                }
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    @Override
    @OnClick({R.id.linerly_discount, R.id.tv_history, R.id.fbtn_pay})
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.linerly_discount:
                // The discount list is fetched only before the dialog exists; later taps reopen
                // the cached dialog with the list from the first fetch.
                if (itemDialog==null){
                    showLoadingDialog("");
                    new Ludan().zhekou(this, 1);
                }else{
                    chooseItemDialog();
                }

                break;
            case R.id.tv_history:
                if (xiaofeiPhoneDialog==null){
                    showLoadingDialog("");
                    new Ludan().old(UserManger.getId(), this, 4);
                }else{
                    if (Toolkit.listIsEmpty(phonelist)) {
                        showToast("暂无历史记录");
                    } else {
                        choosephoneDialog();
                    }
                }
                break;
            case R.id.fbtn_pay:
                // Adds a second double-tap guard on top of the binder's debouncing, so a submit is
                // not sent twice.
                if (!NoDoubleClickUtils.isDoubleClick()) {
                    toLudan();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Builds the discount dialog once over list and then only reshows it. Picking an item needs a
     * price already entered; it then sets tvDiscount, zhekou, bili and pay_money from that item.
     */
    private void chooseItemDialog() {
        if (itemDialog!=null){
            itemDialog.show();
        }else{
            // 弹窗
            itemDialog = new NiftyDialogBuilder(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_item_choose_layout, null);
            itemDialog.setND_AddCustomView(view);
            itemDialog.setNd_IsOnTouchOutside(true);
            ((TextView) view.findViewById(R.id.tv_title)).setText("积分比例");
            final ListView listView = (ListView) view.findViewById(R.id.listview);
            final ChooseItemAdapter adapter = new ChooseItemAdapter(getContext(), list, R.layout.choose_item_layout);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    price = etPrice.getText().toString();
                    // With no price the dialog closes and the discount is left unchanged, since
                    // there is nothing to multiply.
                    if (TextUtils.isEmpty(price)) {
                        showToast("请输入消费金额");
                        itemDialog.dismiss();
                    } else {
                        // Compared with the store default, not with the current zhekou, so
                        // choosing any non-default item asks for confirmation every time, even
                        // when it is already selected.
                        if (!oldzhekou.equals(adapter.getItem(position).getZhekou())) {
                            new MaterialDialog(getContext()).setMDTitle("提示").setMDMessage("与店铺显示积分比例不符，确定要修改吗？").setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                @Override
                                public void dialogBtnOnClick() {
                                    tvDiscount.setText(adapter.getItem(position).getZhekou());
                                    zhekou = adapter.getItem(position).getZhekou();
                                    bili = adapter.getItem(position).getBili();
                                    // Example: item bili "0.95" with price "200" gives 190.0,
                                    // shown as "190.00".
                                    double mon = Double.parseDouble(adapter.getItem(position).getBili()) * Double.parseDouble(price);
                                    pay_money = df.format(mon);
                                    tvPayPrice.setText(pay_money);
                                }
                            }).show();
                        } else {
                            tvDiscount.setText(adapter.getItem(position).getZhekou());
                            zhekou = adapter.getItem(position).getZhekou();
                            bili = adapter.getItem(position).getBili();
                            double mon = Double.parseDouble(adapter.getItem(position).getBili()) * Double.parseDouble(price);
                            pay_money = df.format(mon);
                            tvPayPrice.setText(pay_money);
                        }
                        // Closes the list at once; when confirmation is needed, the change is
                        // applied only later, if the confirm button is pressed.
                        itemDialog.dismiss();
                    }

                }
            });
            itemDialog.show();
        }

    }

    /**
     * Builds the history dialog once over phonelist and then only reshows it.
     */
    private void choosephoneDialog() {
        if (xiaofeiPhoneDialog!=null){
            xiaofeiPhoneDialog.show();
        }else{
            // 弹窗
            xiaofeiPhoneDialog = new NiftyDialogBuilder(getContext());
            View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_item_choose_layout, null);
            xiaofeiPhoneDialog.setND_AddCustomView(view);
            xiaofeiPhoneDialog.setNd_IsOnTouchOutside(true);
            ((TextView) view.findViewById(R.id.tv_title)).setText("录单电话记录");
            final ListView listView = (ListView) view.findViewById(R.id.listview);
            final ChoosePhoneAdapter adapter = new ChoosePhoneAdapter(getContext(), phonelist, R.layout.choose_item_layout);
            listView.setAdapter(adapter);
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // setText also fires the number watcher, so its checks run too before the
                    // direct lookup on the next line.
                    etConsumerNumber.setText(phonelist.get(position).getTel());
                    zdong(phonelist.get(position).getTel());
                    xiaofeiPhoneDialog.dismiss();
                }
            });
            xiaofeiPhoneDialog.show();
        }

    }

    /**
     * Sends the consumer lookup with code 3; its result fills or clears the name and nickname in
     * onSuccess.
     */
    private void zdong(String phone) {
        showLoadingDialog("");
        new Ludan().zidong(phone, this, 3);
    }

    /**
     * Checks in order number, nickname, price, minimum price and zhekou, and stops at the first
     * failure with a toast; the name may be empty. Example: price "0.5" parses to 0.5, below 1, so
     * it is rejected.
     */
    private void toLudan() {
        tel = etConsumerNumber.getText().toString();
        name = etConsumerName.getText().toString();
        nicheng = etConsumerNick.getText().toString();
        price = etPrice.getText().toString();
        if (TextUtils.isEmpty(tel)) {
            showToast("请输入消费者号码");
        } else if (TextUtils.isEmpty(nicheng)) {
            showToast("请输入消费者昵称");
        } else if (TextUtils.isEmpty(price)) {
            showToast("请输入消费金额");
        } else if (Float.parseFloat(price) < 1) {
            showToast("录入消费金额最低为1元");
        } else if (TextUtils.isEmpty(zhekou)) {
            showToast("请选择积分比例");
        } else {
            // Submits with code 2 and the last computed pay_money; onSuccess then opens PayAty
            // with it.
            showLoadingDialog("");
            new Ludan().add(UserManger.getUserInfo().getRet().getSid(), tel, name, nicheng,
                    price, zhekou, pay_money, faren, shop_name, shop_dizhi, bili, this, 2);
        }

    }


}
