/*
 * Credit card instalment form. initView sets up the back toolbar. The calculate button checks the
 * three text fields and starts ResultActivity with them. No number parsing happens here: amount,
 * periods and rate travel as trimmed strings, and only the fee mode is sent as an int.
 */
package com.example.mjxjyb.main.info.activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.example.mjxjyb.BaseActivity;
import com.example.mjxjyb.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
* 信用卡分期计算: amount je, periods qs, fee rate fl (% a period), fee mode fs 1 (all at first) or 2
* (each period) -> ResultActivity
* */
@ContentView(R.layout.activity_credit_card)
public class CreditCardActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolTitle;

    @ViewInject(R.id.et_je)
    private EditText et_je;

    @ViewInject(R.id.et_qs)
    private EditText et_qs;

    @ViewInject(R.id.et_fl)
    private EditText et_fl;

    @ViewInject(R.id.rb_fs2)
    private RadioButton rb_fs2;

    @ViewInject(R.id.tv_calculate)
    private TextView tv_calculate;

    @Override
    protected void initView() {
        super.initView();
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.fh);
        toolTitle.setText("信用卡分期计算器");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_calculate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String je = et_je.getText().toString().trim();
                String qs = et_qs.getText().toString().trim();
                String fl = et_fl.getText().toString().trim();
                // Only emptiness is checked, and only after trimming, so a field of spaces counts
                // as empty; for example, "  " in et_qs shows the toast and nothing is started.
                if (TextUtils.isEmpty(je) || TextUtils.isEmpty(qs) || TextUtils.isEmpty(fl)) {
                    Toast.makeText(CreditCardActivity.this, "请输入完整信息", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The extras are keyed je, qs, fs and fl, and the receiver has to read the same
                // keys, with fs as an int and the rest as strings.
                Intent intent = new Intent(CreditCardActivity.this, ResultActivity.class);
                intent.putExtra("je", je);
                intent.putExtra("qs", qs);
                // Only rb_fs2 is read: when it is checked, fs is 2, and any other state of the
                // radio group sends 1.
                intent.putExtra("fs", rb_fs2.isChecked() ? 2 : 1);
                intent.putExtra("fl", fl);
                startActivity(intent);
            }
        });
    }
}
