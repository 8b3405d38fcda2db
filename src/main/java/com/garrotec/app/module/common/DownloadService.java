/*
 * Downloads an APK in the background and reports percentage progress through a ResultReceiver.
 * startDownload packs the URL and receiver into an intent, and onHandleIntent runs on the
 * IntentService worker thread. It unpacks them and calls downloadFile, which streams the response
 * into Garrotec.apk in the InstallUtils download directory. Progress goes out as code 8344 with an
 * int under "progress". The final 100 is sent only after the copy finishes without an IOException.
 */
package com.garrotec.app.module.common;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.ResultReceiver;

import com.garrotec.app.util.InstallUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/**
 * @desc APP下载
 */
public class DownloadService extends IntentService {

  private static final String ACTION_DOWNLOAD = "com.garrotec.app.module.common.action.download";
  private static final String EXTRA_URL = "com.garrotec.app.module.common.extra.url";
  private static final String EXTRA_RECEIVER = "com.garrotec.app.module.common.extra.receiver";
  /**
   * Result code attached to every progress message, including the final 100.
   */
  private static final int UPDATE_PROGRESS = 8344;

  public DownloadService() {
    super("DownloadService");
  }

  public static void startDownload(Context context, String url, ResultReceiver receiver) {
    Intent intent = new Intent(context, DownloadService.class);
    intent.setAction(ACTION_DOWNLOAD);
    intent.putExtra(EXTRA_URL, url);
    intent.putExtra(EXTRA_RECEIVER, receiver);
    context.startService(intent);
  }

  private void downloadFile(String stringUrl, ResultReceiver receiver) {
    try {
      URL url = new URL(stringUrl);
      URLConnection connection = url.openConnection();
      connection.connect();
      // this will be useful so that you can show a typical 0-100% progress bar
      int fileLength = connection.getContentLength();

      // download the file
      try (InputStream input = new BufferedInputStream(connection.getInputStream())) {
        String path = InstallUtils.getDownloadDir(this);
        File folder = new File(path);
        if (!folder.exists()) {
          // If the folder cannot be created or the old APK cannot be deleted, the method returns
          // without sending the final 100.
          if (!folder.mkdirs()) {
            return;
          }
        }
        File oldFile = new File(path + File.separator + "Garrotec.apk");
        if (oldFile.exists()) {
          if (!oldFile.delete()) {
            return;
          }
        }
        // Any earlier APK has been deleted first, so the new download never mixes with old bytes.
        try (OutputStream output = new FileOutputStream(oldFile)) {
          byte data[] = new byte[1024];
          long total = 0;
          int count;
          while ((count = input.read(data)) != -1) {
            total += count;
            // publishing the progress....
            if (fileLength > 0) {
              Bundle resultData = new Bundle();
              // total is a long, so total*100 cannot overflow int; e.g. 500000 of 2000000 bytes
              // gives 25.
              resultData.putInt("progress", (int) (total * 100 / fileLength));
              receiver.send(UPDATE_PROGRESS, resultData);
            }
            output.write(data, 0, count);
          }
          output.flush();
        }
      }
    } catch (IOException e) {
      e.printStackTrace();
      // On failure the final 100 is skipped, so a receiver never sees completion.
      return;
    }
    // download complete
    Bundle resultData = new Bundle();
    resultData.putInt("progress", 100);
    receiver.send(UPDATE_PROGRESS, resultData);
  }

  /**
   * IntentService 在运行时的工作线程
   */
  @Override
  protected void onHandleIntent(Intent intent) {
    if (intent != null) {
      final String action = intent.getAction();
      if (ACTION_DOWNLOAD.equals(action)) {
        final String url = intent.getStringExtra(EXTRA_URL);
        final ResultReceiver receiver = intent.getParcelableExtra(EXTRA_RECEIVER);
        downloadFile(url, receiver);
      }
    }
  }
}
