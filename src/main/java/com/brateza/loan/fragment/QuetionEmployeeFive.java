/*
 * Shows the last page, step 6 of 6, of the employee questionnaire, which asks about a vehicle and
 * then about a work period. Every button click goes to onClick, which updates selectedKind, mode
 * and valid to match the button pressed and swaps panels through ExclusiveViewSwitcher. On next,
 * it checks the fields the chosen branch needs, stores a PaymentTerm on the shared loanOffer,
 * calls LoanCalculator.calculateLoanLimit and opens CalculatorEmployeeResult with the result. Back
 * resets the page first, and only a second back in a row moves the pager to item 4.
 */
package com.brateza.loan.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brateza.loan.R;
import com.brateza.loan.activity.CalculatorEmployeeResult;
import com.brateza.loan.activity.QuetionEmployeeActivity;
import com.brateza.loan.model2.LoanCalculator;
import com.brateza.loan.model2.PaymentTerm;
import com.brateza.loan.util.ButtonGroupHighlighter;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ExclusiveViewSwitcher;
import com.brateza.loan.util.ToastHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 第five个界面
 * 
 * 
 */
public class QuetionEmployeeFive extends Fragment implements View.OnClickListener, View.OnTouchListener {

	private Button vehicleNoneButton;
	private Button localCarButton;
	private Button remoteCarButton;
	private ButtonGroupHighlighter vehicleGroup;
	private EditText periodInput;
	private EditText companyInput;
	private EditText amountInput;
	private LinearLayout panelVehicleNone;
	private LinearLayout panelLocalCar;
	private LinearLayout panelRemoteCar;
	private LinearLayout panelPeriod;
	private Button workYesButton;
	private Button workNoButton;
	private Button workDetailButton;
	private Button periodUnderSixButton;
	private Button periodOverSixButton;
	private Button periodTwelveButton;
	private Button localDescButton;
	private Button remoteDescButton;
	private Button periodDescButton;
	private View rootView;
	private ExclusiveViewSwitcher panelGroup;
	/**
	 * True only when the current choices can be submitted. Next shows a toast while it is false.
	 */
	private boolean valid;
	private PaymentTerm paymentTerm;
	/**
	 * Chooses the branch in computeAmount: 1 after the yes button, 0 for no vehicle, 2 for the no
	 * button.
	 */
	private int mode;
	/**
	 * Decides which fields next checks: kind 1 needs none, kind 2 needs the company name, kind 3
	 * needs both period and amount.
	 */
	private int selectedKind;
	/**
	 * True right after a back click. It makes the following back click leave the page instead of
	 * resetting it again.
	 */
	private boolean shownOnce = false;
	private TextView totalTextView;
	private TextView currentTextView;
	/**
	 * 点击返回按钮后置为 true，此时不清除 {@link #shownOnce} 标记
	 */
	private boolean navigating = false;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.quetionemployee_five, null);
		rootView = view;
		findViews();

		initModels();

		bindListeners();
		// Starts on "no vehicle", which sets valid, kind 1 and mode 0. It runs after initModels
		// and bindListeners, because onClick uses vehicleGroup and panelGroup.
		onClick(view.findViewById(R.id.g_vehicle_none));
		DebugLog.log("f5");
		return view;
	}

	private void findViews() {
		vehicleNoneButton = (Button) rootView.findViewById(R.id.g_vehicle_none);
		localCarButton = (Button) rootView.findViewById(R.id.g_local_car);
		remoteCarButton = (Button) rootView.findViewById(R.id.g_remote_car);

		periodInput = (EditText) rootView.findViewById(R.id.etFivePeriodNumber);
		companyInput = (EditText) rootView.findViewById(R.id.etFiveCompanyName);
		amountInput = (EditText) rootView.findViewById(R.id.etFiveInputValue);

		panelVehicleNone = (LinearLayout) rootView.findViewById(R.id.panelVehicleNone);
		panelLocalCar = (LinearLayout) rootView.findViewById(R.id.panelLocalCar);
		panelRemoteCar = (LinearLayout) rootView.findViewById(R.id.panelRemoteCar);
		panelPeriod = (LinearLayout) rootView.findViewById(R.id.panelPeriod);

		workYesButton = (Button) rootView.findViewById(R.id.g_employee_five_open_yes);
		workNoButton = (Button) rootView.findViewById(R.id.g_employee_five_open_no);
		workDetailButton = (Button) rootView.findViewById(R.id.g_employee_five_open);

		periodUnderSixButton = (Button) rootView.findViewById(R.id.g_employee_five_industry_under_six);
		periodOverSixButton = (Button) rootView.findViewById(R.id.g_employee_five_industry_over_six);
		periodTwelveButton = (Button) rootView.findViewById(R.id.g_employee_five_industry_twelve);

		localDescButton = (Button) rootView.findViewById(R.id.btnLocalCar);
		remoteDescButton = (Button) rootView.findViewById(R.id.btnRemoteCar);
		periodDescButton = (Button) rootView.findViewById(R.id.btnPeriod);

		totalTextView = (TextView) rootView.findViewById(R.id.total_step);
		currentTextView = (TextView) rootView.findViewById(R.id.current_step);
		totalTextView.setText(6 + "");
		currentTextView.setText(6 + "");

		QuetionEmployeeActivity activity = (QuetionEmployeeActivity) getActivity();
		// Registers the key handler under index 5. The host must be a QuetionEmployeeActivity, or
		// the cast throws.
		activity.registerKeyHandler(new EmployeeFiveKeyListener(this), 5);
	}

	/**
	 * 重置界面上的数据，即清空是控件上的绑定的数据模型数据
	 */
	final void resetPage() {
		vehicleGroup.resetAll();
		panelGroup.showOnly(0);
		workDetailButton.setVisibility(View.INVISIBLE);
		rootView.findViewById(R.id.panelOpenYesNo).setVisibility(View.VISIBLE);
		rootView.findViewById(R.id.panelOpenPeriod).setVisibility(View.GONE);
		// A new PaymentTerm replaces the one on loanOffer, so any earlier label and months are
		// dropped.
		paymentTerm = new PaymentTerm();
		QuetionEmployeeActivity.loanOffer.setPaymentTerm(paymentTerm);
		// On the first back (shownOnce false), this only clears the page and sets kind 1 with
		// valid false. A second back with no other click in between finds shownOnce true and moves
		// the pager to item 4.
		if (shownOnce) {
			QuetionEmployeeActivity.viewPager.setCurrentItem(4);
		} else {
			valid = false;
			selectedKind = 1;
		}
		shownOnce = true;
	}

	private void clearSelection() {
	}

	private void initModels() {
		paymentTerm = new PaymentTerm();
		List<View> buttons = new ArrayList<View>();
		buttons.add(vehicleNoneButton);
		buttons.add(localCarButton);
		buttons.add(remoteCarButton);
		vehicleGroup = new ButtonGroupHighlighter(buttons);

		// The indices passed to showOnly follow this order: 0 panelVehicleNone, 1 panelLocalCar, 2
		// panelRemoteCar, 3 panelPeriod.
		List<View> panels = new ArrayList<View>();
		panels.add(panelVehicleNone);
		panels.add(panelLocalCar);
		panels.add(panelRemoteCar);
		panels.add(panelPeriod);
		panelGroup = new ExclusiveViewSwitcher(panels);
	}

	private void bindListeners() {
		rootView.findViewById(R.id.button_back).setOnClickListener(this);
		rootView.findViewById(R.id.button_next).setOnClickListener(this);

		vehicleNoneButton.setOnClickListener(this);
		localCarButton.setOnClickListener(this);
		remoteCarButton.setOnClickListener(this);
		workYesButton.setOnClickListener(this);
		workNoButton.setOnClickListener(this);
		periodUnderSixButton.setOnClickListener(this);
		periodOverSixButton.setOnClickListener(this);
		periodTwelveButton.setOnClickListener(this);
	}

	/**
	 * Only mode 1 reads the amount field: "5" gives 5 * 1000 = 5000, and every other mode gives 0.
	 * parseInt throws if the text is not a whole number.
	 */
	private int computeAmount() {
		switch (mode) {
		case 1:
			return Integer.parseInt(amountInput.getText().toString()) * 1000;
		default:
			return 0;
		}
	}

	@Override
	public void onClick(View v) {
		navigating = false; // 去除表明“正在下一页”的标记
		switch (v.getId()) {

		case R.id.g_vehicle_none:
			selectedKind = 1;
			clearSelection();
			valid = true;
			vehicleGroup.highlight(0);
			panelGroup.showOnly(0);
			mode = 0;
			break;
		// Both car buttons only set the label texts, the highlight and the panel, and clear valid.
		// They leave selectedKind and mode as they were, so a work answer must follow before next
		// is accepted.
		case R.id.g_local_car:
			localDescButton.setText("本地\n有车");
			remoteDescButton.setText("本地\n有车");
			valid = false;
			vehicleGroup.highlight(1);
			panelGroup.showOnly(1);
			break;
		case R.id.g_remote_car:
			localDescButton.setText("异地\n有车");
			remoteDescButton.setText("异地\n有车");
			vehicleGroup.highlight(2);
			panelGroup.showOnly(1);
			valid = false;
			break;
		// Yes swaps the yes/no panel for the period panel and sets mode 1, but the page stays
		// invalid until a period button is clicked.
		case R.id.g_employee_five_open_yes:
			workDetailButton.setVisibility(View.VISIBLE);
			rootView.findViewById(R.id.panelOpenYesNo).setVisibility(View.GONE);
			rootView.findViewById(R.id.panelOpenPeriod).setVisibility(View.VISIBLE);
			mode = 1;
			valid = false;
			break;
		// No needs only the company name and shows panel 3. Mode 2 makes computeAmount return 0.
		case R.id.g_employee_five_open_no:
			selectedKind = 2;
			clearSelection();
			valid = true;
			mode = 2;
			panelGroup.showOnly(3);
			break;
		// The three period buttons all set kind 3 and show panel 2; only the twelve-month button
		// sets a non-empty label.
		case R.id.g_employee_five_industry_under_six:
			periodDescButton.setText("未满\n六个月");
			selectedKind = 3;
			clearSelection();
			paymentTerm.setLabel("");
			valid = true;
			panelGroup.showOnly(2);
			break;
		case R.id.g_employee_five_industry_over_six:
			periodDescButton.setText("已满\n六个月");
			valid = true;
			selectedKind = 3;
			clearSelection();
			paymentTerm.setLabel("");
			panelGroup.showOnly(2);
			break;
		case R.id.g_employee_five_industry_twelve:
			periodDescButton.setText("已满\n十二个月");
			valid = true;
			selectedKind = 3;
			clearSelection();
			paymentTerm.setLabel("供满12个月");
			panelGroup.showOnly(2);
			break;
		// navigating is set after resetPage, so the check at the end of onClick keeps shownOnce
		// true.
		case R.id.button_back:
			this.resetPage();
			navigating = true;
			break;
		case R.id.button_next:
			// Example: with kind 3 and mode 1, period "6" and amount "5" pass the check, and
			// setMonths receives 5000 before the loan limit is calculated from loanOffer.
			if (valid) {
				String company = companyInput.getText().toString();
				String period = periodInput.getText().toString();
				String value = amountInput.getText().toString();
				if (selectedKind == 1) {
				} else if (selectedKind == 2) {
					if (TextUtils.isEmpty(company)) {
						ToastHelper.showShort("请完善您提供的信息");
						return;
					}
				} else if (selectedKind == 3) {
					if (TextUtils.isEmpty(period) || TextUtils.isEmpty(value)) {
						ToastHelper.showShort("请完善您提供的信息");
						return;
					}
				}
				paymentTerm.setMonths(this.computeAmount());
				QuetionEmployeeActivity.loanOffer.setPaymentTerm(paymentTerm);
				int res = LoanCalculator.calculateLoanLimit(QuetionEmployeeActivity.loanOffer);
				Intent intent = new Intent(getActivity(), CalculatorEmployeeResult.class);
				intent.putExtra("result", res);
				this.getActivity().startActivity(intent);
			} else {
				ToastHelper.showShort("请完善您提供的信息");
			}
			break;
		}
		// Any click other than back clears shownOnce, so a back press after it resets the page
		// again instead of leaving.
		if (!navigating)
			shownOnce = false;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Returns false, so every touch stays unconsumed and normal click handling still runs.
	 */
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			v.getId();
		}
		if (event.getAction() == MotionEvent.ACTION_UP) {
			v.getId();
		}
		return false;
	}
}
