package com.brateza.loan.http;

import android.text.TextUtils;

import com.brateza.loan.TApplication;
import com.brateza.loan.model.AppDataStore;
import com.brateza.loan.model.ListItemData;
import com.brateza.loan.model.Order;
import com.brateza.loan.model.PageFlag;
import com.brateza.loan.model.Product;
import com.brateza.loan.model.ShareInfo;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

import java.io.IOException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderListParser implements EntityParser {

	private PageFlag parsePagination(JSONObject object) throws JSONException {
		PageFlag pageFlag = new PageFlag();
		pageFlag.setTotalCount(object.getInt("totalCount"));
		pageFlag.setPageNo(object.getInt("pageNo"));
		pageFlag.setPageSize(object.getInt("first"));
		pageFlag.setTotalPages(object.getInt("totalPages"));
		pageFlag.setHasNext(object.getBoolean("isHasNext"));
		pageFlag.setNextPage(object.getInt("nextPage"));
		pageFlag.setHasPre(object.getBoolean("isHasPre"));
		pageFlag.setPrePage(object.getInt("prePage"));
		return pageFlag;
	}

	@Override
	public List parse(HttpEntity httpEntity) {
		return parseOrders(httpEntity);
	}

	// 把httpEntity转变成工单对象
	public ArrayList parseOrders(HttpEntity httpEntity) {
		ArrayList orderList = new ArrayList();
		try {
			String content = EntityUtils.toString(httpEntity);
			DebugLog.log(content);
			JSONObject object = new JSONObject(content);

			PageFlag pageFlag = parsePagination(object);

			JSONArray array = object.getJSONArray("result");
			int total = array.length();
			for (int index = 0; index < total; index++) {
				JSONObject ordObj = (JSONObject) array.opt(index);
				ordObj.toString();
				Order order = new Order();

				order.setLevel(ordObj.getInt("submitDeadLine"));
				order.setRecordId(ordObj.getLong("id"));
				order.setName(ordObj.getString("realname"));
				order.setCode(ordObj.getString("mobile"));
				order.setRemark(ordObj.getString("orderType"));
				order.setStatus(ordObj.getString("orderNumber"));
				order.setPosition(ordObj.getInt("orderFrom"));
				order.setScore((float) ordObj.getDouble("receiveAmount"));
				order.setKind(ordObj.getInt("receiveDeadLine"));
				order.setLabel(ordObj.getString("status"));
				order.setCreatedAt(new Date(Long.parseLong(new StringBuilder().append(ordObj.getLong("createTime")).toString())));

				JSONObject productObj = ordObj.getJSONObject("product");

				Product product = new Product();

				product.setTitle(productObj.getString("name"));
				product.setCategory(productObj.getString("img"));
				product.setImageUrl(productObj.getString("advertising"));
				product.setLinkUrl(productObj.getString("pledgeType"));
				product.setSort(productObj.getInt("limitScopeMax"));
				product.setCount(productObj.getInt("limitScopeMin"));
				product.setRank(productObj.getInt("loanDeadlineMin"));
				product.setTotal(productObj.getInt("loanDeadlineMax"));
				product.setPageHits(productObj.getInt("makeLoansTime"));
				product.setFlag(productObj.getInt("successRate"));
				product.setAmount(productObj.getDouble("monthlyRate"));

				String summary = productObj.getString("applyCondition");
				String detail = productObj.getString("needInformation");
				product.setSummary(summary);
				product.setDetail(detail);

				order.setDetail(product);

				JSONArray childArray = ordObj.getJSONArray("imgDTOs");
				for (int i = 0; i < childArray.length(); i++) {
					JSONObject childObj = childArray.getJSONObject(i);

					ShareInfo shareInfo = new ShareInfo();
					shareInfo.setType(childObj.getInt("id"));
					shareInfo.setContent(childObj.getString("imgName"));
					shareInfo.setTitle(childObj.getString("imgUrl"));
					order.addChild(shareInfo);
				}

				orderList.add(order);
			}

		} catch (ParseException e) {
			ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
		} catch (IOException e) {
			ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
		} catch (JSONException e) {
			ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
		}

		ArrayList itemDataList = new ArrayList();

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		DecimalFormat df = new DecimalFormat("0.00");

		for (int i = 0; i < orderList.size(); i++) {
			Order order = (Order) orderList.get(i);
			Product product = order.getDetail();
			ListItemData data = new ListItemData();
			data.setTimestamp(order.getRecordId());
			data.setContact(order.getStatus());
			data.setStartDate(sdf.format(order.getCreatedAt()));
			data.setLocation(product.getImageUrl());
			data.setTitle(product.getTitle());
			data.setCover(new StringBuilder().append(order.getLevel()).toString()); // 审核时间
			data.setAuthor(new StringBuilder().append(order.getScore()).toString()); // 金额
			data.setSubtitle(new StringBuilder().append(product.getFlag()).toString()); // 成功率
			data.setText(order.getLabel()); // 审核状态
			
			// 判断是否是新模式
			if(!TextUtils.isEmpty(order.getDetail().getCategory())) {
				DebugLog.log("not null ----:"+order.getDetail().getCategory());
				if("null".equals(order.getDetail().getCategory())) { // 旧模式
					data.setPageIndex(ListItemData.MODE_NORMAL);
				} else {
					if(order.getDetail().getCategory().length() < 6) {
						data.setPageIndex(ListItemData.MODE_NORMAL);
					} else {
						data.setPageIndex(ListItemData.MODE_EXTRA);
					}
				}
			} else {
				DebugLog.log("null ----:"+order.getDetail().getCategory());
				data.setPageIndex(ListItemData.MODE_NORMAL);
			}
			
			
			data.setCaption(product.getCategory()); 

			ArrayList<ShareInfo> infoList = order.getChildren();
			// 把图片添加到网络图片列表
			@SuppressWarnings("unchecked")
			HashMap<String, Integer> items = (HashMap<String, Integer>) AppDataStore.get("ziZhiIds");
			if (items == null) {
				items = new HashMap<String, Integer>();
				AppDataStore.put("ziZhiIds", items);
			}
			if (infoList != null) {
				for (int t = 0; t < infoList.size(); t++) {
					ShareInfo shareInfo = infoList.get(t);
					data.addEntry("http://www.lendservice.example/store/" + shareInfo.getTitle(), shareInfo.getContent());
					items.put("http://www.lendservice.example/store/" + shareInfo.getTitle(), shareInfo.getType());
				}
			}

			double cusinity = (product.getAmount() / 100) * order.getScore();// 预期利息
			data.setSummary(df.format(cusinity)); // 预期利息

			data.setEndDate(df.format((((order.getScore() + cusinity) * 10000) / product.getTotal())));// 月还款金额
			itemDataList.add(data);
		}

		return itemDataList;
	}

}
