// Stand-in for jdsjlzx LRecyclerView: called once when the last row comes into view.
package com.github.jdsjlzx.interfaces;

public interface OnLoadMoreListener {
    void onLoadMore();
}
