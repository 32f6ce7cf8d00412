/*
 * Shows a loan recommendation list fed by two separate POST requests: one returns a single home
 * block and the other a page of products. Both replies come back through one Handler, told apart
 * by the message code passed as the last argument to Http.post. The handler changes list and list1
 * in place and then calls notifyDataSetChanged. This works because JKAdapter was built over those
 * same two list instances. Pull-to-refresh resets pageNum to 1 and sends both requests again.
 */
package com.example.mjxjyb.main.jk.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.example.mjxjyb.BaseFragment;
import com.example.mjxjyb.MyApplication;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.jk.adapter.JKAdapter;
import com.example.mjxjyb.main.jk.bean.NewHomeBean;
import com.example.mjxjyb.main.loan.bean.ClassListBean;
import com.example.mjxjyb.net.CallUrls;
import com.example.mjxjyb.net.Http;
import com.example.mjxjyb.util.RecyclerViewUtil;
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

public class JKFragment extends BaseFragment {
    private LRecyclerViewAdapter lrecyclerViewAdapter;
    private LRecyclerView lrecyclerview;
    private JKAdapter adapter;
    private MKLoader mkloader_image;
    /**
     * Receives replies for both requests: what 1 carries a NewHomeBean and what 2 a ClassListBean.
     */
    private Handler handler = new MyHandler(JKFragment.this);
    /**
     * The adapter keeps these exact list instances, so they must be cleared and filled, never
     * reassigned.
     */
    private List<NewHomeBean.DataBean> list = new ArrayList<>();
    private List<ClassListBean.DataBean.ListBean> list1 = new ArrayList<>();
    private TextView toolBarTxt;

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_jk;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This relies on initView having already bound mkloader_image. The spinner stays visible
        // until a reply with a non-null obj hides it.
        mkloader_image.setVisibility(View.VISIBLE);
        requestData();
        requestData1();
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        lrecyclerview= (LRecyclerView) view.findViewById(R.id.lrecyclerview);
        mkloader_image=view.findViewById(R.id.mkloader_image);
        toolBarTxt= (TextView) view.findViewById(R.id.toolbar_title);
        toolBarTxt.setText("贷款推荐");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        lrecyclerview.setLayoutManager(manager);
        // The adapter reads list and list1 directly, so any change to them shows after
        // notifyDataSetChanged.
        adapter = new JKAdapter(getActivity(),list,list1);
        lrecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrecyclerview.setAdapter(lrecyclerViewAdapter);
        RecyclerViewUtil.setStyle(lrecyclerview);
        // Loading more is switched off, so pull-to-refresh is the only gesture here that sends new
        // requests.
        lrecyclerview.setLoadMoreEnabled(false);
        lrecyclerview.smoothScrollToPosition(0);
    }

    /**
     * Page number sent by requestData1. The handler also checks it to decide whether old rows are
     * dropped before new ones are added.
     */
    private int pageNum=1;

    @Override
    protected void initListener() {
        super.initListener();
        lrecyclerview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // list1 is emptied at once. list is emptied only when the code-1 reply arrives,
                // through its pageNum == 1 check.
                pageNum = 1;
                list1.clear();
                requestData();
                requestData1();
            }
        });

        lrecyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                list1.clear();
                list.clear();
            }
        });

    }

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        // These requests send a fixed sign value, while the detail screen signs its requests with
        // an md5 digest.
        map.put("product_id",MyApplication.getAppPackageID());
        map.put("sign","asd");
        // The trailing 1 becomes msg.what and routes the reply to case 1 of MyHandler.
        Http.post(JKFragment.this.getActivity(), CallUrls.NEWHOME, map, handler, NewHomeBean.class, 1);
    }

    private void requestData1() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id",MyApplication.getAppPackageID());
        map.put("page", String.valueOf(pageNum));
        map.put("sign","asd");
        // The trailing 2 routes the reply to case 2. The page parameter is pageNum as a string,
        // for example "1".
        Http.post(JKFragment.this.getActivity(), CallUrls.HOTLISTNEW, map, handler, ClassListBean.class, 2);
    }

    /**
     * Reaches the fragment's views and lists through a WeakReference taken at construction. It
     * reads pageNum from the enclosing fragment.
     */
    private class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            weakReference = new WeakReference<Fragment>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            JKFragment jkFragment = (JKFragment) weakReference.get();
            switch (msg.what) {
                case 1:
                    if (msg != null && msg.obj != null) {
                        jkFragment.mkloader_image.setVisibility(View.GONE);
                        NewHomeBean baseData = (NewHomeBean) msg.obj;
                        // On page 1 the previous block is discarded, so after a refresh list holds
                        // exactly the one new entry.
                        if (pageNum == 1) {
                            jkFragment.list.clear();
                        }
                        // Each reply adds one DataBean, not a collection.
                        jkFragment.list.add(baseData.getData());
                        // Either reply ends the refresh indicator, whichever arrives first.
                        jkFragment.lrecyclerview.refreshComplete(1);
                        jkFragment.adapter.notifyDataSetChanged();
                    }
                    break;
                case 2:
                    if (msg != null && msg.obj != null) {
                        jkFragment.mkloader_image.setVisibility(View.GONE);
                        ClassListBean baseData = (ClassListBean) msg.obj;
                        if (pageNum == 1) {
                            jkFragment.list1.clear();
                        }
                        // Appends every product in the page. On page 1 the clear above means only
                        // this reply's items remain.
                        jkFragment.list1.addAll(baseData.getData().getList());
                        jkFragment.lrecyclerview.refreshComplete(1);
                        jkFragment.adapter.notifyDataSetChanged();
                    }
                    break;
            }
        }
    }
}
