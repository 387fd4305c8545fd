/*
 * Turns a response body holding a JSON array of objects into the list of their "url" strings, kept
 * in array order.
 */
package com.brateza.loan.http;

import com.brateza.loan.TApplication;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class AdImageListParser implements EntityParser {

	@Override
	public List parse(HttpEntity entity) {
		List<String> urls = new ArrayList<String>();
		
		try {
			String result = EntityUtils.toString(entity);
			DebugLog.log("加载广告图片：：："+result);
			
			JSONArray array = new JSONArray(result);
			for(int i = 0; i < array.length(); i++) {
				JSONObject obj = array.getJSONObject(i);
				String imageUrl = obj.getString("url");
				urls.add(imageUrl);
			}
		}
		catch(Exception e) {
			// The list is still returned after a failure, holding only the urls read before the
			// error, so callers get an empty or partial list rather than null.
			ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
		}
		
		return urls;
	}

}
