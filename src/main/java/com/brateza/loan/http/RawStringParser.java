/*
 * Returns the whole response body as one string in a one-element list, or null if the body cannot
 * be read. ParserFactory hands out this parser by default.
 */
package com.brateza.loan.http;

import com.brateza.loan.TApplication;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;

class RawStringParser implements EntityParser {

	@Override
	public List parse(HttpEntity httpEntity) {
		DebugLog.log("已经有数据返回了");
		ArrayList list = null;
		try {
			DebugLog.log("正在打印httpEntity");
			String data = EntityUtils.toString(httpEntity);
			DebugLog.log("httpentity:"+data);
			DebugLog.log("打印httpEntity成功");
			// The list is created only after the read succeeds, so null always means the read
			// failed.
			list = new ArrayList();
			list.add(data);
		} catch (ParseException e) {
			ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
		} catch (IOException e) {
			ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
		}
		return list;
	}

}
