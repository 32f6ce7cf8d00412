/*
 * Bank hotline list. initView sets up the back toolbar, parses the bundled JSON string into a list
 * of maps, and shows each map as a two-line row. initListener dials the number in the tapped row.
 * The banks field is shared by both methods, so the click position indexes the same list the
 * adapter shows.
 */
package com.example.mjxjyb.main.info.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.example.mjxjyb.BaseActivity;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.info.bean.Json;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
* 银行客服: Json.BankTelJson's banks (name, tel); a tap opens the dialer with the number
* */
@ContentView(R.layout.activity_bank_tel)
public class BankTelActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolTitle;

    @ViewInject(R.id.lv_bank)
    private ListView lv_bank;

    private List<Map<String, String>> banks;

    @Override
    protected void initView() {
        super.initView();
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.fh);
        toolTitle.setText("银行客服");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set after setSupportActionBar so the action bar does not replace this back handler.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The JSON is {"list":[{"name":..,"tel":..}]}; tel stays a String (it may hold a hyphen).
        Map<String, List<Map<String, String>>> json = new Gson().fromJson(Json.BankTelJson,
                new TypeToken<Map<String, List<Map<String, String>>>>() {}.getType());
        banks = json.get("list");
        // Maps key name to text1 and key tel to text2 of the platform's two-line row; the from and
        // to arrays must stay the same length and in the same order.
        lv_bank.setAdapter(new SimpleAdapter(this, banks, android.R.layout.simple_list_item_2,
                new String[]{"name", "tel"}, new int[]{android.R.id.text1, android.R.id.text2}));
    }

    @Override
    protected void initListener() {
        super.initListener();
        lv_bank.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // ACTION_DIAL only opens the dialer with the number filled in, and the user still
                // has to press call, so no call permission is needed.
                startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + banks.get(position).get("tel"))));
            }
        });
    }
}
