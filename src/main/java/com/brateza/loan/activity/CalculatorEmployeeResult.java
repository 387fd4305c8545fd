/*
 * Employee version of the result screen: it converts the "result" extra to units of ten thousand,
 * shows it, and requests up to three recommended products for that figure. The request reads
 * amountView, which is the same view as resultView, so showResultAmount must run before
 * loadRecommendedProducts in onCreate. CalculatorListCallback handles the parsed response.
 * populateProducts then fills the slots from productList, and updateEmptySlots hides the slots
 * left empty.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.brateza.loan.R;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.model.Product;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.LoanListParser;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 计算结果页面，员工
 * 
 */

public class CalculatorEmployeeResult extends BaseActivity {

	/**
	 * 结果金额显示
	 */
	TextView resultView, amountView;
	/**
	 * Raw list of Product items, read by populateProducts and updateEmptySlots. It is null until
	 * set.
	 */
	List productList;

	/**
	 * 显示计算结果。结果金额是按照元计算，显示的时候需要装化为万元。
	 */
	private void showResultAmount(Intent it) {
		if (it != null) {
			float resultValue=0;
			// A missing "result" extra gives 0. The float division keeps fractions, so 84000
			// becomes 8.4, which is shown as "8".
			resultValue = it.getIntExtra("result", 0);
			resultValue = (float) (resultValue / 10000);// 将计算结果转换乘万元单位并显示
			DecimalFormat decFormat = new DecimalFormat("0");// 格式化金额显示，不保留小数
			resultView.setText(decFormat.format(resultValue) + "");
		}
	}
	
	private void loadRecommendedProducts() {
		HttpRequester requester = new HttpRequester(this);
		requester.setParser(new LoanListParser());
		requester.setCallback(new CalculatorListCallback(this));

		// amountView is the same view as resultView, so the URL path ends in the displayed figure.
		String url = String.format("http://www.loans.example/api/product/commend/%s", amountView
				.getText().toString());
		requester.getAsync(url);// 发出 GET 请求。
	}

	/**
	 * Unlike the boss screen, only the slot image is loaded here, with the same caching, rounded
	 * corners and default-avatar fallbacks.
	 */
	private void showProductImage(String code, ImageView productImageView) {

		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.avatar_default)
				.showImageForEmptyUri(R.drawable.avatar_default)
				.showImageOnFail(R.drawable.avatar_default)
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(20)).build();

		DebugLog.log("http://www.loans.example/store/" + code);
		ImageLoader.getInstance().displayImage(
				"http://www.loans.example/store/" + code, productImageView, options,
				null);
	}

	/**
	 * One listener serves all three product layouts once bindClickListeners runs.
	 */
	private OnClickListener clickListener = new CalculatorResultClickListener(this);

	final void bindClickListeners() {

		findViewById(R.id.product1Layout).setOnClickListener(clickListener);
		findViewById(R.id.product2Layout).setOnClickListener(clickListener);
		findViewById(R.id.product3Layout).setOnClickListener(clickListener);
	}

	final void populateProducts() {

		// Indices past 2 match no branch, so extra products are ignored. productList must be
		// non-null here. Each entry has its own try block, so a bad product only skips its own
		// slot.
		for (int i = 0; i < productList.size(); i++) {
			try {
				Product product = (Product) productList.get(i);
				DebugLog.log(product.getIcon());
				if (i == 0) {
					// Slot views are looked up by id on every fill rather than kept in fields.
					showProductImage(product.getIcon(),
							(ImageView) findViewById(R.id.product1Image));
					((TextView) findViewById(R.id.productName1)).setText(product
							.getTitle());
					((TextView) findViewById(R.id.productDesc1)).setText(product
							.getImageUrl());
				}
				if (i == 1) {
					showProductImage(product.getIcon(),
							(ImageView) findViewById(R.id.product2Image));
					((TextView) findViewById(R.id.productName2)).setText(product
							.getTitle());
					((TextView) findViewById(R.id.productDesc2)).setText(product.getImageUrl());
				}
				if (i == 2) {
					showProductImage(product.getIcon(),
							(ImageView) findViewById(R.id.product3Image));
					((TextView) findViewById(R.id.productName3)).setText(product.getTitle());
					((TextView) findViewById(R.id.productDesc3)).setText(product.getImageUrl());
				}
			} catch (Exception e) {
				ErrorReporter.report(this, e);
			}
		}// 隐藏空缺的区域
		updateEmptySlots();
	}

	/**
	 * 如果没有填满3个，就隐藏视图
	 */
	final void updateEmptySlots() {
		// Three products hide nothing, and so does any longer list, which matches no branch below.
		// Two products hide only slot 3.
		if (productList != null && productList.size() == 3) {
			return;
		}

		if (productList == null || productList.size() == 0) {
			findViewById(R.id.product1Layout).setVisibility(View.GONE);
			findViewById(R.id.product2Layout).setVisibility(View.GONE);
			findViewById(R.id.product3Layout).setVisibility(View.GONE);
		} else if (productList.size() == 1) {
			findViewById(R.id.product2Layout).setVisibility(View.GONE);
			findViewById(R.id.product3Layout).setVisibility(View.GONE);
		}

		else if (productList.size() == 2) {
			findViewById(R.id.product3Layout).setVisibility(View.GONE);
		}

	}

	private void initViews() {
		resultView = (TextView) findViewById(R.id.employeeResultView);
		// Both names refer to one view, so the displayed result is also the amount used in the
		// product query.
		amountView = resultView;
	}

	private void bindBottomButtons() {
		findViewById(R.id.employeeManagerButton).setOnClickListener(
				new CalculatorNextClickListener(this));
		findViewById(R.id.employeeCancleButton).setOnClickListener(
				new CalculatorLogoutClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculator_result);
		// 显示计算结果
		initViews();
		showResultAmount(getIntent());
		bindBottomButtons();
		loadRecommendedProducts();

	}
}
