/*
 * Reads a delete response whose body is bare text and turns it into a signal that StatusCallback
 * reads by null alone: an empty list means success and null means failure.
 */
package com.brateza.loan.http;

import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;

class DeleteResultParser implements EntityParser {
	final ImageDeleteTask owner;

	DeleteResultParser(ImageDeleteTask owner) {
		this.owner = owner;
	}
	
	// 删除成功时返回空列表，否则返回null
	@Override
	public List parse(HttpEntity entity) {
		
		try {
			String result = EntityUtils.toString(entity);
			DebugLog.log("delete statu:"+result);
			
			// The match is exact and case-sensitive, so a body such as "True" or "true" followed
			// by a newline counts as failure.
			if("true".equals(result)) {
				return new ArrayList();
			}
		}
		catch(ParseException e) {
			ErrorReporter.report(owner.activity, e);
		}
		catch (IOException e) {
			ErrorReporter.report(owner.activity, e);
		}
		
		return null;
	}

}
