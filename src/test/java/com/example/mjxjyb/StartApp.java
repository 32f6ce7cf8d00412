package com.example.mjxjyb;

import static com.example.mjxjyb.TestUtil.row;
import static com.example.mjxjyb.TestUtil.texts;
import static com.example.mjxjyb.TestUtil.waitUntil;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.LoanServer;

/**
 * The start: runs the server stand-in, launches MainActivity under Robolectric, waits for the home
 * page and prints what each row shows. Not part of the test run: `mvn -B -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        LoanServer.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        RecyclerView home = (RecyclerView) activity.findViewById(R.id.lrecyclerview);
        waitUntil(() -> home.getAdapter().getItemCount() == 5);
        RecyclerView hot = (RecyclerView) row(home, 4).findViewById(R.id.recyclerview);
        waitUntil(() -> hot.getAdapter().getItemCount() > 1);
        System.out.println("== " + texts(activity.findViewById(R.id.toolbar_title)).trim() + " ==");
        System.out.println("[banner] " + ((ViewGroup) row(home, 0).findViewById(R.id.banner)).getChildCount() + " pictures");
        System.out.println("[types] " + line(row(home, 1)));
        System.out.println("[featured] " + line(row(home, 2)));
        System.out.println("[info] " + texts(((ViewGroup) row(home, 3).findViewById(R.id.marqueeview)).getChildAt(0)).trim());
        System.out.println("[hot]");
        for (int i = 0; i < hot.getAdapter().getItemCount() - 1; i++) {
            System.out.println("    " + line(row(hot, i)));
        }
        System.out.println("[tabs] " + line((View) activity.findViewById(R.id.ll_tab_jk).getParent()));
    }

    private static String line(View view) {
        return texts(view).trim().replace('\n', ' ');
    }
}
