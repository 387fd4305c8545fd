/*
 * Holds app-wide state: the signed-in account, a cached list, the stack of open activities, and a
 * shared-preferences store that keeps the account between launches. onCreate must run first, since
 * it starts analytics, creates the activity list and preference editor, installs this object as
 * the default crash handler and reloads any saved account. login writes the account to
 * preferences, and logout clears it, trims the activity stack to three and opens the login screen.
 * Most members are static, so every caller shares one copy of this state.
 */
package com.brateza.loan;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.tendcloud.tenddata.TCAgent;
import com.brateza.loan.model.Account;
import com.brateza.loan.activity.LoginActivity;
import com.brateza.loan.activity.MainActivity;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.NewsDatabaseHelper;
import com.brateza.loan.util.AppUtil;

import java.util.ArrayList;
import java.util.List;

public class TApplication extends Application implements Thread.UncaughtExceptionHandler
{

	/**
	 * Set in initApp, and getVersionName reads through it, so it is null until onCreate has run.
	 */
	public static TApplication instance;
	private boolean loggedIn;
	private static Account currentAccount;
	private static List cachedList;
	/**
	 * Created in initApp, and addActivity, finishActivities and exitApp all assume it exists.
	 */
	private static ArrayList<Activity> activities;
	private static NewsDatabaseHelper newsDatabase = null;
	private static SharedPreferences prefs;
	/**
	 * Assigned only in initPrefs, and saveAccount, saveString and login write through it without a
	 * null check.
	 */
	private static SharedPreferences.Editor prefsEditor;

	public static ImageLoader imageLoader = ImageLoader.getInstance();

	public static List getList()
	{
		return cachedList;
	}

	/**
	 * Stores the password as Account.getPassword returns it, which is the prefixed SHA-256 form.
	 * commit writes synchronously.
	 */
	private void saveAccount(Account account)
	{
		if (account == null)
			return;
		prefsEditor.putString("yby_nc", account.getNickname());
		prefsEditor.putString("yby_url", account.getUrl());
		prefsEditor.putString("yby_usercookie", account.getUserCookie());
		prefsEditor.putString("yby_name", account.getName());
		prefsEditor.putString("yby_password", account.getPassword());
		prefsEditor.commit();
	}

	public static void setList(List list)
	{
		cachedList = list;
	}

	/**
	 * Finishes every activity after the first three and drops them from the list.
	 */
	public static void finishActivities()
	{
		try
		{
			// With five activities, indices 3 and 4 are finished and the finally block removes
			// them, leaving the first three.
			for (int i = 3; i < activities.size(); i++)
			{
				try
				{
					activities.get(i).finish();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			// Runs even if finishing throws, so the list never keeps more than three entries after
			// this call.
			while (activities.size() > 3)
				activities.remove(3);
		}
	}

	private void initAnalytics()
	{

		TCAgent.LOG_ON = false;
		TCAgent.init(this);
		TCAgent.setReportUncaughtExceptions(true);

	}

	private void initApp()
	{
		activities = new ArrayList<Activity>();
		instance = this;
		prefs = getSharedPreferences("com.brateza.com", MODE_PRIVATE);

		ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(this);
		imageLoader.init(config);// 初始化ImageLoader
		// Replaces any previously set default handler, so an uncaught exception on any thread ends
		// in exitApp.
		Thread.setDefaultUncaughtExceptionHandler(this);
		cachedList = AppUtil.getCityList();
	}

	private void initAccount()
	{
		// initPrefs must come first, because loadAccount reads prefs and the editor is created
		// there.
		initPrefs();
		currentAccount = loadAccount();
	}

	private void initPrefs()
	{
		prefs = getSharedPreferences("com.brateza.com", MODE_PRIVATE);
		prefsEditor = prefs.edit();
	}

	private Account loadAccount()
	{
		Account account = null;
		if (prefs != null)
		{
			String name = prefs.getString("yby_name", "");
			String url = prefs.getString("yby_url", "");
			String password = prefs.getString("yby_password", "");
			String networkCode = prefs.getString("yby_nc", "");
			String userCookie = prefs.getString("yby_usercookie", "");
			// clearAccountPrefs writes the literal "null" as the cookie, so a logged-out store and
			// a fresh install both yield no account. The saved password already carries the
			// sha256: prefix, so the constructor keeps it as it is instead of hashing it again.
			if (!TextUtils.isEmpty(userCookie) && !"null".equals(userCookie))
			{
				account = new Account(name, password, networkCode, url);
				account.setUserCookie(userCookie);
			}
		}
		return account;

	}

	public void addActivity(Activity activity)
	{
		activities.add(activity);
	}

	public void saveAvatarUrl(String url)
	{
		DebugLog.log("进入保存头像操作");

		if (prefsEditor == null)
		{
			DebugLog.log("edit == null");
			return;
		}
		if (currentAccount == null)
			return;
		currentAccount.setUrl(url);
		prefsEditor.putString("yby_url", url);
		prefsEditor.commit();
		DebugLog.log("保存头像成功！！！！");
	}

	public void saveString(String key, String value)
	{
		prefsEditor.putString(key, value);
		prefsEditor.commit();
	}

	public void login(String name, String password, String nickname, String url,
					  String cookie)
	{
		currentAccount = new Account(name, password, nickname, url);
		currentAccount.setUserCookie(cookie);
		loggedIn = true;
		saveAccount(currentAccount);

	}

	public void setLoggedIn(boolean loggedIn)
	{
		this.loggedIn = loggedIn;
	}
	public String getPref(String key)
	{
		// The default "null" matches the value written by clearAccountPrefs, so callers see the
		// same result for missing keys and cleared keys.
		return prefs.getString(key, "null");
	}

	public void logout()
	{
		clearAccount();
		finishActivities();
		Intent intent = new Intent(this, LoginActivity.class);
		// Launched from MainActivity.instance, which must be non-null here.
		MainActivity.instance.startActivity(intent);
	}

	public void exitApp()
	{
		for (Activity activity : activities)
		{
			try
			{
				if (!activity.isFinishing())
					activity.finish();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
		System.exit(0);
	}

	public Account getAccount()
	{
		return currentAccount;
	}

	/**
	 * Leaves yby_name in place, so the stored user name survives logout.
	 */
	public void clearAccountPrefs()
	{
		if(prefsEditor!=null)
		{
			prefsEditor.putString("yby_nc", "null");
			prefsEditor.putString("yby_url", "null");
			prefsEditor.putString("yby_usercookie", "null");
			prefsEditor.putString("yby_password", "null");
			prefsEditor.commit();
		}
	}

	public SharedPreferences getPrefs()
	{
		return prefs;
	}

	public void clearAccount()
	{
		if (currentAccount != null)
			currentAccount = null;
		clearAccountPrefs();
	}

	public String getVersionName() throws PackageManager.NameNotFoundException
	{
		return instance.getPackageManager().getPackageInfo(instance.getPackageName(), 0).versionName;
	}

	@Override
	public void onCreate()
	{
		super.onCreate();
		// Analytics starts first, then initApp builds the activity list and crash handler, and
		// then the account is restored.
		initAnalytics();
		initApp();
		initAccount();
	}

	@Override
	public void uncaughtException(Thread thread, Throwable throwable)
	{
		if (throwable == null)
		{
			exitApp();
		}
		else
		{
			throwable.printStackTrace();
			exitApp();
		}
	}
}
