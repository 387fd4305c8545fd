/*
 * Parses the version reply as a JSON object and stores its currentVersion string on the activity.
 * It then compares that version with the local one and returns a list holding "true" when the
 * server's version is newer.
 */
package com.brateza.loan.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.json.JSONTokener;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.AppUtil;
import com.brateza.loan.util.ErrorReporter;

class VersionSuccessListener implements EntityParser {
	final SettingActivity activity;

	VersionSuccessListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public List parse(HttpEntity entity) {
		// Created before the try, so an exception leaves an empty list rather than null.
		List list = new ArrayList();
		try {
			String resultStr = EntityUtils.toString(entity);
			JSONTokener jsonParser = new JSONTokener(resultStr);
			// The cast throws ClassCastException, which is reported below, if the body is a JSON
			// array or a plain value.
			JSONObject jsonObj = (JSONObject) jsonParser.nextValue();
			activity.latestVersion = jsonObj.getString("currentVersion");
			// Both 0 and -1 give "false"; any other result leaves the list empty.
			switch (AppUtil.compareVersions(activity.latestVersion, activity.localVersion)) {
			case 0:
				list.add("false");
				break;
			case -1:
				list.add("false");
				break;
			case 1:
				list.add("true");
				break;
			default:
				break;
			}
		} catch (Exception e) {
			ErrorReporter.report(activity, e);
		}
		
		return list;
	}

}
