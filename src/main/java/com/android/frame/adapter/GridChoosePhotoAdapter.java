/*
 * Shows a grid of chosen photo URIs, plus one extra "add" tile while fewer than max_size photos
 * are held. onBindViewHolder styles photo tiles with a delete button and the add tile with a
 * placeholder drawable and a click that asks the OnChoosePhotoListener to pick another photo.
 * getItemCount and onBindViewHolder share the rule that any position equal to list.size() is the
 * add tile. Deleting a tile removes its file from disk and its entry from the shared list, then
 * refreshes the whole grid.
 */
package com.android.frame.adapter;

import android.content.Context;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.android.frame.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

public class GridChoosePhotoAdapter extends RecyclerView.Adapter<GridChoosePhotoAdapter.PicItemHolder> {

    /**
     * When false, getItemCount leaves out the add tile entirely; nothing in this class changes it
     * from true.
     */
    private boolean isShowAddPhoto = true;
    private Context mContext;
    private List<String> imgs;
    private OnChoosePhotoListener listener;
    /**
     * The caller's own list, kept by reference, so deletions made here change the caller's list
     * too.
     */
    private List<Uri> list;
    /**
     * Upper bound on photos: it hides the add tile and blocks the add click once reached; defaults
     * to 3 until setMax_size is called.
     */
    private int max_size = 3;

    public class PicItemHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView imgvPic;
        ImageView imgvdelete;

        public PicItemHolder(View itemView) {
            super(itemView);
            imgvPic = (SimpleDraweeView) itemView.findViewById(R.id.imgv_pic);
            imgvdelete = (ImageView) itemView.findViewById(R.id.imgv_delete);
        }

    }

    /**
     * The list must be non-null, since getItemCount calls size() on it.
     */
    public GridChoosePhotoAdapter(Context cx,List<Uri> list){
        mContext = cx;
        this.list = list;
    }


    @Override
    public PicItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType){
        View v = LayoutInflater.from(mContext).inflate(R.layout.choose_imgvs_item_layout, viewGroup, false);
        return new PicItemHolder(v);
    }

    public Uri getItem(int i){
        return list.get(i);
    }

    public void setMax_size(int max_size) {
        this.max_size = max_size;
    }

    @Override
    public void onBindViewHolder(PicItemHolder iholder, final int position){
        SimpleDraweeView imgv = iholder.imgvPic;
        ImageView imgvdelete = iholder.imgvdelete;
        // Positions below list.size() are photo tiles; the one past the end is the add tile.
        // Holders are recycled between the two kinds, so each branch resets the image's hierarchy,
        // the delete button's visibility and the image click listener.
        if(position < list.size()){
            imgv.setHierarchy(new GenericDraweeHierarchyBuilder(mContext.getResources()).build());
            imgv.setImageURI(getItem(position));
            imgvdelete.setVisibility(View.VISIBLE);
            imgvdelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Deletes the photo's backing file before dropping its URI; the File.delete
                    // result is ignored, so the entry is removed even if the file stays.
                    File file=new File(getItem(position).getPath());
                    file.delete();
                    list.remove(position);
                    // A full refresh rebinds every holder, so each delete listener is built again
                    // with its tile's new position after the shift.
                    notifyDataSetChanged();
                }
            });
            imgv.setOnClickListener(null);
        }else{
            // The add tile shows the add drawable both as placeholder and on load failure,
            // center-cropped, with a 200 ms fade.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(mContext.getResources())
                    .setFadeDuration(200)
                    .setPlaceholderImage(mContext.getResources().getDrawable(R.drawable.imgv_base_pic_add), ScalingUtils.ScaleType.CENTER_CROP)
                    .setFailureImage(mContext.getResources().getDrawable(R.drawable.imgv_base_pic_add), ScalingUtils.ScaleType.CENTER_CROP)
                    .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                    .build();
            imgv.setHierarchy(hierarchy);
            imgv.setImageURI(Uri.parse("http:kkk"));
            imgvdelete.setVisibility(View.GONE);
            // Only the add tile gets an image click listener; the photo branch clears it so a
            // recycled holder doesn't keep it.
            imgv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Checked again at click time, so no pick is requested once the list has
                    // reached max_size.
                    if (listener != null && list.size()<max_size)
                        listener.toChoosePhoto();
                }
            });
        }
    }

    @Override
    public int getItemCount(){

        // Example with max_size 3: two photos give 3 items (two photos plus the add tile), three
        // photos give 3 items with no add tile.
        if(!isShowAddPhoto){
            return list.size();
        }
        if(list.size() < max_size){
            return list.size()+1;
        }
        return list.size();
    }

    public void setListener(OnChoosePhotoListener listener) {
        this.listener = listener;
    }

    public interface OnChoosePhotoListener{
        void toChoosePhoto();
    }


}
