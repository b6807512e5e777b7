/*
 * Composes a new post of text and up to six square-cropped photos and sends it. Chosen photos
 * arrive through takeSuccess, and each compressed path goes into imgvs as a File and into list as
 * a Uri, which the grid shows. On publish, imgvs is rebuilt from list and the request goes out
 * under code 0. That response shows the server message and closes the screen.
 */
package com.rensarex.ppnmerchants.ui.index.community;

import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.android.frame.ui.BasePhotoActivity;
import com.android.frame.util.AppJsonUtil;
import com.jph.takephoto.model.TResult;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.GridChoosePhotoAdapter;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.utils.UserManger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 发布动态
 */
public class PublishDynamicAty extends BasePhotoActivity {

    @Bind(R.id.tv_bar_title)
    TextView tvBarTitle;
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.edit_content)
    EditText editContent;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    private GridChoosePhotoAdapter adapter;
    String content = "";
    /**
     * Files sent with the post; newDynamic rebuilds it from list before each send.
     */
    private List<File> imgvs;
    /**
     * Uris shown by the grid adapter, shared with it by reference.
     */
    private List<Uri> list;

    @Override
    public int getLayoutId() {
        return R.layout.publish_dynamic_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar, "新动态");
        // Each picked photo is cropped to a 1:1 square before it is returned.
        setCropp(true);
        setCropAspect(1, 1);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        imgvs = new ArrayList<>();
        list = new ArrayList<>();
        adapter = new GridChoosePhotoAdapter(this, list);
        // Caps the selection at six photos across all picks.
        adapter.setMax_size(6);
        adapter.setListener(new GridChoosePhotoAdapter.OnChoosePhotoListener() {
            @Override
            public void toChoosePhoto() {
                // Asks only for the remaining room, e.g. with 4 photos chosen the picker allows 2
                // more.
                setLimit(adapter.getMax_size() - list.size());
                initMorePhotoDialog();
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_issue, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_issue) {
            newDynamic();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Nothing to fetch; the screen starts empty.
     */
    @Override
    public void requestData() {

    }

    @Override
    public void takeSuccess(TResult result) {
        // Each image adds one entry to both lists, so both grow by the same amount on each pick.
        for (int i = 0; i < result.getImages().size(); i++) {
            imgvs.add(new File(result.getImages().get(i).getCompressPath()));
            list.add(Uri.fromFile(new File(result.getImages().get(i).getCompressPath())));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what) {
            case 0:
                // Only a successful publish closes the screen; the user stays on it otherwise.
                showToast(AppJsonUtil.getResultInfo(result).getMessage());
                finish();
                break;
        }
        super.onSuccess(result, call, response, what);
    }

    /**
     * 发表新动态
     */
    private void newDynamic() {
        content = editContent.getText().toString();
        // The grid's delete removes a photo from list only, so the files to send follow list.
        imgvs.clear();
        // The file paths come from the grid's Uris, so the photos sent are exactly those still
        // shown.
        for (Uri uri : list) imgvs.add(new File(uri.getPath()));
        // The post is refused only when both text and photos are empty; text alone or photos alone
        // are accepted.
        if (TextUtils.isEmpty(content) && imgvs.size() == 0) {
            showToast("请输入动态内容");
        } else {
            showLoadingDialog("");
            new Shop().newDynamic(UserManger.getUserInfo().getRet().getSid(), imgvs, content, this, 0);
        }
    }
}
