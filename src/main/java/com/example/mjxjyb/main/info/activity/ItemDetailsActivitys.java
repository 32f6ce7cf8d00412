package com.example.mjxjyb.main.info.activity;

import com.example.mjxjyb.main.WebViewActivity;

/*
* 图片详情: the tapped strip image's "url" in the same web screen
* */
public class ItemDetailsActivitys extends WebViewActivity {
}
