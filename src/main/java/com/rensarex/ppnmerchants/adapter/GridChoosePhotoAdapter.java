/*
 * Shows picked photos in a RecyclerView grid, followed by one add tile while fewer than max_size
 * photos are present. Positions below list.size() bind a photo with a delete button and
 * tap-to-enlarge, and the trailing extra position binds the add tile, which asks the
 * OnChoosePhotoListener to pick more. Deleting asks for confirmation, deletes the file at the
 * Uri's path, removes the entry from the list and redraws the whole grid. The list passed to the
 * constructor is used directly, so entries the caller adds appear once the caller notifies the
 * adapter.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.frame.view.dialog.MaterialDialog;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.ui.ShowBigImageAty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class GridChoosePhotoAdapter extends RecyclerView.Adapter<GridChoosePhotoAdapter.PicItemHolder> {
    private Context mContext;
    private List<Uri> list;
    /**
     * When false, getItemCount leaves out the add tile entirely.
     */
    private boolean isShowAddPhoto = true;
    /**
     * Photo count at which the add tile disappears; the caller can change it through setMax_size.
     */
    private int max_size = 3;
    /**
     * Buffer reused for every tap on a photo; it is cleared first so it only ever carries the one
     * tapped image.
     */
    private List<String> imgs = new ArrayList<>();
    private OnChoosePhotoListener listener;

    public GridChoosePhotoAdapter(Context mContext, List<Uri> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public PicItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.choose_imgvs_item_layout, parent, false);
        return new PicItemHolder(view);
    }

    public Uri getItem(int position){
        return list.get(position);
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }

    public int getMax_size() {
        return max_size;
    }

    @Override
    public void onBindViewHolder(PicItemHolder holder, final int position) {
        SimpleDraweeView imgv = holder.imgvPic;
        ImageView imgvClose = holder.imgvdelete;
        // Positions inside the list are photos; the only other position getItemCount produces is
        // the trailing add tile.
        if (position < list.size()) {
            // A fresh default hierarchy replaces the add-icon placeholders a recycled add tile may
            // still carry.
            imgv.setHierarchy(new GenericDraweeHierarchyBuilder(mContext.getResources()).build());
            imgv.setImageURI(getItem(position));
            imgvClose.setVisibility(View.VISIBLE);
            //点击关闭按钮，删除此条图片
            imgvClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        new MaterialDialog(mContext)
                                .setMDTitle("提示")
                                .setMDMessage("确定要删除图片吗？")
                                .setMDConfirmBtnClick(new MaterialDialog.DialogBtnCallBack() {
                                    @Override
                                    public void dialogBtnOnClick() {
                                        // position is the index captured when the row was bound;
                                        // notifyDataSetChanged below rebinds every row, so later
                                        // taps capture current indices.
                                        File file = new File(getItem(position).getPath());
                                        file.delete();//删除
                                        list.remove(position);
                                        notifyDataSetChanged();
                                    }
                                }).show();
                }
            });
            //点击图片查看大图
            imgv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgs.clear();
                    // Only the tapped photo is sent, as its Uri string under the key "pics".
                    imgs.add(list.get(position).toString());
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("pics", (ArrayList<String>) imgs);
                    Intent intent = new Intent();
                    intent.setClass(mContext, ShowBigImageAty.class);
                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            });

        } else {
            //点击扩展按钮进行选取图片
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                    .setFadeDuration(200)
                    .setPlaceholderImage(mContext.getResources().getDrawable(R.drawable.imgv_base_pic_add), ScalingUtils.ScaleType.CENTER_CROP)
                    .setFailureImage(mContext.getResources().getDrawable(R.drawable.imgv_base_pic_add), ScalingUtils.ScaleType.CENTER_CROP)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            imgv.setHierarchy(hierarchy);
            // The placeholder and failure drawables are both the add icon, so the tile shows it
            // whether or not this URI loads.
            imgv.setImageURI(Uri.parse("http:kkk"));
            // No delete button on the add tile.
            imgvClose.setVisibility(View.GONE);
            imgv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener set, tapping the add tile does nothing.
                    if (listener != null) {
                        listener.toChoosePhoto();
                    }
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        if (!isShowAddPhoto) {
            return list.size();
        }
        // Example with max_size 3: two photos give 3 cells, the last being the add tile; three
        // photos give 3 cells and no add tile.
        return list.size() < max_size ? list.size()+1 : list.size();
    }

    public void setListener(OnChoosePhotoListener listener) {
        this.listener = listener;
    }

    /**
     * Holds the image and delete views looked up once per inflated cell.
     */
    public class PicItemHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView imgvPic;
        ImageView imgvdelete;

        public PicItemHolder(View itemView) {
            super(itemView);
            imgvPic = itemView.findViewById(R.id.imgv_pic);
            imgvdelete = itemView.findViewById(R.id.imgv_delete);

        }
    }

    /**
     * Implemented by the host to open a photo picker when the add tile is tapped.
     */
    public interface OnChoosePhotoListener {
        void toChoosePhoto();
    }
}
