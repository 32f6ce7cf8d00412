package com.example.mjxjyb.main.info.activity;

/*
* 商业利率选择: the same list, kind taken from "title"
* */
public class InterestSdRateSelectActivity extends InterestRateSelectActivity {
}
