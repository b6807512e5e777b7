/*
 * Shows a dialog built from a layout holding a picture, a number text, a close icon and a second
 * image that acts as a button. Callers set the image URIs, the number text and two listeners on
 * the fragment; onCreateDialog reads the URIs and the text only once, so those must be set before
 * the dialog is created. Clicks on the close icon and on the button image are passed to the
 * listeners. onCreateView only removes the title and makes the window background transparent.
 */
package com.rensarex.ppnmerchants.view;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.rensarex.ppnmerchants.R;

public class GameDialog extends DialogFragment {

    private View view;
    private TextView tvLotteryNum;
    /**
     * Shown in tv_lottery_num; stays "1" unless setTvLotteryNum runs before onCreateDialog.
     */
    private String lotterynum = "1";
    private ImageView imgv_delete;
    private SimpleDraweeView simpleDraweeView;
    private SimpleDraweeView ftbn_lottey;
    private String gamepic;
    private String gamebutton;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // The title feature is requested on the window before the dialog shows its content, and
        // the transparent background lets the layout's own shape show through.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog's content comes from the view set on the builder in onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Inflated with no parent because the AlertDialog hosts the view.
        view = getActivity().getLayoutInflater().inflate(R.layout.dialog_game_aty, null);
        simpleDraweeView = (SimpleDraweeView) view.findViewById(R.id.imgv_pic);
        simpleDraweeView.setImageURI(gamepic);
        tvLotteryNum = (TextView) view.findViewById(R.id.tv_lottery_num);
        imgv_delete = (ImageView) view.findViewById(R.id.imgv_delete);
        ftbn_lottey= (SimpleDraweeView) view.findViewById(R.id.ftbn_lottey);
        ftbn_lottey.setImageURI(gamebutton);
        // Read once here; calling the setters after creation does not change what is shown.
        tvLotteryNum.setText(lotterynum);
        builder.setView(view);
        builder.setCancelable(true);

        imgv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Does not dismiss the dialog itself; closing it is left to the listener, which
                // must be set before the click.
                onDelLotteryListener.dellottery();
            }
        });
        ftbn_lottey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onLotteryListener.toLottery();
            }
        });

        return builder.create();
    }

    /**
     * Only has an effect if called before the dialog is created.
     */
    public void setTvLotteryNum(String lotterynum) {
        this.lotterynum = lotterynum;
    }

    public interface OnDelLotteryListener {
        void dellottery();
    }


    /**
     * Null until onCreateDialog has inflated the layout.
     */
    public ImageView getImgv_delete() {
        return imgv_delete;
    }

    /**
     * A view set here gets no click listener; the one added in onCreateDialog stays on the
     * inflated view.
     */
    public void setImgv_delete(ImageView imgv_delete) {
        this.imgv_delete = imgv_delete;
    }

    public String getGamepic() {
        return gamepic;
    }

    public void setGamepic(String gamepic) {
        this.gamepic=gamepic;
    }


    public String getGamebutton() {
        return gamebutton;
    }

    public void setGamebutton(String gamebutton) {
        this.gamebutton=gamebutton;
    }

    private OnDelLotteryListener onDelLotteryListener;

    public void setOnDelLotteryListener(OnDelLotteryListener onDelLotteryListener) {
        this.onDelLotteryListener = onDelLotteryListener;
    }

    public void setOnLotteryListener(OnLotteryListener onLotteryListener) {
        this.onLotteryListener=onLotteryListener;
    }

    public interface OnLotteryListener{
        void toLottery();
    }


    /**
     * Read at click time, so it may be set any time before the button is clicked.
     */
    private OnLotteryListener onLotteryListener;
}
