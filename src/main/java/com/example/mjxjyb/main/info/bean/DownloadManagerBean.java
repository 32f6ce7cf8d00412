/*
 * One download entry: the app name and icon URL are fixed by the constructor, and only the
 * download url can be replaced later through setUrl.
 */
package com.example.mjxjyb.main.info.bean;

public class DownloadManagerBean {
    private String appName;
    private String img_url;
    private String url;

    public DownloadManagerBean(String appName, String img_url, String url) {
        this.appName = appName;
        this.img_url = img_url;
        this.url = url;
    }

    public String getAppName() {
        return appName;
    }

    public String getImg_url() {
        return img_url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
