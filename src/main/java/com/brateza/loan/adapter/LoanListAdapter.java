/*
 * Shows loan Product objects, one selection_item row each: getView reuses a tagged LoanItemHolder,
 * writes the product's title, limits, pledge type, success rate, loan time and a computed amount,
 * then asks the Universal Image Loader singleton to load its icon. All rows of one adapter share
 * one FadeInImageListener, so an icon fades in only on its first load in the process. ImageLoader
 * must already be initialised before the first getView.
 */
package com.brateza.loan.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.brateza.loan.R;
import com.brateza.loan.model.Product;
import com.brateza.loan.util.DebugLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class LoanListAdapter extends BaseAdapter {

	private ImageLoadingListener loadingListener = new FadeInImageListener();

	public LoanListAdapter(Context context, ArrayList items, DisplayImageOptions options) {
		super();
		this.displayOptions = options;
		DebugLog.log(options.hashCode() + "options");
		this.context = context;
		this.items = items;
	}

	/**
	 * With no required integer digits this pattern prints 0.5 as ".50" and 180 as "180.00",
	 * rounding to two decimals.
	 */
	private DecimalFormat decimalFormat = new DecimalFormat("##.00");

	// sort * amount / 100 * total, or "0.00" when the product is zero
	private String formatAmount(Product product) {
		// Example: limitMax 10000, monthlyRate 2, deadlineMax 12 gives 10000 * 2 / 100.0 * 12 =
		// 2400.0, shown as "2400.00".
		double amount = product.getLimitMax() * product.getMonthlyRate() / 100.0 * product.getDeadlineMax();
		// Zero is handled here because the pattern would print it as ".00".
		if (amount == 0)
			return "0.00";
		return decimalFormat.format(amount);
	}

	private Context context;

	private List items;

	private DisplayImageOptions displayOptions;

	/**
	 * Does not call notifyDataSetChanged, so the list shows the new items only once the caller
	 * refreshes it.
	 */
	public void setItems(List items) {
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			final LoanItemHolder holder = new LoanItemHolder(this);
			convertView = View.inflate(context, R.layout.selection_item, null);
			holder.title = (TextView) convertView.findViewById(R.id.loan_title);
			holder.rate = (TextView) convertView.findViewById(R.id.loan_rate);
			holder.image = (ImageView) convertView.findViewById(R.id.loan_icon);
			holder.period = (TextView) convertView.findViewById(R.id.loan_period);
			holder.subtitle = (TextView) convertView.findViewById(R.id.loan_subtitle);
			holder.percent = (TextView) convertView.findViewById(R.id.loan_subpercent);
			holder.interest = (TextView) convertView.findViewById(R.id.loan_subinterest);
			convertView.setTag(holder);
		}

		LoanItemHolder holder = (LoanItemHolder) convertView.getTag();
		Product item = (Product) items.get(position);
		// Limit range as "min-max", e.g. 1000 and 5000 give "1000-5000".
		String subinterest = item.getLimitMin() + "-" + item.getLimitMax();

		String pledgeType = item.getPledgeType();
		String title = item.getTitle();
		String successRate = item.getSuccessRate() + "";
		String makeLoansTime = item.getMakeLoansTime() + "";
		String subpercent = item.getSuccessRate() + "%";

		holder.title.setText(title);
		// The view named rate receives getMakeLoansTime, while the success rate with a "%" suffix
		// goes to the percent view.
		holder.rate.setText(makeLoansTime);
		holder.period.setText(subinterest);
		holder.subtitle.setText(pledgeType);
		holder.percent.setText(subpercent);
		holder.interest.setText(formatAmount(item) + "");

		ImageLoader loader = ImageLoader.getInstance();
		// The icon address is the store base followed by the product icon.
		String url = "http://www.imagestore.example/store/" + item.getIcon();
		loader.displayImage(url, holder.image, displayOptions, loadingListener);
		return convertView;
	}

}
