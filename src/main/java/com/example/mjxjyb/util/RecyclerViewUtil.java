/*
 * Sets the loading, all-loaded and network-failure footer texts of an LRecyclerView.
 */
package com.example.mjxjyb.util;

import com.github.jdsjlzx.recyclerview.LRecyclerView;

/*
* 列表底部加载提示
* */
public class RecyclerViewUtil {
    public static void setStyle(LRecyclerView recyclerView) {
        recyclerView.setFooterViewHint("拼命加载中...", "已经全部为你呈现了", "网络不给力啊，点击再试一次吧");
    }
}
