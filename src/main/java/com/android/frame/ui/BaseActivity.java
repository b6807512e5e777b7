package com.android.frame.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.android.frame.R;
import com.android.frame.http.HttpListener;
import com.android.frame.util.AppJsonUtil;
import com.android.frame.util.AppManger;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Base screen: onCreate sets the layout from getLayoutId, binds the views, then runs initData and
 * requestData. The base onSuccess/onError end the loading state that showLoadingDialog or
 * showLoadingContent started.
 */
public abstract class BaseActivity extends AppCompatActivity implements HttpListener {

    private Dialog loadingDialog;
    private View loadingContent;
    private boolean hasAnimiation = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManger.getInstance().addActivity(this);
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initData();
        requestData();
    }

    @Override
    protected void onDestroy() {
        dismissLoading();
        AppManger.getInstance().removeActivity(this);
        super.onDestroy();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        dismissLoading();
    }

    /**
     * Ends the loading state and toasts the server's message when the reply carries one.
     */
    @Override
    public void onError(String result, Call call, Response response, int what) {
        dismissLoading();
        String message = AppJsonUtil.getResultInfo(result).getMessage();
        if (!TextUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    /**
     * Hook for adapters to hand an item and an action code back to their screen.
     */
    public void intoActivity(Object object, int what) {
    }

    public void onClick(View v) {
    }

    /**
     * Makes toolbar the action bar with a back arrow that finishes the screen. The title goes into
     * the TextView R.id.tv_bar_title inside the toolbar when there is one, else into the toolbar.
     */
    public void initToolbar(Toolbar toolbar, String title) {
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        View titleView = toolbar.findViewById(R.id.tv_bar_title);
        if (titleView instanceof TextView) {
            ((TextView) titleView).setText(title);
            if (actionBar != null) {
                actionBar.setDisplayShowTitleEnabled(false);
            }
        } else if (actionBar != null) {
            actionBar.setTitle(title);
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * duration is in milliseconds; from 3500 on the toast is a long one.
     */
    public void showToast(String msg, int duration) {
        Toast.makeText(this, msg, duration >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /**
     * A modal spinner until the base onSuccess/onError runs.
     */
    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(this));
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing() && !isFinishing()) {
            loadingDialog.show();
        }
    }

    /**
     * A spinner over the whole content for the first load, until the base onSuccess/onError runs.
     */
    public void showLoadingContent() {
        if (loadingContent == null) {
            FrameLayout cover = new FrameLayout(this);
            cover.setBackgroundColor(Color.WHITE);
            cover.setClickable(true);
            cover.addView(new ProgressBar(this), new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            loadingContent = cover;
        }
        if (loadingContent.getParent() == null) {
            ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
            content.addView(loadingContent, new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (loadingContent != null && loadingContent.getParent() != null) {
            ((ViewGroup) loadingContent.getParent()).removeView(loadingContent);
        }
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }

    /**
     * false closes the screen without the slide transition.
     */
    public void setHasAnimiation(boolean hasAnimiation) {
        this.hasAnimiation = hasAnimiation;
    }

    @Override
    public void finish() {
        super.finish();
        if (hasAnimiation) {
            overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        } else {
            overridePendingTransition(0, 0);
        }
    }
}
