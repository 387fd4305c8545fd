/*
 * Requests verification codes for a mobile number synchronously on top of the asynchronous
 * HttpRequester. Each request method resets status and done, starts a GET whose status parser
 * writes status and then sets done, and spins for up to 3000 ms. It then turns status into a toast
 * and a boolean. The flags are static, so overlapping requests overwrite each other's values, and
 * a request with no answer in time keeps status -1 and counts as a failure.
 */
package com.brateza.loan.http;

import android.app.Activity;

import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ToastHelper;

public class VerificationCodeApi {

	// local status
	static volatile int status = -1;
	/**
	 * Set true by whichever status parser finishes; both fields are volatile so the spinning
	 * caller sees writes from the request thread.
	 */
	static volatile boolean done = false;

	// block current thread until done or timeout
	private static boolean waitForCallback(long timeout) {
		long startTime = System.currentTimeMillis();
		// Spins with no sleep, keeping the caller busy: if done flips at 1200 ms the loop ends
		// then, otherwise just after the timeout. Callers ignore the return value and read status
		// directly.
		while (!done && (System.currentTimeMillis() - startTime) <= timeout)
			;
		return done;
	}

	/**
	 * 获取用户码
	 */
	public static boolean requestUserCode(String mobile, Activity context) {
		boolean flag = true;
		// Reset first so a value left by an earlier request is not read as this one's answer.
		status = -1;
		done = false;
		// Constructing the requester needs a Looper thread, and the wait below blocks that same
		// thread for up to 3 seconds.
		HttpRequester httpRequester = new HttpRequester(context);
		httpRequester.setEntityParser(new UserCodeStatusParser());
		httpRequester.setListFilter(new UserCodeListFilter());
		String url = String.format(
				"http://www.loan-api.example/api/verification/mobile/code/user?mobile=%s", 
				mobile);
		httpRequester.getAsync(url);
		waitForCallback(3000);
		// Only status 0 succeeds; 1 to 5 each get their own message, and anything else, including
		// -1 after a timeout, shows the generic failure text.
		if (status == 0) {
			ToastHelper.showShort("验证码已经获得，手机查看");
			DebugLog.log("验证码已经获得，手机查看");

		} else if (status == 1) {
			ToastHelper.showShort("发送失败");
			DebugLog.log("发送失败");
			flag = false;
		} else if (status == 2) {
			ToastHelper.showShort("操作过于频繁");
			DebugLog.log("操作过于频繁");
			flag = false;
		} else if (status == 3) {
			ToastHelper.showShort("手机号码为空");
			DebugLog.log("手机号码为空");
			flag = false;
		} else if (status == 4) {
			ToastHelper.showShort("手机号码已注册");
			DebugLog.log("手机号码已注册");
			flag = false;
		}else if (status == 5) {
			ToastHelper.showShort("该手机号码为机构用户,不允许申请贷款");
			DebugLog.log("该号码为机构用户,不能申请贷款");
			flag = false;
		} else {
			ToastHelper.showShort("发送失败");
			flag = false;
		}
		return flag;
	}

	/**
	 * 获取用户码和普通用户码
	 */
	
	public static boolean requestAllUserCode(String mobile, Activity context) {
		boolean flag = true;
		status = -1;
		done = false;
		HttpRequester httpRequester = new HttpRequester(context);
		httpRequester.setEntityParser(new AllCodeStatusParser());
		httpRequester.setListFilter(new AllCodeListFilter());
		String url = String
				.format("http://www.loan-api.example/api/verification/mobile/code/all?mobile=%s", 
						mobile);
		httpRequester.getAsync(url);
		waitForCallback(3000);
		// Only 0 and 5 are told apart here, so a parse failure (1) or a timeout (-1) falls to the
		// generic failure branch.
		if (status == 0) {
			ToastHelper.showShort("验证码已经获得,手机查看");
			DebugLog.log("验证码已经获得，手机查看");

		} else if (status == 5) {
			ToastHelper.showShort("该手机号码为机构用户,不允许申请贷款");
			flag = false;
		}else {
			ToastHelper.showShort("发送失败");
			DebugLog.log("验证码获取失败");
			flag = false;
		}
		return flag;
	}
	
	
	/**
	 * 获取注册码
	 */
	public static boolean requestRegisterCode(String mobile, Activity context) {
		boolean flag = true;
		status = -1;
		done = false;
		HttpRequester httpRequester = new HttpRequester(context);
		httpRequester.setEntityParser(new RegisterCodeStatusParser());
		httpRequester.setListFilter(new RegisterCodeListFilter());
		String url = String.format(
				"http://www.loan-api.example/api/verification/regist/mobile/code?mobile=%s", 
				mobile);
		httpRequester.getAsync(url);
		waitForCallback(3000);
		// Same mapping as requestUserCode, except that unknown statuses and timeouts return false
		// without a toast.
		if (status == 0) {
			DebugLog.log("验证码已经获得，手机查看");
			ToastHelper.showShort("验证码已发送到你手机上，请注意查收");
		} else if (status == 1) {
			ToastHelper.showShort("发送失败");
			DebugLog.log("发送取失败");
			flag = false;
		} else if (status == 2) {
			ToastHelper.showShort("操作过于频繁");
			DebugLog.log("操作过于频繁");
			flag = false;
		} else if (status == 3) {
			ToastHelper.showShort("手机号码为空");
			DebugLog.log("手机号码为空");
			flag = false;
		} else if (status == 4) {
			ToastHelper.showShort("手机号码已注册");
			DebugLog.log("手机号码已注册");
			flag = false;
		}else if (status == 5) {
			ToastHelper.showShort("该手机号码为机构用户,不允许申请贷款");
			DebugLog.log("该手机号码为机构用户,不允许申请贷款");
			flag = false;
		} else {
			flag = false;
		}
		return flag;
	}

	/**
	 * 获取普通用户码
	 */
	public static boolean requestNonUserCode(String mobile, Activity context) {
		boolean flag = true;
		status = -1;
		done = false;
		HttpRequester httpRequester = new HttpRequester(context);
		httpRequester.setEntityParser(new NonUserCodeStatusParser());
		httpRequester.setListFilter(new NonUserCodeListFilter());
		// Uses the same request path as requestAllUserCode but maps 1 to 4 one by one and reports
		// 5 as not a regular user.
		String url = String
				.format("http://www.loan-api.example/api/verification/mobile/code/all?mobile=%s", 
						mobile);
		httpRequester.getAsync(url);
		waitForCallback(3000);
		if (status == 0) {
			DebugLog.log("验证码已经获得，手机查看");
			ToastHelper.showShort("验证码已发送到你手机上，请注意查收");
		} else if (status == 1) {
			ToastHelper.showShort("发送失败");
			DebugLog.log("发送取失败");
			flag = false;
		} else if (status == 2) {
			ToastHelper.showShort("操作过于频繁");
			DebugLog.log("操作过于频繁");
			flag = false;
		} else if (status == 3) {
			ToastHelper.showShort("手机号码为空");
			DebugLog.log("手机号码为空");
			flag = false;
		} else if (status == 4) {
			ToastHelper.showShort("手机号码已注册");
			DebugLog.log("手机号码已注册");
			flag = false;
		}else if (status == 5) {
			ToastHelper.showShort("不是普通用户");
			DebugLog.log("不是普通用户");
			flag = false;
		} else {
			ToastHelper.showShort("发送失败");
			flag = false;
		}
		return flag;
	}

}
