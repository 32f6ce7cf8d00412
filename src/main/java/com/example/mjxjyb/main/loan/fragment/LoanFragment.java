/*
 * Paged loan list with four type tabs. The selected tab lives only in the fragment arguments;
 * setTab writes it, and once the view exists showTab recolours the tabs, resets to page 1, empties
 * the list and requests data. requestData posts the type and page to CLASSLIST, and MyHandler
 * receives the parsed reply, replacing the list on page 1 and appending otherwise. Pull-to-refresh
 * restarts at page 1, load-more advances pageNum until it reaches pageCount, and a row click opens
 * the product detail for that row's id.
 */
package com.example.mjxjyb.main.loan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.mjxjyb.BaseFragment;
import com.example.mjxjyb.MyApplication;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.loan.activity.ProductDetailActivity;
import com.example.mjxjyb.main.loan.adapter.TypeTabAdapter;
import com.example.mjxjyb.main.loan.bean.ClassListBean;
import com.example.mjxjyb.net.CallUrls;
import com.example.mjxjyb.net.Http;
import com.example.mjxjyb.util.RecyclerViewUtil;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 贷款大全：小额极速、大额低息、不查征信、分期贷款四个分类
* */
public class LoanFragment extends BaseFragment {
    private TextView[] tabViews;
    private LRecyclerView recyclerView_loan;
    private TypeTabAdapter adapter;
    private LRecyclerViewAdapter lrecyclerViewAdapter;
    /**
     * Shared by the adapter, the click listener and MyHandler; it is changed in place and never
     * replaced, so the adapter always sees the current rows.
     */
    private List<ClassListBean.DataBean.ListBean> list = new ArrayList<>();
    /**
     * Created with the fragment, so it is bound to the thread that constructs the fragment, and
     * handleMessage runs there.
     */
    private Handler handler = new MyHandler(this);
    /**
     * Total from the last reply; starting at 1 means a load-more before any reply just marks that
     * there is nothing more.
     */
    private int pageCount = 1;
    /**
     * 1-based page of the latest request; refresh and tab changes reset it to 1.
     */
    private int pageNum = 1;

    // The tab lives in the arguments, so a switch before the view exists is kept too.
    public static LoanFragment newInstance(int tab) {
        LoanFragment fragment = new LoanFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("tab", tab);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_loan;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        ((TextView) view.findViewById(R.id.toolbar_title)).setText("贷款大全");
        // This order fixes the tab index: positions 0 to 3 map to these four views, and that index
        // is what gets sent as type.
        tabViews = new TextView[]{(TextView) view.findViewById(R.id.tv_tab_xejs), (TextView) view.findViewById(R.id.tv_tab_dedx),
                (TextView) view.findViewById(R.id.tv_tab_bszx), (TextView) view.findViewById(R.id.tv_tab_fqdk)};
        recyclerView_loan = (LRecyclerView) view.findViewById(R.id.recyclerView_loan);
        recyclerView_loan.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TypeTabAdapter(getActivity(), list);
        // LRecyclerView is given this wrapper, so item clicks are registered on the wrapper rather
        // than on TypeTabAdapter.
        lrecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView_loan.setAdapter(lrecyclerViewAdapter);
        RecyclerViewUtil.setStyle(recyclerView_loan);
        // Makes the first request, using the tab stored in the arguments by newInstance.
        showTab();
    }

    @Override
    protected void initListener() {
        super.initListener();
        for (int i = 0; i < tabViews.length; i++) {
            final int tab = i;
            tabViews[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setTab(tab);
                }
            });
        }
        lrecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ProductDetailActivity.class);
                // Sends the row's product id and name as the detail screen's id and title extras.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("title", list.get(position).getName());
                startActivity(intent);
            }
        });
        recyclerView_loan.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Refresh only resets the page number; the reply handler clears the list when
                // pageNum is 1, so the old rows stay until the reply arrives.
                pageNum = 1;
                requestData();
            }
        });
        recyclerView_loan.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Example: with pageCount 3, two load-mores request pages 2 and 3, and the next
                // one sets no more.
                if (pageNum < pageCount) {
                    pageNum++;
                    requestData();
                } else {
                    recyclerView_loan.setNoMore(true);
                }
            }
        });
    }

    public void setTab(int tab) {
        // Requires arguments, which newInstance always sets.
        getArguments().putInt("tab", tab);
        // Before onCreateView, tabViews is null; showTab then runs later from initView using the
        // stored tab.
        if (tabViews != null) {
            showTab();
        }
    }

    private void showTab() {
        // getInt returns 0 if the key is missing, so tab 0 is highlighted in that case.
        int tab = getArguments().getInt("tab");
        for (int i = 0; i < tabViews.length; i++) {
            // Highlights only the selected index; a tab outside 0 to 3 leaves all four grey.
            tabViews[i].setTextColor(getResources().getColor(i == tab ? R.color.main_color : R.color.tv_pro));
        }
        pageNum = 1;
        // Cleared and notified before the request, so the old tab's rows disappear at once rather
        // than when the reply arrives.
        list.clear();
        adapter.notifyDataSetChanged();
        requestData();
    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        // type is the tab index as a string; for example, the third tab sends "2".
        map.put("type", String.valueOf(getArguments().getInt("tab")));
        map.put("page", String.valueOf(pageNum));
        map.put("sign", "asd");
        // The handler below casts msg.obj to ClassListBean, the reply type passed here.
        Http.post(getActivity(), CallUrls.CLASSLIST, map, handler, ClassListBean.class, 1);
    }

    private class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            LoanFragment fragment = (LoanFragment) weakReference.get();
            // A null obj is ignored, leaving the list and the refresh state unchanged.
            if (msg.obj == null) {
                return;
            }
            ClassListBean baseData = (ClassListBean) msg.obj;
            // total becomes the page count that load-more compares pageNum against.
            fragment.pageCount = baseData.getData().getTotal();
            // A page-1 reply replaces the list and re-enables load-more, whether it came from a
            // tab switch or from a refresh.
            if (fragment.pageNum == 1) {
                fragment.list.clear();
                fragment.recyclerView_loan.setNoMore(false);
            }
            fragment.list.addAll(baseData.getData().getList());
            // Stops the refresh or loading indicator before the rows are redrawn.
            fragment.recyclerView_loan.refreshComplete(1);
            // A full notify covers both cases: page 1 replaces the rows, and later pages append to
            // them.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
