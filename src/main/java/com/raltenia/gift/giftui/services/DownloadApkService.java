/*
 * Downloads an APK on the IntentService worker thread and reports progress, failure and success.
 * With the default downloadType it uses three notifications and opens the install screen; any
 * other downloadType posts an EventBus event instead. onStartCommand reads downloadType and, for
 * type 0, prepares the notification objects before onHandleIntent runs. onHandleIntent either
 * starts a fresh download or resumes one from a serialized FileInfo. run streams the response into
 * a .tmp file and sends progress to mHandler at most once per second, and startDownload then posts
 * the final success or error message that mHandler turns into notification updates.
 */
package com.raltenia.gift.giftui.services;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.WifiDownLoadBean;
import com.raltenia.gift.giftui.activity.InstallActivity;
import com.raltenia.gift.giftui.dialog.UpDataAppDialog;
import com.raltenia.gift.giftutils.DownLoadNameUtils;
import com.raltenia.gift.giftutils.LogUtil;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;

public class DownloadApkService extends IntentService {

    /**
     * Static, so every instance of the service shares it. It is set while startDownload runs, and
     * onHandleIntent skips new requests as long as it stays set.
     */
    private static boolean isDownloading = false;

    private NotificationManager notificationManager;
    private Notification notification;
    /**
     * Separate notification ids for the in-progress, failure and success states; each state
     * cancels the other two, so only one is visible at a time.
     */
    private int id_ing = 0;
    private int id_failure = 1;
    private int id_success = 2;

    /**
     * what codes for messages that the download thread sends to mHandler.
     */
    private static final int WHAT_DOWNLOAD_INIT = 0x07;
    private static final int WHAT_DOWNLOADING = 0x06;
    private static final int WHAT_INSTALL = 0x05;
    private static final int WHAT_ERROR = 0x04;

    //下载初始化类型
    private static final int TYPE_DOWNLOAD_INIT = 0;
    //下载重试功能
    private static final int TYPE_DOWNLOAD_RETRY = 1;
    //下载成功类型
    public static final int TYPE_DOWNLOAD_SUCCESS = 2;

    /**
     * 0 (TYPE_DOWNLOAD_INIT) means notifications plus the install screen; any other value
     * suppresses notifications and posts a WifiDownLoadBean on success. Set in onStartCommand,
     * which runs before the matching onHandleIntent.
     */
    private int downloadType;
    private String description;
    NotificationCompat.Builder builder;
    /**
     * Created while the service is constructed and given no explicit Looper, so it binds to the
     * main thread that services are created on. Every notification update below therefore runs
     * there rather than on the download thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void dispatchMessage(Message msg) {
            if (msg.what == WHAT_INSTALL) {
                String path = (String) msg.obj;
                showDownloadingSuccess();

            } else if (msg.what == WHAT_ERROR) {
                // Drops queued progress updates so that a late one cannot re-post the in-progress
                // notification over the failure one.
                mHandler.removeMessages(WHAT_DOWNLOADING);
                showDownloadingFailure();

            } else if (msg.what == WHAT_DOWNLOADING) {
                int currentSize = msg.arg1;
                showDownloadingProgress(currentSize);
            } else if (msg.what == WHAT_DOWNLOAD_INIT) {
                showDownloadStart();
            }
        }
    };

    public DownloadApkService(String name) {
        super(name);
    }

    public DownloadApkService() {
        super("DownloadService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.e("下载初始化","");
    }

    /**
     * currentOffset and totalLength count bytes. They are loaded from mInfo when a download starts
     * and written back into mInfo on failure, so a retry resumes where the failed attempt stopped.
     */
    FileInfo mInfo;
    int currentOffset = 0;
    int totalLength = 0;

    /**
     * 下载失败
     */
    private void showDownloadingFailure() {
        try {
            LogUtil.e("下载失败","");
            // The update dialog is told about the failure whatever the downloadType; only the
            // notification below depends on it.
            UpDataAppDialog.UpdataFailed();
            //计算当前百分比

            int percent = 0;
            if (totalLength > 0) {
                // Multiplying by 100f keeps the math in float: as an int, 30,000,000 * 100 would
                // overflow, while here 30,000,000 of 60,000,000 bytes gives 50.
                percent = (int) (currentOffset * 100f / totalLength);
            }
            if (downloadType == TYPE_DOWNLOAD_INIT) {
                notification = builder.build();
                RemoteViews contentView = new RemoteViews(this.getPackageName(),R.layout.notification_download);
                notification.contentView = contentView;
                notification.contentView.setTextViewText(R.id.noti_tv,this.getString(R.string.download_failure));
                //点击通知后重新开始下载
                Intent intent = new Intent(this, DownloadApkService.class);
                // A tap restarts this service with type 1 and the saved offsets. downloadType is
                // not put in this intent, so it reads as 0 and the retry shows notifications
                // again.
                intent.putExtra("type",1);
                if(mInfo != null){
                    mInfo.currentLenght = currentOffset;
                    mInfo.totalLenght = totalLength;
                }
                intent.putExtra("info",mInfo);
                // FLAG_ONE_SHOT lets this notification trigger the retry only once.
                PendingIntent pIntent = PendingIntent.getService(this, R.string.app_name,intent, PendingIntent.FLAG_ONE_SHOT);
                notification.contentIntent = pIntent;
                notification.contentView.setProgressBar(R.id.noti_pd, 100, percent, false);
                notification.flags = Notification.FLAG_AUTO_CANCEL;
                //创建前取消之前的进度通知
                notificationManager.cancel(id_ing);
                notificationManager.cancel(id_success);
                Log.i("huadebug","dispatchMessage showDownloadingFailure");
                notificationManager.notify(id_failure, notification);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 下载成功
     */
    private void showDownloadingSuccess() {
        LogUtil.e("下载成功","");
        try {
            // Renames the finished .tmp file to .apk before it is offered for install; any
            // exception here is swallowed.
            File apkFile = new File(mInfo.filePath);
            String newApkPath = mInfo.filePath.replace(".tmp", ".apk");
            File newApkFile = new File(newApkPath);
            apkFile.renameTo(newApkFile);
            mInfo.filePath = newApkPath;
        } catch (Exception e) {
        }

        if (downloadType == TYPE_DOWNLOAD_INIT) {
            // Unlike the other states, this notification is built with the Notification
            // constructor and shows a full progress bar.
            notification = new Notification(R.drawable.ic_launcher,
                    this.getString(R.string.download_success), System.currentTimeMillis());

            RemoteViews contentView = new RemoteViews(this.getPackageName(),R.layout.notification_download);
            notification.contentView = contentView;
            notification.contentView.setTextViewText(R.id.noti_tv,this.getString(R.string.download_success));

            //下载成功，点击进行安装
            Intent intent = new Intent(this, InstallActivity.class);
            intent.putExtra("type", 2);
            intent.putExtra("filePath", mInfo.filePath);
            PendingIntent pIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notification.contentIntent = pIntent;
            notification.contentView.setProgressBar(R.id.noti_pd, 100, 100, false);
            notificationManager.cancel(id_ing);
            notificationManager.cancel(id_failure);
            notificationManager.notify(id_success, notification);

            //启动安装页面
            Intent installIntent = new Intent(DownloadApkService.this,
                    InstallActivity.class);
            installIntent.putExtra("type", 2);
            installIntent.putExtra("filePath", mInfo.filePath);
            installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(installIntent);
        } else {
            LogUtil.e("下载完成","");
            // In the non-notification mode, the finished file is reported through EventBus and the
            // service is stopped.
            WifiDownLoadBean bean = new WifiDownLoadBean();
            bean.setType("download");
            bean.setDescription(description);
            bean.setDescription(mInfo.filePath);
            EventBus.getDefault().post(bean);
            Intent i = new Intent(DownloadApkService.this,DownloadApkService.class);
            stopService(i);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.e("onStartCommand","onStartCommand");
        // A missing downloadType extra defaults to 0. Because this runs before the intent is
        // queued for onHandleIntent, downloadType and the notification objects are ready when the
        // worker starts.
        downloadType = intent.getIntExtra("downloadType", 0);
        description = intent.getStringExtra("description");
        if (downloadType == TYPE_DOWNLOAD_INIT) {
            initOnCreat();
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * 初始化
     */
    private void initOnCreat() {
        // Called only for downloadType 0, which is also the only mode in which the show* methods
        // use notificationManager and notification.
        builder =new NotificationCompat.Builder(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel("channel_2",
                    "channel_name_2", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this, "channel_2");// if it is oreo, it's occur.
        }
        notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon = R.drawable.ic_launcher;
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_download);
        notification.contentView = contentView;
        // The in-progress notification's content intent wraps an Intent with no target; the
        // failure and success states each set their own.
        PendingIntent pIntent = PendingIntent.getActivity(this, R.string.app_name, new Intent(), PendingIntent.FLAG_UPDATE_CURRENT);
        notification.contentIntent = pIntent;
    }

    /**
     * 显示刷新进度
     */
    private void showDownloadingProgress(int currentSize) {
        LogUtil.e("下载进行","");
        //计算当前百分比
        int percent = 0;
        if (totalLength > 0) {
            percent = (int) (currentSize * 100f / totalLength);
        }
        // The same downloadType 0 guard as elsewhere keeps this away from notificationManager,
        // which stays unset in the other mode.
        if (downloadType == TYPE_DOWNLOAD_INIT) {
            notification.contentView.setTextViewText(R.id.noti_tv, this.getString(R.string.download_ing_percent, percent + "%"));
            notification.contentView.setProgressBar(R.id.noti_pd, 100, percent, false);
            notificationManager.cancel(id_failure);
            notificationManager.cancel(id_success);
            notificationManager.notify(id_ing, notification);
        }
    }

    /**
     * Shows the starting percent, which for a retry is the saved offset rather than 0.
     */
    private void showDownloadStart() {
        showDownloadingProgress(currentOffset);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        LogUtil.e("onHandleIntent","onHandleIntent");
        if (intent != null) {
            try {
                if (!isDownloading) {
                    int type = intent.getIntExtra("type", 0);
                    // A type value other than 0 or 1 matches no case, and nothing is downloaded.
                    switch (type) {
                        case TYPE_DOWNLOAD_RETRY://重试
                            mInfo = (FileInfo) intent.getSerializableExtra("info");
                            if(mInfo!=null) {
                                startDownload();
                            }
                            break;
                        case TYPE_DOWNLOAD_INIT: //开启下载
                            String apkUrl = intent.getStringExtra("url");
                            // Makes sure an apk subfolder exists, although the file itself goes
                            // directly into the downloads folder, named by DownLoadNameUtils plus
                            // .tmp.
                            File file = new File(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS),"/apk");
                            if (!file.exists()) {
                                file.mkdirs();
                            }
                            String Filepath= getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath();
                            String dowmLoadName =  DownLoadNameUtils.getDowmLoadName(this)+".tmp";
                            mInfo = new FileInfo();
                            mInfo.filePath = Filepath+"/"+dowmLoadName;
                            LogUtil.e("apkUrl",mInfo.filePath);
                            mInfo.url = apkUrl;
                            startDownload();
                            break;
                    }
                }

            } catch (Exception e) {
                isDownloading = false;
                e.printStackTrace();
            }
        }
        // stopSelf() without a start id stops the service once this intent has been handled.
        stopSelf();
    }

    /**
     * ⽣成⽂件，开始下载
     */
    private void startDownload() {
        LogUtil.e("开始","");
        isDownloading = true;
        try {
            // A fresh FileInfo has zero int fields, so a new download starts at 0/0; a retry
            // carries the offsets saved on failure.
            currentOffset = mInfo.currentLenght;
            totalLength = mInfo.totalLenght;
            mHandler.sendEmptyMessage(WHAT_DOWNLOAD_INIT);
            String filePath = run(mInfo.url, mInfo.filePath);
            Message msg = new Message();
            mHandler.removeMessages(WHAT_DOWNLOADING);
            // run returns null on any failure, so null maps to WHAT_ERROR and a path maps to
            // WHAT_INSTALL.
            if (null == filePath) {
                msg.what = WHAT_ERROR;
            } else {
                msg.what = WHAT_INSTALL;
            }
            // Cleared before the final message is sent, so a retry started from the failure
            // notification is accepted.
            isDownloading = false;
            mHandler.sendMessage(msg);
        } catch (Exception e) {
        }
    }

    private void onDownloading(int currentSize) {
        Message msg = Message.obtain();
        msg.what = WHAT_DOWNLOADING;
        msg.arg1 = currentSize;
        mHandler.sendMessage(msg);
    }

    /**
     * 单线程下载
     */
    public String run(String path, String filePath) {
        String resultPath = null;
        InputStream in = null;
        RandomAccessFile threadfile = null;
        try {
            URL url = new URL(path);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(10 * 1000);
            conn.setReadTimeout(10 * 1000);
            conn.addRequestProperty("Connection", "Keep-Alive");
            // When resuming with a known total, only the remaining bytes are requested; for
            // example, offset 1048576 of 4194304 sends Range: bytes=1048576-4194304.
            if (totalLength > 0) {
                conn.setRequestProperty("Range", "bytes=" + currentOffset + "-"
                        + totalLength);
            }
            conn.connect();
            // On a first attempt the size comes from Content-Length. getContentLength returns -1
            // when the size is unknown, which passes this check but keeps the percent at 0.
            if (totalLength == 0) {
                totalLength = conn.getContentLength();
                if (totalLength == 0) {
                    return resultPath;
                }
            }
            // Any status from 200 to 300 is accepted; any other status returns null.
            if (conn.getResponseCode() >= 200 && conn.getResponseCode() <= 300) {
                in = conn.getInputStream();
                File downLoadFile = new File(filePath);
                File fileParent = new File(downLoadFile.getParentFile().getPath());
                if (!fileParent.exists()) {
                    fileParent.mkdir();
                }
                threadfile = new RandomAccessFile(downLoadFile, "rw");
                // Any status other than 206 means the server sent the whole file, so writing
                // restarts at byte 0.
                if (conn.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
                    currentOffset = 0;
                }
                threadfile.seek(currentOffset);
                byte[] buffer = new byte[1024];
                int len = 0;
                long time = 0;
                while ((len = in.read(buffer)) > 0) {
                    threadfile.write(buffer, 0, len);
                    currentOffset += len;
                    // time starts at 0, so the first chunk is reported at once and later reports
                    // come at least 1000 ms apart.
                    if (System.currentTimeMillis() - time > 1000) {
                        time = System.currentTimeMillis();
                        onDownloading(currentOffset);
                    }
                }
                // Set only once the stream ends without error; an exception leaves the result
                // null.
                resultPath = downLoadFile.getAbsolutePath();
            } else {
                return resultPath;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (OutOfMemoryError e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (threadfile != null) {
                try {
                    threadfile.close();
                } catch (Exception e) {
                }
            }
        }
        return resultPath;
    }

    /**
     * Serializable, so it can travel as the info extra of the retry intent; the two int fields
     * hold the byte counts used to resume.
     */
    public static class FileInfo implements Serializable {
        public String filePath;
        public String url;
        public int totalLenght;
        public int currentLenght;

    }
}
