/*
 * Image strip adapter: each row binds one bean's thumb with Glide, and a click on a row calls the
 * optional banner listener with that row's position. The listener can be set or replaced at any
 * time, because the holder reads the field when the click happens, not when the holder is created.
 */
package com.example.mjxjyb.main.info.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.info.bean.ItemsBean;
import com.example.mjxjyb.util.BannerLayout;

import java.util.List;

/*
* 网页横幅: one fixed-width picture a row; a tap reports the row's position
* */
public class WebBannerAdapter extends RecyclerView.Adapter<WebBannerAdapter.MyViewHodler> {
    private Context context;
    private List<ItemsBean.DataBean.ListBean> list;
    private BannerLayout.OnBannerItemClickListener onBannerItemClickListener;

    public WebBannerAdapter(Context context, List<ItemsBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnBannerItemClickListener(BannerLayout.OnBannerItemClickListener onBannerItemClickListener) {
        this.onBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHodler(LayoutInflater.from(context).inflate(R.layout.a_item_recylerview_image, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHodler holder, int position) {
        // Only the thumb is used here; whoever owns the listener looks up anything else, such as
        // the url, by position.
        Glide.with(context).load(list.get(position).getThumb()).placeholder(R.mipmap.ic_logo).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHodler extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public MyViewHodler(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image1);
            // Registered once per holder rather than once per bind, so recycling never stacks
            // listeners.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getAdapterPosition returns NO_POSITION while a row is being removed or
                    // before layout; such clicks, and all clicks when no listener is set, are
                    // dropped.
                    if (onBannerItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
                        onBannerItemClickListener.onItemClick(getAdapterPosition());
                    }
                }
            });
        }
    }
}
