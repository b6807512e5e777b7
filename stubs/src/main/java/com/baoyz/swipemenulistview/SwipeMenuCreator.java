// Stand-in for the swipe-menu list library's menu factory
// (com.baoyz.swipemenulistview.SwipeMenuCreator), which no registry serves. Called once per row
// view that SwipeMenuListView builds.
package com.baoyz.swipemenulistview;

public interface SwipeMenuCreator {
    void create(SwipeMenu menu);
}
