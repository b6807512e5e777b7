/*
 * Downloads an APK from a URL into the app's cache and opens the system installer on it.
 * showDownloadDialog shows a non-cancelable progress dialog and starts a worker thread; the worker
 * streams the file to disk and reports progress, completion or failure as messages to a handler on
 * the main looper, which updates or dismisses the dialog and then installs or shows a failure
 * toast.
 */
package com.rensarex.ppnmerchants.update;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads a new APK with a progress dialog and hands it to the package installer.
 */
public class UpdateManager {
    /**
     * Message codes the worker sends to mHandler; DOWNLOAD carries the percentage in arg1.
     */
    private static final int DOWNLOAD = 1;
    private static final int DOWNLOAD_FINISH = 2;
    private static final int DOWNLOAD_FAIL = 3;

    private Context mContext;
    private String apkUrl;
    private File apkFile;
    private ProgressDialog mProgressDialog;

    /**
     * Bound to the main looper so the dialog, the toast and the installer start run on the UI
     * thread even though the messages come from the download thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case DOWNLOAD:
                    mProgressDialog.setProgress(msg.arg1);
                    break;
                case DOWNLOAD_FINISH:
                    mProgressDialog.dismiss();
                    installApk();
                    break;
                case DOWNLOAD_FAIL:
                    mProgressDialog.dismiss();
                    Toast.makeText(mContext, "下载失败", Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    public UpdateManager(Context context, String apkUrl) {
        this.mContext = context;
        this.apkUrl = apkUrl;
    }

    /**
     * Shows the progress dialog and starts the download on a background thread.
     */
    public void showDownloadDialog() {
        mProgressDialog = new ProgressDialog(mContext);
        mProgressDialog.setTitle("正在更新");
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setMax(100);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // getExternalCacheDir returns null when external storage is unavailable, so the internal
        // cache is used instead; the fixed name means each download overwrites the last.
        File dir = mContext.getExternalCacheDir();
        if (dir == null) {
            dir = mContext.getCacheDir();
        }
        apkFile = new File(dir, "update.apk");
        new Thread(new Runnable() {
            @Override
            public void run() {
                downloadApk();
            }
        }).start();
    }

    private void downloadApk() {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(apkUrl).openConnection();
            conn.connect();
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
                return;
            }
            // getContentLength is -1 when the server sends no length; then no progress messages go
            // out and the bar stays put until the end.
            int length = conn.getContentLength();
            InputStream is = conn.getInputStream();
            FileOutputStream fos = new FileOutputStream(apkFile);
            try {
                byte[] buf = new byte[8192];
                long count = 0;
                int progress = -1;
                int numread;
                while ((numread = is.read(buf)) != -1) {
                    fos.write(buf, 0, numread);
                    count += numread;
                    // count is a long so count * 100 cannot overflow, which an int would do past
                    // about 21.4 MB. Example: for 2,000,000 bytes the first 8192-byte chunk gives
                    // 0%, which is sent because progress starts at -1; after that a message goes
                    // out only when the whole percentage changes.
                    if (length > 0 && (int) (count * 100 / length) != progress) {
                        progress = (int) (count * 100 / length);
                        mHandler.obtainMessage(DOWNLOAD, progress, 0).sendToTarget();
                    }
                }
            } finally {
                fos.close();
                is.close();
            }
            // Sent only after both streams are closed, so the installer gets the complete file.
            mHandler.sendEmptyMessage(DOWNLOAD_FINISH);
        } catch (Exception e) {
            e.printStackTrace();
            mHandler.sendEmptyMessage(DOWNLOAD_FAIL);
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private void installApk() {
        // Returns without any message to the user if the file is gone.
        if (!apkFile.exists()) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Starting an activity from a Context that is not an Activity requires this flag.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
        mContext.startActivity(intent);
    }
}
