/*
 * Base for the app's activities: onCreate runs xUtils injection first, so the layout and injected
 * views exist before the initView and initListener hooks run.
 */
package com.example.mjxjyb;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import org.xutils.x;

public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        x.view().inject(this);
        initView();
        initListener();
    }

    protected void initView() {
    }

    protected void initListener() {
    }
}
