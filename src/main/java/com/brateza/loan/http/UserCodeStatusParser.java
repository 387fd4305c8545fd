/*
 * Reads the body of the user-code verification response as text and publishes it as an integer
 * status for VerificationCodeApi, whose caller spins until done turns true. A body that cannot be
 * read or parsed gives status 1, and parse always returns null.
 */
package com.brateza.loan.http;

import com.brateza.loan.TApplication;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

import java.io.IOException;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;

class UserCodeStatusParser implements EntityParser {

	@Override
	public List parse(HttpEntity data) {
		String entity = null;
		try {
			entity = EntityUtils.toString(data);
		} catch (ParseException e) {
			ErrorReporter.report(TApplication.instance.getApplicationContext(),
					e);
		} catch (IOException e) {
			ErrorReporter.report(TApplication.instance.getApplicationContext(),
					e);
		}
		DebugLog.log(entity + "");
		try {
			// A failed read leaves entity null, which also throws here and ends as status 1; a
			// body of "0" gives status 0.
			VerificationCodeApi.status = Integer.parseInt(entity);
		} catch (Exception e) {
			ErrorReporter.report(TApplication.instance.getApplicationContext(),
					e);
			VerificationCodeApi.status = 1;
		}
		// Written after status so that the waiting thread that sees done also sees the final
		// status.
		VerificationCodeApi.done = true;
		return null;
	}
}
