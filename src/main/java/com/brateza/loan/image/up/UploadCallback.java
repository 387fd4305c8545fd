/*
 * Receives each upload result for ImgsActivity. In avatar mode, marked by shangchuang in
 * AppDataStore, it toasts the outcome, saves the returned path as the avatar URL on success,
 * closes the picker screens and activities, and resets the flag. Otherwise each success increments
 * uploadedCount and records the public URL; a failure shows a toast and calls finishSelection.
 */
package com.brateza.loan.image.up;

import android.app.Activity;

import com.brateza.loan.TApplication;
import com.brateza.loan.http.ImageUploader;
import com.brateza.loan.model.AppDataStore;
import com.brateza.loan.model.LoginInfo;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

class UploadCallback extends ImageUploader {
  final ImgsActivity activity; 

  public UploadCallback(ImgsActivity imgsActivity,Activity context) {
    super(context);
    this.activity = imgsActivity;
  }
  
   
  @Override
  public void onUploadResult(boolean isUploadSuccess, LoginInfo info){
    try {
      try {
   	   String temp_uri = (String) AppDataStore.get("xxxxXXXXXXXXX");
   	   if("shangchuang".equals(temp_uri)){
   		 if (isUploadSuccess) {
   			 ToastHelper.showShort("上传头像成功");
   			 TApplication.instance.saveAvatarUrl(info.getImagePath());
   		 } else {
   			 ToastHelper.showShort("上传头像失败");
   		 }
   		 activity.finish();
   		 ImgFileListActivity.instance.finish();
   		 TApplication.instance.finishActivities();
   		 AppDataStore.put("xxxxXXXXXXXXX","hudfshjfdhgargydgdsgydfgysdgyewadssd");
   		 return;
   	   }
      } catch (Exception e) {
   	   ErrorReporter.report(activity, e);
      }
	  // Also reached when the avatar branch throws, after the error is reported.
	  if (isUploadSuccess){
		  activity.uploadedCount++; 
	      DebugLog.log("image upload success!");
	      // The public URL is built from the stored path the server returns.
	      activity.uploadedUrls.add("http://www.lendservice.example/store/"+info.getImagePath()); 
	      DebugLog.log("http://www.lendservice.example/store/"+info.getImagePath());
	  }else{
		  ToastHelper.showShort("上传图片失败");
		  activity.finishSelection();
	  } 
	  // Only successes count against selectedPaths.size(), e.g. three selected images reach
	  // finishSelection here on the third success.
	  if(activity.uploadedCount >= activity.selectedPaths.size()){
    	DebugLog.log("大小FileList........");
      activity.finishSelection();  
    }
    } catch (Exception e) {
  	ErrorReporter.report(activity, e);
     }
   
  }

 
}
