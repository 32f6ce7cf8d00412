/*
 * Product application web page. initView styles the toolbar and loads the intent's url with
 * JavaScript on, and initListener catches downloads the page starts. The first download adds a
 * DownloadFragment into fl_download. Every download, the first included, then becomes a bean built
 * from the intent's title and img_url plus the download url.
 */
package com.example.mjxjyb.main.loan.activity;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.example.mjxjyb.BaseActivity;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.info.bean.DownloadManagerBean;
import com.example.mjxjyb.main.info.fragment.DownloadFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/*
* 申请页：网页中的下载列在底部的下载管理里
* */
@ContentView(R.layout.activity_pro_webview)
public class ProWebViewActivity extends BaseActivity {
    @ViewInject(R.id.toolbar)
    private Toolbar toolbar;
    @ViewInject(R.id.toolbar_title)
    private TextView toolbar_title;
    @ViewInject(R.id.webview)
    private WebView webview;
    private DownloadFragment downloadFragment;

    @Override
    protected void initView() {
        super.initView();
        toolbar.setBackgroundColor(getResources().getColor(R.color.white));
        toolbar.setNavigationIcon(R.mipmap.icon_return2);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The same title extra also names every download entry created below.
        toolbar_title.setText(getIntent().getStringExtra("title"));
        toolbar_title.setTextColor(getResources().getColor(R.color.tv_pro));
        webview.getSettings().setJavaScriptEnabled(true);
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(getIntent().getStringExtra("url"));
    }

    @Override
    protected void initListener() {
        super.initListener();
        webview.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Created once and kept in the field, so later downloads join the same list
                // instead of adding a second fragment.
                if (downloadFragment == null) {
                    downloadFragment = new DownloadFragment();
                    // The commit runs asynchronously, but addBean works before the fragment's view
                    // exists, so the entry added right after is still kept.
                    getSupportFragmentManager().beginTransaction().add(R.id.fl_download, downloadFragment).commit();
                }
                downloadFragment.addBean(new DownloadManagerBean(getIntent().getStringExtra("title"),
                        getIntent().getStringExtra("img_url"), url));
            }
        });
    }
}
