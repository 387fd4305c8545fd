/*
 * Handles the choice made in the avatar dialog. Choice 1 opens the image list activity. Choice 2
 * starts the camera and has it write the photo into a new file whose name comes from the current
 * time. That file is kept on MainActivity, and the dialog helper is then marked hidden.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.brateza.loan.image.up.ImgFileListActivity;
import com.brateza.loan.model.AppDataStore;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.OnItemSelectedListener;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 头像选择的侦听器
 */
class AvatarPickListener implements OnItemSelectedListener {

    final MainActivity activity;

    /**
     * 构造函数
     *
     * @param activity 主界面Activity
     */
    AvatarPickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(int which) {
        // Only values 1 and 2 start anything; any other value just marks the dialog hidden at the
        // end.
        if (which == 1) {
            Intent intent = new Intent(MainActivity.instance,
                    ImgFileListActivity.class);
            // A fixed key and value are put into AppDataStore before the image list opens.
            AppDataStore.put(
                    "xxxxXXXXXXXXX", "xxxxXXXXXXXXX");
            MainActivity.instance.startActivity(intent);
        } else if (which == 2) {
            Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
            // The file name comes from the current time, down to the second, with ".jpg" added, so
            // two captures in the same second share one file.
            SimpleDateFormat mDateFormat = new SimpleDateFormat("yy-MM-dd_hh:mm-ss");
            String strDate = mDateFormat.format(new Date());
            String path = strDate + ".jpg";
            // The file is stored on MainActivity rather than locally, so it stays reachable there
            // after the camera returns.
            activity.photoFile = new File(Environment.getExternalStorageDirectory(), path);
            if (!activity.photoFile.exists()) {
                try {
                    // If creation fails, the IOException is reported and the capture still goes
                    // ahead with the same path.
                    activity.photoFile.createNewFile();
                } catch (IOException e) {
                    ErrorReporter.report(activity, e);
                }
            }
            if (activity.photoFile == null) {
                DebugLog.log("file is not exit!!!");
                return;
            }
            // EXTRA_OUTPUT makes the camera write the full image to this file URI instead of
            // returning a thumbnail.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(activity.photoFile));
            // Request code 100 tags this capture's result when it comes back to MainActivity.
            MainActivity.instance.startActivityForResult(intent, 100);
        }
        activity.dialogHelper.setShowing(false);
    }
}
