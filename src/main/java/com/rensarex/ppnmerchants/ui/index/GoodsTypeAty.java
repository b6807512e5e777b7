/*
 * Loads the goods types and lets the user pick one, then returns the choice to the screen that
 * opened this one. requestData asks Shop for the types with code 0. onSuccess replaces the
 * contents of the list it shares with the adapter. A tap marks the row as selected, puts that
 * row's id and title into a result Intent under the keys "id" and "title", and closes the screen.
 * The caller must therefore start it for a result in order to receive the choice.
 */
package com.rensarex.ppnmerchants.ui.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.android.frame.util.AppJsonUtil;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.adapter.GoodsTypeAdapter;
import com.rensarex.ppnmerchants.bean.GoodsTypeInfo;
import com.rensarex.ppnmerchants.http.Shop;
import com.rensarex.ppnmerchants.ui.BaseAty;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 商品分类
 */
public class GoodsTypeAty extends BaseAty{

    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.listview)
    ListView listview;

    /**
     * The adapter holds this same instance, so onSuccess clears it and adds to it instead of
     * replacing it.
     */
    List<GoodsTypeInfo> list;
    GoodsTypeAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.goods_type_aty;
    }

    @Override
    public void initData() {
        initToolbar(mToolbar,"选择商品类型");
        list=new ArrayList<>();
        adapter=new GoodsTypeAdapter(this,list,R.layout.textview_layout);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The selection is highlighted just before the screen closes; the result does not
                // depend on it.
                adapter.setSelectPosition(position);
                adapter.notifyDataSetChanged();
                //code:处理完成之后跳转页面
                Bundle bundle = new Bundle();
                bundle.putString("id", list.get(position).getId());
                bundle.putString("title", list.get(position).getTitle());
                Intent intent = new Intent();
                intent.putExtras(bundle);
                // RESULT_OK together with the extras "id" and "title" is what the caller receives
                // through its result callback.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
    @Override
    public void requestData() {
        showLoadingContent();
        new Shop().choosegoodstype(this,0);
    }

    @Override
    public void onSuccess(String result, Call call, Response response, int what) {
        switch (what){
            case 0:
                list.clear();
                // Code 0 is the only code handled; the list of types replaces whatever was shown
                // before.
                list.addAll(AppJsonUtil.getArrayList(result,GoodsTypeInfo.class));
                adapter.notifyDataSetChanged();
                break;
        }
        super.onSuccess(result, call, response, what);
    }
}
