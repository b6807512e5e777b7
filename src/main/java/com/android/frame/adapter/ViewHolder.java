/*
 * Keeps one inflated row and lets CommonAdapter reuse it. get either recovers the holder stored as
 * the row's tag or inflates a new row. getView looks each child up once and caches it by id. The
 * setters go through getView and return this, so a convert body can chain them.
 */
package com.android.frame.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Row holder of CommonAdapter: the inflated row, kept as its tag, with a cache of its views by id.
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;
    private final Context mContext;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mContext = context;
        // The row is inflated against parent, so it gets that parent's layout params, but it is
        // not attached: the list attaches the row returned from getView itself.
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // The tag is how get recognises this row when the list hands it back as convertView.
        mConvertView.setTag(this);
    }

    /**
     * The holder of convertView, or a new one with a freshly inflated row.
     */
    static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A row whose tag holds anything other than a ViewHolder is not reused, and a fresh row is
        // inflated in its place.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // The first lookup of an id searches the row's view tree; later lookups of the same id
        // come from the cache.
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is not checked here. If the caller's target type does not match the real view,
        // the ClassCastException is thrown at the caller's assignment.
        return (V) view;
    }

    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public ViewHolder setTextViewText(int viewId, String text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public ViewHolder setImageByResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }

    /**
     * A SimpleDraweeView loads the url through Fresco, a plain ImageView through Glide.
     */
    public ViewHolder setImageByUrl(int viewId, String url) {
        // A view that is neither a SimpleDraweeView nor an ImageView is left unchanged.
        View view = getView(viewId);
        if (view instanceof SimpleDraweeView) {
            ((SimpleDraweeView) view).setImageURI(url == null ? null : Uri.parse(url));
        } else if (view instanceof ImageView) {
            // Glide is bound to the adapter's context.
            Glide.with(mContext).load(url).into((ImageView) view);
        }
        return this;
    }

    public ViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }
}
