/*
 * Shows one Glide-loaded thumbnail per ItemBean.DataBean in a RecyclerView, and opens
 * ItemDetailsActivitys for the tapped item. The constructor keeps the caller's list reference, so
 * the item count and the click lookups follow whatever that list holds.
 */
package com.example.mjxjyb.main.info.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.info.activity.ItemDetailsActivitys;
import com.example.mjxjyb.main.info.bean.ItemBean;

import java.util.List;

public class HeadRecylerviewAdapter extends RecyclerView.Adapter<HeadRecylerviewAdapter.MyViewHodler> {
    private Context context;
    private List<ItemBean.DataBean> item;
    private LayoutInflater inflater;

    public HeadRecylerviewAdapter(Context context, List<ItemBean.DataBean> item) {
        this.context = context;
        this.item = item;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHodler(inflater.inflate(R.layout.a_item_recylerview_image, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHodler holder, int position) {
        Glide.with(context).load(item.get(position).getThumb()).into(holder.imageView);

    }

    @Override
    public int getItemCount() {
        return item.size();
    }

    class MyViewHodler extends RecyclerView.ViewHolder {
        private ImageView imageView;

        public MyViewHodler(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.image1);
            // The listener is set once per holder and reads getAdapterPosition at tap time, so it
            // stays correct after the holder is recycled for another row.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent it = new Intent(context, ItemDetailsActivitys.class);
                    // The position extra is shifted by 8, e.g. the third thumbnail (position 2)
                    // sends 10, while the url extra comes from the unshifted position.
                    it.putExtra("position", getAdapterPosition()+8);
                    it.putExtra("url", item.get(getAdapterPosition()).getUrl());
                    context.startActivity(it);
                }
            });
        }
    }
}
