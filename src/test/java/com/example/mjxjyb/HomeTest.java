/*
 * Checks the main screen against the local LoanServer: the five home rows and where their taps
 * lead. It also covers the type shortcut that jumps to the loans page and the paged hot list. Each
 * test starts from a fresh MainActivity whose home list has loaded its rows. waitUntil polls for
 * replies that arrive from background threads before anything is clicked.
 */
package com.example.mjxjyb;

import static com.example.mjxjyb.TestUtil.picture;
import static com.example.mjxjyb.TestUtil.row;
import static com.example.mjxjyb.TestUtil.texts;
import static com.example.mjxjyb.TestUtil.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.mjxjyb.main.jk.activity.HotLoanActivity;
import com.example.mjxjyb.main.jk.adapter.HotAdapter;
import com.example.mjxjyb.main.jk.adapter.JKAdapter;
import com.example.mjxjyb.main.jk.bean.NewHomeBean;
import com.example.mjxjyb.main.loan.activity.ProWebViewActivity;
import com.example.mjxjyb.main.loan.activity.ProductDetailActivity;
import com.example.mjxjyb.main.loan.bean.ClassListBean;
import com.example.mjxjyb.net.CallUrls;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LoanServer;

/** Jobs 1, 2 and 4: the main screen, the home page and the hot list. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private MainActivity activity;
    private LRecyclerView home;

    @Before
    public void startHome() {
        // The server must be running before the activity starts, since its home request goes out
        // during setup.
        LoanServer.start();
        activity = Robolectric.setupActivity(MainActivity.class);
        home = (LRecyclerView) activity.findViewById(R.id.lrecyclerview);
        // Five rows, read below by index: banner, type shortcuts, featured product, scrolling
        // notices and the hot grid.
        waitUntil(() -> home.getAdapter().getItemCount() == 5);
    }

    @Test
    public void typeShortcutSwitchesToLoansPageAtItsTab() {
        // The big-amount shortcut in row 1 should switch to the loans tab with its own type tab
        // highlighted.
        row(home, 1).findViewById(R.id.ll_dedx).performClick();
        waitUntil(() -> activity.findViewById(R.id.recyclerView_loan) != null);
        // 0xFFF05A28 is the selected-tab text colour, checked on both the page tab and the type
        // tab.
        assertEquals(0xFFF05A28, ((TextView) activity.findViewById(R.id.tv_tab_loan)).getCurrentTextColor());
        assertEquals(0xFFF05A28, ((TextView) activity.findViewById(R.id.tv_tab_dedx)).getCurrentTextColor());
        assertFalse(home.isShown());
        RecyclerView loans = (RecyclerView) activity.findViewById(R.id.recyclerView_loan);
        waitUntil(() -> loans.getAdapter().getItemCount() > 1);
        // 大额低息: every card's top amount is at least 20000
        String top = ((TextView) row(loans, 0).findViewById(R.id.tv_num)).getText().toString();
        // The suffix 元 is stripped before parsing, so the amount text must be digits plus that
        // suffix.
        assertTrue(top, Integer.parseInt(top.replace("元", "")) >= 20000);
    }

    @Test
    public void homeRowsComeFromServerAndOpenTheirTargets() {
        ViewGroup banner = (ViewGroup) row(home, 0).findViewById(R.id.banner);
        // Three banners come from the server.
        assertEquals(3, banner.getChildCount());
        // the banner moves on with the clock: run it on to its first picture, then click that
        waitUntil(() -> {
            if (picture(banner) != banner.getChildAt(0)) {
                // Each idle step lets the banner's timer advance half a second until the first
                // picture is current and loaded.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            }
            return picture(banner) == banner.getChildAt(0) && picture(banner).getDrawable() != null;
        });
        // A banner tap opens its link in ProWebViewActivity.
        banner.performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(CallUrls.BASE + "article/1", web.getStringExtra("url"));

        View featured = row(home, 2);
        assertEquals("豆豆钱-信用贷\n20000\n", texts(featured.findViewById(R.id.title)) + texts(featured.findViewById(R.id.moeney)));
        // The apply button starts the product's screen with the featured id.
        featured.findViewById(R.id.btn_send).performClick();
        assertEquals("20", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));

        // The notice row holds 100 lines.
        assertEquals(100, ((ViewGroup) row(home, 3).findViewById(R.id.marqueeview)).getChildCount());

        View hotRow = row(home, 4);
        RecyclerView hot = (RecyclerView) hotRow.findViewById(R.id.recyclerview);
        // The grid loads through its own request, so the test waits for a full first page.
        waitUntil(() -> hot.getAdapter().getItemCount() >= 10);
        View card = row(hot, 1);
        String name = ((TextView) card.findViewById(R.id.tv_pro)).getText().toString();
        card.findViewById(R.id.ll_hot_loan).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail intent carries the product id and the shown name as its title.
        assertEquals("53", detail.getStringExtra("id"));
        assertEquals(name, detail.getStringExtra("title"));
        // after a pull on the grid its rows still open their products
        ((LRecyclerView) hot).refresh();
        // Refreshing rebinds the grid; the tap must still resolve to the same product.
        row(hot, 1).performClick();
        assertEquals("53", shadowOf(activity).getNextStartedActivity().getStringExtra("id"));

        hotRow.findViewById(R.id.ll_more).performClick();
        assertEquals(HotLoanActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void hotListPagesUpToTotalThenSaysNoMore() {
        HotLoanActivity hot = Robolectric.setupActivity(HotLoanActivity.class);
        LRecyclerView list = (LRecyclerView) hot.findViewById(R.id.recyclerView_hot);
        // Each page adds 10 rows until the total of 35, plus one footer row. Touching the last
        // data row and then reporting an idle scroll asks for the next page.
        for (int rows : new int[]{10, 20, 30, 35}) {
            waitUntil(() -> list.getAdapter().getItemCount() == rows + 1);
            row(list, rows - 1);
            list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        }
        // After the last page the footer shows the no-more text.
        assertTrue(texts(row(list, 35)).contains("没有更多贷款了"));
        // Refresh drops back to the first page plus its footer.
        list.refresh();
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        assertEquals("63", clickedId(hot, row(list, 0)));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void homeRowsBindAFourthBannerAndAnAmountWithoutRange() {
        // Four empty banner entries, with the other sections switched off by is_start 0.
        NewHomeBean.DataBean data = new Gson().fromJson("{\"banner\":{\"is_start\":1,\"list\":[{},{},{},{}]},"
                + "\"prod_class\":{\"is_start\":0},\"classList\":{\"is_start\":0}}", NewHomeBean.DataBean.class);
        home.setAdapter(new JKAdapter(activity, Collections.singletonList(data), new ArrayList<>()));
        ViewGroup banner = (ViewGroup) row(home, 0).findViewById(R.id.banner);
        // The banner builds one view per entry, even past three.
        assertEquals(4, banner.getChildCount());
        waitUntil(() -> picture(banner).getDrawable() != null);

        // A product that has money_str but no range.
        ClassListBean.DataBean.ListBean product = new Gson().fromJson("{\"money_str\":\"5000元\",\"rate\":\"0.05%\"}", ClassListBean.DataBean.ListBean.class);
        RecyclerView.Adapter cards = new HotAdapter(activity, Collections.singletonList(product));
        RecyclerView.ViewHolder card = cards.createViewHolder(home, 0);
        cards.bindViewHolder(card, 0);
        // The amount shows money_str unchanged.
        assertEquals("5000元\n", texts(card.itemView.findViewById(R.id.tv_num)));
    }

    /**
     * Taps a card and returns the id extra of the activity it started.
     */
    private static String clickedId(android.app.Activity activity, View card) {
        card.performClick();
        return shadowOf(activity).getNextStartedActivity().getStringExtra("id");
    }
}
