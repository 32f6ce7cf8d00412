/*
 * RecyclerView adapter for articles. onCreateViewHolder inflates one row layout, and the holder
 * finds its four views once. onBindViewHolder then fills those views from the bean at that
 * position. The list is kept by reference, so a caller that changes it must notify the adapter
 * itself.
 */
package com.example.mjxjyb.main.info.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.info.bean.ItemsBean;

import java.util.List;

/*
* 资讯文章: title, subtitle, time and thumb of each article
* */
public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.MyViewHodler> {
    private Context context;
    private List<ItemsBean.DataBean.ListBean> list;

    public InformationAdapter(Context context, List<ItemsBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent but not attached, so the RecyclerView adds the row itself.
        return new MyViewHodler(LayoutInflater.from(context).inflate(R.layout.item_information, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHodler holder, int position) {
        ItemsBean.DataBean.ListBean bean = list.get(position);
        holder.title.setText(bean.getTitle());
        holder.subtitle.setText(bean.getSubtitle());
        holder.time.setText(bean.getTime());
        // The logo shows until the thumb loads; binding a recycled holder starts a new request
        // into the same ImageView, which replaces the earlier request.
        Glide.with(context).load(bean.getThumb()).placeholder(R.mipmap.ic_logo).into(holder.thumb);
    }

    @Override
    public int getItemCount() {
        // Requires a non-null list.
        return list.size();
    }

    class MyViewHodler extends RecyclerView.ViewHolder {
        private TextView title, subtitle, time;
        private ImageView thumb;

        public MyViewHodler(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            subtitle = (TextView) itemView.findViewById(R.id.tv_subtitle);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            thumb = (ImageView) itemView.findViewById(R.id.iv_thumb);
        }
    }
}
