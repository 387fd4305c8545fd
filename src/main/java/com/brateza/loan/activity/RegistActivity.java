/*
 * Runs the registration screen, which collects a phone number, an SMS code, a password and its
 * confirmation, and checks each one locally, showing a toast for the first problem it finds.
 * Requesting a code checks the phone number, calls VerificationCodeApi, and on success shows the
 * countdown layout and starts RegistCountdownThread. The isGetVerifiCode flag links that step to
 * the register button, which refuses to act until a code request has succeeded. Registration
 * itself goes through a new HttpRequester whose callback is RegistResultHandler. The agreement and
 * confirm dialogs are built on first use and reused on later clicks.
 */
package com.brateza.loan.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.VerificationCodeApi;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.PhoneValidator;
import com.brateza.loan.util.ToastHelper;

public class RegistActivity extends BaseActivity  implements View.OnClickListener{

	/**
	 * These view fields are assigned in initViews and stay null until onCreate has run.
	 */
	private EditText phoneInput;
	private EditText codeInput;
	private EditText passwordInput;
	private EditText confirmPasswordInput;
	private TextView agreementLink;
	private Button agreeButton;
	private LinearLayout countLayout;

	/**
	 * Created on the first click on the agreement link and kept for every later click.
	 */
	Dialog agreementLinkDialog;
	private Dialog confirmDialog;
	private View confirmView;
	boolean canGetCode;// 判断是否可以获取验证码
	/**
	 * Set only by checkPhone: false when the phone number is empty or invalid, and on the
	 * non-"getCode" path true or false depending on whether the code field has text.
	 */
	private boolean validateTel = false;// 当前的输入手机号码是否有效
	/**
	 * Becomes true only when VerificationCodeApi.requestRegisterCode returns true, and false when
	 * it returns false; the register button checks it first.
	 */
	private boolean isGetVerifiCode = false;// 是否已经获取验证码

	private LayoutInflater inflater;

	/**
	 * Built when the field is initialised, with a reference to this activity.
	 */
	Handler handler = new RegistCountdownHandler(this);

	// 注册
	private void register(String phone, String verifiCode, String password,
			String confirmPassowrd) {
		// A fresh requester is made for each call, and the callback is set before register so the
		// response reaches RegistResultHandler.
		HttpRequester regist = new HttpRequester(this);
		regist.setCallback(new RegistResultHandler(this));
		regist.register(phone, verifiCode, password, confirmPassowrd);
		DebugLog.log(phone + "--" + verifiCode);
	}

	/**
	 * 验证手机号码和验证码是否合规
	 * 
	 * @param verifiCode
	 *            验证码，当验证码不为null时，验证验证码；当null时，不验证
	 * @return
	 */
	final boolean checkPhoneAndCode(String verifiCode) {
		// The phone number is checked before the code, and the code is checked only if the phone
		// passed, so at most one toast appears per call. Only whether verifiCode is null matters,
		// not its content: "" turns the empty-code check on and null turns it off.
		boolean b = true;
		if (TextUtils.isEmpty(phoneInput.getText().toString())) {
			ToastHelper.showLong("手机号码不能为空");
			b = false;
		} else if (!PhoneValidator.isMobile(phoneInput.getText().toString())) {
			ToastHelper.showLong("手机号码不正确！");
			b = false;
		}
		if (b) {
			if (verifiCode != null
					&& TextUtils.isEmpty(codeInput.getText().toString())) {
				ToastHelper.showLong("验证码不能为空");
				b = false;
			}
		}
		return b;
	}

	/**
	 * 密码格式是否合规 至少6位
	 * 
	 * @param password
	 *            密码
	 * @param confirmPassowrd
	 *            确认密码
	 * @return
	 */
	private boolean checkPassword(String password, String confirmPassowrd) {
		// Checks run in this order: empty, then length, then equality. For example
		// "12345"/"123456" fails on length, while "123456"/"123457" passes length and then fails
		// on equality.
		boolean b = true;
		if (TextUtils.isEmpty(password)
				|| TextUtils.isEmpty(confirmPassowrd)) {
			ToastHelper.showShort("您的输入为空");
			b = false;
		} else {
			if (password.length() < 6 || confirmPassowrd.length() < 6) {
				ToastHelper.showShort("密码长度不正确");
				b = false;
			} else {
				if (!password.equals(confirmPassowrd)) {
					ToastHelper.showShort("密码不一致");
					b = false;
				}
			}
		}
		return b;
	}

	private void initViews() {
		phoneInput = (EditText) findViewById(R.id.regist_phone_input);
		codeInput = (EditText) findViewById(R.id.regist_validatecode_input);
		passwordInput = (EditText) findViewById(R.id.regist_password_input);
		confirmPasswordInput = (EditText) findViewById(R.id.regist_cconfirm_password_input);
		countLayout = (LinearLayout) findViewById(R.id.regist_countdown_layout);
		agreementLink = (TextView) findViewById(R.id.regist_agreement_link);
		// Underlines the agreement link text through the TextView's paint flags.
		agreementLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		// The countdown stays hidden until a code request succeeds in requestCode.
		hideCountdown();
	}

	/**
	 * 验证手机号码，是否可以点击获取验证码
	 */
	private boolean checkPhone(String vcodeType) {
		// Returns true only when vcodeType is "getCode" and the phone is valid. Any other type can
		// only update validateTel and always returns false. With a null type an empty code sets
		// validateTel false without a toast.
		boolean canSend = false;
		if (TextUtils.isEmpty(phoneInput.getText().toString())) {
			validateTel = false;
			ToastHelper.showShort("手机号码不能为空！");
		} else if (!PhoneValidator.isMobile(phoneInput.getText().toString())) {
			ToastHelper.showShort("手机号码不正确，请重新输入！");
			validateTel = false;
		} else {
			if ("getCode".equals(vcodeType)) {
				canSend = true;
			} else {
				if (TextUtils.isEmpty(codeInput.getText().toString())) {
					if (vcodeType != null) {
						ToastHelper.showShort("验证码不能为空！");
					}
					validateTel = false;
				} else {
					validateTel = true;
				}
			}
		}
		return canSend;
	}

	/**
	 * 隐藏验证码后退倒计时框框
	 */
	private void hideCountdown() {
		countLayout.setVisibility(View.GONE);
	}

	/**
	 * 显示验证码后退倒计时框框
	 */
	private void showCountdown() {
		countLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * 绑定监听器
	 */
	private void bindListeners() {
		// The back, login-tab, register and agreement views all go to this activity's onClick; the
		// code field gets its own focus listener.
		findViewById(R.id.regist_back).setOnClickListener(this);
		findViewById(R.id.regist_tab_two).setOnClickListener(this);
		findViewById(R.id.regist_button).setOnClickListener(this);
		codeInput
				.setOnFocusChangeListener(new RegistFocusListener(this));
		agreementLink.setOnClickListener(this);
	}

	private void initInflater() {
		inflater = LayoutInflater.from(this);
	}

	/**
	 * 开启倒计时
	 */
	private void startCountdown() {
		// The countdown runs on a separate thread that is given this activity.
		Thread t = new RegistCountdownThread(this);
		t.start();
	}

	/**
	 * 获取验证码
	 */
	final void requestCode() {
		// The phone must pass checkPhone("getCode") before any request is sent; if the API call
		// returns false, isGetVerifiCode is reset so registration stays blocked.
		if (checkPhone("getCode")) {
			if (VerificationCodeApi.requestRegisterCode(phoneInput.getText().toString(), this)) {
				startCountdown();
				showCountdown();
				isGetVerifiCode = true;
			} else {
				isGetVerifiCode = false;
			}
		}
	}

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// The layout has to be set before initViews, because findViewById needs it. initInflater
		// runs before the dialogs so they can inflate their layouts.
		setContentView(R.layout.activity_regist);
		initInflater();
		initViews();
		bindListeners();
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.regist_tab_two:// 登录
			startActivity(new Intent(this, LoginActivity.class));
			this.finish();
			break;
		case R.id.regist_button:// 注册
			// A code must have been requested successfully on this screen; otherwise only the
			// toast below is shown.
			if (isGetVerifiCode) {
				// Passing "" rather than null makes checkPhoneAndCode also reject an empty code
				// field.
				if (checkPhoneAndCode("") && isGetVerifiCode) {
					String phone = phoneInput.getText().toString();
					String verifiCode = codeInput.getText().toString();
					String password = passwordInput.getText().toString();
					String confirmPasssord = confirmPasswordInput
							.getText().toString();
					Intent intent = new Intent(this,
							RegisteNextActivity.class);
					// Passwords are validated last, and register is called only when the phone,
					// the code and both passwords pass.
					if (checkPassword(password, confirmPasssord)) {
						register(phone, verifiCode, password,
								confirmPasssord);
					}
				}
			} else {
				ToastHelper.showShort("请先获取短信验证码");
			}
			break;
		case R.id.regist_agreement_link:// 服务协议
			// The agreement HTML is inflated and parsed only once; later clicks just show the same
			// dialog again.
			if (agreementLinkDialog == null) {
				agreementLinkDialog = new Dialog(this,
						R.style.menu_dialog);
				@SuppressLint("InflateParams")
				View login = inflater.inflate(R.layout.agreement_link, null);
				((TextView)login.findViewById(R.id.agreement_tv)).setText(Html.fromHtml("<p>示例信贷（www.demo-loan.example）提醒您：在使用网站的各项服务前，请务必仔细阅读并理解本协议。</p><h3>一．总则</h3><p>1.1 同意遵守本协议及所有网站规则后方可成为示例信贷用户。一旦注册成功，您与本网站之间自动形成协议关系，须受本协议及所有网站规则的约束。</p><p>1.2 本协议根据示例信贷运营情况随时更新，示例信贷不承担通知义务，请您在使用时密切关注。</p><p>1.3 您一旦使用示例信贷的服务，即视为您已了解并完全同意本服务条款各项内容，包括示例信贷对服务条款随时做的任何修改。</p><h4>二．账户管理</h4><p>2.1 您注册的账号如果出现以下情况，示例信贷将有权禁止您在本网站的一切活动。</p><p>——以党和国家领导人的真实姓名或音近名称注册；</p><p>——以国家机构或其他机构的名称注册；</p><p>——以示例信贷、示例信贷产品、示例信贷网站、示例信贷版块等相关或相近名称注册；</p><p>——以含有恶意人身攻击或淫秽字眼的名称注册；</p><p>——以“版主”、“超级版主”、“管理员”等名称注册；</p><p>——以机器手段批量注册。</p><p>2.3 用户不应将其账号、密码转让、出售或出借予他人使用，如果示例信贷发现使用者并非账号注册者本人，示例信贷有权停止继续服务。如用户发现其账号遭他人非法使用，应立即通知示例信贷官方人员。因黑客行为或用户违反本协议规定导致账号、密码遭他人非法使用的，由用户本人承担因此导致的损失和一切法律责任，示例信贷不承担任何责任。</p><h4>三．使用规则</h4><p>3.1 欢迎您随时进入示例信贷参与咨询和讨论，但如果您在本网站发布、转载、传送含有任何下列内容的信息，示例信贷将有权自行处理：</p><p>（1）煽动抗拒、破坏宪法和法律、行政法规实施的；</p><p>（2）煽动颠覆国家政权，推翻社会主义制度的；</p><p>（3）煽动分裂国家、破坏国家统一的；</p><p>（4）煽动民族仇恨、民族歧视，破坏民族团结的；</p><p>（5）捏造或者歪曲事实，散布谣言，扰乱社会秩序的；</p><p>（6）宣扬封建迷信、淫秽、色情、赌博、暴力、凶杀、恐怖、教唆犯罪的；</p><p>（7）公然侮辱他人或者捏造事实诽谤他人的，或者进行其他恶意攻击的；</p><p>（8）损害国家机关信誉的；</p><p>（9）其他违反宪法和法律行政法规的；</p><p>（10）在未经示例信贷授权的情况下进行商业广告行为的。</p><p>（11）未经授权，披露其他任何第三方的信息；</p><p>（12）含有法律、行政法规禁止的其他内容的。</p><p>3．2　用户违反本协议或相关的服务条款的规定，导致或产生的任何第三方主张的任何索赔、要求或损失，包括合理的律师费，您同意赔偿示例信贷与合作公司、关联公司，并使之免受损害。对此，示例信贷有权视用户的行为性质，采取包括但不限于删除用户发布信息内容、暂停使用许可、终止服务、限制使用、回收示例信贷账号、追究法律责任等措施。对恶意注册示例信贷账号或利用示例信贷账号进行违法活动、捣乱、骚扰、欺骗、其他用户以及其他违反本协议的行为，示例信贷有权回收其账号。同时，示例信贷会视司法部门的要求，协助调查。</p><p>3．3　用户不得对本服务任何部分或本服务之使用或获得，进行复制、拷贝、出售、转售或用于任何其它商业目的。</p><p>3．4　用户须对自己在使用示例信贷服务过程中的行为承担法律责任。用户承担法律责任的形式包括但不限于：对受侵害者进行赔偿，以及在示例信贷首先承担了因用户行为导致的行政处罚或侵权损害赔偿责任后，用户应给予示例信贷等额的赔偿。</p><h4>四．隐私保护</h4><p>4.1 示例信贷上的内容，包括信贷产品的内容（包括但不限于金融单位名称、联系人、联系信息、产品的描述和说明、相关图片、相关贷款收费说明等）的信息均由用户在线提交或者用户授权示例信贷工作人员提交发布，相关用户依法应对其提供的任何信息承担全部责任，示例信贷对此等信息的准确性、完整性、合法性或真实性均不承担任何责任。此外，示例信贷对其他用户任何使用或提供本网站信息的商业活动及其风险不承担任何责任。</p><p>4.2 为了向您提供更好的用户服务，请您在注册时及时、详尽、准确地提供个人资料，并不断更新补充。如果因注册信息不真实出现任何问题，由您自行承担相应的后果。</p><p>4.3 用户理解，为申请获得示例信贷服务，您应向我们提供您的个人信息，为向您提供服务之目的，我们须向第三方透露您的个人信息。您特此向我们授权，为提供服务之目的，我们有权使用您的个人信息、您申请服务时提供相关信息和您在使用服务时储存在示例信贷的非公开内容（以下简称“个人资料”）。 示例信贷非常重视对您个人隐私的保护，承诺为提供服务之目的外，不对外公开或向第三方提供用户的注册信息和在本网站的相关使用情况。</p><p>但以下几种特殊情况除外：</p><p>（1）得到了您的授权许可；</p><p>（2）只有透露您的个人资料，才能提供您所要求的产品和服务；</p><p>（3）根据有关的法律法规要求；</p><p>（4）按照相关政府主管部门的要求；</p><p>（5）为维护示例信贷的合法权益。</p><p>（6）为维护公共安全；</p><p>（7）符合其他合法要求。</p><p>此外，为了配合政府或法律的合法要求、传票或指令，为了保护示例信贷的系统和用户，或者为了确保示例信贷业务和系统的完整与操作，我们可获取和披露其认为必要或恰当的任何信息，包括但不限于用户的个人信息、IP地址和流量信息、使用历史以及发布内容。</p><h4>五、版权说明</h4><p>5.1 示例信贷LOGO标识、网站产品设计及编排方式等版权均属本网站享有，未经本网站许可，不得任意复制转载。</p><p>5.2 您在示例信贷发布的任何原创内容，请自行在发布内容中标注“原创”或“未经同意不得转载”等说明，如您在示例信贷发布的任何原创内容，出现被他人私自转载等情况，示例信贷不承担责任。</p><p>5.3 您须承诺在示例信贷发表的所有信息均享有合法版权或已经得到版权拥有人的授权，不得侵害他人合法权利。一旦权利人提出异议并提供书面通知和有效的证明资料后，示例信贷有权立即删除该信息。如因违反本条规定造成实质侵权的，将由用户个人承担相关法律责任和赔偿费用。</p><p>5.4 本网站所有内容仅代表作者自己的立场和观点，并不代表示例信贷立场。</p><p>5.5 恶意转载、镜像、采集本网站内容的，示例信贷将保留对其提出法律诉讼的权利。</p><h4>六、免责声明</h4><p>除上述内容所涉及条款外，出现以下情况时示例信贷将不承担任何责任：</p><p>6.1 因不可抗力或示例信贷不能控制的原因（含系统升级和维护）而造成的网络服务中断、数据丢失 或其他缺陷。但示例信贷承诺将竭尽所能减少因此而给您带来的损失和影响。</p><p>6.2 您在示例信贷发布对信贷经理、单位及其他个人等的投诉信息，并由此产生争议和纠纷的。</p><p>6.3 您在示例信贷发布个人或他人真实信息，并由此产生纠纷和伤害的。</p><p>6.4 您使用出现在示例信贷的外部链接、QQ群号、QQ等信息，参加其他用户个人组织的活动或与其他用户进行个人交易并由此发生纠纷和其他伤害的。</p><p>6.5 您在示例信贷发布的除前述范围以外的其它信息，并由此产生纠纷和伤害的。</p><h4>七、附则</h4><p>7.1 本协议的订立、执行和解释及争议的解决均应适用中华人民共和国法律。</p><p>7.2 本协议解释权及修订权归示例信贷所有。</p><p>7.3 如果您还有其他疑问，请拨打示例信贷全国免费客服热线。</p>"));
				// The agree button in the dialog is wired to RegistDialogDismissListener, which is
				// given this activity.
				agreeButton = (Button) login
						.findViewById(R.id.agreement_agree_button);
				agreeButton.setOnClickListener(new RegistDialogDismissListener(this));
				agreementLinkDialog.setContentView(login);
			}
			agreementLinkDialog.show();
			break;
		case R.id.regist_back:
			// Finishes this screen and then asks TApplication to finish its tracked activities.
			this.finish();
			TApplication.finishActivities();
			break;

		default:
			break;
		}
	}

	protected void showConfirmDialog() {
		// The dialog and its view are created once; setContentView runs on every call with that
		// same view before the dialog is shown.
		if (confirmDialog == null) {
			confirmDialog = new Dialog(this, R.style.menu_dialog);
			confirmView = inflater.inflate(R.layout.dialog_confirm, null);
			confirmView.findViewById(R.id.dialog_regist_cancel_button)
			.setOnClickListener(new RegistTabThreeClickListener(this));
			confirmView.findViewById(R.id.dialog_regist_confirm_button)
					.setOnClickListener(new RegistTabOneClickListener(this));
		}
		confirmDialog.setContentView(confirmView);
		confirmDialog.show();
	}

	/**
	 * 获取验证码
	 * 
	 */
	public void getMobiphoneCode(View view) {
		// Acts only while the button label is exactly "获取验证码"; with any other label the click does
		// nothing.
		String buttonText = ((Button) findViewById(R.id.signup_validatecode_button))
				.getText().toString();
		if ("获取验证码".equals(buttonText)) {
			// canGetCode is cleared just before the check below, so the mobile check is sent
			// whenever the phone number passes checkPhone("getCode").
			canGetCode = false;
			if (checkPhone("getCode")) {
				if (!canGetCode) {
					String mobile = phoneInput.getText().toString();
					HttpRequester requester = new HttpRequester(this);
					// The result of the server-side mobile check is delivered to
					// RegistPhoneCheckHandler, which is given this activity.
					requester.setCallback(new RegistPhoneCheckHandler(this));
					requester.checkMobile(mobile);
				}
			}
		}
	}
}
