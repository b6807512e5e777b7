/*
 * Shows a list of image strings as swipeable full-size pages. initData takes the list from the
 * intent, builds one image view per page when the pager asks for it, removes it when the pager
 * drops the page, then jumps to the requested page.
 */
package com.rensarex.ppnmerchants.ui;

import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;

import java.util.ArrayList;

/**
 * 查看大图. Extras: "pics" (ArrayList of http URLs or file:// URI strings) and optional "position"
 * (the page to open on, default 0).
 */
public class ShowBigImageAty extends BaseAty {
    @Bind(R.id.m_toolbar)
    Toolbar mToolbar;
    @Bind(R.id.view_pager)
    ViewPager viewPager;
    /**
     * Starts empty so getCount gives 0 and the pager shows nothing when no "pics" extra is sent.
     */
    ArrayList<String> pics = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.show_big_image_aty;
    }

    @Override
    public void initData() {
        // Only a non-null list replaces the empty default.
        if (getIntent().getStringArrayListExtra("pics") != null) {
            pics = getIntent().getStringArrayListExtra("pics");
        }
        initToolbar(mToolbar, "查看图片");
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pics.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself, so identity is the right test here.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                SimpleDraweeView imgv = new SimpleDraweeView(ShowBigImageAty.this);
                imgv.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER);
                imgv.setImageURI(Uri.parse(pics.get(position)));
                container.addView(imgv, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                return imgv;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        // Runs after setAdapter; with no adapter set the pager would ignore it.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public void requestData() {

    }
}
