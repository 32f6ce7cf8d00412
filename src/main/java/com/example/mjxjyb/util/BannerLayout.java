/*
 * Wraps a horizontally scrolling RecyclerView inside a frame so it can be placed from a layout
 * file and given an adapter later.
 */
package com.example.mjxjyb.util;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/*
* A horizontal strip of pictures: a RecyclerView laid out left to right
* */
public class BannerLayout extends FrameLayout {

    private RecyclerView recyclerView;

    /**
     * Layout inflation calls this two-argument constructor; the list is added as the frame's only
     * child, filling it, so callers can reach it as child 0.
     */
    public BannerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        recyclerView.setAdapter(adapter);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
