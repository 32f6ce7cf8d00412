/*
 * Shows a paged list of loan products and opens a product's detail screen when a row is tapped.
 * The layout and view fields come from xUtils annotations, and initView relies on them being
 * injected already. initView builds the adapter and sends the first request. Replies come back
 * through a static handler that holds the activity weakly. pageNum is the page asked for and
 * pageCount the total from the last reply: pull-to-refresh restarts at page 1, and load-more asks
 * for the next page until pageNum reaches pageCount.
 */
package com.example.mjxjyb.main.jk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.example.mjxjyb.BaseActivity;
import com.example.mjxjyb.MyApplication;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.loan.activity.ProductDetailActivity;
import com.example.mjxjyb.main.loan.adapter.TypeTabAdapter;
import com.example.mjxjyb.main.loan.bean.ClassListBean;
import com.example.mjxjyb.net.CallUrls;
import com.example.mjxjyb.net.Http;
import com.example.mjxjyb.util.RecyclerViewUtil2;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.tuyenmonkey.mkloader.MKLoader;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_hot_loan)
public class HotLoanActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbar_title;
    @ViewInject(R.id.recyclerView_hot)
    private LRecyclerView recyclerView_hot;

    private TypeTabAdapter adapter;
    private LRecyclerViewAdapter lrecyclerViewAdapter;
    private List<ClassListBean.DataBean.ListBean> list = new ArrayList<>();
    @ViewInject(R.id.mkloader_image)
    private MKLoader mkloader_image;

    private Handler handler = new MyHandler(this);
    /**
     * Overwritten by each reply's total; starting at 1 makes load-more stop at once until a reply
     * arrives.
     */
    private int pageCount = 1;
    /**
     * 1-based page that is sent with the request.
     */
    private int pageNum = 1;

    @Override
    protected void initView() {
        super.initView();
        // The loading indicator stays visible until the first reply arrives.
        mkloader_image.setVisibility(View.VISIBLE);
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.mipmap.icon_return2);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_title.setText("热门贷款");
        toolbar_title.setTextColor(getResources().getColor(R.color.tv_pro));

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView_hot.setLayoutManager(manager);
        adapter = new TypeTabAdapter(this, list);
        lrecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView_hot.setAdapter(lrecyclerViewAdapter);
        RecyclerViewUtil2.setStyle(recyclerView_hot);
        requestData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(HotLoanActivity.this, ProductDetailActivity.class);
                // position indexes list directly, and both id and name come from that row.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("title", list.get(position).getName());
                startActivity(intent);
            }
        });
        recyclerView_hot.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                requestData();
            }
        });
        recyclerView_hot.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // E.g. with a total of 3, load-more fetches pages 2 and 3; at pageNum 3 it only
                // marks the list as ended.
                if (pageNum < pageCount) {
                    pageNum++;
                    requestData();
                } else {
                    recyclerView_hot.setNoMore(true);
                }
            }
        });
    }

    /**
     * Static and holding the activity weakly, so a pending reply does not keep a finished activity
     * alive; a reply that arrives after it is collected is dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            this.weakReference = new WeakReference(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            HotLoanActivity hotActivity = (HotLoanActivity) weakReference.get();
            if (hotActivity == null) {
                return;
            }
            // Only tag 1 is handled, matching the tag passed to Http.post in requestData.
            switch (msg.what) {
                case 1: {
                    if (msg == null) {
                        return;
                    } else if (msg.obj == null) {
                        return;
                    }
                    hotActivity.mkloader_image.setVisibility(View.GONE);
                    ClassListBean baseData = (ClassListBean) msg.obj;
                    // The stored total is what load-more compares pageNum against.
                    hotActivity.pageCount = baseData.getData().getTotal();
                    // A page-1 reply starts the list over, and setNoMore(false) lets load-more run
                    // again after an earlier end-of-list.
                    if (hotActivity.pageNum == 1) {
                        hotActivity.list.clear();
                        hotActivity.recyclerView_hot.setNoMore(false);
                    }
                    hotActivity.list.addAll(baseData.getData().getList());
                    // Stops whichever spinner, refresh or load-more, started this request.
                    hotActivity.recyclerView_hot.refreshComplete(1);
                    hotActivity.adapter.notifyDataSetChanged();
                }
                break;
            }
        }
    }

    /**
     * Posts one page request for this app's product id, tagged 1 so the handler's only case takes
     * the reply.
     */
    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id", MyApplication.getAppPackageID());
        map.put("page", String.valueOf(pageNum));
        map.put("sign", "asd");
        Http.post(this, CallUrls.HOTLISTNEW, map, handler, ClassListBean.class, 1);
    }
}
