// Stand-in for yuan's dmanager: keeps download tasks by id and runs them on a small thread pool.
package com.yuan.library.dmanager.download;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class DownloadManager {
    private static DownloadManager instance;
    private final Map<String, DownloadTask> tasks = new ConcurrentHashMap<>();
    private final ExecutorService pool = Executors.newFixedThreadPool(3, new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "download");
            t.setDaemon(true);
            return t;
        }
    });

    private DownloadManager() {
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) instance = new DownloadManager();
        return instance;
    }

    public DownloadTask getTask(String id) {
        return tasks.get(id);
    }

    // Registers the task and downloads it from the start.
    public void addTask(DownloadTask task) {
        tasks.put(task.getTaskEntity().getTaskId(), task);
        task.start(pool, false);
    }

    public void pauseTask(DownloadTask task) {
        task.pause();
    }

    // Goes on from the bytes already in the file (a Range request).
    public void resumeTask(DownloadTask task) {
        tasks.put(task.getTaskEntity().getTaskId(), task);
        task.start(pool, true);
    }

    public void cancelTask(DownloadTask task) {
        tasks.remove(task.getTaskEntity().getTaskId());
        task.cancel();
    }

    public boolean isPauseTask(String id) {
        DownloadTask task = tasks.get(id);
        return task != null && task.getTaskEntity().getTaskStatus() == TaskStatus.TASK_STATUS_PAUSE;
    }

    public boolean isFinishTask(String id) {
        DownloadTask task = tasks.get(id);
        return task != null && task.getTaskEntity().getTaskStatus() == TaskStatus.TASK_STATUS_FINISH;
    }
}
