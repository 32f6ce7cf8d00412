/*
 * Static screen: initView only sets up the toolbar by clearing the action bar's own title, showing
 * the fixed heading and making the back arrow finish the activity.
 */
package com.example.mjxjyb.main.info.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.example.mjxjyb.BaseActivity;
import com.example.mjxjyb.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
* 贷款利率: the benchmark rates table, all in the layout
* */
@ContentView(R.layout.activity_lending_rates)
public class LendingRatesActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolTitle;

    @Override
    protected void initView() {
        super.initView();
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.fh);
        toolTitle.setText("贷款利率");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set after setSupportActionBar, which installs its own navigation listener and would
        // replace one set earlier.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
