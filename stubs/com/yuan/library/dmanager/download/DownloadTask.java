// Stand-in for yuan's dmanager: one HTTP download into a file, with pause, resume (Range) and cancel.
package com.yuan.library.dmanager.download;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.Executor;

import static com.yuan.library.dmanager.download.TaskStatus.*;

public class DownloadTask implements Runnable {
    private static final int STEP = 64 * 1024;
    private final TaskEntity entity;
    private volatile DownloadTaskListener listener;
    private volatile boolean paused, cancelled, resume;

    public DownloadTask(TaskEntity entity) {
        this.entity = entity;
    }

    public TaskEntity getTaskEntity() {
        return entity;
    }

    // The latest listener gets every later call.
    public void setListener(DownloadTaskListener listener) {
        this.listener = listener;
    }

    private boolean running() {
        int s = entity.taskStatus;
        return s == TASK_STATUS_QUEUE || s == TASK_STATUS_CONNECTING || s == TASK_STATUS_DOWNLOADING;
    }

    synchronized void start(Executor pool, boolean resume) {
        if (running()) return;
        paused = false;
        cancelled = false;
        this.resume = resume;
        if (!resume) entity.completedSize = 0;
        set(TASK_STATUS_QUEUE);
        pool.execute(this);
    }

    synchronized void pause() {
        if (running()) paused = true;
    }

    // A finished file stays: the app hands it to the installer and then cancels the task.
    synchronized void cancel() {
        boolean finished = entity.taskStatus == TASK_STATUS_FINISH;
        set(TASK_STATUS_CANCEL);
        cancelled = true;
        if (!finished) new File(entity.getFilePath() + entity.getFileName()).delete();
    }

    // Worker side: a status change and its listener call, unless the task was cancelled meanwhile.
    private synchronized boolean set(int status) {
        if (cancelled) return false;
        entity.taskStatus = status;
        post(status);
        return true;
    }

    // Stops the worker when asked to pause (status 5, onPause) or cancelled.
    private synchronized boolean halted() {
        if (cancelled) return true;
        if (paused) set(TASK_STATUS_PAUSE);
        return paused;
    }

    @Override
    public void run() {
        if (halted() || !set(TASK_STATUS_CONNECTING)) return;
        File file = new File(entity.getFilePath() + entity.getFileName());
        long offset = resume && file.exists() ? file.length() : 0;
        HttpURLConnection conn = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            long total;
            try {
                conn = (HttpURLConnection) new URL(entity.getUrl()).openConnection();
                conn.setConnectTimeout(15000);
                conn.setReadTimeout(30000);
                if (offset > 0) conn.setRequestProperty("Range", "bytes=" + offset + "-");
                int code = conn.getResponseCode();
                long length = conn.getContentLengthLong();
                if (code == 206) {
                    String range = conn.getHeaderField("Content-Range");
                    int slash = range == null ? -1 : range.lastIndexOf('/');
                    total = slash >= 0 && !range.endsWith("*") ? Long.parseLong(range.substring(slash + 1).trim()) : offset + length;
                    in = conn.getInputStream();
                } else if (code == 416 && offset > 0) {
                    total = offset; // the file already holds every byte
                    in = new ByteArrayInputStream(new byte[0]);
                } else if (code == 200) {
                    offset = 0; // the server sent the whole file
                    total = length;
                    in = conn.getInputStream();
                } else {
                    throw new IOException("HTTP " + code);
                }
            } catch (Exception e) {
                set(TASK_STATUS_REQUEST_ERROR);
                return;
            }
            entity.totalSize = total;
            entity.completedSize = offset;
            if (halted()) return;
            try {
                out = new FileOutputStream(file, offset > 0);
            } catch (IOException e) {
                set(TASK_STATUS_STORAGE_ERROR);
                return;
            }
            if (!set(TASK_STATUS_DOWNLOADING)) return;
            byte[] buf = new byte[8192];
            long reported = offset;
            while (true) {
                if (halted()) return;
                int n;
                try {
                    n = in.read(buf);
                } catch (IOException e) {
                    set(TASK_STATUS_REQUEST_ERROR);
                    return;
                }
                if (n < 0) break;
                try {
                    out.write(buf, 0, n);
                } catch (IOException e) {
                    set(TASK_STATUS_STORAGE_ERROR);
                    return;
                }
                entity.completedSize += n;
                if (entity.completedSize - reported >= STEP) {
                    reported = entity.completedSize;
                    post(TASK_STATUS_DOWNLOADING);
                }
            }
            try {
                out.close();
            } catch (IOException e) {
                set(TASK_STATUS_STORAGE_ERROR);
                return;
            }
            if (entity.totalSize <= 0) entity.totalSize = entity.completedSize;
            post(TASK_STATUS_DOWNLOADING);
            set(TASK_STATUS_FINISH);
        } finally {
            close(in);
            close(out);
            if (conn != null) conn.disconnect();
        }
    }

    private static void close(java.io.Closeable c) {
        try {
            if (c != null) c.close();
        } catch (IOException ignored) {
        }
    }

    // Every listener call runs on the main thread; the status number picks the callback.
    private void post(final int status) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                DownloadTaskListener l = listener;
                if (l == null) return;
                switch (status) {
                    case TASK_STATUS_QUEUE: l.onQueue(DownloadTask.this); break;
                    case TASK_STATUS_CONNECTING: l.onConnecting(DownloadTask.this); break;
                    case TASK_STATUS_DOWNLOADING: l.onStart(DownloadTask.this); break;
                    case TASK_STATUS_CANCEL: l.onCancel(DownloadTask.this); break;
                    case TASK_STATUS_PAUSE: l.onPause(DownloadTask.this); break;
                    case TASK_STATUS_FINISH: l.onFinish(DownloadTask.this); break;
                    default: l.onError(DownloadTask.this, status);
                }
            }
        });
    }
}
