/*
 * Generic web screen: initView sets up a toolbar whose back arrow finishes the activity, then
 * loads the intent's url in a WebView with JavaScript turned on.
 */
package com.example.mjxjyb.main;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.mjxjyb.BaseActivity;
import com.example.mjxjyb.R;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
* 网页详情: loads extra "url", titled by extra "title" (详情 when absent)
* */
@ContentView(R.layout.activity_web_view)
public class WebViewActivity extends BaseActivity {

    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;

    @ViewInject(R.id.toolbar_title)
    private TextView toolTitle;

    @ViewInject(R.id.webview)
    private WebView webview;

    @Override
    protected void initView() {
        super.initView();
        String title = getIntent().getStringExtra("title");
        // Cleared so that only toolTitle shows a title once the toolbar becomes the action bar.
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.mipmap.fh);
        toolTitle.setText(TextUtils.isEmpty(title) ? "详情" : title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // Set after setSupportActionBar, which installs its own navigation listener and would
        // replace a listener set earlier.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webview.setWebViewClient(new WebViewClient());
        // Subclasses such as ItemDetailsActivitys reuse this load step, each with its own url
        // extra.
        webview.loadUrl(getIntent().getStringExtra("url"));
    }
}
