package com.brateza.loan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.util.ApkDownloader;
import com.brateza.loan.util.AppUtil;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.ToastHelper;

import java.io.File;
import java.util.Arrays;

/**
 * Settings screen that offers account actions, checks for and installs app updates, and logs out.
 * onCreate builds the download directory, the views and the update dialog before it reads the
 * local version, because later clicks and callbacks use those fields. A version check sends an
 * asynchronous request that the version listeners handle. progressBar, confirmButton,
 * latestVersion, hasNewVersion and dialog are package-visible so those listeners and the download
 * listener can reach them through the activity they are given.
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {
	ProgressBar progressBar;
	private TextView statusText;
	private TextView versionText;
	Button confirmButton;

	String localVersion;
	String latestVersion;
	/**
	 * Chooses which of the two dialog states updateVersionUi shows.
	 */
	boolean hasNewVersion;

	long fileSize;
	/**
	 * Ends with a slash so a file name can be appended directly, for example the external storage
	 * root plus "/loanapp/" plus "app.apk".
	 */
	String apkDirectory;

	Dialog dialog;
	private View dialogView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setting);
		initApkDirectory();
		initViews();
		initDialog();
		loadLocalVersion();
	}

	private void initApkDirectory() {
		String path = Environment.getExternalStorageDirectory()
				.getAbsolutePath();
		apkDirectory = path + "/loanapp/";
	}

	private void initViews() {
		LinearLayout aboutSystemLayout = (LinearLayout) findViewById(R.id.about_system);
		LinearLayout ChangePasswordLayout = (LinearLayout) findViewById(R.id.change_password);
		aboutSystemLayout.setOnClickListener(this);
		ChangePasswordLayout.setOnClickListener(this);

		findViewById(R.id.about).setOnClickListener(this);
		findViewById(R.id.check_update).setOnClickListener(this);

		// The exit, name and login views appear only when an account is logged in. INVISIBLE hides
		// them but keeps their space in the layout.
		if (TApplication.instance.getAccount() == null) {
			findViewById(R.id.exit).setVisibility(View.INVISIBLE);
			findViewById(R.id.name).setVisibility(View.INVISIBLE);
			findViewById(R.id.login).setVisibility(View.INVISIBLE);
		} else {
			findViewById(R.id.exit).setVisibility(View.VISIBLE);
			findViewById(R.id.name).setVisibility(View.VISIBLE);
			findViewById(R.id.login).setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Launches the installer only when the downloaded package is signed like this app, and shows a
	 * short toast otherwise. FLAG_ACTIVITY_NEW_TASK lets the system installer start in its own
	 * task.
	 */
	final void installApk(File apk) {
		if (!hasSameSignature(apk)) {
			ToastHelper.showShort("安装包校验失败");
			return;
		}
		Intent apkIntent = new Intent();
		apkIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		apkIntent.setAction(android.content.Intent.ACTION_VIEW);
		apkIntent.setDataAndType(Uri.fromFile(apk),
				"application/vnd.android.package-archive");
		startActivity(apkIntent);
	}

	/**
	 * Compares the package file's signature array with the installed app's, element by element. A
	 * file that cannot be parsed, a file with no signatures, or a failed lookup of this app's own
	 * package all give false.
	 */
	private boolean hasSameSignature(File apk) {
		PackageManager pm = getPackageManager();
		PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(),
				PackageManager.GET_SIGNATURES);
		if (archive == null || archive.signatures == null
				|| archive.signatures.length == 0) {
			return false;
		}
		try {
			PackageInfo installed = pm.getPackageInfo(getPackageName(),
					PackageManager.GET_SIGNATURES);
			return Arrays.equals(archive.signatures, installed.signatures);
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	/**
	 * Builds the update dialog, with the progress bar hidden until a download starts.
	 */
	private void initDialog() {
		dialog = new Dialog(this, R.style.CustomDialogTheme);
		dialogView = View.inflate(this, R.layout.dialog_update, null);
		dialogView.findViewById(R.id.ok).setOnClickListener(this);
		progressBar = (ProgressBar) dialogView.findViewById(R.id.progress);
		progressBar.setVisibility(View.GONE);
		statusText = (TextView) dialogView.findViewById(R.id.status);
		versionText = (TextView) dialogView.findViewById(R.id.version);
		confirmButton = (Button) dialogView.findViewById(R.id.ok);
		// A view keeps only one click listener, so this replaces the activity set on the same ok
		// button above, and ok clicks go to DialogDismissListener.
		confirmButton.setOnClickListener(new DialogDismissListener(this));
		dialog.setContentView(dialogView);
	}

	/**
	 * If reading the version name fails, the error is reported and localVersion keeps its previous
	 * value.
	 */
	private void loadLocalVersion() {
		try {
			localVersion = TApplication.instance.getVersionName();
		} catch (Exception e) {
			ErrorReporter.report(this, e);
		}
	}

	/**
	 * Fills the dialog only when a local version is known. A newer version shows the latest
	 * version and an update button; otherwise it shows the local version and a confirm button, and
	 * hides the progress bar.
	 */
	final void updateVersionUi() {
		if (localVersion.length() > 0) {
			if (hasNewVersion) {
				versionText.setText(latestVersion);
				statusText.setText("发现新版本");
				confirmButton.setText("更新");
			} else {
				versionText.setText(localVersion);
				statusText.setText("已经是最新版本");
				confirmButton.setText("确定");
				progressBar.setVisibility(View.GONE);
			}
		}
	}

	private void checkVersion() {
		HttpRequester versionChecker = new HttpRequester(this);
		versionChecker.setListener(new VersionSuccessListener(this));
		versionChecker.setListener(new VersionErrorListener(this));
		String url = "http://www.loanserver.example/api/app/version?platform=app.apk";
		versionChecker.getAsync(url);
	}

	/**
	 * Without an account, only a toast appears. With one, the logout request carries the session
	 * id, uses the noFilter mode and reports to LogoutResponseListener.
	 */
	private void logout() {
		if (TApplication.instance.getAccount() == null) {
			ToastHelper.showShort("未登录");
		} else {
			HttpRequester logoutRequester = new HttpRequester(this);
			logoutRequester.setFilterMode("noFilter");
			logoutRequester.setSessionId(TApplication.instance.getAccount()
					.getSessionId());
			logoutRequester.setListener(new LogoutResponseListener(this));
			logoutRequester.logoutAsync();
		}
	}

	/**
	 * Deletes any earlier app.apk first, so the download does not mix with an old copy. It then
	 * shows the progress bar and starts the downloader, which reports progress to
	 * DownloadProgressListener.
	 */
	final void downloadApk() {
		File localApk = new File(apkDirectory + "app.apk");
		deleteRecursively(localApk);
		ApkDownloader updater = new ApkDownloader(hashCode(),
				"http://www.loanserver.example/store/app/app.apk", apkDirectory);
		progressBar.setVisibility(View.VISIBLE);
		updater.setDownloadListener(new DownloadProgressListener(this));
		updater.start(false);
	}

	/**
	 * Deletes a file, or deletes a directory after first deleting its contents depth-first,
	 * because a directory must be empty before it can be deleted. A path that does not exist is
	 * ignored.
	 */
	public void deleteRecursively(File file) {
		if (file.exists()) {
			if (file.isFile()) {
				file.delete();
			} else if (file.isDirectory()) {
				File[] files = file.listFiles();
				for (int i = 0; i < files.length; i++) {
					deleteRecursively(files[i]);
				}
			}
			file.delete();
		}
	}

	/**
	 * The View parameter matches the signature Android requires for onClick handlers declared in a
	 * layout.
	 */
	public void exitPerform(View view) {
		logout();
	}

	public void loginPerform(View view) {
		Intent intent = new Intent(this, LoginActivity.class);
		startActivity(intent);
	}

	/**
	 * Routes clicks from the setting rows. about_system goes back through AppUtil and then closes
	 * this screen, and changing the password needs a logged-in account.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.about_system:
			AppUtil.pressBack(this);
			this.finish();
			break;
		case R.id.ok:
			dialog.dismiss();
			break;
		case R.id.change_password:
			if (TApplication.instance.getAccount() == null) {
				ToastHelper.showShort("未登录");
			} else {
				startActivity(new Intent(this, ChangePasswordActivity.class));
			}
			break;
		case R.id.check_update:
			// Rebuilds the dialog if it is missing before the version request whose answer it will
			// show.
			if (dialog == null) {
				initDialog();
			}
			checkVersion();
			break;
		case R.id.about:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		default:
			break;
		}
	}
}
