/*
 * Binds a list of loan product entries to rows inflated from item_jk_hot_inner, one row per entry.
 * Each row shows the product logo loaded with Glide, its name, the part of its money string after
 * the first "-", its lending time and its rate. Tapping a row's ll_hot_loan area starts
 * ProductDetailActivity for that entry. The adapter reads the list it was given on every bind and
 * count, and it keeps no other state beyond the context used for inflating, loading and starting
 * activities.
 */
package com.example.mjxjyb.main.jk.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.loan.activity.ProductDetailActivity;
import com.example.mjxjyb.main.loan.bean.ClassListBean;

import java.util.List;

public class HotAdapter extends RecyclerView.Adapter<HotAdapter.HotViewHolder> {
    private Context context;
    private List<ClassListBean.DataBean.ListBean> list;

    /**
     * The raw List is kept as the same object, with no check of its element type. Elements that
     * are not ClassListBean.DataBean.ListBean fail with ClassCastException at bind time. Items
     * added to this list later appear once the adapter is notified.
     */
    public HotAdapter(Context context, List list) {
        this.context = context;
        this.list = list;
    }


    @Override
    public HotViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotViewHolder(LayoutInflater.from(context).inflate(R.layout.item_jk_hot_inner, parent, false));
    }

    @Override
    public void onBindViewHolder(HotViewHolder holder, int position) {
        // Glide loads the logo into the recycled ImageView, so a reused row gets the image of the
        // entry now bound to it.
        Glide.with(context).load(list.get(position).getLogo()).into(holder.img_pro);
        holder.tv_pro.setText(list.get(position).getName());
        // Only the part after the first "-" is shown, so "1000-5000" gives "5000"; a money string
        // with no "-" is shown whole. A null one throws NullPointerException.
        holder.tv_num.setText(list.get(position).getMoney_str().substring(list.get(position).getMoney_str().indexOf("-") + 1));
        holder.tv_time.setText(list.get(position).getLending_time());
        // getRate() must not be null, or toString throws NullPointerException; the empty string
        // prefix only turns the result into text.
        holder.tv_rate.setText("" + list.get(position).getRate().toString());

        holder.ll_hot_loan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries the tapped product's id and title.
                Intent intent = new Intent(context, ProductDetailActivity.class);
                // position is the one passed to this bind and is captured by the listener, so a
                // tap opens the entry that was bound at that time.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("title", list.get(position).getName());
                context.startActivity(intent);

            }
        });

    }

    @Override
    public int getItemCount() {
        // One row per list entry; an empty list shows no rows.
        return list.size();
    }

    class HotViewHolder extends RecyclerView.ViewHolder {
        private ImageView img_pro;
        private TextView tv_pro;
        private TextView tv_num;
        private TextView tv_time;
        private TextView tv_rate;
        private TextView tv_apply;
        private LinearLayout ll_hot_loan;

        public HotViewHolder(View itemView) {
            super(itemView);
            // Views are looked up once per holder, so each bind only sets values. The rate text
            // goes into the view whose id is tv_rll.
            img_pro = (ImageView) itemView.findViewById(R.id.img_pro);
            tv_pro = (TextView) itemView.findViewById(R.id.tv_pro);
            tv_apply = (TextView) itemView.findViewById(R.id.tv_apply);
            tv_num = (TextView) itemView.findViewById(R.id.tv_num);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_rate = (TextView) itemView.findViewById(R.id.tv_rll);
            ll_hot_loan = (LinearLayout) itemView.findViewById(R.id.ll_hot_loan);
        }
    }
}
