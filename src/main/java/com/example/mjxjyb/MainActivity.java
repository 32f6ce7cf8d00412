/*
 * Main screen with three bottom tabs that switch among three fragments in one container. initView
 * shows page 0. Each tab click calls initFragments, which hides every fragment created so far and
 * shows or lazily adds the chosen one, then calls setImageAndTextColor to highlight that tab. The
 * fragments array, indexed by page 0 to 2, is the shared state, and the view arrays in
 * initListener and setImageAndTextColor must keep that same page order.
 */
package com.example.mjxjyb;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.mjxjyb.main.info.fragment.InfoFragment;
import com.example.mjxjyb.main.jk.fragment.JKFragment;
import com.example.mjxjyb.main.loan.fragment.LoanFragment;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

@ContentView(R.layout.activity_main)
public class MainActivity extends BaseActivity {
    @ViewInject(R.id.ll_tab_jk)
    private LinearLayout ll_tab_jk;
    @ViewInject(R.id.ll_tab_loan)
    private LinearLayout ll_tab_loan;
    @ViewInject(R.id.ll_tab_info)
    private LinearLayout ll_tab_info;
    @ViewInject(R.id.iv_tab_jk)
    private ImageView iv_tab_jk;
    @ViewInject(R.id.iv_tab_loan)
    private ImageView iv_tab_loan;
    @ViewInject(R.id.iv_tab_info)
    private ImageView iv_tab_info;
    @ViewInject(R.id.tv_tab_jk)
    private TextView tv_tab_jk;
    @ViewInject(R.id.tv_tab_loan)
    private TextView tv_tab_loan;
    @ViewInject(R.id.tv_tab_info)
    private TextView tv_tab_info;
    //首页、贷款、资讯，各建一次，之后只显示/隐藏
    private Fragment[] fragments = new Fragment[3];

    @Override
    protected void initView() {
        super.initView();
        // Page 0 is the home fragment; the tab argument only matters for page 1.
        initFragments(0, 0);
        setImageAndTextColor(0);
    }

    @Override
    protected void initListener() {
        super.initListener();
        LinearLayout[] tabs = {ll_tab_jk, ll_tab_loan, ll_tab_info};
        for (int i = 0; i < tabs.length; i++) {
            // Copied to a final local so each anonymous listener captures its own index; the
            // changing loop variable cannot be captured.
            final int page = i;
            tabs[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    initFragments(page, 0);
                    setImageAndTextColor(page);
                }
            });
        }
    }

    /**
     * page picks slot 0, 1 or 2, and any other value throws ArrayIndexOutOfBoundsException at
     * fragments[page]. The hides and the single show or add go into one transaction, so the switch
     * is committed as one step.
     */
    public void initFragments(int page, int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (Fragment fragment : fragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        if (fragments[page] == null) {
            // Page 0 builds the home fragment, page 1 the loan fragment opened on the given tab,
            // and page 2 the info fragment.
            fragments[page] = page == 0 ? new JKFragment() : page == 1 ? LoanFragment.newInstance(tab) : new InfoFragment();
            transaction.add(R.id.fl_content, fragments[page]);
        } else {
            transaction.show(fragments[page]);
            // An existing loan fragment is moved to the tab instead of being rebuilt; the cast
            // relies on slot 1 only ever holding a LoanFragment.
            if (page == 1) {
                ((LoanFragment) fragments[1]).setTab(tab);
            }
        }
        transaction.commit();
    }

    public void setImageAndTextColor(int page) {
        ImageView[] icons = {iv_tab_jk, iv_tab_loan, iv_tab_info};
        TextView[] texts = {tv_tab_jk, tv_tab_loan, tv_tab_info};
        int[] normal = {R.mipmap.tab_jk_n, R.mipmap.tab_loan_n, R.mipmap.tab_info_n};
        int[] selected = {R.mipmap.tab_jk_s, R.mipmap.tab_loan_s, R.mipmap.tab_info_s};
        for (int i = 0; i < icons.length; i++) {
            // Only the entry at page gets the selected icon and main color; for example, page 1
            // lights the loan tab and resets the other two.
            icons[i].setImageResource(i == page ? selected[i] : normal[i]);
            texts[i].setTextColor(getResources().getColor(i == page ? R.color.main_color : R.color.text_gray));
        }
    }
}
