/*
 * Makes made-up loan announcements from a random masked phone number and a random amount, for the
 * scrolling notices.
 */
package com.example.mjxjyb.util;

import java.util.Random;

/*
* 首页滚动的借款信息
* */
public class RandomValue {
    private static final Random RANDOM = new Random();
    private static final String[] PREFIX = {"130", "133", "135", "136", "137", "138", "139", "150", "151", "155", "158", "176", "177", "180", "186", "188", "189"};

    // A masked phone number such as 138****5621.
    private static String phone() {
        return PREFIX[RANDOM.nextInt(PREFIX.length)] + "****" + (1000 + RANDOM.nextInt(9000));
    }

    private static int money() {
        // Runs from 1000 to 50000 in steps of 1000.
        return (RANDOM.nextInt(50) + 1) * 1000;
    }

    public static String getRandomInfo() {
        return "恭喜" + phone() + "成功借款" + money() + "元";
    }

    public static String getRandomInfo2() {
        // Minutes run from 1 to 59.
        return phone() + "刚刚借到" + money() + "元，" + (RANDOM.nextInt(59) + 1) + "分钟前";
    }
}
