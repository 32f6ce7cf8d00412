// Stand-in for yuan's dmanager: download progress callbacks, always called on the main thread.
package com.yuan.library.dmanager.download;

public interface DownloadTaskListener {
    void onQueue(DownloadTask downloadTask);

    void onConnecting(DownloadTask downloadTask);

    // Called again as bytes arrive (every 64 KB) and once at the end.
    void onStart(DownloadTask downloadTask);

    void onPause(DownloadTask downloadTask);

    void onCancel(DownloadTask downloadTask);

    void onFinish(DownloadTask downloadTask);

    void onError(DownloadTask downloadTask, int codeError);
}
