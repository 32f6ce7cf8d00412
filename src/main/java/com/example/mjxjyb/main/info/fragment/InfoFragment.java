/*
 * Shows a screen of content rows below a header that holds two image carousels and four shortcut
 * tiles. The rows and one carousel are filled from two paged POST requests whose replies arrive
 * through one Handler. rquestListData sends the carousel request tagged 1 and then the row request
 * tagged 0. The handler routes each reply by that tag into item (carousel) or list (rows) and
 * notifies the matching adapter. page is sent with both requests: refresh resets it to 1 and
 * reloads both, while load-more advances it and asks only for rows.
 */
package com.example.mjxjyb.main.info.fragment;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mjxjyb.BaseFragment;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.WebViewActivity;
import com.example.mjxjyb.main.info.activity.BankTelActivity;
import com.example.mjxjyb.main.info.activity.CreditCardActivity;
import com.example.mjxjyb.main.info.activity.LendingRatesActivity;
import com.example.mjxjyb.main.info.activity.PurchaseActivity;
import com.example.mjxjyb.main.info.adapter.InformationAdapter;
import com.example.mjxjyb.main.info.adapter.WebBannerAdapter;
import com.example.mjxjyb.main.info.bean.ItemsBean;
import com.example.mjxjyb.net.CallUrls;
import com.example.mjxjyb.net.Http;
import com.example.mjxjyb.util.BannerLayout;
import com.example.mjxjyb.util.GlideImageLoader;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/*
* 资讯
* */
public class InfoFragment extends BaseFragment {

    /**
     * Left package-private so the static handler can stop its refresh or load-more spinner after a
     * reply.
     */
    LRecyclerView recyclerView;

    /**
     * Carousel entries from the tag-1 reply; they are replaced in full on each such reply and
     * indexed by position on carousel clicks.
     */
    private List<ItemsBean.DataBean.ListBean> item = new ArrayList<>();
    /**
     * Row entries from the tag-0 reply; they are cleared only when page is 1, and each later reply
     * is appended.
     */
    private List<ItemsBean.DataBean.ListBean> list = new ArrayList<>();

    /**
     * 1-based page number, sent as a string in both requests.
     */
    private int page = 1;

    private Banner mBanner;
    private LinearLayout gfjs_layout, fqjs_layout, dkll_layout, yhkf_layout; //点击事件

    private TextView toolBarTxt;
    private InformationAdapter adapter; //LRecyclerview的适配器
    private LRecyclerViewAdapter adapter1; //LRecyclerview添加头布局的适配器
    /**
     * Created with the fragment, so the requests sent from initView already have a target.
     */
    private Handler handler = new MyHandler(this);

    /**
     * Static and holding the fragment only weakly, so a pending reply does not keep a closed
     * fragment alive.
     */
    private static class MyHandler extends Handler {
        private WeakReference<Fragment> weakReference = null;

        public MyHandler(Fragment fragment) {
            this.weakReference = new WeakReference(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The fragment may already be collected when a reply arrives; its reply is then dropped.
            InfoFragment fragment = (InfoFragment) weakReference.get();
            if (fragment == null) {
                return;
            }

            // Tag 0 carries the row reply and tag 1 the carousel reply, matching the last argument
            // of the two Http.post calls.
            switch (msg.what) {
                case 0: {
                    ItemsBean nameBean = (ItemsBean) msg.obj;
                    // Any list reply ends the pull-to-refresh or load-more spinner.
                    fragment.recyclerView.refreshComplete(1);
                    if (nameBean.getRet() == 200) {
                        // Page 1 means a first load or a pull-to-refresh, so old rows are dropped
                        // before adding; e.g. page 1 with 8 rows, then page 2 with 8 more, gives
                        // 16.
                        if (fragment.page == 1) {
                            fragment.list.clear();
                        }
                        // When the reply has no list the rows stay as they were, but the spinner
                        // has already been stopped above.
                        if (nameBean.getData().getList() != null) {

                            fragment.list.addAll(nameBean.getData().getList());
                            fragment.adapter.notifyDataSetChanged();

                        }
                    }
                }
                break;
                case 1: {
                    ItemsBean bannerBean = (ItemsBean) msg.obj;
                    if (bannerBean.getRet() == 200) {
                        // The carousel is replaced, not appended, whatever page was sent with the
                        // request.
                        fragment.item.clear();
                        fragment.item.addAll(bannerBean.getData().getList());
                        fragment.adapter.notifyDataSetChanged();
                        fragment.recyclerView.refreshComplete(1);
                        fragment.webBannerAdapter.notifyDataSetChanged();
                    }

                }
                break;
            }
        }
    }

    BannerLayout recyclerBanner;
    WebBannerAdapter webBannerAdapter;


    @Override
    protected int getLayoutID() {
        return R.layout.fragment_info;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        toolBarTxt = (TextView) view.findViewById(R.id.toolbar_title);
        toolBarTxt.setText("贷款推荐");
        recyclerView = (LRecyclerView) view.findViewById(R.id.recycler);
        adapter = new InformationAdapter(getActivity(), list); //LRecyclerview的适配器
        webBannerAdapter = new WebBannerAdapter(getActivity(), item);
        // A carousel tap opens the tapped entry's URL in WebViewActivity.
        webBannerAdapter.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent it = new Intent(getActivity(), WebViewActivity.class);
                it.putExtra("url", item.get(position).getUrl());
                startActivity(it);
            }
        });
        adapter1 = new LRecyclerViewAdapter(adapter); //LRecyclerview添加头布局的适配器
        recyclerView = (LRecyclerView) view.findViewById(R.id.recycler);

        // The header view holds the shortcut tiles and both carousels and is attached to the list
        // through adapter1 below.
        View v = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_info_head, null);
        gfjs_layout = (LinearLayout) v.findViewById(R.id.gfjs_layout);

        fqjs_layout = (LinearLayout) v.findViewById(R.id.fqjs_layout);
        dkll_layout = (LinearLayout) v.findViewById(R.id.dkll_layout); //贷款利率
        yhkf_layout = (LinearLayout) v.findViewById(R.id.yhkf_layout); //银行客服
    /*----------------banner------------*/
        List<Integer> mBannerList = new ArrayList<>();
        // This carousel shows two bundled images and does not depend on any server reply.
        mBanner = (Banner) v.findViewById(R.id.banner);
        mBannerList.add(R.mipmap.information_banner);
        mBannerList.add(R.mipmap.information_banner1);

        mBanner.setImages(mBannerList);
        mBanner.setIndicatorGravity(6);
        mBanner.setBannerAnimation(Transformer.Default);
        mBanner.setImageLoader(new GlideImageLoader());
        mBanner.start();
        recyclerBanner = (BannerLayout) v.findViewById(R.id.bl_recycler);
        recyclerBanner.setAdapter(webBannerAdapter);
        // The header is added above the rows, so it scrolls with them.
        adapter1.addHeaderView(v);

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(adapter1);
        // First load runs as soon as the views exist, with page still 1.
        rquestListData();
    }

    /**
     * Sends the carousel request for the current page and then chains the row request, so each
     * call here loads both.
     */
    private void rquestListData() {

        Map<String, Object> map = new HashMap<>();
        map.put("sign", Http.md5_encrypt(Http.getServce("Raiders.getList")));
        map.put("class", "1");
        map.put("type", "1");
        map.put("page", String.valueOf(page));
        map.put("pagesize", "8");
        // Tag 1 routes this reply to the carousel branch of the handler.
        Http.post(getActivity(), CallUrls.CONSULT, map, handler, ItemsBean.class, 1);
        rquestListDataZx();

    }

    /**
     * Asks for one page of 8 rows, tagged 0; load-more calls this alone, so the carousel is left
     * untouched while paging.
     */
    private void rquestListDataZx() {
        Map<String, Object> map = new HashMap<>();
        map.put("sign", Http.md5_encrypt(Http.getServce("Consult.getList")));
        map.put("class", "0");
        map.put("type", "2");
        map.put("page", String.valueOf(page));
        map.put("pagesize", "8");
        Http.post(getActivity(), CallUrls.CONSULT, map, handler, ItemsBean.class, 0);
    }

    @Override
    protected void initListener() {
        super.initListener();


        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resetting to 1 makes the row reply clear the old rows instead of appending to
                // them.
                page = 1;
                rquestListData();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page += 1;
                // No-more is set before the request is even answered, e.g. on the first load-more
                // page becomes 2 and the footer is marked ended while page 2 is fetched.
                recyclerView.setNoMore(true);
                rquestListDataZx();
            }
        });

        adapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent it = new Intent(getActivity(), WebViewActivity.class);
                // position is used directly as an index into list.
                it.putExtra("url", list.get(position).getUrl());
                it.putExtra("title", "内容详情");
                startActivity(it);
            }
        });
        gfjs_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), PurchaseActivity.class));
            }
        });
        fqjs_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), CreditCardActivity.class));
            }
        });
        dkll_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), LendingRatesActivity.class));
            }
        });
        yhkf_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(getActivity(), BankTelActivity.class));
            }
        });


    }
}
