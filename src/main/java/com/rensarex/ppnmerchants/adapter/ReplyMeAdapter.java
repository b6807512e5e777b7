/*
 * Renders reply and like notices. convert fills the sender's avatar, name, time and reply text,
 * and shows the original post as a coloured nickname followed by its content. It then turns three
 * optional parts on or off for each item: the quoted earlier reply, the post image and the reply
 * button. Tapping the reply button hands the item to the host BaseActivity through intoActivity.
 */
package com.rensarex.ppnmerchants.adapter;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.frame.adapter.CommonAdapter;
import com.android.frame.adapter.ViewHolder;
import com.android.frame.ui.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;
import com.rensarex.ppnmerchants.bean.ReplyMeInfo;

import java.util.List;

/**
 * 回复我的
 */

public class ReplyMeAdapter extends CommonAdapter<ReplyMeInfo> {
    /**
     * Set from the constructor's context, which is cast to BaseActivity; the adapter must be
     * created with such an activity, or construction throws ClassCastException.
     */
    BaseActivity activity;

    public ReplyMeAdapter(Context context, List<ReplyMeInfo> mList, int itemLayoutId) {
        super(context, mList, itemLayoutId);
        activity = (BaseActivity) context;
    }

    @Override
    public void convert(ViewHolder holder, final ReplyMeInfo item, int positon) {
        LinearLayout linerlyComment = holder.getView(R.id.linerly_comment);
        SimpleDraweeView imgvPublihHead = holder.getView(R.id.imgv_publish_head);
        TextView tvMessageInfo = holder.getView(R.id.tv_message_info);
        TextView tvByReplyName1 = holder.getView(R.id.tv_by_reply_name1);

        holder.setImageByUrl(R.id.imgv_head, item.getThumb());
        holder.setTextViewText(R.id.tv_name, item.getNickname());
        holder.setTextViewText(R.id.tv_time, item.getTime());
        holder.setTextViewText(R.id.tv_reply_content, item.getContent());
        // Html.fromHtml turns the font tag into a coloured span, so only the nickname and its
        // colon take the colour and the post content follows in the default colour.
        tvMessageInfo.setText(Html.fromHtml("<font color= \"#2E3390\">" + item.getDynamic_nickname()
                + ":</font>" + item.getDynamic_content()));
        //如果不是转发，将转发部分进行隐藏，隐藏父布局，线性布局
        if (!TextUtils.isEmpty(item.getReplyed_content())) {
            // Each branch sets visibility explicitly, so a reused row never keeps the quoted block
            // from an earlier item.
            linerlyComment.setVisibility(View.VISIBLE);
            tvByReplyName1.setText(Html.fromHtml(item.getReplyed_shop_nickname()
                    + "<font color= \"#696969\">回复</font>" + item.getReplyed_cus_nickname()+ "："));
            holder.setTextViewText(R.id.tv_comment_content, item.getReplyed_content());
        } else {
            linerlyComment.setVisibility(View.GONE);
        }
        //如果回复内容没有图片地址，隐藏
        if (TextUtils.isEmpty(item.getDynamic_img())) {
            imgvPublihHead.setVisibility(View.GONE);
        } else {
            imgvPublihHead.setVisibility(View.VISIBLE);
            imgvPublihHead.setImageURI(item.getDynamic_img());
        }
        // For point_type "1", the name written above is overwritten with a suffix and the reply
        // button is hidden; every other value shows the button.
        if (item.getPoint_type().equals("1")) {
            holder.setTextViewText(R.id.tv_name, item.getNickname() + "  赞了我");
            holder.getView(R.id.tv_reply).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.tv_reply).setVisibility(View.VISIBLE);
        }
        // The listener is bound on every row, including rows whose button is hidden, and passes
        // the final item captured for this position.
        holder.getView(R.id.tv_reply).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.intoActivity(item, 0);
            }
        });

    }
}
