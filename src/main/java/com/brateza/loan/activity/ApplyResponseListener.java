/*
 * Reads the whole HTTP response body as one string and wraps it as the only element of a list, the
 * shape a transformer reading index 0 expects.
 */
package com.brateza.loan.activity;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

import com.brateza.loan.http.EntityParser;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

class ApplyResponseListener implements EntityParser{
	final ApplyLoanActivity activity; 
	
	ApplyResponseListener(ApplyLoanActivity activity){
		this.activity = activity;
	}

	@Override
	public List parse(HttpEntity entity) {
		// Stays null when reading the entity throws, so the next step gets null rather than an
		// empty list.
		List list = null;
		try {
			String resultStr = EntityUtils.toString(entity);
			DebugLog.log("status code :" + resultStr);
			list = new ArrayList();
			list.add(resultStr);
		} catch (Exception e) {
			ErrorReporter.report(activity, e);
		}
		return list;
		
	}

}
