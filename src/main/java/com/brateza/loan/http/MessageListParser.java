/*
 * Turns a JSON response body into a list of Promotion messages, one per element of its "result"
 * array, with sendTime milliseconds formatted as yyyy-MM-dd in the device's default time zone.
 */
package com.brateza.loan.http;

import com.brateza.loan.TApplication;
import com.brateza.loan.model.Promotion;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class MessageListParser implements EntityParser {

	@Override
	public List parse(HttpEntity entity) {
		SimpleDateFormat simpleformat = new SimpleDateFormat("yyyy-MM-dd");
		List list = new ArrayList();
		try {
			String json = EntityUtils.toString(entity);
			DebugLog.log(new String(json.getBytes("utf-8")));

			DebugLog.log("站内信：：："+json);
			JSONObject obj = new JSONObject(json);
			JSONArray arr = obj.getJSONArray("result");
			for (int i = 0; i < arr.length(); i++) {
				Promotion msg = new Promotion();
				JSONObject o = arr.getJSONObject(i);
				msg.setDate(simpleformat.format(new Date(o.getLong("sendTime"))));
				msg.setId(o.getLong("id"));
				msg.setContent(o.getString("content"));
				msg.setReceiveId(o.getLong("receiveId"));
				msg.setSendRoleName(o.getString("sendRoleName"));
				// Status 0 marks a message unread and 1 marks it read; any other value leaves the
				// read flag as Promotion was constructed.
				if(o.getInt("status")==0){
					msg.setRead(false);
				}
				if(o.getInt("status")==1){
					msg.setRead(true);
				}
				msg.setTitle(o.getString("title"));
				list.add(msg);
			}
		} catch (Exception e) {
			ErrorReporter.report(TApplication.instance
					.getApplicationContext(), e);
		}

		return list;
	}

}
