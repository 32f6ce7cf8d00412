package com.example.mjxjyb;

import static com.example.mjxjyb.TestUtil.row;
import static com.example.mjxjyb.TestUtil.shown;
import static com.example.mjxjyb.TestUtil.texts;
import static com.example.mjxjyb.TestUtil.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.example.mjxjyb.main.loan.activity.ProWebViewActivity;
import com.example.mjxjyb.main.loan.activity.ProductDetailActivity;
import com.example.mjxjyb.main.me.activity.LoginActivity;
import com.example.mjxjyb.net.CallUrls;
import com.example.mjxjyb.util.config.SystemParams;
import com.yuan.library.dmanager.download.DownloadManager;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import server.LoanServer;

/** Jobs 3, 5, 6 and 7: the loans page, product detail, login, the apply page and its downloads. */
@RunWith(RobolectricTestRunner.class)
public class LoanTest {

    @Before
    public void startServer() throws Exception {
        LoanServer.start();
        // FileProvider keeps its roots in a static map, while each test has storage of its own.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
    }

    @Test
    public void loansTabListsItsProducts() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.ll_tab_loan).performClick();
        waitUntil(() -> activity.findViewById(R.id.recyclerView_loan) != null);
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.recyclerView_loan);
        waitUntil(() -> list.getAdapter().getItemCount() > 1);
        activity.findViewById(R.id.tv_tab_fqdk).performClick();
        // 分期贷款: the catalog's eight products repaid monthly, and the footer
        waitUntil(() -> list.getAdapter().getItemCount() == 9);
        View card = row(list, 0);
        card.performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("29", detail.getStringExtra("id"));
        assertEquals(texts(card.findViewById(R.id.tv_pro)), detail.getStringExtra("title") + "\n");
    }

    @Test
    public void productDetailShowsTheServersFields() {
        ProductDetailActivity detail = openDetail("1");
        assertEquals("名校贷-大额极速贷\n1000\n0.99%\n12个月-36个月\n每月还款\n", shown(detail, R.id.tv_pro, R.id.tv_num,
                R.id.tv_rate, R.id.tv_daytoday, R.id.tv_way));
        assertTrue(shown(detail, R.id.tv_condition).contains("全日制在校大学生"));
        assertTrue(shown(detail, R.id.tv_info).startsWith("身份证\n"));
    }

    @Test
    public void applyAsksForLoginThenOpensTheApplyPage() {
        ProductDetailActivity detail = openDetail("63");
        detail.findViewById(R.id.tv_apply).performClick();
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity loginActivity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        loginActivity.findViewById(R.id.tv_login).performClick();
        assertEquals("请输入手机号和密码", ShadowToast.getTextOfLatestToast());
        ((EditText) loginActivity.findViewById(R.id.et_phone)).setText("13800001111");
        ((EditText) loginActivity.findViewById(R.id.et_password)).setText("secret");
        loginActivity.findViewById(R.id.tv_login).performClick();
        waitUntil(loginActivity::isFinishing);
        assertTrue(SystemParams.getInstance().isLoginiIn());

        detail.findViewById(R.id.tv_apply).performClick();
        waitUntil(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent apply = shadowOf(detail).getNextStartedActivity();
        assertEquals(ProWebViewActivity.class.getName(), apply.getComponent().getClassName());
        assertEquals(CallUrls.BASE + "apply/63", apply.getStringExtra("url"));
        assertEquals("玖富万卡", apply.getStringExtra("title"));
    }

    @Test
    public void downloadsFromTheApplyPageRunToTheInstallerAndResumeAfterPause() throws Exception {
        ProWebViewActivity page = Robolectric.buildActivity(ProWebViewActivity.class, new Intent()
                .putExtra("url", CallUrls.BASE + "apply/63").putExtra("title", "玖富万卡")
                .putExtra("img_url", CallUrls.BASE + "img/logo_63.png")).setup().get();
        WebView web = (WebView) page.findViewById(R.id.webview);
        assertEquals(CallUrls.BASE + "apply/63", shadowOf(web).getLastLoadedUrl());

        View item = startDownload(page, "63");
        assertEquals("玖富万卡\n", texts(item.findViewById(R.id.list_item_title)));
        assertInstalled(page, "63", "玖富万卡");

        // The same page's next download, paused on its way, then resumed.
        View next = startDownload(page, "62");
        waitUntil(() -> texts(next.findViewById(R.id.tv_state)).equals("暂停\n"));
        next.findViewById(R.id.ll_xz).performClick();
        waitUntil(() -> texts(next.findViewById(R.id.tv_state)).equals("继续\n"));
        assertTrue(DownloadManager.getInstance().isPauseTask(String.valueOf((CallUrls.BASE + "apk/62.apk").hashCode())));
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Download/玖富万卡.apk").length() < 307200);
        next.findViewById(R.id.ll_xz).performClick();
        assertInstalled(page, "62", "玖富万卡");
    }

    @Test
    public void deletingFinishedRowsTakesOnlyTheirOwnRows() throws Exception {
        ProWebViewActivity page = Robolectric.buildActivity(ProWebViewActivity.class, new Intent()
                .putExtra("url", CallUrls.BASE + "apply/61").putExtra("title", "贷款")).setup().get();
        // The first download is done, but its row has not heard of it yet when the user deletes it;
        // the second is paused on its way.
        View first = startDownload(page, "61");
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerview_download);
        finishUnheard("61");
        View second = startDownload(page, "60");
        second.findViewById(R.id.ll_xz).performClick();
        first.findViewById(R.id.ll_xz).performClick();
        waitUntil(() -> texts(second.findViewById(R.id.tv_state)).equals("继续\n"));
        assertEquals(1, list.getAdapter().getItemCount());
        // Then the second, now first in the list, is resumed, done and deleted too.
        second.findViewById(R.id.ll_xz).performClick();
        finishUnheard("60");
        second.findViewById(R.id.ll_xz).performClick();
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Waits for a download to finish without running the main thread, so its row still shows it under way. */
    private static void finishUnheard(String id) throws InterruptedException {
        String task = String.valueOf((CallUrls.BASE + "apk/" + id + ".apk").hashCode());
        long end = System.currentTimeMillis() + 15000;
        while (DownloadManager.getInstance().getTask(task).getTaskEntity().getTaskStatus() != 8 && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
    }

    private static ProductDetailActivity openDetail(String id) {
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class,
                new Intent().putExtra("id", id)).setup().get();
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_pro)).length() > 0);
        return detail;
    }

    /** What the page's WebView reports for a link to the .apk; the new row's binding starts the download. */
    private static View startDownload(ProWebViewActivity page, String id) {
        shadowOf((WebView) page.findViewById(R.id.webview)).getDownloadListener().onDownloadStart(
                CallUrls.BASE + "apk/" + id + ".apk", "", "", "application/vnd.android.package-archive", 0);
        page.getSupportFragmentManager().executePendingTransactions();
        RecyclerView list = (RecyclerView) page.findViewById(R.id.recyclerview_download);
        return row(list, list.getAdapter().getItemCount() - 1);
    }

    private static void assertInstalled(ProWebViewActivity page, String id, String name) throws Exception {
        waitUntil(() -> shadowOf(page).peekNextStartedActivity() != null);
        Intent install = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(Environment.getExternalStorageDirectory(), "Download/" + name + ".apk");
        try (InputStream served = new URL(CallUrls.BASE + "apk/" + id + ".apk").openStream()) {
            assertArrayEquals(served.readAllBytes(), Files.readAllBytes(apk.toPath()));
        }
    }
}
