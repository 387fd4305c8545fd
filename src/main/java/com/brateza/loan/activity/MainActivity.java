/*
 * Hosts the app's main screen: a three-page pager (home, product list, profile) switched by a
 * radio-group tab bar, plus the popups, dialogs and requests reached from those pages. onCreate
 * sets the static instance, then builds views in a fixed order. initPages inflates the page views
 * that the top-bar, list and profile setup then search, so it must run before them. The selected
 * page is kept 1-based in currentPage, and restoreTab maps it to a pager index. Each network call
 * builds an HttpRequester, sets its parser and callback, and only then starts the asynchronous
 * request.
 */
package com.brateza.loan.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.PauseOnScrollListener;
import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.adapter.ImageViewPagerAdapter;
import com.brateza.loan.adapter.LoanListAdapter;
import com.brateza.loan.adapter.MyViewPagerAdapter;
import com.brateza.loan.http.AdImageListParser;
import com.brateza.loan.http.HttpRequester;
import com.brateza.loan.http.ProductListParser;
import com.brateza.loan.http.VerificationCodeApi;
import com.brateza.loan.model.Account;
import com.brateza.loan.model.HomeViewHolder;
import com.brateza.loan.model.PagedListHolder;
import com.brateza.loan.model.ProfileViewHolder;
import com.brateza.loan.util.ActionSheetDialog;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.PhoneValidator;
import com.brateza.loan.util.ScrollConfig;
import com.brateza.loan.util.ToastHelper;
import com.brateza.loan.widget.BannerImageView;
import com.brateza.loan.widget.MyViewPager;
import com.brateza.loan.widget.XListView;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.message.BasicNameValuePair;

public class MainActivity extends BaseActivity implements View.OnClickListener,
		View.OnTouchListener {

	/**
	 * Set in onCreate before initViews runs, because setup code such as initBanner, pickPhoto and
	 * the dialogs passes this static reference instead of this.
	 */
	public static MainActivity instance;
	
	/**
	 * Filled by initPages in the order home, list, profile; that order fixes the pager indices 0,
	 * 1 and 2 that restoreTab reaches through currentPage - 1.
	 */
	private List pages;
	LayoutInflater inflater;
	private View homeView;
	View listPageView;
	/**
	 * Set to 2, 3 or 4 by onProfileItemClick just before message 1 is queued on delayHandler.
	 */
	int pendingTab;
	
	HomeViewHolder topViews;
	PagedListHolder listViews;
	ProfileViewHolder profileViews;

	Dialog searchDialog;
	Dialog registerDialog;
	Dialog menuDialog;

	private View profilePageView;
	private View extraPageView;
	/**
	 * Static, like instance and cityText, so it holds the pager of the most recently created
	 * MainActivity.
	 */
	private static MyViewPager mainPager;
	private LinearLayout tabBar;
	private RelativeLayout.LayoutParams tabLayoutParams;
	View registerView;
	private RadioGroup tabGroup;
	private TextView tabLabelOne;
	private TextView tabLabelTwo;
	private TextView tabLabelThree;
	private ImageView tabIconOne;
	private ImageView tabIconTwo;
	private ImageView tabIconThree;
	/**
	 * Slots 0 to 2 are filled in initTabs with the three icon views, and tabLabels in the same
	 * order with the labels.
	 */
	private ImageView[] tabIcons = new ImageView[3];
	private TextView[] tabLabels = new TextView[3];
	private View[] tabViews = new View[3];
	private MyViewPagerAdapter pagerAdapter;
	public static TextView cityText;
	private View searchView;
	private boolean firstLoad = true;
	private boolean firstResume = true;
	private Handler uiHandler;
	/**
	 * Attached to the product ListView in setListTouchListener.
	 */
	private View.OnTouchListener pageTouchListener = new MainTouchListener(this);
	/**
	 * Shared by every option row of both dropdowns built in togglePopup: six rows in the first
	 * popup and eight in the second.
	 */
	private View.OnClickListener clickListener = new AmountOptionClickListener(this);
	float touchY;
	float touchX;
	boolean loadingMore = false;
	TextView selectedItem;
	private View.OnTouchListener profileTouchListener = new ResizeTouchListener(this);
	boolean enabled = true;
	/**
	 * Receives what = 1, delayed 200 ms, from each profile row click handled in
	 * onProfileItemClick.
	 */
	private Handler delayHandler = new NavigationHandler(this);
	
	/**
	 * Starts a new StatsProgressThread on every call and gives it a freshly built
	 * StatsMessageHandler with the two amounts; onCreate makes the only call, with 2133 and 984.
	 */
	private void loadData(int selectedAmount, int defaultAmount) {
		Handler statsHandler = new StatsMessageHandler(this);
		new StatsProgressThread(this, selectedAmount, defaultAmount, statsHandler).start();
	}

	File photoFile = null;
	PopupWindow cityPopup;
	ActionSheetDialog dialogHelper = null;
	boolean validInput = false;
	/**
	 * Swaps the arrow inside the menu layout: ACTION_DOWN shows ic_back2_right and ACTION_UP
	 * restores ic_back_down. Other actions such as MOVE or CANCEL change nothing, so a cancelled
	 * press keeps the pressed image.
	 */
	private void updateTabIcon(MotionEvent event) {
		if(event.getAction() == MotionEvent.ACTION_DOWN){
			((ImageView) topViews.menuLayout.findViewById(R.id.img_head_arr)).setImageResource(R.drawable.ic_back2_right);
		}
		if(event.getAction()== MotionEvent.ACTION_UP){
			((ImageView) topViews.menuLayout.findViewById(R.id.img_head_arr)).setImageResource(R.drawable.ic_back_down);
		}
	}
	PopupWindow  loanPopup;
	/**
	 * The target's id chooses the dropdown, and only layout_place_empty and layout_place_loading
	 * are recognised; any other view does nothing. Each popup is built lazily on its first call
	 * and then reused, so popupView is inflated only once per target. show2 true shows the popup
	 * and records in selectedItem the TextView the chosen option belongs to; false dismisses it.
	 */
	void togglePopup(View target, int popupView, boolean show2) {

		if(target.getId() == R.id.layout_place_empty){
		if (cityPopup == null) {
			int width = target.getWidth();
			int height = ViewGroup.LayoutParams.WRAP_CONTENT;
			cityPopup = new PopupWindow(target, width, height);
		
	  	    View itemView = View.inflate(this, popupView, null);
		    cityPopup.setContentView(itemView);
		    cityPopup.showAsDropDown(target);
		    itemView.findViewById(R.id.item_0).setOnClickListener(clickListener);
		    itemView.findViewById(R.id.item_1).setOnClickListener(clickListener);
		    itemView.findViewById(R.id.item_2).setOnClickListener(clickListener);
		    itemView.findViewById(R.id.item_3).setOnClickListener(clickListener);
		    itemView.findViewById(R.id.item_4).setOnClickListener(clickListener);
		    itemView.findViewById(R.id.item_5).setOnClickListener(clickListener);
		    cityPopup.setOutsideTouchable(true);
		    // A background drawable together with setOutsideTouchable lets a touch outside the
		    // popup dismiss it.
		    cityPopup.setBackgroundDrawable(new BitmapDrawable());
		    cityPopup.setTouchInterceptor(new MainPopupTouchListener(this));
		  } 
		
		    if (show2) {
		      cityPopup.showAsDropDown(target);
		      // The day-value text of the target layout; the loan dropdown below records the
		      // money-value text instead.
		      selectedItem = (TextView)target.findViewById(R.id.tv_home_day_value);
		    }
		    else
		      cityPopup.dismiss();
		}
			
		// A separate if is safe here: the two ids differ, so at most one branch runs per call.
		if(target.getId() == R.id.layout_place_loading)
		{
			if(loanPopup==null){
				int width = target.getWidth();
				int height = ViewGroup.LayoutParams.WRAP_CONTENT;
				loanPopup = new PopupWindow(target, width, height);
				
			 	    View itemView = View.inflate(this, popupView, null);
				    loanPopup.setContentView(itemView);
				    loanPopup.showAsDropDown(target);
				    itemView.findViewById(R.id.item_0).setOnClickListener(clickListener);
				    itemView.findViewById(R.id.item_1).setOnClickListener(clickListener);
				    itemView.findViewById(R.id.item_2).setOnClickListener(clickListener);
				    itemView.findViewById(R.id.item_3).setOnClickListener(clickListener);
				    itemView.findViewById(R.id.item_4).setOnClickListener(clickListener);
				    itemView.findViewById(R.id.item_5).setOnClickListener(clickListener);
				    itemView.findViewById(R.id.item_6).setOnClickListener(clickListener);
				    itemView.findViewById(R.id.item_7).setOnClickListener(clickListener);
				    loanPopup.setOutsideTouchable(true);
				    loanPopup.setBackgroundDrawable(new BitmapDrawable());
				    loanPopup.setTouchInterceptor(new MainSecondPopupTouchListener(this));
				  } 
			
			    if (show2) {
			      loanPopup.showAsDropDown(target);
			      selectedItem = (TextView)target.findViewById(R.id.tv_home_money_value);
			    }
			    else
			    	loanPopup.dismiss();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before initViews, because every findViewById in initTabs and
		// initPages searches this content view.
		setContentView(R.layout.main);
		instance = this;
		initViews();
		setListTouchListener();
		mainPager.setScrollble(false);
		// With three pages, a limit of 2 keeps both other pages alive from any page, so the views
		// held in the holders are never destroyed and rebuilt.
		mainPager.setOffscreenPageLimit(2);
		// The two amounts go straight to the StatsProgressThread started in loadData.
		loadData(2133, 984);

	}
	

	/**
	 * 设置ListView触摸事件
	 */
	private void setListTouchListener() {
		// Only valid after initViews, since listViews is created in initListPage.
		listViews.listView.setOnTouchListener(pageTouchListener);
	}

	RelativeLayout.LayoutParams cardLayoutParams;
	LinearLayout.LayoutParams linearLayoutParams;

	int rowWidth;
	int rowPadding;
	int rowMargin;
	int rowSpacing;
	int savedWidth;

	LoanListAdapter adapterHolder;
	
	/**
	 * 初始化各页面
	 */
	private void initViews() {

		// Created first, before any view setup.
		locationHelper = new ScrollConfig();

		inflater = LayoutInflater.from(this);
		uiHandler = new Handler();

		// initPages must come before the last three calls, which search homeView, listPageView and
		// profilePageView; called earlier, those fields would still be null.
		initTabs();
		initPages();
		initTopBar();
		initListPage();
		initProfilePage();

	}

	/**
	 * 初始化首页
	 */
	private void initTopBar() {

		topViews = new HomeViewHolder();

		topViews.titleText = (TextView) homeView.findViewById(R.id.headtitle);
		topViews.knownLoanLayout = (LinearLayout) homeView.findViewById(R.id.layout_head_dk);
		topViews.loanProcessLayout = (LinearLayout) homeView.findViewById(R.id.layout_head_jk);
		topViews.quickLoanLayout = (LinearLayout) homeView.findViewById(R.id.layout_head_qk);
		topViews.calculatorLayout = (LinearLayout) homeView
				.findViewById(R.id.layout_head_jsq);
		topViews.menuLayout = (LinearLayout) homeView
				.findViewById(R.id.layout_head_ed_store);
		topViews.cityLayout = (LinearLayout) homeView
				.findViewById(R.id.layout_head_ly);
		topViews.pager = (ViewPager) homeView.findViewById(R.id.vp_image);
		topViews.bankCountText = (TextView) homeView.findViewById(R.id.txt_head_amount);
		topViews.successCountText = (TextView) homeView.findViewById(R.id.txt_head_ly);
		// The static cityText and topViews.titleText end up as the same headtitle view.
		cityText = (TextView) homeView.findViewById(R.id.headtitle);
		String text = topViews.titleText.getText().toString();

		initBanner();

	}

	/**
	 *初始化广告条
	 */
	private void initBanner() {
		// Every head layout gets this activity as both touch and click listener. onTouch only
		// changes icons for the city and menu layouts, and it returns false, so onClick still runs
		// for each of them.
		topViews.knownLoanLayout.setOnClickListener(this);
		topViews.loanProcessLayout.setOnClickListener(this);
		homeView.findViewById(R.id.ivTitleBtnLeft).setOnClickListener(this);
		topViews.knownLoanLayout.setOnTouchListener(this);
		topViews.knownLoanLayout.setOnClickListener(this);
		topViews.quickLoanLayout.setOnTouchListener(this);
		topViews.quickLoanLayout.setOnClickListener(this);
		topViews.calculatorLayout.setOnTouchListener(this);
		topViews.calculatorLayout.setOnClickListener(this);
		topViews.menuLayout.setOnTouchListener(this);
		topViews.menuLayout.setOnClickListener(this);
		topViews.cityLayout.setOnTouchListener(this);
		topViews.cityLayout.setOnClickListener(this);

		// Shows the saved "localCity" preference in the title, or the built-in default city when
		// none is stored.
		String localCity = TApplication.instance.getPrefs().getString("localCity", "广州");
		topViews.titleText.setText(localCity);
		
		//加载广告
		BannerImageView imageView = new BannerImageView(this, R.drawable.ad1);
		// A single local ad image fills the pager right away; loadBanners then asks the server for
		// the banner list, and the reply goes to BannerLoadHandler.
		List imageList = new ArrayList();
		imageList.add(imageView);
		ImageViewPagerAdapter adapter = new ImageViewPagerAdapter(imageList, instance);
		topViews.pager.setAdapter(adapter);
		loadBanners();
	}
	

	/**
	 * The parser and callback are attached before getAsync; BannerLoadHandler gets the parsed
	 * reply.
	 */
	private void loadBanners() {
		DebugLog.log("加载广告图片页面开始");
		HttpRequester requester = new HttpRequester(this);
		AdImageListParser parser = new AdImageListParser();
		requester.setParser(parser);
		BannerLoadHandler callback = new BannerLoadHandler(this);
		requester.setCallback(callback);
		requester
				.getAsync("http://www.loanservice.example/api/index/banner");
		DebugLog.log("加载广ddddd");
	}

	/**
	 * 初始化列表页
	 */
	private void initListPage() {

		listViews = new PagedListHolder();
		listViews.listView = (ListView) listPageView
				.findViewById(R.id.lvPlaceList);
		listViews.emptyLayout = (LinearLayout) listPageView
				.findViewById(R.id.layout_place_empty);
		listViews.loadingLayout = (LinearLayout) listPageView
				.findViewById(R.id.layout_place_loading);
		listViews.messageText = (TextView) listPageView
				.findViewById(R.id.txt_no_favorite);
		initListData();
	}

	DisplayImageOptions imageOptions;


	/**
	 * 初始化列表内容
	 */
	private void initListData() {

		// Shared options for list images: the logo is shown while loading, for an empty URI and on
		// failure, with memory and disk caching and corners rounded to a 20-pixel radius.
		imageOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.logo)
				.showImageForEmptyUri(R.drawable.logo)
				.showImageOnFail(R.drawable.logo).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.displayer(new RoundedBitmapDisplayer(20)).build();
		// First page request: page 1, page size 10, loan 10, month 12, and no order column.
		loadProductList("1", "10", "10", "12", null);
		listViews.products = new ArrayList();
		// These are the two layouts whose ids togglePopup recognises, so each opens its own
		// dropdown.
		listViews.emptyLayout.setOnClickListener(new ToggleFirstOptionListener(this));
		listViews.loadingLayout.setOnClickListener(new ToggleSecondOptionListener(this));
		listViews.listView.setOnItemClickListener(new MainProductItemClickListener(this));
		listViews.messageText.setOnClickListener(this);
		((XListView) listViews.listView).setPullLoadEnable(true);
		((XListView) listViews.listView).setXListViewListener(new LoadMoreListener(this));
	}

	/**
	 *初始化我的页面
	 */
	private void initProfilePage() {

		// Each profile row gets profileTouchListener for touches and this activity for clicks;
		// onClick passes the row ids on to onProfileItemClick.
		profileViews = new ProfileViewHolder();
		
		profileViews.messagesLayout = (LinearLayout) profilePageView
			.findViewById(R.id.layout_profile_password);
		
		profileViews.messagesLayout.setOnTouchListener(profileTouchListener);
		profileViews.messagesLayout.setOnClickListener(this);

		profileViews.ordersLayout = (LinearLayout) profilePageView
				.findViewById(R.id.layout_profile_wodedingdan);
		
		profileViews.ordersLayout.setOnTouchListener(profileTouchListener);
		profileViews.ordersLayout.setOnClickListener(this);


		profileViews.settingsLayout = (LinearLayout) profilePageView
				.findViewById(R.id.layout_profile_chongzhi);

		profileViews.settingsLayout.setOnTouchListener(profileTouchListener);
		
		profileViews.settingsLayout.setOnClickListener(this);

		profileViews.avatarImage = (ImageView) profilePageView
				.findViewById(R.id.avatar);

		profileViews.avatarImage.setOnClickListener(this);

		profileViews.nicknameText = (TextView) profilePageView
				.findViewById(R.id.txt_nickname);

		profileViews.phoneText = (TextView) profilePageView
				.findViewById(R.id.txt_phone);

		profileViews.nicknameText.setOnClickListener(this);
		
		// avatarView, profileViews.avatarImage and profileViews.avatarIcon are all the same
		// R.id.avatar view. Hiding avatarIcon in refreshProfileState therefore hides the image
		// that loadAvatar fills.
		avatarView = (ImageView) profilePageView
				.findViewById(R.id.avatar);
		
		loginLayout = (RelativeLayout) profilePageView
				.findViewById(R.id.lnlogininfo);
		
		loginLayout.setOnClickListener(this);
		profilePageView.setId(10000000);
		profilePageView.setOnTouchListener(profileTouchListener);
		
		profileViews.aboutLayout = (LinearLayout) profilePageView
				.findViewById(R.id.layout_profile_yijianfankui);
		
		profileViews.aboutLayout.setOnTouchListener(profileTouchListener);
		profileViews.aboutLayout.setOnClickListener(this);

		profileViews.loginPromptLayout = (LinearLayout) profilePageView
				.findViewById(R.id.txtlogin);

		profileViews.loginArrow = (ImageView) profilePageView
				.findViewById(R.id.ivlogoutarris);

		profileViews.loginArrow.setOnClickListener(this);

		profileViews.avatarIcon = (ImageView) profilePageView
				.findViewById(R.id.avatar);

		profileViews.noticeLayout = (LinearLayout) profilePageView
				.findViewById(R.id.layoutnotice);

		profileViews.loginPromptLayout.setOnClickListener(this);

	}
	
	private int currentPage;

	
	/**
	 * 初始化标签组件
	 */
	private void initTabs() {
		// The first button is checked before the listener is attached, so this initial selection
		// does not reach MainTabCheckListener.
		tabGroup = (RadioGroup) findViewById(R.id.group);
		RadioButton defaultButton = (RadioButton) tabGroup.getChildAt(0);
		defaultButton.setChecked(true);
		tabGroup.setOnCheckedChangeListener(new MainTabCheckListener(this));

		tabIconOne = (ImageView) findViewById(R.id.ivTabIconOne);
		tabIconTwo = (ImageView) findViewById(R.id.ivTabIconTwo);
		tabIconThree = (ImageView) findViewById(R.id.ivTabIconThree);

		tabLabelOne = (TextView) findViewById(R.id.tvTabLabelOne);
		tabLabelTwo = (TextView) findViewById(R.id.tvTabLabelTwo);
		tabLabelThree = (TextView) findViewById(R.id.tvTabLabelThree);

		tabIcons[0] = tabIconOne;
		tabIcons[1] = tabIconTwo;
		tabIcons[2] = tabIconThree;
		tabLabels[0] = tabLabelOne;
		tabLabels[1] = tabLabelTwo;
		tabLabels[2] = tabLabelThree;
		tabBar = (LinearLayout) findViewById(R.id.layout_tabbar);
		tabLayoutParams = (RelativeLayout.LayoutParams) tabBar.getLayoutParams();
	}

	/**
	 * Inflates the four page layouts. Only the first three are put into the pager, in home, list,
	 * profile order.
	 */
	private void initPages() {
		mainPager = (MyViewPager) findViewById(R.id.pager);
		homeView = inflater.inflate(R.layout.page_home, null);
		listPageView = inflater.inflate(R.layout.page_content, null);
		profilePageView = inflater.inflate(R.layout.page_personal, null);
		extraPageView = inflater.inflate(R.layout.page_more, null);
		pages = new ArrayList();
		pages.add(homeView);
		pages.add(listPageView);
		pages.add(profilePageView);
		pagerAdapter = new MyViewPagerAdapter(pages);
		mainPager.setAdapter(pagerAdapter);
	}
	

	/**
	 * 显示头像操作选框
	 */
		private void pickPhoto() {
			// The action sheet is built once with AvatarPickListener, then reused and shown again
			// on each avatar tap.
			if (dialogHelper == null) {
				dialogHelper = new ActionSheetDialog(instance);
				dialogHelper.setItemListener(new AvatarPickListener(this));
			}
			dialogHelper.setShowing(true);
		}
		
		/**
		 * 显示搜索背景层
		 */
		private void showSearchDialog(){
			// Built once and reused. The txt_nickname click opens it, and its title button's click
			// in onClick sends the entered text as the new nickname.
			if (searchDialog == null) {
				searchDialog = new Dialog(instance, R.style.dialog);	
				searchView = View.inflate(this, R.layout.dialog,
						null);
				searchView.findViewById(R.id.dailog_title_search).setOnClickListener(this);
				searchDialog.setContentView(searchView);
			}
			searchDialog.show();
		}
		
	
		/**
		 * 启动登录页
		 */
		private void openLogin() {
				Intent intent = new Intent(this, LoginActivity.class);
				startActivity(intent);
		}
		
		private ScrollConfig locationHelper;

		/**
		 * 显示注册层
		 */
		private void showRegisterDialog(){
			// Built once. The zhuce button validates and submits, huoquyanzhengma requests a
			// verification code, and txt_getnotsuccess gets a focus listener.
			if(registerDialog==null){
				registerDialog = new Dialog(instance,
						R.style.dialog);
				registerView = View.inflate(this,
						R.layout.register_dialog, null);
				registerView.findViewById(R.id.zhuce).setOnClickListener(new ValidateAndSubmitClickListener(this));
				registerView.findViewById(R.id.huoquyanzhengma).setOnClickListener(new SendCodeClickListener(this));
				registerDialog.setContentView(registerView);
				registerView.findViewById(R.id.txt_getnotsuccess).setOnFocusChangeListener(new RefreshFocusListener(this));
			}
			registerDialog.show();
		}
		
		/**
		 * Created when the field is initialised, so it already exists before startCountdown hands
		 * this activity to a VerifyCodeCountdownThread.
		 */
		Handler timerHandler = new CountdownMessageHandler(this);
		
		/**
		 * 倒计时启动
		 */
		private void startCountdown() {
			new VerifyCodeCountdownThread(this).start();
		}

		/**
		 * 打开借款的菜单页
		 */
		private void openKnownLoans(){
					Intent intent = new Intent(this,
							KnownLoanActivtity.class);
					startActivity(intent);
		}
		
		/**
		 * 打开显示设置菜单
		 */
			private void showMenu(){
				
				// The first call builds the menu dialog, shows it and then binds both item
				// listeners to the inflated view; later calls only show it again.
				if(menuDialog==null){
				menuDialog = new Dialog(this,
						R.style.dialog);
			
				menuDialog.setCancelable(true);
				View inflatedView = View.inflate(instance, R.layout.common_menu, null);
				menuDialog.getWindow().setContentView(inflatedView);
				menuDialog.show();
				inflatedView.findViewById(R.id.tv_my_order)
						.setOnClickListener(new DismissClickListener(this));
				inflatedView.findViewById(R.id.tv_apply_record)
						.setOnClickListener(new ApplyRecordClickListener(this,inflatedView));
				}
				else 
					menuDialog.show();
			}
			
			/**
			 * 打开更改城市页
			 */
			private void openCityChange(){
						Intent intent = new Intent(this,
								ChangeCityActivity.class);
						// The title's current text is stored under "nowCity" before
						// ChangeCityActivity starts, so that activity can read the city that was
						// shown.
						nowCity = topViews.titleText.getText().toString();
						TApplication.instance.saveString("nowCity",nowCity);
						startActivity(intent);
			}
			
			/**
			 * 打开快速贷款页
			 */
			private void openQuickLoan(){
						Intent intent = new Intent(instance,
								QuickLoanActivity.class);
						instance.startActivity(intent);
			}
			

			/**
			 * 更新顶部菜单图标
			 */
			private void updateMenuIcon(MotionEvent event) {
				// Same press feedback as updateTabIcon, for the city icon: star_b on ACTION_DOWN
				// and home_hd_icon on ACTION_UP.
				if (event.getAction() == MotionEvent.ACTION_DOWN) {
					((ImageView) topViews.cityLayout.findViewById(R.id.page_index_city_img))
							.setImageResource(R.drawable.star_b);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {

					((ImageView) topViews.cityLayout.findViewById(R.id.page_index_city_img))
							.setImageResource(R.drawable.home_hd_icon);
				}
			}
			
			/**
			 * The value is 1-based: 1 is home, 2 the list and 3 the profile, as restoreTab reads
			 * it.
			 */
			public void setCurrentPage(int iPage) {
				currentPage = iPage;
			}

			RelativeLayout loginLayout;
			ImageView avatarView;
			private DisplayImageOptions avatarOptions;
			/**
			 * The path is appended to a fixed store base URL, and Universal Image Loader loads it
			 * into the avatar view. The options are built once and reuse the default avatar
			 * drawable for loading, empty and failed states, with a 150-pixel corner radius.
			 */
			public void loadAvatar(String path){
				String url = "http://www.loanservice.example/store/"+path;
				if(avatarOptions==null){
					avatarOptions = new DisplayImageOptions.Builder()
					.showImageOnLoading(R.drawable.wode)
					.showImageForEmptyUri(R.drawable.wode)
					.showImageOnFail(R.drawable.wode)
					.cacheInMemory(true)
					.cacheOnDisk(true)
					.considerExifParams(true)
					.displayer(new RoundedBitmapDisplayer(150))
					.build();
				}
				TApplication.imageLoader.displayImage(url, profileViews.avatarImage, avatarOptions);
			}
			
			/**
			 * 刷新我的页面
			 */
			public void refreshProfileState(){
				
				// Logged out, the login prompt and arrow are shown and the avatar and notice are
				// hidden. Logged in, the reverse holds and the account's fields are filled in.
				if(TApplication.instance.getAccount()==null){
					profileViews.loginPromptLayout.setVisibility(View.VISIBLE);
					profileViews.loginArrow.setVisibility(View.VISIBLE);
					profileViews.avatarIcon.setVisibility(View.GONE);
					profileViews.noticeLayout.setVisibility(View.GONE);
					
				}
				else {
					profileViews.loginPromptLayout.setVisibility(View.GONE);
					profileViews.loginArrow.setVisibility(View.GONE);
					profileViews.avatarIcon.setVisibility(View.VISIBLE);
					profileViews.noticeLayout.setVisibility(View.VISIBLE);
					Account account = TApplication.instance.getAccount();
					// A nickname equal to the literal string "null" is treated as unset and shows
					// the set-nickname prompt.
					if(account.getNickname().equals("null"))
						profileViews.nicknameText.setText("设置昵称");
					else	
						profileViews.nicknameText.setText(account.getNickname());
					// A URL that is null, "null" or empty shows the default avatar. Otherwise only
					// URLs starting with "person" are loaded, so "person/a.jpg" loads, while any
					// other value leaves the image as it was.
					if(account.getUrl()==null||account.getUrl().equals("null")||account.getUrl().length()==0)
						profileViews.avatarImage.setImageResource(R.drawable.wode);
					else {
						if(account.getUrl().startsWith("person"))
							loadAvatar(account.getUrl());
					}
					
					profileViews.phoneText.setText(account.getName());
				}
			}

			private String nowCity;
			
			/**
			 * 处理个人中心页面子项点击
			 */
			public void onProfileItemClick(int resId) {
				// The four ids are distinct, so at most one branch runs. Three rows set pendingTab
				// to 2, 3 or 4 and queue message 1 after 200 ms, and each click queues another
				// message. The about row opens AboutActivity at once.
				if (resId == R.id.layout_profile_wodedingdan) {
					pendingTab = 2;
					delayHandler.sendEmptyMessageDelayed(1, 200);
				}
				if (resId == R.id.layout_profile_chongzhi) {
					pendingTab = 3;
					delayHandler.sendEmptyMessageDelayed(1, 200);
				}
				if (resId == R.id.layout_profile_password) {
					pendingTab = 4;
					delayHandler.sendEmptyMessageDelayed(1, 200);
				}
				if (resId == R.id.layout_profile_yijianfankui) {
					//关于我们
					Intent intent = new Intent(this, AboutActivity.class);
					startActivity(intent);
				}
			}
			
			/**
			 * All three buttons are first reset to title_color, then button i is coloured red. i 0
			 * maps to page 1, i 1 to page 2 and any other value to page 3. getChildAt(i) is read
			 * directly, so i must be 0, 1 or 2.
			 */
			protected void selectTab(int i) {
				
				for(int k=0;k<3;k++){
					((RadioButton)tabGroup.getChildAt(k)).setTextColor(instance.getResources().getColor(R.color.title_color));
				}
				
				if (i == 0) {
					setCurrentPage(1);
					restoreTab();
					((RadioButton)tabGroup.getChildAt(i)).setTextColor(instance.getResources().getColor(R.color.red));
				} else {
					if (i == 1) {
						setCurrentPage(2);
						restoreTab();
						((RadioButton)tabGroup.getChildAt(i)).setTextColor(instance.getResources().getColor(R.color.red));
					} else {
						setCurrentPage(3);
						restoreTab();
						((RadioButton)tabGroup.getChildAt(i)).setTextColor(instance.getResources().getColor(R.color.red));
					}
				}
			}
			
			Button codeButton = null;
			
			/**
			 * 获取手机验证码
			 */
			public void getMobiphoneCode(EditText editText, Button sender) {
				// Acts only while the button shows exactly the get-code label. The code is
				// requested for the entered number, and the countdown starts only if the request
				// call returns true.
				if ("获取验证码".equals(sender.getText().toString())) {
					codeButton = sender;
					boolean isSucess=VerificationCodeApi.requestAllUserCode(editText.getText().toString(), this);
					if(isSucess)
					startCountdown();
				}
			}
			
			/**
			 * 刷新
			 */
			private void restoreTab() {
				
				// A currentPage of 0 falls back to page 1. For example, currentPage 3 selects
				// pager item 2 (the profile page) and checks radio button 2.
				if(currentPage==0){
					currentPage = 1;
				}
				
				mainPager.setCurrentItem(currentPage-1);
				((RadioButton)tabGroup.getChildAt(currentPage - 1)).setChecked(true);
			}
			
		 	@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (v.getId()) {
				case R.id.layout_head_ly:
					updateMenuIcon(event);
					break;
				case R.id.layout_head_ed_store:

					updateTabIcon(event);

					break;
				default:
					break;
				}
				// Returning false leaves the event unconsumed, so the click listeners on the same
				// views still fire.
				return false;
			}

			@Override
			/**
			 * 接收头像相机亢调返回值
			 */
			protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnIntent){
			     super.onActivityResult(requestCode, resultCode, imageReturnIntent); 
			     DebugLog.log("result onresult");
			     
			     // The avatar upload runs only for RESULT_OK with request code 100, and only if
			     // photoFile was assigned before that request was launched; every other result is
			     // just logged.
			     if(resultCode!=MainActivity.RESULT_OK)
			     	DebugLog.log("resultcode:" + resultCode+",requstCode"+requestCode);
			     else {
			    	 DebugLog.log("result ok back," + resultCode);
					}
			     if(resultCode==MainActivity.RESULT_OK && requestCode==100 && photoFile!=null){
			    	 DebugLog.log("已经进入到了图片拍照上传的流程");
			    	 AvatarUploadCallback handler = new AvatarUploadCallback(this,this);
			    	 handler.upload(photoFile.getAbsolutePath());
			    }
			}
			
			/**
			 * The result goes into validInput, not a return value, and the checks stop at the
			 * first failure. Phone empty, then phone format, then code. An empty code passes only
			 * when sendCode is null: phone valid, code empty and sendCode "x" gives false with a
			 * toast.
			 */
			void validateForm(EditText editText,EditText codeText,String sendCode){
				this.validInput = true;
		
				if(TextUtils.isEmpty(editText.getText().toString())){
					ToastHelper.showShort("手机号码不能为空！");
					this.validInput = false;
				}
				else if(!PhoneValidator.isMobileNumber(editText.getText().toString())){
					ToastHelper.showShort("手机号码不正确，请重新输入！");
					this.validInput = false;
				}
				else if(TextUtils.isEmpty(codeText.getText().toString())){
					if(sendCode==null){
						this.validInput = true;
					}
					
					else{
						ToastHelper.showShort("验证码不能为空！");
						this.validInput = false;
					}
				}
				else{
						this.validInput = true;
				}
				
			}
			
			/**
			 * Posts channel, mobile, mobileCode and source as a UTF-8 form with a fixed session
			 * id. UrlEncodedFormEntity throws UnsupportedEncodingException if that charset is not
			 * supported. SubmitResultHandler gets the requester as well as this activity.
			 */
			void sendSmsCode(String mobilePhone,String mobileCode) throws UnsupportedEncodingException {
				

				HttpRequester request = new HttpRequester(this);
				StringResponseParser response = new StringResponseParser(this);
				request.setParser(response);
				SubmitResultHandler handler = new SubmitResultHandler(this, request);
				request.setCallback(handler);
				
				List<NameValuePair> loginForm = new ArrayList<NameValuePair>();
		        
		        NameValuePair channelPair = new BasicNameValuePair("channel", "803001");
		        NameValuePair mobilePair = new BasicNameValuePair("mobile", mobilePhone);
		        NameValuePair mobileCodePair = new BasicNameValuePair("mobileCode", mobileCode);
		        NameValuePair sourcePair = new BasicNameValuePair("source", "803001");

					
		        loginForm.add(channelPair);
		        loginForm.add(mobilePair);
		        loginForm.add(mobileCodePair);
		        loginForm.add(sourcePair);
		 
		        UrlEncodedFormEntity entity = new UrlEncodedFormEntity(loginForm,"utf-8");
		 
		        
				request.setSessionId("hfdhfhdfhh");
				//开始执行调用此方法的请求，其中包括设置请求，提交数据，响应回调等。
		        request.postEntityAsync("https://www.loanservice.example/api/quickloan/visit/apply",entity);
		        DebugLog.log("请求已经发出了！！！");
			}
			
			@Override
			public void onClick(View v) {
				switch (v.getId()) {	
				case R.id.layout_head_qk:
					openQuickLoan();
					break;
				case R.id.dailog_title_search:
					// Reads the text entered in the nickname dialog. An empty value only shows a
					// toast.
					String searchText = ((EditText)searchView.findViewById(R.id.searchDialog)).getText().toString();
					if(TextUtils.isEmpty(searchText)){
						ToastHelper.showShort("输入不能为空");
					}
					else {
									HttpRequester request = new HttpRequester(this);
									request.setFilterMode("noFilter");
									// Needs a logged-in account, because the session cookie comes
									// from getAccount().
									request.setSessionId(TApplication.instance.getAccount().getUserCookie());
									NicknameUpdateCallback callback = new NicknameUpdateCallback(this, searchText);
									request.setCallback(callback);
									request.alterCallNameAsync(searchText);
					}
					break;
				case R.id.txtlogin:
					openLogin();
					break;
				case R.id.layout_head_ly:
					openCityChange();
					break;
				case R.id.avatar:
					pickPhoto();
					break;
				case R.id.layout_head_jk:
					Intent intent = new Intent(MainActivity.instance, LoanProcessActivity.class);
					MainActivity.instance.startActivity(intent);
					break;
				case R.id.layout_head_dk:
					openKnownLoans();
					break;
				// Falls through, so both the menu layout and the left title button open the same
				// menu.
				case R.id.layout_head_ed_store:
				case R.id.ivTitleBtnLeft:
					showMenu();
					
					break;
				case R.id.zhuce:
					Intent registerIntent = new Intent(MainActivity.instance, ApplySuccessUnRegistActivity.class);
					startActivity(registerIntent);
					// The same ClearFlagRunnable that the back key posts runs 200 ms after the
					// success screen starts.
					uiHandler.postDelayed(new ClearFlagRunnable(this), 200);
					break;
				case R.id.layout_head_jsq:
					Intent calculatorIntent = new Intent(MainActivity.instance, CalculatorActivity.class);
					MainActivity.instance.startActivity(calculatorIntent);
					break;
				case R.id.ivlogoutarris:
					startActivity(new Intent(this,LoginActivity.class));
					break;
				case R.id.txt_nickname:
					showSearchDialog();
					break;
				case R.id.layout_profile_chongzhi:
					onProfileItemClick(v.getId());
					break;
				case R.id.layout_profile_wodedingdan:
					onProfileItemClick(v.getId());
					break;
				case R.id.layout_profile_password:
					onProfileItemClick(v.getId());
					break;
				case R.id.layout_profile_yijianfankui:
					onProfileItemClick(v.getId());
					break;
				case R.id.txt_no_favorite:
					showRegisterDialog();
					break;
				case R.id.lnlogininfo:
					// Opens login only when no account is stored; tapping while logged in does
					// nothing.
					if(TApplication.instance.getAccount()==null){
						Intent loginIntent  = new Intent(this,LoginActivity.class);
						startActivity(loginIntent);
					}
					break;
				default:
					break;
			}
			}
			
			/**
			 * All four values go into the query string as given: ("1","10","10","12") yields
			 * pageNo=1&pageSize=10&loan=10&month=12. orderColumn is not sent; ProductListCallback
			 * alone receives it.
			 */
			final void loadProductList(String pageNo, String pageSize,String loan,String month,String orderColumn) {
				
				HttpRequester requester = new HttpRequester(this);
				ProductListParser parser=new ProductListParser();
				requester.setParser(parser);
				ProductListCallback callback=new ProductListCallback(this, orderColumn);
				requester.setCallback(callback);
				String url=String.format("http://www.loanservice.example/api/product/list?pageNo=%s&pageSize=%s&loan=%s&month=%s",
						pageNo, pageSize,loan,month);
				DebugLog.log("url="+url);
				requester.getAsync(url);
			}
			
			int startPage = 1;
			
			/**
			 * 初始效果
			 */
			@Override
			protected void onResume() {
				// Runs on every return to this screen: it reattaches the scroll listener, syncs
				// pager and tab to currentPage, and redraws the profile, so a login finished
				// elsewhere shows on return.
				super.onResume();
				setScrollListener();
				restoreTab();
				refreshProfileState();
			}
			private void setScrollListener() {
				// With Universal Image Loader's PauseOnScrollListener, false keeps images loading
				// during a normal scroll, and true pauses loading during a fling.
				listViews.listView
						.setOnScrollListener(new PauseOnScrollListener(ImageLoader
								.getInstance(), false, true));
			}
			@Override
			protected void onStart() {
				super.onStart();
			}

			@Override
			protected void onPause() {
				super.onPause();
			}
			
			@Override
			public boolean onCreateOptionsMenu(Menu menu) {
				// Inflate the menu; this adds items to the action bar if it is present.
				getMenuInflater().inflate(R.menu.main, menu);
				return true;
			}

		/**
		 * Set by the first back press. While it stays set, another back press finishes this
		 * activity and exits the app.
		 */
		boolean backPressed;
			@Override
			public boolean onKeyDown(int keyCode, KeyEvent event) {
				// First back press: shows the press-again toast, posts ClearFlagRunnable for 2000
				// ms and returns false without calling super, so the activity stays open.
				if(keyCode==KeyEvent.KEYCODE_BACK){
					if(!backPressed){
					backPressed = true;
						Toast.makeText(this.getApplicationContext(), R.string.again_exit, Toast.LENGTH_SHORT).show();
						new Handler().postDelayed(new ClearFlagRunnable(this), 2000);
						return false;
					}
					else if(backPressed){
						finish();
						TApplication.instance.exitApp();
					}
				}
				return super.onKeyDown(keyCode, event);
			}
		}
