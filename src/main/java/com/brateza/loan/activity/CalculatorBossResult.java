/*
 * Shows the boss calculation result in units of ten thousand and fills up to three recommended
 * product slots from a server list. onCreate looks up the views, writes the rounded result, wires
 * the bottom buttons and then requests products whose URL path ends in the displayed result, so
 * showResultAmount must run before loadRecommendedProducts. The response goes through
 * LoanListParser to BossResultCallback. populateProducts and updateEmptySlots then read
 * productList, which must be set before either runs.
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
 * 计算结果页面，老板。
 * 
 */

@SuppressWarnings("rawtypes")
public class CalculatorBossResult extends BaseActivity {

    /**
     * 结果金额显示
     */
	TextView resultView;
    /**
     * Holds the result after division by 10000, as a float, until it is formatted.
     */
    private float resultValue;
    private TextView product1NameView;
	private TextView product1DescView;
	private TextView product2NameView;
	private TextView product2DescView;
	private TextView product3NameView;
	private TextView product3DescView;
	private ImageView product1Image;
	private ImageView product2Image;
	private ImageView product3Image;
	/**
	 * Raw list of Product items. It is null until set, and only its first three entries are shown.
	 */
	List productList;

    /**
	 * 显示计算结果。结果金额是按照元计算，显示的时候需要装化为万元。
	 */
	private void showResultAmount(){
		Intent it = getIntent();
		if(it != null) {
			// A missing "result" extra gives 0, which is shown as "0".
			resultValue = it.getIntExtra("result",0);
			// resultValue is a float, so the division keeps fractions: 126000 becomes 12.6, which
			// the "0" pattern rounds to "13".
			resultValue = (float) (resultValue/10000);// 将计算结果转换乘万元单位并显示
			DecimalFormat decFormat = new DecimalFormat("0");// 格式化金额显示，不保留小数
			resultView.setText(decFormat.format(resultValue));
		}
	}
	
	private void bindBottomButtons() {
		findViewById(R.id.managerButton).setOnClickListener(
				new ResultNextClickListener(this));
		findViewById(R.id.cancleButton).setOnClickListener(
				new ClearSessionClickListener(this));
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calculate_result);
		initViews();
		showResultAmount();
		bindBottomButtons();
		loadRecommendedProducts();
	}
	private void loadRecommendedProducts() {
		HttpRequester requester = new HttpRequester(this);
		requester.setParser(new LoanListParser());
		requester.setCallback(new BossResultCallback(this));

		// Uses the text of resultView, so the product query follows the rounded ten-thousand
		// figure, for example "13".
		String url = String.format("http://www.loans.example/api/product/commend/%s",
				resultView.getText().toString());
		requester.getAsync(url);// 发出 GET 请求。
	}

	/**
	 * Loads the product icon into the given slot and also into the advertisement image, so after
	 * populateProducts the advertisement shows the last product's icon.
	 */
	private void showProductImage(String code, ImageView productImageView) {

		// Images are cached in memory and on disk and drawn with 20-pixel rounded corners. The
		// default avatar is shown while loading, for an empty URI and on failure.
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.avatar_default)
				.showImageForEmptyUri(R.drawable.avatar_default)
				.showImageOnFail(R.drawable.avatar_default).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(20)).build();

		DebugLog.log("http://www.loans.example/store/" + code);
		ImageLoader.getInstance().displayImage(
				"http://www.loans.example/store/" + code, productImageView, options,
				null);
		ImageLoader.getInstance().displayImage(
				"http://www.loans.example/store/" + code,
				(ImageView) findViewById(R.id.advertiseImageView), options,
				null);
	}

	final void bindClickListeners() {
		findViewById(R.id.product1Layout).setOnClickListener(clickListener);
		findViewById(R.id.product2Layout).setOnClickListener(clickListener);
		findViewById(R.id.product3Layout).setOnClickListener(clickListener);
	}

	final void populateProducts() {

		// Each index maps to a fixed slot, and entries past the third match no branch. Each entry
		// has its own try block, so one bad product does not stop the rest.
		for (int i = 0; i < productList.size(); i++) {
			try {
				Product product = (Product) productList.get(i);
				DebugLog.log(product.getIcon());
				if (i == 0) {
					showProductImage(product.getIcon(), product1Image);
					product1NameView.setText(product.getTitle());
					// The description view gets the value of the product's getImageUrl.
					product1DescView.setText(product.getImageUrl());
				}
				if (i == 1) {
					showProductImage(product.getIcon(), product2Image);
					product2NameView.setText(product.getTitle());
					product2DescView.setText(product.getImageUrl());
				}
				if (i == 2) {
					showProductImage(product.getIcon(), product3Image);
					product3NameView.setText(product.getTitle());
					product3DescView.setText(product.getImageUrl());
				}
			} catch (Exception e) {
				ErrorReporter.report(this, e);
			}
		}

		//隐藏空缺的区域
		updateEmptySlots();
	}

	/**
	 * 如果没有填满3个，就隐藏视图
	 */
	final void updateEmptySlots() {
		// A list of exactly three hides nothing. A longer list also matches no branch below, so
		// all slots stay visible.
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

	/**
	 * Serves all three product layouts once bindClickListeners runs.
	 */
	private OnClickListener clickListener = new ProductClickListener(this);

	private void initViews() {
		resultView = (TextView) findViewById(R.id.resultView);
		product1NameView = (TextView) findViewById(R.id.productName1);
    	product2NameView = (TextView) findViewById(R.id.productName2);
    	product3NameView = (TextView) findViewById(R.id.productName3);
    	product1DescView = (TextView) findViewById(R.id.productDesc1);
    	product2DescView = (TextView) findViewById(R.id.productDesc2);
    	product3DescView = (TextView) findViewById(R.id.productDesc3);
    	product1Image = (ImageView) findViewById(R.id.product1Image);
		product2Image = (ImageView) findViewById(R.id.product2Image);
		product3Image = (ImageView) findViewById(R.id.product3Image);
	}
}
