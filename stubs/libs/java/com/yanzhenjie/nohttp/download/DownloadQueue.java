// Stand-in for NoHttp (not served by any registry here): the download queue CallServer hands out.
// Nothing in the app queues a download on it (DownloadApkService fetches the apk with
// HttpURLConnection itself), so it has no members.
package com.yanzhenjie.nohttp.download;

public class DownloadQueue {
}
