/*
 * Computes an instalment plan from intent extras — amount "je", number of periods "qs", per-period
 * fee rate in percent "fl" and mode "fs" — and shows the first payment, later payments, total fee
 * and total repaid. Mode 2 spreads the fee evenly over all periods; any other mode adds the whole
 * fee to the first payment. The reset button opens CreditCardActivity with flag 1 and closes this
 * screen.
 */
package com.example.mjxjyb.main.info.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.example.mjxjyb.BaseActivity;
import com.example.mjxjyb.R;

import java.text.DecimalFormat;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_result)
public class ResultActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolTitle;

    @ViewInject(R.id.yqhk)
    private TextView yqhk;
    @ViewInject(R.id.mqhk)
    private TextView mqhk;

    @ViewInject(R.id.sxf)
    private TextView sxf;
    @ViewInject(R.id.hkze)
    private TextView hkze;
    @ViewInject(R.id.resete)
    private TextView resete;


    @Override
    protected void initView() {
        super.initView();
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.fh);
        toolTitle.setText("输出结果");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        DecimalFormat df = new DecimalFormat ("#,###.00");
        Intent intent = getIntent();
        String fqjev = intent.getStringExtra("je");
        String fqqsValue = intent.getStringExtra("qs");
        int fqlxValue = intent.getIntExtra("fs",0);
        String fqflv = intent.getStringExtra("fl");
        if(fqlxValue==2){
            // Each period pays amount·rate plus amount/periods. Example: 12,000 over 12 periods at
            // 0.6% gives 72 + 1,000 = 1,072.
            double meq = (Double.valueOf(fqjev) * (Double.valueOf(fqflv)/100)) + ((Double.valueOf(fqjev)) / (Integer.valueOf(fqqsValue)));
            // The fee is what all periods pay beyond the amount: 12 × 1,072 − 12,000 = 864, so the
            // total repaid is 12,864.
            double sxfs = Integer.valueOf(fqqsValue)*meq - (Double.valueOf(fqjev));
            double ze = Double.valueOf(fqjev) + sxfs;
            yqhk.setText(df.format(meq));
            mqhk.setText(df.format(meq));
            sxf.setText(df.format(sxfs));
            hkze.setText(df.format(ze));
        }else{
            double meq = (Double.valueOf(fqjev) * (Double.valueOf(fqflv)/100)) + ((Double.valueOf(fqjev)) / (Integer.valueOf(fqqsValue)));
            double sxfs = Integer.valueOf(fqqsValue)*meq - (Double.valueOf(fqjev));
            // 首期还款包含全部手续费
            double firstPay = Double.valueOf(fqjev)/Integer.valueOf(fqqsValue) + sxfs;
            // With the fee taken up front, the example pays 1,864 first and 1,000 in every later
            // period.
            double principalPay = Double.valueOf(fqjev)/Integer.valueOf(fqqsValue);
            double ze = Double.valueOf(fqjev) + sxfs;
            yqhk.setText(df.format(firstPay));
            mqhk.setText(df.format(principalPay));
            sxf.setText(df.format(sxfs));
            hkze.setText(df.format(ze));
        }
    }


    @Override
    protected void initListener() {
        super.initListener();
        // Goes back to the credit card input screen with flag 1 and finishes this one so it is not
        // left on the back stack.
        resete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ResultActivity.this,CreditCardActivity.class);
                intent.putExtra("flag",1);
                startActivity(intent);
                finish();

            }
        });
    }
}
