/*
 * Receives the result of an avatar image upload; on success it stores the returned image path as
 * the avatar URL and shows it in the main activity.
 */
package com.brateza.loan.activity;

import android.app.Activity;

import com.brateza.loan.TApplication;
import com.brateza.loan.http.ImageUploader;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.model.LoginInfo;

class AvatarUploadCallback extends ImageUploader {
    final MainActivity activity;

    public AvatarUploadCallback(MainActivity mainActivity, Activity hostActivity) {
        super(hostActivity);
        this.activity = mainActivity;
    }

    @Override
    public void onUploadResult(boolean success, LoginInfo info) {
        // A failed upload changes nothing: no saved value and no reload.
        if (success) {
            DebugLog.log("上传头像成功");
            // The avatar URL is the image path of the returned info.
            TApplication.instance.saveAvatarUrl(info.getImagePath());
            activity.loadAvatar(info.getImagePath());
        }
    }

}
