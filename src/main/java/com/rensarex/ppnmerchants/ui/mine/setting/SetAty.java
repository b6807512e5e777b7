/*
 * Runs the settings screen. It shows the cache size and version and, on load, fetches the about
 * info (code 0) to keep the support phone number. Row taps clear the cache, check for an update
 * (code 1), open the about or feedback screens, dial the phone number, or fetch the user agreement
 * (code 2). onSuccess dispatches on these codes: it stores the phone, shows an optional or a
 * forced update dialog, or shows the agreement in a dialog with a WebView.
 */
package com.rensarex.ppnmerchants.ui.mine.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.android.frame.util.AppJsonUtil;
import com.android.frame.view.dialog.MaterialDialog;
import com.android.frame.view.dialog.NiftyDialogBuilder;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.JavaScriptInterface;
import com.rensarex.ppnmerchants.bean.MyWebViewClient;
import com.rensarex.ppnmerchants.bean.NoticeBean;
import com.rensarex.ppnmerchants.http.Banben;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;
import com.rensarex.ppnmerchants.update.DownloaderUtil;
import com.rensarex.ppnmerchants.update.UpdateManager;
import com.rensarex.ppnmerchants.utils.CacheUtil;
import com.rensarex.ppnmerchants.utils.UserManger;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 设置
 */
public class SetAty extends BaseAty {

    @Bind(R.id.tv_cache_size)
    TextView tvCache;//缓存大小
    @Bind(R.id.tv_version_size)
    TextView tvVersion;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;

    /**
     * Holds the last parsed agreement response; initAgreement reads its content when first
     * building the dialog.
     */
    NoticeBean noticeBean;

    /**
     * Built on the first agreement response and reused on later taps.
     */
    private NiftyDialogBuilder registDialog;

    /**
     * Set inside initAgreement and then configured by initWebView, so initWebView must run only
     * after it is assigned.
     */
    WebView tvContent;

    @Override
    public int getLayoutId() {
        return R.layout.setting_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "设置");

        try {
            // Getting the cache size may throw. The exception is only printed, and the text keeps
            // whatever the layout gave it.
            tvCache.setText(CacheUtil.getTotalCacheSize(this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvVersion.setText("V" + DownloaderUtil.getVersionName(this));
    }

    @Override
    public void requestData() {
        // Same about request as AboutAty, but only the phone field is used here, and no loading
        // state is shown.
        new Shop().about(this, 0);
    }

    /**
     * Stays empty until the code 0 response arrives, so an earlier tap on contact us dials "tel:"
     * with no number.
     */
    String phone = "";

    @OnClick({R.id.relatively_clear_cache, R.id.relatively_current_version, R.id.relatively_about_us, R.id.relatively_contact_us, R.id.relatively_advice, R.id.relatively_agreement})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.relatively_clear_cache:
                new MaterialDialog(this)
                        .setMDTitle("提示")
                        .setMDMessage("是否要清理缓存信息")
                        .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                            @Override
                            public void dialogBtnOnClick() {
                                // After clearing, the label is set straight to "0k" rather than
                                // measured again.
                                CacheUtil.clearAllCache(getApplicationContext());
                                tvCache.setText("0k");
                                showToast("清除成功");
                            }
                        })
                        .show();
                break;
            case R.id.relatively_current_version://版本升级
                // The installed version code is sent as text, so version code 12 goes as "12",
                // with what code 1.
                new Banben().gengxinSj(DownloaderUtil.getVersionCode(this) + "", this, 1);
                break;
            case R.id.relatively_about_us:
                startActivity(AboutAty.class, null);
                break;

            case R.id.relatively_contact_us:
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // start the call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
                break;

            case R.id.relatively_advice:
                startActivity(FeedbackAty.class, null);
                break;

            case R.id.relatively_agreement:
                // The agreement request uses what code 2, which onSuccess routes to initAgreement.
                showLoadingDialog("");
                new Shop().notice(this, 2);
                break;

        }
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        // Dispatches on the request code passed with each call: 0 for about, 1 for the update
        // check, 2 for the agreement.
        if (what == 0) {
            phone = AppJsonUtil.getString(result, "phone");
        } else if (what == 1) {
            // A status of "0" means the server has no newer version.
            if (AppJsonUtil.getString(result, "status").equals("0")) {
                showToast("已是最新版本!");
            } else {
                // 版本更新
                final String versionCode = AppJsonUtil.getString(result, "version");
                // This check comes before is_must, so an ignored version is skipped even when the
                // update is forced. The early return also skips super.onSuccess for this response.
                if (UserManger.getIgnoreVersion().equals(versionCode))
                    return;
                // An is_must of "0" gives an optional prompt with later, update and ignore
                // buttons. Any other value gives the forced prompt below.
                if (AppJsonUtil.getString(result, "is_must").equals("0")) {
                    //非强推
                    new AlertDialog.Builder(SetAty.this).setTitle("有新的版本")
                            .setMessage(Html.fromHtml(AppJsonUtil.getString(result, "content")))
                            .setNegativeButton("以后再说", null)
                                    // 设置确定按钮
                            .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // 点击"确定"按钮之后，更新apk

                                    UpdateManager updateManager = new UpdateManager(SetAty.this, AppJsonUtil.getString(result, "appurl"));
                                    // The download dialog uses the "appurl" field from the same
                                    // update response.
                                    updateManager.showDownloadDialog();


                                }
                            })
                            .setNeutralButton("忽略该版本", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Storing the version makes the check above return early the
                                    // next time the server offers the same version.
                                    UserManger.setIgnoreVersion(versionCode);
                                }
                            })
                            .create().show();

                } else {
                    //强推升级
                    new AlertDialog.Builder(SetAty.this).setTitle("有新的版本")
                            .setMessage(Html.fromHtml(AppJsonUtil.getString(result, "content")))
                            .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    // In the forced prompt, declining closes this settings screen.
                                    // setCancelable(false) stops back or an outside tap from
                                    // dismissing the dialog without a choice.
                                    finish();
                                }
                            })
                                    // 设置确定按钮
                            .setPositiveButton("更新",

                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog,
                                                            int which) {


                                            // This is the same download path as the optional
                                            // prompt, using the response's "appurl".
                                            UpdateManager updateManager = new UpdateManager(SetAty.this, AppJsonUtil.getString(result, "appurl"));
                                            updateManager.showDownloadDialog();

                                        }
                                    }).setCancelable(false)
                            .show();
                }


            }
        } else if (what == 2) {
            // The whole response is parsed into NoticeBean before the dialog reads its content.
            noticeBean = AppJsonUtil.getObject(result, NoticeBean.class);
            initAgreement();
        }

        // Every response reaches the base handler except an update check that returned early for
        // an ignored version.
        super.onSuccess(result, call, response, what);
    }


    private void initAgreement() {
        // Once built, the dialog is only shown again. A later agreement response updates
        // noticeBean but does not reload the WebView, so the first content stays.
        if (registDialog != null) {
            registDialog.show();
        } else {
            // The custom view is inflated with a null parent and handed to the dialog builder
            // below.
            registDialog = new NiftyDialogBuilder(this);
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_regist_agreement_layout, null);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            tvContent = (WebView) view.findViewById(R.id.tv_content);
            tvTitle.setText("用户协议");
            // The HTML content is loaded before initWebView applies the settings, the client and
            // the bridge.
            tvContent.loadData(noticeBean.getContent(), "text/html; charset=UTF-8", null);
            // This must follow the assignment of tvContent, because initWebView reads that field.
            initWebView();
            registDialog.setND_AddCustomView(view);

            view.findViewById(R.id.fbtn_confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    registDialog.dismiss();
                }
            });
            // A tap outside the dialog also closes it, in addition to the confirm button.
            registDialog.setNd_IsOnTouchOutside(true);
            registDialog.show();
        }

    }

    /**
     * Configures tvContent for the agreement page. It turns on JavaScript, single-column layout,
     * overview mode, zoom and automatic image loading. It then installs MyWebViewClient and a
     * JavaScriptInterface bound to this activity.
     */
    public void initWebView() {
        WebSettings setting = tvContent.getSettings();
        setting.setJavaScriptEnabled(true);//设置JS可用
        // SINGLE_COLUMN lays the content out in a single column that fits the view width.
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);//让WebView支持可以缩小
        setting.setSupportZoom(true);//设置支持缩放
        setting.setLoadsImagesAutomatically(true); //支持自动加载图片
        tvContent.setWebViewClient(new MyWebViewClient(tvContent));
        JavaScriptInterface jsInterface = new JavaScriptInterface(SetAty.this);
        // Scripts in the loaded page reach this object under the name "imagelistner".
        tvContent.addJavascriptInterface(jsInterface, "imagelistner");
    }

}
