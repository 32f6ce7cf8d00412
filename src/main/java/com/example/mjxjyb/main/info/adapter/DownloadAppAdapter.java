/*
 * Binds a RecyclerView list of downloadable apps to tasks in the shared DownloadManager, one task
 * per row, keyed by the decimal string of the row URL's hashCode. On bind, a row either creates
 * and queues a new task or paints its views from the existing task's status. A tap on the row's
 * mLlXz area then starts, pauses, resumes, retries or removes the task, depending on that status.
 * responseUIListener attaches a listener so later status callbacks repaint the holder. On finish,
 * that listener opens the package installer through installApk and drops the row from appList.
 * Each holder's itemView tag holds its row URL, and every callback compares it, so a recycled
 * holder ignores a task it no longer shows.
 */
package com.example.mjxjyb.main.info.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.mjxjyb.R;
import com.example.mjxjyb.main.info.bean.DownloadManagerBean;
import com.example.mjxjyb.main.info.fragment.DownloadFragment;
import com.example.mjxjyb.util.config.SystemParams;
import com.yuan.library.dmanager.download.DownloadManager;
import com.yuan.library.dmanager.download.DownloadTask;
import com.yuan.library.dmanager.download.DownloadTaskListener;
import com.yuan.library.dmanager.download.TaskEntity;
import com.yuan.library.dmanager.download.TaskStatus;

import java.io.File;
import java.text.DecimalFormat;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/*
*
* 下载管理adapter
* */
public class DownloadAppAdapter extends RecyclerView.Adapter<DownloadAppAdapter.ViewHodler> {
    /**
     * The caller's list itself is kept. Rows are removed from it directly when a task finishes or
     * a finished row is tapped, so the caller sees the shorter list too.
     */
    private List<DownloadManagerBean> appList;
    private LayoutInflater inflater;
    private DownloadManager mDownloadManager;
    private Context context;
    private DownloadFragment downloadFragment = null;
    /**
     * Holds the task of the row bound most recently. Each bind overwrites it before reading it,
     * while the click handler works on its own local task.
     */
    private DownloadTask itemTask;
    /**
     * When true, every bound row shows mImgSelect. Rows already on screen only change after they
     * are bound again.
     */
    private boolean isVisble = false;
    Map<Integer, Integer> map = new ConcurrentHashMap<>();

    public DownloadAppAdapter(Context context, List<DownloadManagerBean> appList, DownloadFragment downloadFragment) {
        this.context = context;
        this.appList = appList;
        this.downloadFragment = downloadFragment;
        // One manager instance serves every row, so a task added during one bind is found by id in
        // later binds and taps.
        mDownloadManager = DownloadManager.getInstance();
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public ViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row to parent itself.
        return new ViewHodler(inflater.inflate(R.layout.list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHodler holder, final int position) {
        final DownloadManagerBean entity = appList.get(position);
        // The first row hides its view and every other row shows it. Both branches are needed
        // because a holder used at position 0 can be recycled to a later position.
        if (position == 0) {
            holder.view.setVisibility(View.GONE);
        } else {
            holder.view.setVisibility(View.VISIBLE);

        }
        //设置名字
        holder.titleView.setText(entity.getAppName());
        //设置图片
        Glide.with(context).load(appList.get(position).getImg_url()).into(holder.app_iamge);
        // A row without a URL gets a placeholder text that includes its adapter position, so the
        // tag and hashCode below still have a non-empty value that varies by position. The entity
        // is changed in place, so later binds see the placeholder.
        if (TextUtils.isEmpty(entity.getUrl())) {
            entity.setUrl("the item_app_download_dk of " + holder.getAdapterPosition() + " is empty url...");
        }
        if (isVisble) {
            // 设置View可视化
            holder.mImgSelect.setVisibility(View.VISIBLE);
        } else {
            // 否则设置View不可视化
            holder.mImgSelect.setVisibility(View.GONE);
        }

        // Every listener callback compares this tag with its task's URL. Without it, a holder
        // recycled for another row would still be repainted by the old row's task.
        holder.itemView.setTag(entity.getUrl());

        //获取缓存下载任务
        String taskId = String.valueOf(entity.getUrl().hashCode());
        itemTask = mDownloadManager.getTask(taskId);

        // With no task yet, one is built from the row's name, URL and image URL. The UI listener
        // is attached before addTask, so the holder is listening before the manager starts work on
        // the task.
        if (itemTask == null) {
            itemTask = new DownloadTask(new TaskEntity.Builder()
                    .fileName(entity.getAppName())
                    .url(entity.getUrl()).img_url(entity.getImg_url()).build());
            responseUIListener(itemTask, holder, position);
            mDownloadManager.addTask(itemTask);
        } else {
            TaskEntity taskEntity = itemTask.getTaskEntity();
            int status = taskEntity.getTaskStatus();
            // 将DownloadTask和ViewHolder重新绑定起来
            responseUIListener(itemTask, holder, position);
            // Whole-number percent string that each case below parses with Integer.parseInt; a
            // task whose total size is not yet known yields "0".
            String progress = this.getPercent(taskEntity.getCompletedSize(), taskEntity.getTotalSize());
            //根据不同的下载状态更新当前的下载条目
            switch (status) {
                // One INIT status covers three labels, picked from the manager's finish and pause
                // records; finished wins over paused, and neither gives the plain download label.
                case TaskStatus.TASK_STATUS_INIT:
                    boolean isPause = mDownloadManager.isPauseTask(taskEntity.getTaskId());
                    boolean isFinish = mDownloadManager.isFinishTask(taskEntity.getTaskId());
                    if (isFinish) {
                        holder.mTvStatu.setText("完成");
                    } else if (isPause) {
                        holder.mTvStatu.setText("继续");
                    } else {
                        holder.mTvStatu.setText("下载");
                    }
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.downloadButton.setState(0);
                    // The size text shows completed over total megabytes with one decimal each,
                    // e.g. 1572864 of 3145728 bytes shows 1.5/3.0 beside a progress of 50.
                    holder.progressView.setText("已下载：" + getPercents(taskEntity.getCompletedSize()) + "/" + getPercents(taskEntity.getTotalSize()) + "MB");
                    break;
                case TaskStatus.TASK_STATUS_QUEUE:
                    holder.mTvStatu.setText("等待中");
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.downloadButton.setState(1);
                    holder.progressView.setText("已下载：" + getPercents(taskEntity.getCompletedSize()) + "/" + getPercents(taskEntity.getTotalSize()) + "MB");
                    break;
                case TaskStatus.TASK_STATUS_CONNECTING:
                    holder.mTvStatu.setText("连接中");
                    // Connecting, downloading and paused rows use the bg_progressbar2 drawable,
                    // while onStart switches to bg_progressbar.
                    holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progressbar2));
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.downloadButton.setState(1);
                    holder.progressView.setText("已下载：" + getPercents(taskEntity.getCompletedSize()) + "/" + getPercents(taskEntity.getTotalSize()) + "MB");
                    break;
                case TaskStatus.TASK_STATUS_DOWNLOADING:
                    holder.mTvStatu.setText("暂停");
                    holder.mIvStatu.setImageResource(R.mipmap.zt);
                    holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progressbar2));
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.downloadButton.setState(1);
                    holder.progressView.setText("已下载：" + getPercents(taskEntity.getCompletedSize()) + "/" + getPercents(taskEntity.getTotalSize()) + "MB");
                    break;
                case TaskStatus.TASK_STATUS_PAUSE:
                    holder.mTvStatu.setText("继续");
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progressbar2));
                    holder.downloadButton.setState(1);
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.progressView.setText("已下载：" + getPercents(taskEntity.getCompletedSize()) + "/" + getPercents(taskEntity.getTotalSize()) + "MB");
                    break;
                // Request and storage errors render the same here. They differ only on tap: a
                // request error restarts the task, and a storage error only shows a toast.
                case TaskStatus.TASK_STATUS_REQUEST_ERROR:
                    holder.mTvStatu.setText("重试");
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.downloadButton.setState(1);
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.progressView.setText("已下载：" + getPercents(taskEntity.getCompletedSize()) + "/" + getPercents(taskEntity.getTotalSize()) + "MB");
                    break;
                case TaskStatus.TASK_STATUS_STORAGE_ERROR:
                    holder.mTvStatu.setText("重试");
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.downloadButton.setState(1);
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.progressView.setText("已下载：" + getPercents(taskEntity.getCompletedSize()) + "/" + getPercents(taskEntity.getTotalSize()) + "MB");
                    break;
                // A finished row sets the button's current text but leaves mTvStatu and mIvStatu
                // as the holder last had them. Statuses without a case here, such as cancel,
                // change no views during bind.
                case TaskStatus.TASK_STATUS_FINISH:
                    holder.downloadButton.setCurrentText("删除");
                    holder.downloadButton.setProgress(Integer.parseInt(progress));
                    holder.downloadButton.setState(1);
                    holder.progressBar.setProgress(Integer.parseInt(progress));
                    holder.progressView.setText("已下载：" + getPercents(taskEntity.getCompletedSize()) + "/" + getPercents(taskEntity.getTotalSize()) + "MB");
                    break;
            }
        }
        //图标点击事件
        holder.mLlXz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();// the row's place now: rows above it may have gone since it was bound
                String url = entity.getUrl();
                int taskId = url.hashCode();

                //获取缓存下载任务
                DownloadTask itemTask = mDownloadManager.getTask(String.valueOf(taskId));

                // Same creation path as in the bind, taken when the manager returns no task for
                // this id at tap time.
                if (itemTask == null) {
                    itemTask = new DownloadTask(new TaskEntity.Builder()
                            .fileName(entity.getAppName())
                            .url(entity.getUrl()).img_url(entity.getImg_url()).build());
                    responseUIListener(itemTask, holder, position);
                    mDownloadManager.addTask(itemTask);
                } else {
                    // 根据下载任务当前状态切换操作
                    responseUIListener(itemTask, holder, position);
                    TaskEntity taskEntity = itemTask.getTaskEntity();
                    int status = taskEntity.getTaskStatus();
                    // Taps map status to action: init, cancel and request error call addTask;
                    // queued, connecting and downloading call pauseTask; paused calls resumeTask;
                    // storage error only toasts; finished cancels and removes the row.
                    switch (status) {
                        case TaskStatus.TASK_STATUS_INIT:
                            mDownloadManager.addTask(itemTask);
                            break;
                        case TaskStatus.TASK_STATUS_QUEUE:
                            // 暂停下载线程
                            mDownloadManager.pauseTask(itemTask);
                            break;
                        case TaskStatus.TASK_STATUS_CONNECTING:
                            mDownloadManager.pauseTask(itemTask);
                            break;
                        case TaskStatus.TASK_STATUS_DOWNLOADING:
                            mDownloadManager.pauseTask(itemTask);
                            break;
                        case TaskStatus.TASK_STATUS_CANCEL:
                            mDownloadManager.addTask(itemTask);
                            break;
                        case TaskStatus.TASK_STATUS_PAUSE:
                            // 继续下载任务
                            mDownloadManager.resumeTask(itemTask);
                            break;
                        case TaskStatus.TASK_STATUS_REQUEST_ERROR:
                            Toast.makeText(context, "请求错误,已经开始重新下载", Toast.LENGTH_SHORT).show();
                            mDownloadManager.addTask(itemTask);
                            break;
                        case TaskStatus.TASK_STATUS_STORAGE_ERROR:
                            Toast.makeText(context, "存储错误~", Toast.LENGTH_SHORT).show();
                            break;
                        case TaskStatus.TASK_STATUS_FINISH:
                            mDownloadManager.cancelTask(itemTask);
                            // The task is cancelled before the row goes. position is the live
                            // adapter position, and notifyItemRemoved lets the rows below slide up
                            // without a full rebind.
                            appList.remove(position);
                            notifyItemRemoved(position);
                            break;
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // Reads appList live, so every removal from it must be followed by a notify call, as the
        // finish paths do.
        return appList.size();
    }

    /**
     * Attaches to itemTask a listener whose callbacks repaint holder only while the holder's tag
     * still equals this task's URL. The completed and total sizes are read from taskEntity at
     * callback time, not at attach time.
     */
    private void responseUIListener(@NonNull DownloadTask itemTask, final ViewHodler holder, final int postion) {

        final TaskEntity taskEntity = itemTask.getTaskEntity();
        itemTask.setListener(new DownloadTaskListener() {

            @Override
            public void onQueue(DownloadTask downloadTask) {
                if (holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    holder.downloadButton.setText(R.string.queue);
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.mTvStatu.setText("等待中");
                    holder.downloadButton.setCurrentText("等待中");
                }
            }

            @Override
            public void onConnecting(DownloadTask downloadTask) {
                if (holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    holder.downloadButton.setText(R.string.connecting);
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.mTvStatu.setText("连接中");
                    holder.downloadButton.setCurrentText("连接中");
                }
            }

            // A started task shows the pause label because tapping a downloading task pauses it.
            // Both progress widgets, the bg_progressbar drawable and the size text are refreshed
            // from the entity.
            @Override
            public void onStart(DownloadTask downloadTask) {
                if (holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    holder.downloadButton.setCurrentText("暂停");
                    holder.mIvStatu.setImageResource(R.mipmap.zt);
                    holder.mTvStatu.setText("暂停");
                    holder.downloadButton.setState(1);
                    holder.downloadButton.setProgress(Integer.parseInt(getPercent(taskEntity.getCompletedSize(), taskEntity.getTotalSize())));
                    holder.progressBar.setProgress(Integer.parseInt(getPercent(taskEntity.getCompletedSize(), taskEntity.getTotalSize())));
                    holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progressbar));
                    holder.progressBar.setProgress(Integer.parseInt(getPercent(taskEntity.getCompletedSize(), taskEntity.getTotalSize())));
                    holder.progressView.setText("已下载：" + getPercents(taskEntity.getCompletedSize()) + "/" + getPercents(taskEntity.getTotalSize()) + "MB");
                }
            }

            // A pause shows the resume label and the bg_progressbar2 drawable, but keeps the
            // progress numbers the row already had.
            @Override
            public void onPause(DownloadTask downloadTask) {
                if (holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    holder.downloadButton.setText(R.string.resume);
                    holder.mIvStatu.setImageResource(R.mipmap.xz);
                    holder.mTvStatu.setText("继续");
                    holder.progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.bg_progressbar2));
                    holder.downloadButton.setCurrentText("继续");
                }
            }

            @Override
            public void onCancel(DownloadTask downloadTask) {
            }

            // A finish opens the installer for filePath plus fileName joined with no separator, so
            // filePath must end with one. The task is then cancelled in the manager and the row is
            // removed at its current position.
            @Override
            public void onFinish(DownloadTask downloadTask) {
                if (holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    int postion = holder.getAdapterPosition();// the row's place now, not where it was bound
                    installApk(taskEntity.getFilePath() + taskEntity.getFileName());
                    mDownloadManager.cancelTask(itemTask);
                    // If the holder has no adapter position, getAdapterPosition returns -1 and
                    // remove throws. The empty catch then leaves the list unchanged, as it does
                    // for any index past the end.
                    try {
                        if (appList.size() > 0) {
                            appList.remove(postion);
                        } else {
                            appList.removeAll(appList);
                            appList.clear();
                        }
                        notifyItemRemoved(postion);//刷新被删除的地方
                        notifyItemChanged(postion, appList.size()); //刷新被删除数据，以及其后面的数据
                        // After the item notifications, notifyDataSetChanged rebinds every visible
                        // row, so each holder re-reads its task from the manager.
                        notifyDataSetChanged();
                    } catch (Exception e) {

                    }
                }
            }

            @Override
            public void onError(DownloadTask downloadTask, int codeError) {
                // An error sets the retry label and shows a toast chosen by codeError; codes other
                // than the two task error statuses show no toast.
                if (holder.itemView.getTag().equals(taskEntity.getUrl())) {
                    holder.downloadButton.setText(R.string.retry);
                    switch (codeError) {
                        case TaskStatus.TASK_STATUS_REQUEST_ERROR:
                            Toast.makeText(context, R.string.request_error, Toast.LENGTH_SHORT).show();
                            break;
                        case TaskStatus.TASK_STATUS_STORAGE_ERROR:
                            Toast.makeText(context, R.string.storage_error, Toast.LENGTH_SHORT).show();
                            break;
                    }
                }
            }
        });
    }

    //启用安装界面
    private void installApk(String apkName) {
        // Opens the system installer for the APK at the given full path, after storing false for
        // the isPosition flag in SystemParams.
        SystemParams.getInstance().setBoolean("isPosition", false);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // From Android 7.0, a file URI handed to another app throws FileUriExposedException. The
        // APK is therefore shared as a FileProvider content URI with a read grant, and the
        // authority string must match a provider declared in the manifest.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//判读版本是否在7.0以上
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); //Granting Temporary Permissions to a URI
            Uri contentUri = FileProvider.getUriForFile(context, "com.example.mjxjyb.fileprovider", new File(apkName));
            intent.setDataAndType(contentUri, "application/vnd.android.package-archive");//设置apk路径
        } else {
            intent.setDataAndType(Uri.fromFile(new File(apkName)), "application/vnd.android.package-archive");
            // setFlags replaces all earlier flags. The newer branch carries only the read grant,
            // and this branch only FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    //进度转换
    private String getPercent(long completed, long total) {
        // Returns completed over total as a whole-number percent string. DecimalFormat "0" rounds
        // half to even, so 512 of 2048 gives "25" and 1 of 8 (12.5) gives "12". A total of zero or
        // less gives "0" instead of dividing by it.
        String percent;
        if (total > 0) {
            double fen = (((double) completed) / total) * 100;
            DecimalFormat df1 = new DecimalFormat("0");
            percent = df1.format(fen);
        } else {
            percent = "0";
        }
        return percent;
    }

    //单位转换
    private String getPercents(long progress) {
        // Converts a byte count to megabytes with one decimal by dividing by 1048576, e.g. 1572864
        // gives "1.5" and 100000 gives "0.1".
        DecimalFormat myformat = new DecimalFormat("0.0");
        double b = progress / (1024 * 1024.0);
        String maxProgress = myformat.format(b);
        return maxProgress;
    }

    /**
     * Looks each view up once per inflated list_item, so binds only set values. mLlXz takes the
     * taps, mImgSelect follows isVisble, and the tag on itemView ties the holder to a URL.
     */
    class ViewHodler extends RecyclerView.ViewHolder {
        TextView titleView;
        ProgressBar progressBar;
        DownloadProgressButton downloadButton;
        TextView progressView, delete1, mTvStatu;
        ImageView app_iamge, mIvStatu, mImgSelect;
        LinearLayout mLlAll, mLlXz;
        View view;

        public ViewHodler(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.list_item_title);
            progressBar = (ProgressBar) itemView.findViewById(R.id.list_item_progress_bar);
            progressView = (TextView) itemView.findViewById(R.id.list_item_progress_text);
            mLlXz = (LinearLayout) itemView.findViewById(R.id.ll_xz);
            downloadButton = (DownloadProgressButton) itemView.findViewById(R.id.list_item_progress_bar_btn);
            app_iamge = (ImageView) itemView.findViewById(R.id.app_iamge);
            delete1 = (TextView) itemView.findViewById(R.id.delete);
            mTvStatu = (TextView) itemView.findViewById(R.id.tv_state);
            mIvStatu = (ImageView) itemView.findViewById(R.id.iv_state);
            mImgSelect = (ImageView) itemView.findViewById(R.id.iv_wxz);
            mLlAll = (LinearLayout) itemView.findViewById(R.id.ll_xiazai);
            view = itemView.findViewById(R.id.view);
        }
    }
}
