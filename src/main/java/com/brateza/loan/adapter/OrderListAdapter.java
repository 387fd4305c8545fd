/*
 * Renders order rows from ListItemData: getView reuses an OrderItemHolder and runs bindDetails for
 * text and the icon, bindActions for the buttons and status, and bindImages for the image strip,
 * then shows the top or bottom layout by mode. bindActions gives the delete button a
 * CallbackClickListener carrying an OrderActionCallback, which shows a shared MenuPopup whose two
 * items go to PhotoClickListener, and showDialog keeps one reusable Dialog. Selection state
 * reaches other classes through public static fields and package fields read by the listener
 * classes.
 */
package com.brateza.loan.adapter;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.brateza.loan.R;
import com.brateza.loan.image.up.GalleryLoader;
import com.brateza.loan.model.ListItemData;
import com.brateza.loan.model.ListRowItem;
import com.brateza.loan.util.CacheConfig;
import com.brateza.loan.widget.MenuPopup;

import java.util.List;

public class OrderListAdapter extends BaseAdapter {

	/**
	 * Overwritten by every bindActions call, so it holds the callback of the most recently bound
	 * row.
	 */
	public static ActionListener pendingAction;

	/**
	 * Written by OrderActionCallback with the chosen row's image layout while menuShown is false.
	 */
	public static LinearLayout sharedLayout;

	/**
	 * Data item of that same row, written at the same moment.
	 */
	public static ListItemData selectedItem;

	public static View selectedView;

	/**
	 * Set by the constructor, so it points at the most recently created adapter.
	 */
	public static OrderListAdapter instance;

	/**
	 * Created lazily by OrderActionCallback and reused; MenuClickListener and PhotoClickListener
	 * dismiss it.
	 */
	public MenuPopup popupWindow;
	/**
	 * Second popup, replaced by a new MenuPopup on every MenuClickListener click.
	 */
	MenuPopup menuPopup;

	public OrderListAdapter(Context context, List items, View anchorView) {
		super();
		this.context = context;
		this.items = items;
		this.anchorView = anchorView;
		instance = this;
	}

	Dialog dialog;

	/**
	 * The dialog is built and its buttons wired only on the first call; later calls just show the
	 * same Dialog again.
	 */
	final void showDialog() {
		if (dialog == null) {
			dialog = new Dialog(context, R.style.popupTheme);
			View dialogView = View.inflate(context, R.layout.dialog_layout, null);
			dialog.getWindow().setContentView(dialogView);
			dialog.show();
			dialogView.findViewById(R.id.cancel_button).setOnClickListener(new DialogCloseListener(this));
			dialogView.findViewById(R.id.done_button).setOnClickListener(new DialogDoneListener(this, dialogView));
		} else {
			dialog.show();
		}
	}

	/**
	 * Read by OrderActionCallback: only while false does a menu tap record the row in the static
	 * fields.
	 */
	boolean menuShown = false;

	private CacheConfig dataHelper = new CacheConfig();

	private View.OnClickListener menuClickListener = new MenuClickListener(this);

	/**
	 * One instance serves both menu items; it tells them apart by view id.
	 */
	private View.OnClickListener pickerClickListener = new PhotoClickListener(this);

	final void bindMenuListeners(View menuView) {
		menuView.findViewById(R.id.menu_top_item).setOnClickListener(pickerClickListener);
		menuView.findViewById(R.id.menu_bottom_item).setOnClickListener(pickerClickListener);
	}

	Context context;

	List items;

	View anchorView;

	private void bindImages(LinearLayout imagesLayout, int position) {
		// Removing old children first keeps a recycled row from mixing in the previous item's
		// images.
		imagesLayout.removeAllViews();
		ListItemData item = ((ListItemData) items.get(position));
		GalleryLoader imageLoader = new GalleryLoader(context);
		// getImageUrls and getImageNames must have at least getImageCount entries; any error skips only that
		// one image.
		for (int i = 0; i < item.getImageCount(); i++) {
			try {
				View view = View.inflate(context, R.layout.order_image_listitem, null);

				ImageView view2 = (ImageView) view.findViewById(R.id.thumbnail_image);

				TextView textView2 = (TextView) view.findViewById(R.id.zizhi_image_textview);

				if (item.getImageUrls() != null) {
					String url = (String) ((ListItemData) items.get(position)).getImageUrls().get(i);
					DisplayImageOptions options;
					options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_icon) // 下载时默认图片
							.showImageForEmptyUri(R.drawable.image_icon) // url为空显示的图片
							.showImageOnFail(R.drawable.image_icon) // 下载失败
							.cacheInMemory(true) // 内存缓存
							.cacheOnDisk(true) // 磁盘缓存
							.considerExifParams(true) // 旋转属性
							.build();
					ImageLoader.getInstance().displayImage(url, view2,options,null);
				}

				if (item.getImageNames() != null) {
					String name = (String) item.getImageNames().get(i);
					TextView textView = (TextView) view.findViewById(R.id.zizhi_image_textview);
					textView.setText(name);
				}

				// Inserting at index 0 reverses the order: with three images the strip shows index
				// 2, 1, 0 from its start.
				imagesLayout.addView(view, 0);
				// Each image view gets its own click and long-click listeners and a ListRowItem
				// tag carrying the layout, index and URL of that image plus the whole item.
				view.setOnClickListener(new ZizhiImageClickListener(this));
				ImageLongClickListener clickListener = new ImageLongClickListener(this);
				clickListener.setContainer(imagesLayout);
				clickListener.setView(view);
				clickListener.setPosition(position);
				clickListener.setIndex(i);
				view.setOnLongClickListener(clickListener);
				ListRowItem tag = new ListRowItem(imagesLayout, i, ((ListItemData) items.get(position)).getImageUrlAt(i));
				tag.setContent(item);
				view.setTag(tag);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	private void bindDetails(OrderItemHolder holder, int position) {
		ListItemData item = ((ListItemData) items.get(position));

		// Each field is written only when non-null, so a null value leaves whatever text the
		// recycled row showed before; the icon behaves the same way.
		if (item.getTitle() != null) {
			holder.titleText.setText(item.getTitle());
		}
		if (item.getSuccessRate() != null) {
			holder.successRateText.setText(item.getSuccessRate());
		}
		if (item.getStartDate() != null) {
			holder.startDateText.setText(item.getStartDate());
		}
		if (item.getInterest() != null) {
			holder.interestText.setText(item.getInterest());
			holder.topInterestText.setText(item.getInterest());
		}
		if (item.getSubmitDeadline() != null) {
			holder.submitDeadlineText.setText(item.getSubmitDeadline());
			holder.topSubmitDeadlineText.setText(item.getSubmitDeadline());
		}
		if (item.getMonthlyRepayment() != null) {
			holder.monthlyRepaymentText.setText(item.getMonthlyRepayment());
		}
		item.getImageUrl();
		if (item.getAmount() != null) {
			holder.amountText.setText(item.getAmount());
		}
		if (item.getOrderNumber() != null) {
			holder.orderNumberText.setText(item.getOrderNumber());
		}
		// The literal "null" string is treated like a missing icon.
		if (item.getIcon() != null && !"null".equals(item.getIcon())) {
			String url = "http://www.imagestore.example/store/" + item.getIcon();
			DisplayImageOptions options;
			options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.image_icon) // 下载时默认图片
					.showImageForEmptyUri(R.drawable.image_icon) // url为空显示的图片
					.showImageOnFail(R.drawable.image_icon) // 下载失败
					.cacheInMemory(true) // 内存缓存
					.cacheOnDisk(true) // 磁盘缓存
					.considerExifParams(true) // 旋转属性
					.build();
			ImageLoader.getInstance().displayImage(url, holder.iconImage,options,null);
		}
	}

	private void bindActions(OrderItemHolder item, int position) {
		// Each bind makes a new click listener and callback for this position, replacing those of
		// the recycled row's previous item.
		CallbackClickListener listener = new CallbackClickListener(this);
		pendingAction = new OrderActionCallback(this, item, position);
		listener.setCallback(pendingAction);
		item.deleteButton.setOnClickListener(listener);
		// Unlike the image tags, this one has index -1 and a null URL and carries only the row's
		// item.
		ListRowItem rowItem = new ListRowItem(item.imagesLayout, -1, null);
		rowItem.setContent(((ListItemData) items.get(position)));
		item.deleteButton.setTag(rowItem);
		item.detailButton.setOnClickListener(new OrderDetailClickListener(this, position));
		String text = ((ListItemData) items.get(position)).getStatus();
		// Examples: null gives "未知状态", "提交申请" becomes "已提交申请", "VP审核" becomes "VP审核中", "机构审核"
		// becomes "机构审核中", and any other value is shown unchanged.
		if (text == null) {
			text = "未知状态";
		} else if ("提交申请".equals(text)) {
			text = "已" + text;
		} else if ("VP审核".equals(text)) {
			text = text + "中";
		} else if ("机构审核".equals(text)) {
			text = text + "中";
		}
		item.statusButton.setText(text + "");
		; // 状态
		item.refreshButton.setOnClickListener(new AdapterRefreshClickListener(this));
	}

	@Override
	public int getCount() {
		return this.items.size();
	}

	@Override
	public Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// Views are looked up once per inflated row; the holder is tagged before the remaining
		// lookups, which only fill the same object.
		if (convertView == null) {
			OrderItemHolder item = new OrderItemHolder(this);
			convertView = View.inflate(context, R.layout.auth_listitem, null);

			item.deleteButton = (ImageView) convertView.findViewById(R.id.auth_delete_button);
			item.imagesLayout = (LinearLayout) convertView.findViewById(R.id.auth_images_line_layout);
			item.statusButton = (Button) convertView.findViewById(R.id.auth_status_textview);
			item.refreshButton = (Button) convertView.findViewById(R.id.auth_refresh_button);
			item.topLayout = (LinearLayout) convertView.findViewById(R.id.auth_listitem_top_layout);
			item.bottomLayout = (LinearLayout) convertView.findViewById(R.id.auth_listitem_bottom_layout);
			convertView.setTag(item);

			item.titleText = (TextView) convertView.findViewById(R.id.loan_title);
			item.submitDeadlineText = (TextView) convertView.findViewById(R.id.loan_period);
			item.amountText = (TextView) convertView.findViewById(R.id.loan_subtitle);

			item.interestText = (TextView) convertView.findViewById(R.id.auth_summary_textview);
			item.startDateText = (TextView) convertView.findViewById(R.id.auth_startdate_textview);
			item.successRateText = (TextView) convertView.findViewById(R.id.auth_subtitle_textview);

			item.topSubmitDeadlineText = (TextView) convertView.findViewById(R.id.auth_cover_textview);
			item.topInterestText = (TextView) convertView.findViewById(R.id.auth_top_summary_textview);
			item.orderNumberText = (TextView) convertView.findViewById(R.id.auth_contract_textview);
			item.monthlyRepaymentText = (TextView) convertView.findViewById(R.id.auth_enddate_textview);
			item.iconImage = (ImageView) convertView.findViewById(R.id.loan_icon);
			item.detailButton = (Button) convertView.findViewById(R.id.loan_detail_btn);
		}

		OrderItemHolder item = (OrderItemHolder) convertView.getTag();

		// All three binders run on every call, so every text, listener and tag is rebuilt for the
		// current position.
		bindDetails(item, position);
		bindActions(item, position);
		bindImages(item.imagesLayout, position);
		// Mode NORMAL shows the top layout and EXTRA the bottom one; any other mode leaves the
		// visibility the recycled row already had.
		if (((ListItemData) items.get(position)).getMode() == ListItemData.MODE_NORMAL) {
			item.topLayout.setVisibility(View.VISIBLE);
			item.bottomLayout.setVisibility(View.GONE);
		}
		if (((ListItemData) items.get(position)).getMode() == ListItemData.MODE_EXTRA) {
			item.topLayout.setVisibility(View.GONE);
			item.bottomLayout.setVisibility(View.VISIBLE);
		}

		return convertView;
	}
}
