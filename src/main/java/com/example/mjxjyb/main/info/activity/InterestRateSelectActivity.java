/*
 * Rate picker started for a result. initView builds one row per multiple of the base rate, keeping
 * the bare percentage text in rates and a labelled version in rows at the same index. initListener
 * returns the tapped entry of rates, so both lists must stay in the same order.
 */
package com.example.mjxjyb.main.info.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.example.mjxjyb.BaseActivity;
import com.example.mjxjyb.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
* 利率选择: "title" 公积金利率 lists multiples of 3.25%, otherwise (商业利率) of 4.90%; a tap returns
* the rate text as "lv", going back returns nothing
* */
@ContentView(R.layout.activity_rate_select)
public class InterestRateSelectActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolTitle;

    @ViewInject(R.id.lv_rate)
    private ListView lv_rate;

    private final List<String> rates = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.fh);
        // A null title shows nothing here and selects the commercial list below, because equals on
        // the literal is null-safe.
        toolTitle.setText(title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        boolean fund = "公积金利率".equals(title);
        double base = fund ? 3.25 : 4.90;
        double[] times = fund ? new double[]{1.0, 1.1, 1.2} : new double[]{0.7, 0.8, 0.9, 1.0, 1.1, 1.2, 1.3};
        List<String> rows = new ArrayList<>();
        for (double t : times) {
            // Locale.US keeps a dot as the decimal mark, and %% writes the percent sign; for
            // example, 4.90 × 1.1 gives "5.39%".
            String lv = String.format(Locale.US, "%.2f%%", base * t);
            rates.add(lv);
            // The label appends the double as Java prints it, so t = 1.1 gives 基准利率1.1倍; the exact
            // == test works because 1.0 comes straight from the literal.
            rows.add(lv + "  " + (t == 1.0 ? "基准利率" : "基准利率" + t + "倍"));
        }
        lv_rate.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows));
    }

    @Override
    protected void initListener() {
        super.initListener();
        lv_rate.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                intent.putExtra("lv", rates.get(position));
                // Returns RESULT_OK with extra lv; the back arrow just finishes, so in that case
                // the caller gets RESULT_CANCELED and no data.
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
