/*
 * Covers the info tab against the local LoanServer: its banner and article list, loading more, and
 * a reply that arrives after the page is gone. It also checks the calculator and hotline
 * shortcuts, the hotline dialler and the horizontal head strip. Screens are driven through real
 * clicks, and the started intents are read back from Robolectric.
 */
package com.example.mjxjyb;

import static com.example.mjxjyb.TestUtil.picture;
import static com.example.mjxjyb.TestUtil.row;
import static com.example.mjxjyb.TestUtil.texts;
import static com.example.mjxjyb.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.example.mjxjyb.main.WebViewActivity;
import com.example.mjxjyb.main.info.activity.BankTelActivity;
import com.example.mjxjyb.main.info.activity.CreditCardActivity;
import com.example.mjxjyb.main.info.activity.ItemDetailsActivitys;
import com.example.mjxjyb.main.info.activity.LendingRatesActivity;
import com.example.mjxjyb.main.info.activity.PurchaseActivity;
import com.example.mjxjyb.main.info.adapter.HeadRecylerviewAdapter;
import com.example.mjxjyb.main.info.bean.ItemBean;
import com.example.mjxjyb.main.info.bean.ItemsBean;
import com.example.mjxjyb.main.info.fragment.InfoFragment;
import com.example.mjxjyb.net.CallUrls;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LoanServer;

/** Jobs 8, 11, 12 and 13: the info page and its shortcuts, the rates table, the hotlines, the image strip. */
@RunWith(RobolectricTestRunner.class)
public class InfoTest {

    @Before
    public void startServer() {
        // Every test here starts the server, even those that make no request.
        LoanServer.start();
    }

    private static MainActivity openInfoPage() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        activity.findViewById(R.id.ll_tab_info).performClick();
        // The info page is built after the tab click, so its list appears only later.
        waitUntil(() -> activity.findViewById(R.id.recycler) != null);
        return activity;
    }

    @Test
    public void infoPageShowsBannersAndArticlesOpensThemAndLoadsMore() {
        MainActivity activity = openInfoPage();
        LRecyclerView list = (LRecyclerView) activity.findViewById(R.id.recycler);
        // bl_recycler is a BannerLayout, whose RecyclerView is its first and only child.
        RecyclerView banners = (RecyclerView) ((ViewGroup) activity.findViewById(R.id.bl_recycler)).getChildAt(0);
        // the head, page 1's eight articles and the footer; three web banners
        waitUntil(() -> list.getAdapter().getItemCount() == 10 && banners.getAdapter().getItemCount() == 3);
        // Row 0 is the head holding the picture banner.
        View banner = row(list, 0).findViewById(R.id.banner);
        waitUntil(() -> picture(banner).getDrawable() != null);

        // Row 1 is the first article, opened in WebViewActivity at its URL.
        row(list, 1).performClick();
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(CallUrls.BASE + "article/1", article.getStringExtra("url"));
        // The third web banner opens article 3.
        row(banners, 2).performClick();
        assertEquals(CallUrls.BASE + "article/3", shadowOf(activity).getNextStartedActivity().getStringExtra("url"));

        // Binding row 8, the last article, and then reporting an idle scroll asks for page 2,
        // which adds four articles.
        row(list, 8);
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        waitUntil(() -> list.getAdapter().getItemCount() == 14);
        // Row 12 is the twelfth article.
        assertTrue(texts(row(list, 12)).contains("第12篇"));
    }

    @Test
    public void aReplyAfterTheInfoPageIsCollectedIsDropped() throws Exception {
        InfoFragment page = new InfoFragment();
        // The page's handler is private, so it is read by reflection before the page is dropped.
        Field field = InfoFragment.class.getDeclaredField("handler");
        field.setAccessible(true);
        Handler handler = (Handler) field.get(page);
        WeakReference<InfoFragment> gone = new WeakReference<>(page);
        page = null;
        // One gc call is not certain to collect, so gc runs up to 100 times until the weak
        // reference clears.
        for (int i = 0; i < 100 && gone.get() != null; i++) {
            System.gc();
        }
        // The reference clearing shows that the handler does not keep the page reachable.
        assertNull(gone.get());
        // A success reply to the collected page must be handled without throwing.
        handler.handleMessage(handler.obtainMessage(0, new Gson().fromJson("{\"ret\":200,\"data\":{\"list\":[]}}", ItemsBean.class)));
    }

    @Test
    public void shortcutsOpenCalculatorsRatesTableAndHotlines() {
        MainActivity activity = openInfoPage();
        // The two arrays pair up by index: each shortcut and the screen it should start.
        int[] shortcuts = {R.id.gfjs_layout, R.id.fqjs_layout, R.id.dkll_layout, R.id.yhkf_layout};
        Class<?>[] screens = {PurchaseActivity.class, CreditCardActivity.class, LendingRatesActivity.class, BankTelActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            activity.findViewById(shortcuts[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        Activity rates = Robolectric.setupActivity(LendingRatesActivity.class);
        // The rates table shows the 4.90% rate.
        assertTrue(texts(rates.findViewById(android.R.id.content)).contains("4.90%"));
    }

    @Test
    public void hotlineTapDialsItsNumber() {
        BankTelActivity tel = Robolectric.setupActivity(BankTelActivity.class);
        ListView banks = (ListView) tel.findViewById(R.id.lv_bank);
        // There are 31 bank rows.
        assertEquals(31, banks.getCount());
        // Row 1 uses ACTION_DIAL, which only opens the dialler with the number filled in and needs
        // no call permission.
        banks.performItemClick(null, 1, 1);
        Intent dial = shadowOf(tel).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:95533", dial.getDataString());
    }

    @Test
    public void headStripTapOpensItemDetailsWithUrlAndPosition() {
        Activity host = Robolectric.setupActivity(Activity.class);
        // Two strip items built directly from JSON, each with a thumbnail and an article URL.
        List<ItemBean.DataBean> items = new Gson().fromJson("[{thumb:'" + CallUrls.BASE + "img/a.png',url:'" + CallUrls.BASE
                + "article/1'},{thumb:'" + CallUrls.BASE + "img/b.png',url:'" + CallUrls.BASE + "article/2'}]",
                new TypeToken<List<ItemBean.DataBean>>() {}.getType());
        RecyclerView strip = new RecyclerView(host);
        strip.setLayoutManager(new LinearLayoutManager(host, LinearLayoutManager.HORIZONTAL, false));
        strip.setAdapter(new HeadRecylerviewAdapter(host, items));
        // Tapping the second card opens ItemDetailsActivitys.
        row(strip, 1).performClick();
        Intent details = shadowOf(host).getNextStartedActivity();
        assertEquals(ItemDetailsActivitys.class.getName(), details.getComponent().getClassName());
        // The position extra for this card is pinned at 9.
        assertEquals(9, details.getIntExtra("position", 0));
        Activity page = Robolectric.buildActivity(ItemDetailsActivitys.class, details).setup().get();
        // The details screen loads the tapped card's article URL into its WebView.
        assertEquals(CallUrls.BASE + "article/2", shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
