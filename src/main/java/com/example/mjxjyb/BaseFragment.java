/*
 * Base for the app's fragments: onCreateView inflates the subclass's layout without attaching it,
 * then calls initView with that view and then initListener, so listeners can use views found in
 * initView.
 */
package com.example.mjxjyb;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class BaseFragment extends Fragment {

    protected abstract int getLayoutID();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutID(), container, false);
        initView(view);
        initListener();
        return view;
    }

    protected void initView(View view) {
    }

    protected void initListener() {
    }
}
