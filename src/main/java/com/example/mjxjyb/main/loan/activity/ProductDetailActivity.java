/*
 * Shows one loan product's details and lets the user apply for it. initView reads the "id" extra
 * and requests the product info. The code-1 reply fills the views through setValue, which also
 * stores the name and logo URL in title and img_url. Tapping apply opens the login screen if the
 * user is not logged in. Otherwise it sends a signed click request, and the code-2 reply opens
 * ProWebViewActivity with the returned URL and those stored values. Until setValue has run, title
 * and img_url stay empty strings.
 */
package com.example.mjxjyb.main.loan.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.example.mjxjyb.BaseActivity;
import com.example.mjxjyb.BaseData;
import com.example.mjxjyb.MyApplication;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.loan.bean.ItemDetailsBean;
import com.example.mjxjyb.main.me.activity.LoginActivity;
import com.example.mjxjyb.net.CallUrls;
import com.example.mjxjyb.net.Http;
import com.example.mjxjyb.util.config.SystemParams;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_product_detail)
public class ProductDetailActivity extends BaseActivity {
    @ViewInject(R.id.img_pro)
    private ImageView img_pro;
    @ViewInject(R.id.tv_pro)
    private TextView tv_pro;
    @ViewInject(R.id.tv_num)
    private TextView tv_num;
    @ViewInject(R.id.tv_rate)
    private TextView tv_rate;
    @ViewInject(R.id.tv_way)
    private TextView tv_way;
    @ViewInject(R.id.tv_time)
    private TextView tv_time;
    @ViewInject(R.id.tv_daytoday)
    private TextView tv_daytoday;
    @ViewInject(R.id.tv_condition)
    private TextView tv_condition;
    @ViewInject(R.id.tv_info)
    private TextView tv_info;
    @ViewInject(R.id.tv_apply)
    private TextView tv_apply;
    private Handler handler = new MyHandler(this);
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbar_title;
    /**
     * Kept only so initView can read the extra.
     */
    private Intent intent;
    /**
     * Product id sent to both requests and included in both signatures. If the extra is absent it
     * stays null, and the string concatenation then signs the text "null".
     */
    private String id;



    @Override
    protected void initView() {
        intent = getIntent();
        if (intent != null) {
            id=intent.getStringExtra("id");
        }
        requestData();
    }

    private void setValue(ItemDetailsBean baseData) {
        toolbar_title.setText("产品详情");
        toolbar_title.setTextColor(getResources().getColor(R.color.tv_pro));
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(getResources().getDrawable(R.mipmap.icon_return2));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Saved for the apply flow, which passes them on to the web view screen.
        title=baseData.getData().getName();
        img_url=baseData.getData().getLogo();
        Glide.with(ProductDetailActivity.this).load(baseData.getData().getLogo()).into(img_pro);
        tv_pro.setText(baseData.getData().getName());
        // Shows only the part before the first dash: "1000-5000" gives "1000", and a value with no
        // dash is shown whole.
        tv_num.setText(baseData.getData().getMoney_str().split("-")[0]);
        tv_rate.setText(baseData.getData().getRate());
        tv_daytoday.setText(baseData.getData().getDeadline());
        // Joins the conditions with newlines and leaves no trailing newline: ["A","B"] becomes
        // "A\nB". append adds to whatever text the view already holds.
        int t=0;
        for(String s : baseData.getData().getApplication()){
            if(t==baseData.getData().getApplication().size()-1){
                tv_condition.append(s);
            }else{
                tv_condition.append(s+"\n");
            }
            t++;
        }
        // Same joining as above, applied to the required items in tv_info.
        int o=0;
        for(String s : baseData.getData().getRequired()){
            if(o==baseData.getData().getRequired().size()-1){
                Log.e("-----","1");
                tv_info.append(s);
            }else{
                Log.e("-----","2");
                tv_info.append(s+"\n");
            }
            o++;
        }
        tv_way.setText(baseData.getData().getRepay_type());
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_apply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A user who is not logged in is sent to the login screen and no request is made.
                if (!SystemParams.getInstance().isLoginiIn()) {
                    Intent it = new Intent(ProductDetailActivity.this, LoginActivity.class);
                    startActivity(it);
                } else {
                    Map<String, Object> map = new HashMap<>();
                    map.put("product_id",MyApplication.getAppPackageID());
                    map.put("channel_id", MyApplication.getChannelID());
                    // request signature: md5 of the parameters in key order plus the service method and secret
                    String s="channel_id"+MyApplication.getChannelID()+"id"+id+"member_id"+SystemParams.getInstance().getString("userID", "0")+"product_id"+MyApplication.getAppPackageID()+"serviceProd.clickApplyYOUR_SIGN_SECRET";
                    // The digest covers id and member_id, which are put into the map below. Each
                    // sent value must match what went into s, including the "0" default when
                    // userID is not stored.
                    String sign=Http.md5_encrypt(s);
                    map.put("sign",sign);
                    map.put("id",id);
                    map.put("member_id", SystemParams.getInstance().getString("userID", "0"));
                    // The trailing 2 routes the reply to case 2, which opens the web view.
                    Http.post(ProductDetailActivity.this, CallUrls.CLICKAPPLY, map, handler, BaseData.class, 2);
                }

            }
        });
    }

    /**
     * Empty until a product-info reply has passed through setValue.
     */
    String title="";
    String img_url="";

    private void requestData() {
        Map<String, Object> map = new HashMap<>();
        map.put("product_id",MyApplication.getAppPackageID());
        map.put("channel_id", MyApplication.getChannelID());
        map.put("id", id);
        map.put("member_id", SystemParams.getInstance().getString("userID", "0"));
        // Built the same way as the apply signature: keys in alphabetical order, each followed by
        // its value. Only the service method name differs, serviceProd.getProdInfo.
        String s="channel_id"+MyApplication.getChannelID()+"id"+id+"member_id"+SystemParams.getInstance().getString("userID", "0")+"product_id"+MyApplication.getAppPackageID()+"serviceProd.getProdInfoYOUR_SIGN_SECRET";
        String sign=Http.md5_encrypt(s);
        map.put("sign",sign);
        // The trailing 1 routes the ItemDetailsBean reply to case 1.
        Http.post(ProductDetailActivity.this, CallUrls.PRODINFO, map, handler, ItemDetailsBean.class, 1);
    }

    private class MyHandler extends Handler {
        private WeakReference<Activity> weakReference = null;

        public MyHandler(Activity activity) {
            weakReference = new WeakReference<Activity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The activity is taken from the weak reference given at construction.
            ProductDetailActivity activity = (ProductDetailActivity) weakReference.get();
            switch (msg.what) {
                case 1:
                    // A null obj casts to null, and the check below then skips the update.
                    ItemDetailsBean baseData = (ItemDetailsBean) msg.obj;
                    if (baseData != null) {
                        activity.setValue(baseData);
                    }
                    break;
                case 2:
                    if (msg != null && msg.obj != null) {
                        BaseData data = (BaseData) msg.obj;
                        Intent it = new Intent(activity, ProWebViewActivity.class);
                        // The URL to open is the data field of the click reply. title and img_url
                        // come from the last setValue call.
                        it.putExtra("url", data.getData());
                        it.putExtra("title", activity.title);
                        it.putExtra("img_url", activity.img_url);
                        activity.startActivity(it);
                    }
                    break;
            }
        }
    }
}
