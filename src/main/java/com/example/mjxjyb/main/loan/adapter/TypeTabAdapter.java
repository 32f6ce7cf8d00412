/*
 * Loan list adapter that only forwards its context and its raw-typed list to HotAdapter's
 * constructor.
 */
package com.example.mjxjyb.main.loan.adapter;

import android.content.Context;

import com.example.mjxjyb.main.jk.adapter.HotAdapter;

import java.util.List;

/*
* 贷款列表adapter，卡片与热门贷款相同
* */
public class TypeTabAdapter extends HotAdapter {

    public TypeTabAdapter(Context context, List list) {
        super(context, list);
    }
}
