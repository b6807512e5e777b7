// Stand-in for the swipe-menu list library's menu button (com.baoyz.swipemenulistview.SwipeMenuItem),
// which no registry serves. What SwipeMenuListView draws for one button of a row's menu.
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class SwipeMenuItem {
    private Context context;
    private Drawable background;
    private String title;
    private int titleSize;
    private int titleColor;
    private int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public Drawable getBackground() {
        return background;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    /**
     * In sp.
     */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public int getTitleSize() {
        return titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public int getTitleColor() {
        return titleColor;
    }

    /**
     * In pixels.
     */
    public void setWidth(int width) {
        this.width = width;
    }

    public int getWidth() {
        return width;
    }
}
