/*
 * Product detail and loan calculator screen. onCreate binds views, then reads the product, the
 * amount (in units of 10000) and the term from the Intent. When a product is present, it requests
 * the product detail asynchronously for ProductDetailsResultHandler. calculateLoan and showProduct
 * read loanAmount, loanTerm and product, so those must be set first. showProduct also shows the
 * results of calculateLoan. Tapping the term row opens a lazily built dialog of six options that
 * use TermSelectListener and ProductTabTouchListener. updateCalculation recomputes the figures
 * from the typed amount. The apply button passes the values shown on screen to ApplyLoanActivity.
 */
package com.brateza.loan.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.brateza.loan.R;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ProductParser;
import com.brateza.loan.model.Product;
import com.brateza.loan.util.DebugLog;

import java.text.DecimalFormat;

public class ProductDetailsActivity extends BaseActivity implements View.OnClickListener,View.OnTouchListener{
  
	Button applyButton;
	AlertDialog dialog;
  private Context context;
  private LinearLayout backLayout;
  private LinearLayout dialogContent;
  private LinearLayout termLayout;
  private EditText amountInput;
  /**
   * Formats with at least one decimal digit, for example 12.34 becomes "12.3".
   */
  DecimalFormat oneDecimalFormat=new DecimalFormat("###.0");
  /**
   * Has no required integer digit, so 0.5 formats as ".50" and 1234.5 as "1234.50".
   */
  private DecimalFormat twoDecimalFormat =new DecimalFormat(".00");
  private View.OnTouchListener optionTouchListener=new ProductTabTouchListener(this);
  View.OnClickListener optionClickListener=new TermSelectListener(this);
  /**
   * Holds the six term options from the dialog, filled by bindOptionViews in the order that
   * getOptionIndex uses.
   */
  LinearLayout[] termOptions=new LinearLayout[6];
  /**
   * Maps an option view to its slot 1 to 5. im_option_zero and any other id return 0, so 0 means
   * either the first option or an unknown view.
   */
  int getOptionIndex(View target){
	  switch (target.getId()) {
	case R.id.im_option_first:
		return 1;
	case R.id.im_option_second:
		return 2;
	case R.id.im_option_third:
		return 3;
	case R.id.im_option_fourth:
		return 4;
	case R.id.im_option_fifth:
		return 5;
	} 
	return 0;
  }
  
  TextView monthView;
  
  Product product;

/**
 * Looks the product up by serial number; no session id is set on this request.
 */
private void loadProductDetail() {
	HttpRequester requester = new HttpRequester(this);
	requester.setEntityParser(new ProductParser());
	requester.setResultHandler(new ProductDetailsResultHandler(this));
	requester.getAsync(String.format("https://www.loan-app.example/api/product/detail/%s",product.getSerialNo()+""));
}
  
  /**
   * The month text must parse as a number or this throws. An empty amount only shows a toast and
   * leaves the figures unchanged. The amount is in units of 10000, for example rate 0.01, months
   * 12 and amount 5: principal 50000, interest 6000, monthly 4666.67. monthlyRate comes from
   * calculateLoan and stays 0 until that runs. A month of 0 divides a double by zero and gives
   * infinity, not an exception.
   */
  void updateCalculation(String month){
	  monthView.setText(month);
	  
	  double months=Double.parseDouble(month);
	  
	  if(TextUtils.isEmpty(amountInput.getText().toString().trim())){
		  Toast.makeText(context, "请输入具体的贷款金额", Toast.LENGTH_SHORT).show(); 
	  }else {
		  double total=monthlyRate*months*Double.parseDouble(amountInput.getText().toString().trim())*10000;
		  double m=(Double.parseDouble(amountInput.getText().toString().trim())*10000+total)/months;
		  ((TextView)findViewById(R.id.pd_loan_monthly)).setText(""+twoDecimalFormat.format(m));
		  
		  // Zero is written literally because ".00" would format it as ".00".
		  if(total==0){
			  ((TextView)findViewById(R.id.pd_input_rate)).setText("0.00");
		  }else {
			  ((TextView)findViewById(R.id.pd_input_rate)).setText(""+twoDecimalFormat.format(total));
		  }
	  } 
  }
  /**
   * Splits on '&' and numbers each piece on its own line, for example "a&b" becomes "1.a\n2.b\n".
   * Trailing empty pieces are dropped by split, an empty string gives "1.\n", and null throws.
   */
  private String formatNumberedList(String content){
	  String[] parts=content.split("&");
	  StringBuffer s=new StringBuffer();
	  for(int i=0;i<parts.length;i++){
		  s=s.append((i+1)+"."+parts[i]+"\n");
		 }
	  return s.toString();
	  
  }
  private int loanTerm;
  private int loanAmount;
  /**
   * A missing product skips the request and leaves term and amount at 0. Otherwise the amount is
   * scaled to units, for example loan_money 5 becomes 50000.
   */
  private void loadIntentData(){
	Intent intent=  this.getIntent();
	  
	this.product=(Product)  intent.getSerializableExtra("product");
	if(product!=null){
		loanTerm=intent.getIntExtra("loan_time", 0);
		loanAmount=intent.getIntExtra("loan_money", 0)*10000;
	
		this.loadProductDetail();
	}
  }

  private double totalInterest;
  private double monthlyRate;
  private double monthlyPayment;
  /**
   * Converts the percent rate to a fraction and charges simple interest per month. For example,
   * rate 1.5, amount 50000 and term 12 give interest 9000 and a payment of 4750. A term of 0 gives
   * an infinite or NaN payment, since this is double division.
   */
  final void calculateLoan(){
	  monthlyRate=this.product.getMonthlyRate()/100.0;
	  totalInterest=monthlyRate*loanAmount*loanTerm;
	  monthlyPayment=(loanAmount+totalInterest)/loanTerm;
	  
	  DebugLog.log("rate:"+monthlyRate+",money:"+loanAmount);
  }
  private void bindViews(){
	  applyButton=(Button)this.findViewById(R.id.product_apply_loan);
	  backLayout=(LinearLayout)this.findViewById(R.id.pd_top_back);
	  termLayout=(LinearLayout)this.findViewById(R.id.layout_await);
	  monthView=(TextView)this.findViewById(R.id.middleText);
	  amountInput=(EditText)this.findViewById(R.id.tv_loan_base);
	  
  }
 
  /**
   * Must run after calculateLoan, because it shows monthlyPayment and totalInterest.
   */
  final void showProduct(){
	  ((TextView)this.findViewById(R.id.tv_loan_base)).setText(String.valueOf(product.getLimitMax()));
	  // Shows the stub image while loading, for an empty URI and on failure, caches in memory and
	  // on disk, and rounds corners with radius 20.
	  DisplayImageOptions options=new DisplayImageOptions.Builder()
		.showImageOnLoading(R.drawable.ic_stub)
		.showImageForEmptyUri(R.drawable.ic_stub)
		.showImageOnFail(R.drawable.ic_stub)
		.cacheInMemory(true)
		.cacheOnDisk(true)
		.considerExifParams(true)
		.displayer(new RoundedBitmapDisplayer(20))
		.build();
	  ImageLoader.getInstance().displayImage("https://www.loan-app.example/store/"+product.getIcon(), (ImageView)findViewById(R.id.pd_image_icon),options, null);
	 
	  ((TextView)this.findViewById(R.id.pd_loan_monthly)).setText(twoDecimalFormat.format(this.monthlyPayment));
	  ((TextView)this.findViewById(R.id.pd_product_title)).setText(product.getTitle());
	  ((TextView)this.findViewById(R.id.pd_product_content)).setText(product.getImageUrl());
	  String summary=this.formatNumberedList(product.getSummary());
	  String detail=this.formatNumberedList(product.getDetail());
	  ((TextView)this.findViewById(R.id.pd_product_summary)).setText(summary);
	  ((TextView)this.findViewById(R.id.pd_product_detail)).setText(detail);
	  ((TextView)this.findViewById(R.id.pd_input_month)).setText(String.valueOf(product.getPledgeType()));
	  ((TextView)this.findViewById(R.id.pd_year_rate)).setText(String.valueOf(product.getMakeLoansTime()));
	  if(this.totalInterest==0){
		  ((TextView)this.findViewById(R.id.pd_input_rate)).setText("0.00");
	  }
	  else {
		  ((TextView)this.findViewById(R.id.pd_input_rate)).setText(twoDecimalFormat.format(this.totalInterest));
	  }
	  // Integer division turns the stored units back into ten-thousands, for example 55000 shows
	  // "5".
	  amountInput.setText(""+loanAmount/10000);
	  monthView.setText(loanTerm+"");
  }
	/**
	 * The activity handles all of these clicks itself. Its onTouch returns false, so touches on
	 * the button and the back row still reach onClick.
	 */
	private void bindListeners(){
		
	
		this.applyButton.setOnTouchListener(this);
		this.applyButton.setOnClickListener(this);
		this.backLayout.setOnTouchListener(this);
		this.backLayout.setOnClickListener(this);
		this.termLayout.setOnClickListener(this);
		this.amountInput.setOnClickListener(this);
	}
	/**
	 * Needs dialogContent inflated, so it is called only from showOptionDialog, the first time
	 * only.
	 */
	private void bindOptionViews(){
		termOptions[0]=(LinearLayout) dialogContent.findViewById(R.id.im_option_zero);
		termOptions[1]=(LinearLayout) dialogContent.findViewById(R.id.im_option_first);
		termOptions[2]=(LinearLayout) dialogContent.findViewById(R.id.im_option_second);
		termOptions[3]=(LinearLayout) dialogContent.findViewById(R.id.im_option_third);
		termOptions[4]=(LinearLayout) dialogContent.findViewById(R.id.im_option_fourth);
		termOptions[5]=(LinearLayout) dialogContent.findViewById(R.id.im_option_fifth);
		for(int i=0;i<termOptions.length;i++){
			this.termOptions[i].setOnClickListener(optionClickListener);
			this.termOptions[i].setOnTouchListener(optionTouchListener);
		}
	}
	/**
	 * Builds the dialog once and reuses it with the same option listeners. It is shown before its
	 * window content is replaced, because AlertDialog installs its own layout when first shown.
	 */
	private void showOptionDialog(){
		if (dialog == null)
		{
			dialog = new AlertDialog.Builder(ProductDetailsActivity.this).create();
			
			dialog.show();
			Window win = dialog.getWindow();
			dialogContent = (LinearLayout)View.inflate(this, R.layout.product_dialog_alert, null);
			win.setContentView(dialogContent);
			
			bindOptionViews();
		}
		dialog.show();
	}
 @Override
 public void onClick(View v) {
	 Intent i;
	 switch (v.getId()) {
	case R.id.pd_top_back:
		this.finish();
		break;
	case R.id.layout_await:// 月份选择
		this.showOptionDialog();
		break;
	case R.id.tv_loan_base:
		// Focuses the amount field, moves the cursor to the end and opens the soft keyboard.
		this.amountInput.setFocusable(true);
		this.amountInput.requestFocus();
		this.amountInput.setSelection(this.amountInput.getText().length());
		InputMethodManager manager=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		manager.showSoftInput(amountInput, 0);
		break;
	case R.id.product_apply_loan://提交
		// Forwards the texts currently on screen, not the computed fields, so the next screen
		// receives exactly what the user sees.
		i = new Intent(context, ApplyLoanActivity.class);
		i.putExtra("loan_money",((TextView)this.findViewById(R.id.tv_loan_base)).getText().toString());
		i.putExtra("loan_rate", ((TextView)this.findViewById(R.id.pd_input_rate)).getText().toString());
		i.putExtra("loan_month", ((TextView)this.findViewById(R.id.middleText)).getText().toString());
		i.putExtra("month_pay", ((TextView)this.findViewById(R.id.pd_loan_monthly)).getText().toString());
		i.putExtra("product_dto",product);
		context.startActivity(i);
		break;
		
	default:
		break;
	}
 }

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	super.setContentView(R.layout.product_details_page);
	context = this;

	this.bindViews();
	this.loadIntentData();
	this.bindListeners();
	

}

/**
 * Moves the cursor to the end of any non-empty amount when the screen returns to the front.
 */
@Override
protected void onResume() {
	super.onResume();
	String text=amountInput.getText().toString();
	if(text.length()>0){
		amountInput.setSelection(text.length());

	}
	
}

/**
 * Always returns false, so the touch is never consumed and click handling still runs.
 */
@Override
public boolean onTouch(View v, MotionEvent event) {
	int action=event.getAction();
	
	
	switch (v.getId()) {
	
	}
	return false;
}
}
