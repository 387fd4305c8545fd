/*
 * Collects a loan amount, a repayment deadline and, when the application holds no account, a
 * mobile number and verification code, then posts them as a UTF-8 form to one of two apply
 * endpoints. onCreate must run initViews, bindListeners and loadIntentData in that order, because
 * the last two use the views the first looks up. The deadline is picked from a popup that is built
 * on first use, and its item clicks go to a separate listener. The code button checks the mobile
 * number before requesting a code and starting a countdown thread. The confirm button picks the
 * anonymous or logged-in submission depending on whether the application holds an account.
 */
package com.brateza.loan.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.VerificationCodeApi;
import com.brateza.loan.model.Product;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.PhoneValidator;
import com.brateza.loan.util.ToastHelper;

import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

/**
 * 借款申请页面：填写金额、期限和手机号后提交申请。
 */

public class CalculatResultNextActivity extends BaseActivity  implements OnClickListener {

	private EditText amountEdit;
	private LinearLayout deadlineLayout;
	TextView hintView;
	private TextView deadlineView;
	PopupWindow popupWindow;
	Product product = null;
	LayoutInflater inflater;
	private EditText mobileEdit;
	private EditText codeEdit;
	Dialog dialog;
	
	private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
	/**
	 * validateInputs sets this for every check type except "getCode". submitApplication reads it
	 * right after calling validateInputs(""), so the value always matches the current input.
	 */
	private boolean inputValid; // 输入检查标识位
	
	/**
	 * Prefills the amount from the "resultMoney" extra. When a "product_dto" product is passed,
	 * the deadline is set to that product's maximum deadline; without one, the deadline keeps its
	 * layout text.
	 */
	private void loadIntentData() {
		Intent intent = getIntent();
		String resultMoney = intent.getStringExtra("resultMoney");
		amountEdit.setText(resultMoney);
		product = (Product) intent.getSerializableExtra("product_dto");
		if (product != null) {
			deadlineView.setText(product.getDeadlineMax()+"");
		}

	}

	/**
	 * Builds the deadline popup once, as wide as the clicked view, and toggles it on later clicks:
	 * one click shows it below the view and the next dismisses it. Any view other than
	 * deadlineLayout is ignored.
	 */
	private void showDeadlinePopup(View v, int resource) {
		if (v.getId() == R.id.deadlineLayout) {
			if (popupWindow == null) {
				int width = v.getWidth();
				popupWindow = new PopupWindow(v, width, LayoutParams.WRAP_CONTENT);

				View overdueLayout = View.inflate(this, resource, null);
				popupWindow.setContentView(overdueLayout);

				// All six deadline items share popupItemListener, so a new item in the layout
				// needs its own registration here.
				overdueLayout.findViewById(R.id.day1).setOnClickListener(popupItemListener);
				overdueLayout.findViewById(R.id.day3).setOnClickListener(popupItemListener);
				overdueLayout.findViewById(R.id.week1).setOnClickListener(popupItemListener);
				overdueLayout.findViewById(R.id.month1).setOnClickListener(popupItemListener);
				overdueLayout.findViewById(R.id.month3).setOnClickListener(popupItemListener);
				overdueLayout.findViewById(R.id.month6).setOnClickListener(popupItemListener);

				popupWindow.setOutsideTouchable(true);

				// A background drawable is set together with outside touchability so that touches
				// outside the popup can dismiss it.
				popupWindow.setBackgroundDrawable(new BitmapDrawable());

				popupWindow.setTouchInterceptor(new TouchDismissListener(this));
			}

			if (!popupWindow.isShowing()) {
				popupWindow.showAsDropDown(v);
			} else {
				popupWindow.dismiss();
			}
		}
	}

	/**
	 * 显示期限弹出菜单的条目点击监听
	 */
	private OnClickListener popupItemListener = new ResultNumberClickListener(this);
	
	

	/**
	 * 用户信息的本地检查
	 * <p>
	 * 手机号码不能为空；
	 * </p>
	 * 
	 * @param checkType 检查类型（用户后续操作）。"getCode" 为获取验证码检查，其他为提交检查
	 *            
	 * @return 需要联网后台检查返回true，否则返回false。只有在获取验证码需要联网检查
	 */
	final boolean validateInputs(String checkType) {
		// Only a valid mobile with check type "getCode" returns true, and that branch leaves
		// inputValid untouched. Any other type goes on to the code check. For example, "" with a
		// valid mobile and an empty code sets inputValid to false and shows the empty-code toast,
		// because "" is not null.
		boolean isRemoteCheck = false;
		String mobile = mobileEdit.getText().toString();
		if (TextUtils.isEmpty(mobileEdit.getText().toString())) {
			ToastHelper.showShort("手机号码不能为空！");
			inputValid = false;
		} else if(!PhoneValidator.isValidMobile(mobile)){ //手机号码检查
			ToastHelper.showShort("手机号码不正确，请重新输入！");
			inputValid = false;
		} else if ("getCode".equals(checkType)) {
			isRemoteCheck = true; // 需要联网检查
		} else if (TextUtils.isEmpty(codeEdit.getText().toString())) {
			inputValid = false;
			if(checkType != null)
				ToastHelper.showShort("验证码不能为空！");
		} else {
			inputValid = true;
			DebugLog.log("本地手机检查通过");
		}
		return isRemoteCheck;
	}


	private void initViews() {
		inflater = LayoutInflater.from(this);
		deadlineLayout = (LinearLayout) findViewById(R.id.deadlineLayout);
		hintView = (TextView) findViewById(R.id.deadline);
		amountEdit = (EditText) findViewById(R.id.amountEdit);
		//获取到焦点，同时将光标定位到最后
		try{
			amountEdit.requestFocus();
			amountEdit.setSelection(amountEdit.getText().length());
		} catch (Exception e) {
			ErrorReporter.report(this, e);
		}
		// deadlineView and hintView both refer to the same R.id.deadline view.
		deadlineView = (TextView) findViewById(R.id.deadline);
		codeEdit = (EditText) findViewById(R.id.mobileCodeEdit);
		mobileEdit = (EditText) findViewById(R.id.mobileEdit);
		// A stored account hides the mobile and code inputs, which matches the logged-in
		// submission that sends neither field.
		if(TApplication.instance.getAccount() != null) {
			findViewById(R.id.accountLayout).setVisibility(View.GONE);
		}
	}
	
	private void bindListeners() {
		deadlineLayout.setOnClickListener(this);
		findViewById(R.id.backButton).setOnClickListener(this);
		findViewById(R.id.confirmButton).setOnClickListener(this);
		findViewById(R.id.clearButton).setOnClickListener(this);
		codeEdit.setOnFocusChangeListener(new FocusChangeListener(this));
		
		findViewById(R.id.getCodeButton).setOnClickListener(new GetCodeClickListener(this));
	}
	
	
	/**
	 * Each call starts a new countdown thread bound to this activity.
	 */
	private void startCountdown() {
		CalculatResultNextCountdownThread c = new CalculatResultNextCountdownThread(this);
		c.start();
	}
	
	/**
	 * Created when the activity is constructed, before onCreate, so it already exists when a
	 * countdown starts.
	 */
	Handler handler = new CalculatResultNextCountdownHandler(this);
	
	public void getMobiphoneCode(View v) {
		// A code is requested only while the button shows the "获取验证码" label; any other button text
		// makes the call do nothing.
		String buttonText = ((Button) findViewById(R.id.getCodeButton)).getText().toString();
		if ("获取验证码".equals(buttonText)) {
			boolean isRemoteCheck = validateInputs("getCode");
			if (isRemoteCheck) {
				// The countdown starts only when the request call reports success.
				boolean isRequestSuccess = VerificationCodeApi.requestUserCode(mobileEdit.getText().toString(), this);
				if (isRequestSuccess) {
					DebugLog.log("验证码已经获得，手机查看");
					startCountdown();
				}
			}
		}
	}
	
	private void submitApplication() throws UnsupportedEncodingException {
		// An empty check type runs the full local check, mobile first and then code, and always
		// sets inputValid before it is read below.
		validateInputs("");
		
		if (inputValid) {
			HttpRequester requester = new HttpRequester(this);
			requester.setParser(new StringEntityParser(this));
			requester.setCallback(new ApplyFailureCallback(this, requester));
			
			List<NameValuePair> postData = new ArrayList<NameValuePair>();
			// Fields are posted in this order: channel, mobile, mobileCode, loanDeadlines,
			// submitAmount, source. Every value is a string, taken from the views except the fixed
			// channel and source.
			NameValuePair channelNvp = new BasicNameValuePair("channel", "802001");// 键值对都以字符串存在。
			NameValuePair mobileNvp = new BasicNameValuePair("mobile", mobileEdit.getText().toString());
			NameValuePair mobileCodeNvp = new BasicNameValuePair("mobileCode",codeEdit.getText().toString());
			NameValuePair loanDeadlinesNvp = new BasicNameValuePair("loanDeadlines", deadlineView.getText().toString());
			NameValuePair submitAmountNvp = new BasicNameValuePair("submitAmount", amountEdit.getText().toString());
			NameValuePair sourceNvp = new BasicNameValuePair("source", "802001");
			postData.add(channelNvp);
			postData.add(mobileNvp);
			postData.add(mobileCodeNvp);
			postData.add(loanDeadlinesNvp);
			postData.add(submitAmountNvp);
			postData.add(sourceNvp);
			
			UrlEncodedFormEntity entity = new UrlEncodedFormEntity(postData, "utf-8");// 将参数封装到实体类中，以”utf-8“的格式编码，不进行编码会乱码。

			// This path has no account, so a fixed session id is sent.
			requester.setSessionId("hfdhfhdfhh");
			// The post is asynchronous; the parser and callback set above handle the response.
			requester.postEntityAsync("https://www.loans.example/api/quickloan/apply", entity);
			DebugLog.log("请求已经发出了！！！");
		}
	}

	private void submitLoggedInApplication() throws UnsupportedEncodingException {
		// Reached only when TApplication holds an account (see onClick), so getAccount() below is
		// not null. No local validation runs, and the amount and deadline are sent as typed.
		HttpRequester requester = new HttpRequester(this);
		requester.setParser(new TextEntityParser(this));
		requester.setCallback(new ApplyResultCallback(this, requester));
		
		// Same form as the anonymous request minus mobile and mobileCode; the account's session id
		// is sent instead.
		List<NameValuePair> postData = new ArrayList<NameValuePair>();
		NameValuePair channelNvp = new BasicNameValuePair("channel", "802001");// 键值对都以字符串存在。
		NameValuePair loanDeadlinesNvp = new BasicNameValuePair("loanDeadlines", deadlineView.getText().toString());
		NameValuePair submitAmountNvp = new BasicNameValuePair("submitAmount", amountEdit.getText().toString());
		NameValuePair sourceNvp = new BasicNameValuePair("source", "802001");
		
		postData.add(channelNvp);
		postData.add(loanDeadlinesNvp);
		postData.add(submitAmountNvp);
		postData.add(sourceNvp);
		
		UrlEncodedFormEntity entity = new UrlEncodedFormEntity(postData, "utf-8");// 将参数封装到实体类中，以”utf-8“的格式编码，不进行编码会乱码。

		requester.setSessionId(TApplication.instance.getAccount().getSessionId());
		requester.postEntityAsync("https://www.loans.example/api/quickloan/login/apply", entity);
		DebugLog.log("请求已经发出了！！！");
	}
	
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.calculate_result_next);
		
		initViews();
		bindListeners();
		loadIntentData();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		
			case R.id.backButton:
				finish();
				break;
				
			case R.id.deadlineLayout:
				showDeadlinePopup(deadlineLayout, R.layout.deadline);
				break;
				
			// An UnsupportedEncodingException from building the UTF-8 form entity is reported here
			// rather than thrown.
			case R.id.confirmButton:
				try {
					if (TApplication.instance.getAccount() == null) {
						submitApplication();
					} else {
						submitLoggedInApplication();
					}
				} catch (UnsupportedEncodingException e1) {
					ErrorReporter.report(this, e1);
				}
				break;
			// The amount text is left as it is: the field gets focus, the cursor moves to its end
			// and the soft keyboard is shown.
			case R.id.clearButton:
				try {
				    amountEdit.requestFocus();
					amountEdit.setSelection(amountEdit.getText().length());
					InputMethodManager inputManager =
			                 (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					inputManager.showSoftInput(amountEdit, 0);
				} catch (Exception e) {
					ErrorReporter.report(this, e);
				}
				break;
			default:
				break;
		}
	}
	
	@Override
	protected void onResume() {
		//获取到焦点，同时将光标定位到最后
		String numString = amountEdit.getText().toString();
		if(numString.length()>0){
			amountEdit.setSelection(numString.length());
		}
		super.onResume();
	}
}
