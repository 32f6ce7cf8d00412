/*
 * Gives an LRecyclerView the hot-loan list's loading, no-more and network-error footer texts.
 */
package com.example.mjxjyb.util;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/*
* 热门贷款列表底部加载提示
* */
public class RecyclerViewUtil2 {
    public static void setStyle(LRecyclerView recyclerView) {
        recyclerView.setFooterViewHint("正在加载更多...", "没有更多贷款了", "网络异常，请稍后重试");
    }
}
