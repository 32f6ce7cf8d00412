// Stand-in for yuan's dmanager: one download's url, target file, status and progress.
package com.yuan.library.dmanager.download;

import android.os.Environment;

import java.io.File;

public class TaskEntity {
    private final String taskId, url, fileName;
    volatile int taskStatus = TaskStatus.TASK_STATUS_INIT;
    volatile long completedSize, totalSize;

    private TaskEntity(Builder b) {
        url = b.url;
        taskId = String.valueOf(url.hashCode());
        // Path separators and the like are not kept; the file always ends in ".apk".
        String name = b.fileName == null || b.fileName.trim().isEmpty() ? taskId : b.fileName.trim().replaceAll("[\\\\/:*?\"<>|]", "_");
        fileName = name.toLowerCase().endsWith(".apk") ? name : name + ".apk";
    }

    public String getTaskId() {
        return taskId;
    }

    public String getUrl() {
        return url;
    }

    public int getTaskStatus() {
        return taskStatus;
    }

    public long getCompletedSize() {
        return completedSize;
    }

    public long getTotalSize() {
        return totalSize;
    }

    // The public Download folder, created if missing, ending with a separator.
    public String getFilePath() {
        File dir = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }

    public String getFileName() {
        return fileName;
    }

    public static class Builder {
        private String fileName, url, imgUrl; // the picture is shown by the app, not kept by the task

        public Builder fileName(String fileName) {
            this.fileName = fileName;
            return this;
        }

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder img_url(String imgUrl) {
            this.imgUrl = imgUrl;
            return this;
        }

        public TaskEntity build() {
            return new TaskEntity(this);
        }
    }
}
