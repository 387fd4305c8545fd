/*
 * Parses a file-upload response object into one LoginInfo carrying the stored image name, path,
 * success flag and message, and wraps it in a one-element list for the request's list filter.
 */
package com.brateza.loan.http;

import com.brateza.loan.TApplication;
import com.brateza.loan.model.LoginInfo;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;

public class AvatarUploadParser implements EntityParser {

	@Override
	public List parse(HttpEntity entity) {
		List returns = null;

		try {
			String result = EntityUtils.toString(entity);
			DebugLog.log("头像上传处理器：：：：："+result);

			DebugLog.log(result);

			JSONObject object = new JSONObject(result);
			LoginInfo info = new LoginInfo();
			info.setImageName(object.getString("imageName"));
			info.setImagePath(object.getString("imagePath"));
			info.setSuccess(object.getBoolean("success"));
			info.setMessage(object.getString("message"));

			// The list is built only after all four keys are read, so a missing key never yields a
			// partial result.
			returns = new ArrayList();
			returns.add(info);
		} catch (Exception e) {
			ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
			// Null rather than an empty list signals failure, and ImageUploadCallback tests for
			// null before reading element 0.
			returns = null;
		}

		return returns;
	}
}
