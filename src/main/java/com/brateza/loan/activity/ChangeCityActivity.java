/*
 * Lets the user choose a current city from an alphabetically indexed list, eight hot-city slots, a
 * search box, or a network location from the AMap library. onCreate reads the saved city name and
 * creates the pinyin format. initViews then wires the side letter bar, the list, its header and
 * the search box. Finally startLocation requests location updates and posts a 12-second timeout on
 * the shared handler. The first located city is shown once, guarded by locationFound, and updates
 * stop after that. Every manual pick goes through saveLocalCity, which stores the header text.
 */
package com.brateza.loan.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.brateza.loan.R;
import com.brateza.loan.TApplication;
import com.brateza.loan.adapter.IndexedListAdapter;
import com.brateza.loan.model.Person;
import com.brateza.loan.util.CityNameHelper;
import com.brateza.loan.util.ErrorReporter;
import com.brateza.loan.util.LetterComparator;
import com.brateza.loan.widget.ClearEditText;
import com.brateza.loan.widget.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class ChangeCityActivity extends BaseActivity  implements
		OnClickListener,AMapLocationListener,Runnable {
	
	
	
	/**
	 * Header text view holding the chosen city; saveLocalCity persists whatever text it shows, so
	 * every pick path sets it first.
	 */
	TextView cityText;//当前城市
	View headerView;//城市列表的头
	/**
	 *城市搜索框
	 */
	ClearEditText searchEditText;

	IndexedListAdapter adapter;//adapter
	

	private SideBar sideBar;//滚动字母条
	private TextView letterHint;//字母提示
	/**
	 * Person list taken from or given to TApplication; it is sorted in place in initViews and is
	 * the unfiltered source for filterCities.
	 */
	private List cityList;//城市数据
	/**
	 * Filled from the header view in initViews; each slot's id is one of the cases handled in
	 * onClick.
	 */
	private LinearLayout[] hotCityLayouts=new LinearLayout[8];//热门城市列表
	
	private LinearLayout searchContainer;
	ListView cityListView;
	
	private CityNameHelper cityHelper;//城市的帮助类
	/**
	 * Non-null only between startLocation and stopLocation; stopLocation resets it to null so
	 * later calls skip removeUpdates and destory.
	 */
	private LocationManagerProxy locationManager=null;//所有的定位功能
	
	/**
	 * Set by showLocatedCity so later location callbacks neither rewrite the header nor toast
	 * again.
	 */
	private boolean locationFound;//标志着是否已定位到城市
	
	
	//排序比较器
	private LetterComparator cityComparator;
    /**
     * 汉字转换成拼音
     */
    private HanyuPinyinOutputFormat pinyinFormat;
    /**
     * Read from the "nowCity" preference in readNowCity and shown in the header by initViews, so
     * readNowCity has to run first.
     */
    private String currentCityName;//当前的城市名字
    
    
    /**
     * Created with the activity on its thread; it runs both the 12-second location timeout (this
     * activity as Runnable) and the 1.5-second hiding of the letter hint.
     */
    private Handler handler=new Handler();
    /**
     * Last location delivered by AMap; run treats null as no location within 12 seconds.
     */
    private AMapLocation location;//高德地图的地点
  
    
    /**
	 * 采用汉语拼音源 构建加入城市数据
	 */
	private List buildCityList(String[] cityNames){
		// Each name becomes a Person with a sort letter. When both of its first two characters
		// yield A–Z letters, it also gets a two-letter initials string, which is used by the
		// two-letter search in filterCities.
		List list=new ArrayList();
		for(int i=0; i<cityNames.length;i++){
			Person person=new Person();//构建实体
			person.setName(cityNames[i]);//设置name
			
			// The helper's first pinyin letter is the fallback firstLetter if pinyin4j throws;
			// substring(0, 1) needs a non-empty pinyin string.
			String pinyin = cityHelper.getPinyin(cityNames[i]);
			String sortString = pinyin.substring(0, 1).toUpperCase();
			
			//get city's initial word
			char[] chars=cityNames[i].toCharArray();//将城市的名字变化为数组
			String firstLetter=sortString;
			String secondLetter = "";
			try{
				// chars[1] needs names of at least two characters, or an
				// ArrayIndexOutOfBoundsException is thrown. A null array (non-Chinese character)
				// fails at firstReadings[0] with a NullPointerException.
				String[] firstReadings=PinyinHelper.toHanyuPinyinStringArray(chars[0], pinyinFormat);
				String[] secondReadings=PinyinHelper.toHanyuPinyinStringArray(chars[1], pinyinFormat);

				// For a name starting with '重', the second reading pinyin4j returns is used
				// instead of the first.
				if(chars[0]=='重'){//特殊处理
					firstLetter=firstReadings[1].toCharArray()[0]+"";
				}else{
					firstLetter=firstReadings[0].toCharArray()[0]+"";
				}
				// Readings may come back lower-case, so both letters are upper-cased. Example:
				// readings starting with "b" and "j" give firstLetter "B", secondLetter "J", and
				// initials "BJ".
				secondLetter=secondReadings[0].toCharArray()[0]+"";
				secondLetter=secondLetter.toUpperCase();
				firstLetter=firstLetter.toUpperCase();
			}catch(BadHanyuPinyinOutputFormatCombination e){
				// On a format error, firstLetter keeps the getPinyin letter and secondLetter stays
				// empty, so the initials are left unset.
				ErrorReporter.report(this, e);
			}
			//cityName's initial character index. if not A-Z then index is # 
			if(firstLetter.matches("[A-Z]")){//如果该字母为【A-Z】的大写
				person.setSortLetter(firstLetter.toUpperCase());//设置排序字母
				if(secondLetter.matches("[A-Z]")){
					person.setInitials(firstLetter+secondLetter);//设置前两个字的首字母
				}
			}else{
				person.setSortLetter("#");
			}
	 	
			list.add(person);
		}
		return list;
	}
	
	private void startLocation(){
		// Binds the location proxy to this activity, asks for "lbs" updates with this activity as
		// the listener, then posts itself so run can give up after 12 s.
		locationManager = LocationManagerProxy.getInstance(this);
		
		//   定位方式为网络定位 2000检测时间差10米距离
       locationManager.requestLocationUpdates(
               "lbs", 2000, 10, this);
		//设置十二秒后执行run方法
		handler.postDelayed(this,12000);
	}
	
	/**
	 * 读取当前城市名字
	 * @param i
	 */
	private void readNowCity(Intent i){		
		//get current city
		try{
			// The Intent argument is not read. On any exception the error is reported and
			// currentCityName stays null, so the header starts empty.
			currentCityName=TApplication.instance.getPref("nowCity");
		}catch(Exception e){
			ErrorReporter.report(this, e);
		}
		
		
		// Created here, before initViews, so it exists before buildCityList or filterCities can
		// use it.
		pinyinFormat=new HanyuPinyinOutputFormat();//设置拼音
	}
	
	/**
	 * show location's city name.
	 * 显示自动定位的地方
	 */
	private void showLocatedCity(AMapLocation location){
		// A city ending in '市' loses that last character; a four-character name ending in 市
		// becomes three characters. The toast still shows the full name.
		String cityString = location.getCity();
		if(cityString.endsWith("市")){
			cityString = cityString.substring(0, cityString.length()-1);
		}
		cityText.setText(cityString);//设置当前城市字段
		//提示自动定位到的城市
		Toast.makeText(this,"当前自动定位城市为:"+location.getCity()+"\n不是您想要的结果请手动选择", Toast.LENGTH_LONG).show();
		
		// Marking the city found and stopping updates means only the first located city is ever
		// displayed.
		locationFound=true;
		stopLocation();
	}
	
	/**
	 * 过滤城市
	 * @param filterStr
	 */
	void filterCities(String filterStr) {
		// A city matches when its name contains the query, or when its sort letter starts with the
		// upper-cased query. Failing those, a two-letter A–Z query is compared with its stored
		// initials. Example: "bj" fails the sort-letter test against "B" but matches initials
		// "BJ".
		List<Person> filterDateList = new ArrayList<Person>();
		//if filterStr is empty,then show all cities
		try{
			//Log输出一条消息，过滤城市
			Log.i("filter",filterStr+filterStr);
		}catch(Exception e){
			ErrorReporter.report(this, e);
		}
		
		if(TextUtils.isEmpty(filterStr)){//如果为空字符串
			// An empty query reuses cityList itself, so the sort below reorders the shared list in
			// place.
			filterDateList = cityList;
		}else{
			filterDateList.clear();
			try {
				if (!TextUtils.isEmpty(filterStr)) {
					String[] strs=PinyinHelper.toHanyuPinyinStringArray(filterStr.toCharArray()[0], pinyinFormat);
					String pySerial=strs[0].toCharArray()[0]+"";
				}
				
			} catch (Exception e) {
				ErrorReporter.report(this, e);
			} 
			//if not empty
			for(Iterator iterator=cityList.iterator(); iterator.hasNext();){
				Person p = (Person) iterator.next();
				Log.i("sortletter",p.getSortLetter());
				String sortletter=p.getSortLetter();
				//filter by city name,full-query or sortletter
				if(p.getName().indexOf(filterStr.toString())!=-1||sortletter.startsWith(filterStr.toUpperCase())){
					filterDateList.add(p);
				}else{
					// Reached only when both the name test and the letter test failed.
					if(filterStr.length()==2&&filterStr.toUpperCase().matches("[A-Z]{2}")){
						try{
							if(filterStr.toUpperCase().equals(p.getInitials())){
								filterDateList.add(p);
							}
						}catch(Exception e){
							ErrorReporter.report(this, e);
						}
					}
				}
			}
		}
		// Results are re-sorted with cityComparator before the adapter receives them.
		Collections.sort(filterDateList,cityComparator);
		adapter.setItems(filterDateList);		
	}
	
	private void initViews() {
		// Helper and comparator are set before the list is built and sorted below.
		cityHelper=CityNameHelper.getInstance();
		cityComparator=new LetterComparator();
		/**
		 * 本部分为滚动字母条部分
		 */
		sideBar = (SideBar) findViewById(R.id.sidrbar);
		letterHint = (TextView) findViewById(R.id.dialog);
		sideBar.setTextView(letterHint);
		// Receives touches on the search container.
		ChangeCityTouchListener swipe=new ChangeCityTouchListener(this);
		searchContainer=(LinearLayout) findViewById(R.id.header_city_search_layout);
		searchContainer.setOnTouchListener(swipe);
		sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

			@Override
			public void onTouchingLetterChanged(String s) {
				letterHint.setText(s);
				letterHint.setVisibility(View.VISIBLE);
				//hide letter hint after 1.5s	 隐藏字母提示
				handler.postDelayed(new Runnable() {
					
					@Override
					public void run() {
						letterHint.setVisibility(View.GONE);						
					}
				}, 1500);
				//该字母首次出现的位置
				int position = adapter.getPositionForSection(s.charAt(0));
				// getPositionForSection gives the first row for the letter, or -1 when none
				// exists. The header count is added because the header is row 0, so list position
				// 0 becomes selection 1.
				if (position != -1) {
					cityListView.setSelection(position + cityListView.getHeaderViewsCount());
				}
			}
		});
		//城市列表
		cityListView=(ListView)findViewById(R.id.home_change_city_list);
		//列表项的点击事件
		cityListView.setOnItemClickListener(new OnItemClickListener(){
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				//set current city
				if(view instanceof TextView){
					// A row can be a bare TextView or a layout with a text child; either way its
					// name is copied into the header before saving.
					cityText.setText(((TextView)view).getText());
				}else{
					cityText.setText(((TextView)view.findViewById(R.id.fiend_list_item_right_text_view)).getText());
				}							
				//save current city in local.
				saveLocalCity();
			}});		
		
		//data
		if(null!=TApplication.instance){//如果全局没有关闭
			// The application's shared list is reused when the instance exists, so every creation
			// sorts that same list in place.
			cityList=(List) TApplication.instance.getList();//获取全局的城市列表
		}else{//如果已经关闭了
			//build cities and sort by initial character/城市名字
			cityList=buildCityList(getResources().getStringArray(R.array.letters));
			TApplication.instance.setList(cityList);//设置全局的城市列表
		}
		Collections.sort(cityList,  this.cityComparator);		
		
		//city's header view
		headerView=View.inflate(this, R.layout.home_change_city_list_header, null);
		cityText=(TextView) headerView.findViewById(R.id.header_city_name);
		cityText.setOnClickListener(this);
		// Shows the name readNowCity loaded; null leaves the field empty.
		cityText.setText(currentCityName);
		
		
		hotCityLayouts[0]=(LinearLayout) headerView.findViewById(R.id.header_hot_city_1);
		hotCityLayouts[1]=(LinearLayout) headerView.findViewById(R.id.header_hot_city_2);
		hotCityLayouts[2]=(LinearLayout) headerView.findViewById(R.id.header_hot_city_3);
		hotCityLayouts[3]=(LinearLayout) headerView.findViewById(R.id.header_hot_city_4);
		hotCityLayouts[4]=(LinearLayout) headerView.findViewById(R.id.header_hot_city_5);
		hotCityLayouts[5]=(LinearLayout) headerView.findViewById(R.id.header_hot_city_6);
		hotCityLayouts[6]=(LinearLayout) headerView.findViewById(R.id.header_hot_city_7);
		hotCityLayouts[7]=(LinearLayout) headerView.findViewById(R.id.header_hot_city_8);
		
		// All eight slots get the click listener; onClick shows the tapped slot's city.
		for(int i=0; i<8;i++){//添加热门城市的点击事件
			this.hotCityLayouts[i].setOnClickListener(this);
		}
		//add header to listview
		cityListView.addHeaderView(headerView);
		View empty=findViewById(R.id.home_change_city_empty);
		cityListView.setEmptyView(empty);
		
		//create adapter
		adapter = new IndexedListAdapter(this,cityList);
		// Row picks from the adapter go to CityPickedListener.
		adapter.setSelectionListener(new CityPickedListener(this));
		cityListView.setAdapter(adapter);
		
		//search
		searchEditText = (ClearEditText) findViewById(R.id.filter_edit);
		
		searchEditText.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Filters on every text change; the other two callbacks do nothing.
				filterCities(s.toString());				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
	}
	/**
	 * set current city to local city.
	 * and set local city to application
	 */
	final void saveLocalCity(){
		// The value saved is whatever the header shows, so callers set cityText before calling
		// this.
		String cityName=cityText.getText().toString();//获得城市的名字
		// Writes through MainActivity's static cityText field, which must already refer to a view.
		MainActivity.cityText.setText(cityName);//设置主菜单的当前城市
		SharedPreferences pref=TApplication.instance.getPrefs();//获取全局的SharedPreferences
		SharedPreferences.Editor editor=pref.edit();//获取editor
		// Stored under "localCity"; commit writes synchronously before activities are finished.
		editor.putString("localCity", cityName);//放入当前位置城市
		editor.commit();//commit

		// Runs last, after both the main screen and the preference are updated.
		TApplication.finishActivities();//finishActivities
	}

	/**
	 * 停止定位功能
	 */
	private void stopLocation(){
		// Called from showLocatedCity, run and onPause; after the first call the null check leaves
		// only the reset to null.
		if(locationManager!=null){
			locationManager.removeUpdates(this);
			locationManager.destory();
		}
		locationManager = null;
	}
	//设置点击事件
	@Override
	public void onClick(View v) {
		// The header city text also uses this listener; its id matches no case, so tapping it just
		// re-saves the city already shown.
		switch (v.getId()) {
		case R.id.header_hot_city_1:
			cityText.setText(((TextView)headerView.findViewById(R.id.header_city_1)).getText());
			break;	
		case R.id.header_hot_city_2:
			cityText.setText(((TextView)headerView.findViewById(R.id.header_city_2)).getText());
			break;
		case R.id.header_hot_city_3:
			cityText.setText(((TextView)headerView.findViewById(R.id.header_city_3)).getText());
			break;
		case R.id.header_hot_city_4:
			cityText.setText(((TextView)headerView.findViewById(R.id.header_city_4)).getText());
			break;	
		case R.id.header_hot_city_5:
			cityText.setText(((TextView)headerView.findViewById(R.id.header_city_5)).getText());
			break;	
		case R.id.header_hot_city_6:
			cityText.setText(((TextView)headerView.findViewById(R.id.header_city_6)).getText());
			break;
		case R.id.header_hot_city_7:
			cityText.setText(((TextView)headerView.findViewById(R.id.header_city_7)).getText());
			break;
		case R.id.header_hot_city_8:
			cityText.setText(((TextView)headerView.findViewById(R.id.header_city_8)).getText());
			break;
			
		}
		// Runs for every click, matched or not.
		saveLocalCity();//保存当前城市
		
	}
	
	@Override
	protected void onCreate(Bundle b) {
		super.onCreate(b);
		setContentView(R.layout.home_change_city_layout);//设置activity的布局
		// Must precede initViews, which reads currentCityName and needs pinyinFormat.
		readNowCity(getIntent());
		initViews();	
		//location start 开始定位
		startLocation();
	}
	
	/**
	* 方法必须重写
	*/
	@Override
	public void onLocationChanged(Location location) {
	}
	
	/**
	* 方法必须重写
	*/
	@Override
	public void onProviderDisabled(String provider) {
	}

	/**
	* 方法必须重写
	*/
	@Override
	public void onProviderEnabled(String provider) {		
	}

	/**
	* 方法必须重写
	*/
	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	
	/**
	 * 定位完成的回调函数
	 */
	@Override
	public void onLocationChanged(AMapLocation location) {
		if(location!=null){
			this.location=location;
			Double geoLat = location.getLatitude();
			Double geoLng = location.getLongitude();
			Bundle bundle=location.getExtras();
            if(bundle!=null){
                String cityCode=bundle.getString("citycode");
                String desc=bundle.getString("desc");
            }
			// Only a fix with a city, arriving before any city was shown, updates the header.
			if(location.getCity()!=null&&!this.locationFound){
			       showLocatedCity(location);
			}
		}
	}
	
	@Override
	protected void onPause() {
		 super.onPause();
		 // Location updates stop on pause, and nothing in this class restarts them on resume.
		 stopLocation();//停止定位
	 }

	@Override
	public void run() {
		// Runs 12 s after startLocation. Any delivered location counts, even one whose city was
		// null, and then nothing happens here.
		if(location==null){
			Toast.makeText(this, "12秒内还没有定位成功，停止定位", Toast.LENGTH_LONG).show();
			stopLocation();
		}
	}
}
