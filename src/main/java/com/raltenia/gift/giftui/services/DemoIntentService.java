/*
 * Handles callbacks from the push SDK: it keeps the latest client id in UserConfig as the channel
 * id and turns pass-through JSON payloads into a custom notification. onReceiveMessageData parses
 * the payload and calls showNotification. For type 2 it also forwards title, detail and url over
 * EventBus when this app's activity is on top. showNotification uses isAppAlive to pick the tap
 * target: a running process opens BaseWebActivity directly for a url, otherwise MainActivity gets
 * extras telling it where to go. The remaining callbacks only log.
 */
package com.raltenia.gift.giftui.services;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.raltenia.gift.R;
import com.raltenia.gift.giftdata.bean.GetuiMessageBean;
import com.raltenia.gift.giftdata.bean.PushBean;
import com.raltenia.gift.giftui.activity.MainActivity;
import com.raltenia.gift.giftui.base.BaseWebActivity;
import com.raltenia.gift.giftutils.LogUtil;
import com.raltenia.gift.giftutils.UserConfig;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import java.util.List;
import java.util.concurrent.ExecutionException;

import org.greenrobot.eventbus.EventBus;

/**
 * 继承 GTIntentService 接收来⾃个推的消息, 所有消息在线程中回调, 如果注册了该服务, 则务必要在 AndroidManifest中声明, 否则⽆法接收消息
 * onReceiveMessageData 处理透传消息
 * onReceiveClientId 接收 cid
 * onReceiveOnlineState cid 离线上线通知
 * onReceiveCommandResult 各种事件处理回执
 */
public class DemoIntentService extends GTIntentService {
    public DemoIntentService() {
    }

    @Override
    public void onReceiveServicePid(Context context, int pid) {

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        // 打印
        LogUtil.e("push","onReceiveMessageData");
        // Refreshes the stored channel id from the message itself, the same UserConfig field that
        // onReceiveClientId writes.
        UserConfig.getInstantce().setChannelid(msg.getClientId());
        LogUtil.e("byte",new String(msg.getPayload()));
        // new String decodes the payload with the default charset, which is UTF-8 on Android, and
        // fastjson maps it onto GetuiMessageBean. Payload types other than 1 and 2 match neither
        // branch and produce no notification.
        final GetuiMessageBean bean=JSON.parseObject(new String(msg.getPayload()),GetuiMessageBean.class);
        if (bean.getType()==2){

            showNotification(bean.getTitle(),bean.getDetail(),bean.getPic(),bean.getUrl(),2);
            LogUtil.e("121212","121212");
            // isApplicationInBackground returns false when this package's activity is on top or no
            // task is reported, so the in-app EventBus post happens only then. The system
            // notification above is shown in either case.
            if (!isApplicationInBackground(this)){
                LogUtil.e("121212","232323");
                PushBean pushBean=new PushBean();
                pushBean.setTitle(bean.getTitle());
                pushBean.setDetail(bean.getDetail());
                pushBean.setUrl(bean.getUrl());
                EventBus.getDefault().post(pushBean);
            }

        }else if (bean.getType()==1){
            // Type 1 is text only: the empty url sends showNotification down the MainActivity
            // route with level=check, and the launcher icon is used as the image.
            showNotification(bean.getTitle(),bean.getDetail(),"",  "",1);
        }
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        LogUtil.e("push","onReceiveClientId");
        LogUtil.e("clientid22222",clientid);
        // Saved under the same channel id key that onReceiveMessageData also refreshes, so readers
        // of UserConfig see the latest id from either callback.
        UserConfig.getInstantce().setChannelid(clientid);
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        LogUtil.e("push","onReceiveClientId");
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        LogUtil.e("push","onReceiveCommandResult");
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        LogUtil.e("push","onNotificationMessageArrived");
       LogUtil.e("GTNotificationMessage", ""+msg);
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        //点击展示消息
        LogUtil.e("push","onNotificationMessageClicked");

    }
    /**
     * Builds one notification from the cus_noti layout and posts it with the fixed id 2, so each
     * new push replaces the previous one instead of stacking. Type 2 shows pic as a 500x500
     * bitmap, type 1 shows the launcher icon, and url decides which screen a tap opens.
     */
    private void showNotification(String title, String detail, String pic, String url,int type) {
        NotificationCompat.Builder builder;
        NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        builder = new NotificationCompat.Builder(this);//实例化
        // From Android 8 a notification must name a channel. channel_2 is made quiet (no lights,
        // badge, vibration or sound), and creating it again on later calls leaves the existing
        // channel's settings in place.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            LogUtil.e("NotificationChannel","11111111111");
            NotificationChannel channel = new NotificationChannel("channel_2",
                    "channel_name_2", NotificationManager.IMPORTANCE_DEFAULT);
            channel.enableLights(false);
            channel.setShowBadge(false);
            channel.enableVibration(false);
            channel.setSound(null, null);
            notificationManager.createNotificationChannel(channel);
            builder = new NotificationCompat.Builder(this, "channel_2");// if it is oreo, it's occur.
        }
        // Built from an otherwise empty builder and then filled in through the public Notification
        // fields; FLAG_AUTO_CANCEL removes it once tapped.
        Notification notification = builder.build();
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notification.icon = R.drawable.ic_launcher;
        RemoteViews contentView = new RemoteViews(this.getPackageName(), R.layout.cus_noti);

        //网络图片通过Glid请求得到bitmap资源
        if (type==2){
            Bitmap icon = null;
            try {
                // get() blocks until Glide has decoded the image; the class comment states
                // callbacks arrive on a worker thread, so this wait does not hold up the UI. A
                // failed or interrupted load falls back to the launcher icon.
                icon = Glide.with(this)
                        .asBitmap()
                        .load(pic)
                        .into(500,500)
                        .get();
                contentView.setImageViewBitmap(R.id.image,icon);
            } catch (InterruptedException e) {
                e.printStackTrace();
                contentView.setImageViewResource(R.id.image, R.drawable.ic_launcher);

            } catch (ExecutionException e) {
                e.printStackTrace();
                contentView.setImageViewResource(R.id.image, R.drawable.ic_launcher);

            }
        }else if (type==1){
            contentView.setImageViewResource(R.id.image, R.drawable.ic_launcher);
        }
        contentView.setTextViewText(R.id.title, title);
        contentView.setTextViewText(R.id.text, detail);

        notification.contentView = contentView;

        Intent intent;
        // The package name is fixed here, so only a process named exactly com.raltenia.gift counts
        // as alive. Example: type 1 with url "" while that process is gone gives MainActivity with
        // toDetail=false, level=check and url="".
        if (!isAppAlive(this, "com.raltenia.gift")) {
            //如果app进程已经被杀死，通过MainActivity重新启动app，并把url等参数传入Intent中
            LogUtil.e("this","appClose");
            intent = new Intent(getApplicationContext(), MainActivity.class);
            if (url!=null&&!url.equals("")){
                intent.putExtra("toDetail",true);
            }else {
                intent.putExtra("toDetail",false);
                if (type==1) {
                    intent.putExtra("level", "check");
                }
            }
            intent.putExtra("url",url);
        } else {
            LogUtil.e("this","appOpen");
            //如果app进程还在，将BaseWebActivity的启动参数传入Intent中
            if (url!=null&&!url.equals("")){
                intent = new Intent(getApplicationContext(), BaseWebActivity.class);
                intent.putExtra("url",url);
            }else{
                intent = new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("toDetail",false);
                if (type==1) {
                    intent.putExtra("level", "check");
                }
            }

        }
        // Request code 0 with FLAG_CANCEL_CURRENT replaces any earlier pending intent, so a tap
        // delivers the extras set above. This matches the single notification id 2.
        PendingIntent activity = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);
        notification.contentIntent = activity;
        notificationManager.notify(2, notification);

    }
    /**
     * Walks the process list from ActivityManager and returns true on the first process whose name
     * equals packageName, or false when none matches.
     */
    public static boolean isAppAlive(Context context, String packageName) {
        ActivityManager activityManager =
                (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
        for (int i = 0; i < processInfos.size(); i++) {
            if (processInfos.get(i).processName.equals(packageName)) {
                Log.i("NotificationLaunch",
                        String.format("the %s is running, isAppAlive return true", packageName));
                return true;
            }
        }
        Log.i("NotificationLaunch",
                String.format("the %s is not running, isAppAlive return false", packageName));
        return false;
    }
    /**
     * Checks only the top task: returns true when its top activity belongs to another package, and
     * false when it belongs to this package or when no task info comes back.
     */
    public boolean isApplicationInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> taskList = am.getRunningTasks(1);
        if (taskList != null && !taskList.isEmpty()) {
            ComponentName topActivity = taskList.get(0).topActivity;
            if (topActivity != null && !topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }
}
