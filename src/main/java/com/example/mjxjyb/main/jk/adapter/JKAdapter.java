/*
 * Drives a home screen list made of five fixed sections chosen by position: 0 a banner carousel, 1
 * a row of four category tiles, 2 one featured product, 3 a scrolling marquee of generated text,
 * and 4 a nested two-column product list with a "more" link. Section content comes from the first
 * element of dataList, which each bind copies into list. Most sections check an is_start flag and
 * either fill themselves or hide or collapse when it is not 1. The products in list1 feed a
 * HotAdapter that is wrapped in an LRecyclerViewAdapter. Taps start ProductDetailActivity,
 * ProWebViewActivity or HotLoanActivity, or switch fragments in MainActivity.
 */
package com.example.mjxjyb.main.jk.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mjxjyb.MainActivity;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.jk.activity.HotLoanActivity;
import com.example.mjxjyb.main.jk.bean.NewHomeBean;
import com.example.mjxjyb.main.loan.activity.ProWebViewActivity;
import com.example.mjxjyb.main.loan.activity.ProductDetailActivity;
import com.example.mjxjyb.main.loan.bean.ClassListBean;
import com.example.mjxjyb.util.GlideImageLoader;
import com.example.mjxjyb.util.RandomValue;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class JKAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Set on each bind from dataList's first element. Every section reads its flags and content
     * from here.
     */
    private NewHomeBean.DataBean list;
    private List<NewHomeBean.DataBean> dataList;
    /**
     * Product entries for the nested hot list. The empty list here is replaced by the constructor
     * argument, and every HotAdapter built below shares that same object.
     */
    private List<ClassListBean.DataBean.ListBean> list1 = new ArrayList<>();

    /**
     * View type ids. getItemViewType returns the position itself, so these numbers are also the
     * row positions of the sections; for example, the featured product is always row 2.
     */
    private final int LOAN_NUM = 2;
    private final int LOAN_TYPE = 1;
    private final int BANNER = 0;
    private final int LOAN_INFO = 3;
    private final int HOT_LOAN = 4;


    public JKAdapter(Context context, List<NewHomeBean.DataBean> dataList, List<ClassListBean.DataBean.ListBean> list) {
        this.context = context;
        this.dataList = dataList;
        this.list1 = list;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so RecyclerView never hands a holder from one
        // section to another. A position above 4 matches no constant and gets EmptyViewHolder.
        return (position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Checked in the order banner, loan info, type, num, hot. A view type of 5 or more falls
        // through to the blank item_empty layout.
        return (viewType == BANNER) ? new BannerViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_banner, parent, false)) :
                (viewType == LOAN_INFO) ? new LoanInfoViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_loaninfo, parent, false)) :
                        (viewType == LOAN_TYPE) ? new TypeViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_type, parent, false)) :
                                (viewType == LOAN_NUM) ? new NumViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_loannum, parent, false)) :
                                        (viewType == HOT_LOAN) ? new HotViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_hotclass, parent, false)) :
                                                new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_empty, parent, false));
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // getItemCount returns 0 when dataList is empty, so binding normally runs with a first
        // element present. Reading it again on every bind lets a replaced first element reach
        // later binds.
        if (dataList.size() != 0) {
            list = dataList.get(0);
        }

        if (holder instanceof BannerViewHolder) {

            BannerViewHolder hotHolder = (BannerViewHolder) holder;
            // An is_start of 1 turns the carousel on; any other value hides it.
            if (list.getBanner().getIs_start() == 1) {
                hotHolder.banner.setVisibility(View.VISIBLE);
                List<Serializable> imgList = new ArrayList<>();
                List<Integer> assetsList = new ArrayList<>();
                assetsList.add(R.mipmap.banner1);
                assetsList.add(R.mipmap.banner2);
                assetsList.add(R.mipmap.banner3);

                // One local image is used per banner entry, and only three exist, so a fourth entry
                // starts them over. The remote entries decide only how many images appear and
                // where each click goes.
                for (int i = 0; i < list.getBanner().getList().size(); i++) {
                    imgList.add(assetsList.get(i % assetsList.size()));
                }
                //设置图片集合
                hotHolder.banner.setImages(imgList);
                //banner设置方法全部调用完毕时最后调用
                hotHolder.banner.start();
                hotHolder.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        Intent intent = new Intent();
                        // The click index selects the remote banner entry at the same position. A
                        // linkState of "0" opens linkUrl in ProWebViewActivity, and any other
                        // value passes linkUrl as the product id to ProductDetailActivity. A null
                        // linkState throws NullPointerException.
                        if (list.getBanner().getList().get(position).getLinkState().equals("0")) {
                            intent.putExtra("url", list.getBanner().getList().get(position).getLinkUrl());
                            intent.setClass(context, ProWebViewActivity.class);
                        } else {
                            intent.setClass(context, ProductDetailActivity.class);
                            intent.putExtra("id", list.getBanner().getList().get(position).getLinkUrl());
                        }
                        context.startActivity(intent);

                    }
                });

            } else {
                // A later bind with is_start 1 makes it visible again.
                hotHolder.banner.setVisibility(View.GONE);
            }
        } else if (holder instanceof LoanInfoViewHolder) {
            LoanInfoViewHolder hotHolder = (LoanInfoViewHolder) holder;

            // Builds 100 strings from RandomValue.getRandomInfo2 and hands them to the marquee,
            // which cycles through them. A new list is built every time this row binds.
            List<String> info = new ArrayList<>();
            for (int i = 0; i < 100; i++) {
                RandomValue.getRandomInfo();
                info.add(RandomValue.getRandomInfo2());
            }
            hotHolder.marqueeview.startWithList(info);
        } else if (holder instanceof TypeViewHolder) {
            TypeViewHolder hotHolder = (TypeViewHolder) holder;
            // The cast needs the adapter to be created with a MainActivity context; any other
            // Context throws ClassCastException when this row binds.
            MainActivity mainActivity = (MainActivity) context;

            if (list.getProd_class().getIs_start() == 1) {
                // Each tile calls initFragments(1, n), with n running 0 to 3 in the order ll_xejs,
                // ll_dedx, ll_bszx, ll_fqdk, and then calls setImageAndTextColor(1) for the same
                // tab.
                hotHolder.ll_xejs.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.initFragments(1, 0);
                        mainActivity.setImageAndTextColor(1);
                    }
                });
                hotHolder.ll_dedx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.initFragments(1, 1);
                        mainActivity.setImageAndTextColor(1);
                    }
                });
                hotHolder.ll_bszx.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.initFragments(1, 2);
                        mainActivity.setImageAndTextColor(1);
                    }
                });
                hotHolder.ll_fqdk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mainActivity.initFragments(1, 3);
                        mainActivity.setImageAndTextColor(1);
                    }
                });
            } else {
                // Zero width and height collapse the row so it takes no space. It stays in the
                // list, and its position and view type do not change.
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0, 0);
                hotHolder.ll_type.setLayoutParams(params);
            }
        } else if (holder instanceof NumViewHolder) {
            NumViewHolder hotHolder = (NumViewHolder) holder;
            // This row is shown or collapsed by the prod_class flag, the same one the tile row
            // uses, but it is filled from hotProduct. Its title and maxMoney must not be null
            // because of the toString calls.
            if (list.getProd_class().getIs_start() == 1) {
                hotHolder.title.setText(list.getHotProduct().getTitle().toString());
                hotHolder.moeney.setText(list.getHotProduct().getMaxMoney().toString());
                Glide.with(context).load(list.getHotProduct().getLogo()).into(hotHolder.logo);
                hotHolder.btn_send.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent();
                        intent.setClass(context, ProductDetailActivity.class);
                        // Only the product id is passed here, while taps in the nested hot list
                        // also pass a title.
                        intent.putExtra("id", list.getHotProduct().getId());
                        context.startActivity(intent);
                    }
                });
            } else {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0, 0);
                hotHolder.ll_num.setLayoutParams(params);
            }
        } else if (holder instanceof HotViewHolder) {
            HotViewHolder hotHolder = (HotViewHolder) holder;

            // The nested list, its "more" link, and its refresh and load-more handlers are set up
            // on every bind of row 4 while classList's is_start is 1; otherwise the section
            // collapses to zero size.
            if (list.getClassList().getIs_start() == 1) {
                //加载全部分类
                HotAdapter hotAdapter = new HotAdapter(context, list1);
                // Item clicks come through this wrapper. The position it reports is used directly
                // as an index into list1.
                final LRecyclerViewAdapter lrecyclerViewAdapter = new LRecyclerViewAdapter(hotAdapter);
                hotHolder.recyclerview.setAdapter(lrecyclerViewAdapter);
                //不获取焦点
                hotHolder.recyclerview.setFocusable(false);
                //查看更多
                hotHolder.ll_more.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent hotIntent = new Intent(context, HotLoanActivity.class);
                        context.startActivity(hotIntent);
                    }
                });
                // One listener is shared by the first adapter and by every adapter rebuilt on
                // refresh or load more, so taps behave the same after either.
                final OnItemClickListener itemClickListener = new OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("id", list1.get(position).getId());
                        intent.putExtra("title", list1.get(position).getName());
                        context.startActivity(intent);
                    }
                };
                lrecyclerViewAdapter.setOnItemClickListener(itemClickListener);

                hotHolder.recyclerview.setOnRefreshListener(new OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // Refresh and load-more only change pageNum and rebuild the adapter from
                        // the same list1, with the same item taps. No new data is fetched here, so
                        // the visible items do not change.
                        pageNum = 1;
                        //加载全部分类
                        HotAdapter hotAdapter = new HotAdapter(context, list1);
                        final LRecyclerViewAdapter lrecyclerViewAdapter = new LRecyclerViewAdapter(hotAdapter);
                        lrecyclerViewAdapter.setOnItemClickListener(itemClickListener);
                        hotHolder.recyclerview.setAdapter(lrecyclerViewAdapter);
                        // Called after the new adapter is set, to close the refresh that the pull
                        // started.
                        hotHolder.recyclerview.refreshComplete(1);
                    }
                });
                hotHolder.recyclerview.setOnLoadMoreListener(new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        // pageNum and pageCount both start at 1, so the first load-more goes to
                        // setNoMore(true). pageNum only climbs when pageCount is set higher than
                        // it.
                        if (pageNum < pageCount) {
                            pageNum++;
                            //加载全部分类
                            HotAdapter hotAdapter = new HotAdapter(context, list1);
                            final LRecyclerViewAdapter lrecyclerViewAdapter = new LRecyclerViewAdapter(hotAdapter);
                            lrecyclerViewAdapter.setOnItemClickListener(itemClickListener);
                            hotHolder.recyclerview.setAdapter(lrecyclerViewAdapter);
                        } else {
                            hotHolder.recyclerview.setNoMore(true);
                        }
                    }
                });
            } else {
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(0, 0);
                hotHolder.ll_hot.setLayoutParams(params);
            }
        }
    }


    @Override
    public int getItemCount() {
        int count = 0;
        //通过反射得到实体类的字段数
        if (dataList.size() != 0) {
            // The row count is the number of fields DataBean declares, found by reflection, not
            // the size of any data. Since positions serve as view types, positions 0 to 4 get the
            // five sections and any further position falls to EmptyViewHolder.
            Field[] fields = dataList.get(0).getClass().getDeclaredFields();
            count = fields.length;
        }
        return count;
    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        private Banner banner;

        /**
         * The carousel is configured once when the holder is created: style, default animation,
         * Glide image loader, autoplay with 2000 ms between slides, and indicator gravity. Each
         * bind then only sets images and calls start.
         */
        public BannerViewHolder(View itemView) {
            super(itemView);
            banner = (Banner) itemView.findViewById(R.id.banner);

            //设置banner样式
            banner.setBannerStyle(1);
            //设置banner动画效果
            banner.setBannerAnimation(Transformer.Default);
            //设置图片加载器
            banner.setImageLoader(new GlideImageLoader());
            //设置自动轮播
            banner.isAutoPlay(true);
            //设置轮播时间
            banner.setDelayTime(2000);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
        }
    }

    class LoanInfoViewHolder extends RecyclerView.ViewHolder {
        private MarqueeView marqueeview;

        public LoanInfoViewHolder(View itemView) {
            super(itemView);
            marqueeview = (MarqueeView) itemView.findViewById(R.id.marqueeview);
        }
    }

    class TypeViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_xejs;
        private LinearLayout ll_dedx;
        private LinearLayout ll_bszx;
        private LinearLayout ll_fqdk;
        private LinearLayout ll_type;


        public TypeViewHolder(View itemView) {
            super(itemView);
            ll_xejs = (LinearLayout) itemView.findViewById(R.id.ll_xejs);
            ll_dedx = (LinearLayout) itemView.findViewById(R.id.ll_dedx);
            ll_bszx = (LinearLayout) itemView.findViewById(R.id.ll_bszx);
            ll_fqdk = (LinearLayout) itemView.findViewById(R.id.ll_fqdk);
            ll_type = (LinearLayout) itemView.findViewById(R.id.ll_type);


        }
    }

    class NumViewHolder extends RecyclerView.ViewHolder {
        private ImageView logo;
        private LinearLayout btn_send;
        private LinearLayout ll_num;
        private TextView moeney;
        private TextView title;

        public NumViewHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.logo);
            ll_num = (LinearLayout) itemView.findViewById(R.id.ll_num);
            btn_send = (LinearLayout) itemView.findViewById(R.id.btn_send);
            moeney = (TextView) itemView.findViewById(R.id.moeney);
            title = (TextView) itemView.findViewById(R.id.title);
        }
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_more;
        private LRecyclerView recyclerview;
        private LinearLayout ll_hot;

        public HotViewHolder(View itemView) {
            super(itemView);
            ll_more = (LinearLayout) itemView.findViewById(R.id.ll_more);
            recyclerview = (LRecyclerView) itemView.findViewById(R.id.recyclerview);
            ll_hot = (LinearLayout) itemView.findViewById(R.id.ll_hot);
            // Two columns for the nested product list. This is set once per holder, because the
            // holder only ever serves row 4.
            GridLayoutManager manager = new GridLayoutManager(context, 2);
            recyclerview.setLayoutManager(manager);
        }
    }

    class EmptyViewHolder extends RecyclerView.ViewHolder {
        /**
         * Blank row for any position beyond the five sections.
         */
        public EmptyViewHolder(View itemView) {
            super(itemView);
        }
    }

    //上拉加载更多参数
    int pageCount = 1;
    /**
     * Paging state for the nested list, shared by all binds of row 4. Refresh resets pageNum to 1,
     * and load more increments it only while it is below pageCount.
     */
    int pageNum = 1;
}
