// Stand-in for jdsjlzx LRecyclerView: a tap on a data row, position without the header rows.
package com.github.jdsjlzx.interfaces;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view, int position);
}
