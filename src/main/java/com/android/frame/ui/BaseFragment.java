package com.android.frame.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.android.frame.http.HttpListener;
import com.android.frame.util.AppJsonUtil;

import butterknife.ButterKnife;
import okhttp3.Call;
import okhttp3.Response;

/**
 * Base tab: onCreateView inflates getLayoutId, binds the views, then runs initData and
 * requestData. onUserVisible runs each time the fragment is shown again after being hidden.
 */
public abstract class BaseFragment extends Fragment implements HttpListener {

    private Dialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        initData();
        requestData();
        return view;
    }

    @Override
    public void onDestroyView() {
        dismissLoading();
        super.onDestroyView();
    }

    public abstract int getLayoutId();

    public abstract void initData();

    public abstract void requestData();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            onUserVisible();
        }
    }

    /**
     * Runs when the fragment is shown to the user again.
     */
    public void onUserVisible() {
    }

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

    public void onClick(View v) {
    }

    public void showToast(String msg) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * duration is in milliseconds; from 3500 on the toast is a long one.
     */
    public void showToast(String msg, int duration) {
        if (getActivity() != null) {
            Toast.makeText(getActivity(), msg, duration >= 3500 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A modal spinner on the host activity until the base onSuccess/onError runs.
     */
    public void showLoadingDialog(String msg) {
        if (getActivity() == null) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new Dialog(getActivity());
            loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            loadingDialog.setContentView(new ProgressBar(getActivity()));
            loadingDialog.setCanceledOnTouchOutside(false);
            if (loadingDialog.getWindow() != null) {
                loadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    /**
     * The first-load loader of a fragment: the same spinner as showLoadingDialog.
     */
    public void showLoadingContentDialog() {
        showLoadingDialog("");
    }

    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void startActivity(Class<?> cls, Bundle extras) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivity(intent);
    }

    public void startActivityForResult(Class<?> cls, Bundle extras, int requestCode) {
        Intent intent = new Intent(getActivity(), cls);
        if (extras != null) {
            intent.putExtras(extras);
        }
        startActivityForResult(intent, requestCode);
    }
}
