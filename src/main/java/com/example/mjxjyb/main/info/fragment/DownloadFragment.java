/*
 * Download list fragment: the bean list is created with the fragment and outlives its view.
 * initView binds that same list to a vertical RecyclerView through DownloadAppAdapter, which is
 * also given this fragment.
 */
package com.example.mjxjyb.main.info.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.example.mjxjyb.BaseFragment;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.info.adapter.DownloadAppAdapter;
import com.example.mjxjyb.main.info.bean.DownloadManagerBean;

import java.util.ArrayList;
import java.util.List;

/*
* 下载管理
* */
public class DownloadFragment extends BaseFragment {
    private List<DownloadManagerBean> list = new ArrayList<>();
    private DownloadAppAdapter adapter;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_download;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview_download);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Passing the field list itself, not a copy, is what lets beans added earlier show up on
        // the first bind.
        adapter = new DownloadAppAdapter(getActivity(), list, this);
        recyclerView.setAdapter(adapter);
    }

    // Usable before the view exists: the bean waits in the list until the adapter binds it.
    public void addBean(DownloadManagerBean bean) {
        list.add(bean);
        if (adapter != null) {
            // Only the new last row is announced; for example, a third bean is inserted at index 2
            // without rebinding the first two.
            adapter.notifyItemInserted(list.size() - 1);
        }
    }
}
