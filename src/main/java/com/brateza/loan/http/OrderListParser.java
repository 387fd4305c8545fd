/*
 * Converts a paged order-list response into display rows in two passes. The first pass reads each
 * element of the "result" array into an Order with its nested Product and images. The second pass
 * turns each Order into a ListItemData with a formatted date, amounts and a display mode. It also
 * records every image id in the shared "ziZhiIds" map, keyed by full store URL. An error in the
 * first pass stops parsing but keeps the orders already read, so the second pass still runs on
 * them.
 */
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

	/**
	 * Page size comes from the "first" key. Any missing key throws JSONException and aborts the
	 * parse before any order is read.
	 */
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
		// The returned rows are ListItemData objects, not Order objects.
		return parseOrders(httpEntity);
	}

	// 把httpEntity转变成工单对象
	public ArrayList parseOrders(HttpEntity httpEntity) {
		// Declared outside the try so that orders parsed before a failure still reach the second
		// pass.
		ArrayList orderList = new ArrayList();
		try {
			String content = EntityUtils.toString(httpEntity);
			DebugLog.log(content);
			JSONObject object = new JSONObject(content);

			// Paging keys are read first, so a response lacking them yields no rows at all.
			PageFlag pageFlag = parsePagination(object);

			JSONArray array = object.getJSONArray("result");
			int total = array.length();
			for (int index = 0; index < total; index++) {
				JSONObject ordObj = (JSONObject) array.opt(index);
				ordObj.toString();
				Order order = new Order();

				order.setSubmitDeadline(ordObj.getInt("submitDeadLine"));
				order.setRecordId(ordObj.getLong("id"));
				order.setRealName(ordObj.getString("realname"));
				order.setMobile(ordObj.getString("mobile"));
				order.setOrderType(ordObj.getString("orderType"));
				order.setOrderNumber(ordObj.getString("orderNumber"));
				order.setOrderFrom(ordObj.getInt("orderFrom"));
				order.setReceiveAmount((float) ordObj.getDouble("receiveAmount"));
				order.setReceiveDeadline(ordObj.getInt("receiveDeadLine"));
				order.setStatus(ordObj.getString("status"));
				// createTime is taken as epoch milliseconds, as java.util.Date expects.
				order.setCreatedAt(new Date(ordObj.getLong("createTime")));

				JSONObject productObj = ordObj.getJSONObject("product");

				Product product = new Product();

				product.setTitle(productObj.getString("name"));
				product.setIcon(productObj.getString("img"));
				product.setImageUrl(productObj.getString("advertising"));
				product.setPledgeType(productObj.getString("pledgeType"));
				product.setLimitMax(productObj.getInt("limitScopeMax"));
				product.setLimitMin(productObj.getInt("limitScopeMin"));
				product.setDeadlineMin(productObj.getInt("loanDeadlineMin"));
				product.setDeadlineMax(productObj.getInt("loanDeadlineMax"));
				product.setMakeLoansTime(productObj.getInt("makeLoansTime"));
				product.setSuccessRate(productObj.getInt("successRate"));
				product.setMonthlyRate(productObj.getDouble("monthlyRate"));

				String summary = productObj.getString("applyCondition");
				String detail = productObj.getString("needInformation");
				product.setSummary(summary);
				product.setDetail(detail);

				order.setProduct(product);

				// A missing "imgDTOs" array throws, which drops this order and every later one.
				JSONArray childArray = ordObj.getJSONArray("imgDTOs");
				for (int i = 0; i < childArray.length(); i++) {
					JSONObject childObj = childArray.getJSONObject(i);

					ShareInfo image = new ShareInfo();
					image.setId(childObj.getInt("id"));
					image.setName(childObj.getString("imgName"));
					image.setUrl(childObj.getString("imgUrl"));
					order.addImage(image);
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

		// The second pass creates one ListItemData per parsed Order, in the same order.
		ArrayList itemDataList = new ArrayList();

		// The date is formatted in the device's default time zone. Interest and repayment use two
		// decimals.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		DecimalFormat df = new DecimalFormat("0.00");

		for (int i = 0; i < orderList.size(); i++) {
			Order order = (Order) orderList.get(i);
			Product product = order.getProduct();
			ListItemData data = new ListItemData();
			data.setOrderId(order.getRecordId());
			data.setOrderNumber(order.getOrderNumber());
			data.setStartDate(sdf.format(order.getCreatedAt()));
			data.setImageUrl(product.getImageUrl());
			data.setTitle(product.getTitle());
			data.setSubmitDeadline(String.valueOf(order.getSubmitDeadline())); // 审核时间
			// The amount text comes from the float's String.valueOf, for example "20.0", not from
			// the two-decimal format.
			data.setAmount(String.valueOf(order.getReceiveAmount())); // 金额
			data.setSuccessRate(String.valueOf(product.getSuccessRate())); // 成功率
			data.setStatus(order.getStatus()); // 审核状态
			
			// 判断是否是新模式
			if(!TextUtils.isEmpty(order.getProduct().getIcon())) {
				DebugLog.log("not null ----:"+order.getProduct().getIcon());
				if("null".equals(order.getProduct().getIcon())) { // 旧模式
					data.setMode(ListItemData.MODE_NORMAL);
				} else {
					if(order.getProduct().getIcon().length() < 6) {
						data.setMode(ListItemData.MODE_NORMAL);
					} else {
						data.setMode(ListItemData.MODE_EXTRA);
					}
				}
			} else {
				DebugLog.log("null ----:"+order.getProduct().getIcon());
				data.setMode(ListItemData.MODE_NORMAL);
			}
			
			
			data.setIcon(product.getIcon()); 

			ArrayList<ShareInfo> images = order.getImages();
			// 把图片添加到网络图片列表
			@SuppressWarnings("unchecked")
			HashMap<String, Integer> items = (HashMap<String, Integer>) AppDataStore.get("ziZhiIds");
			if (items == null) {
				items = new HashMap<String, Integer>();
				AppDataStore.put("ziZhiIds", items);
			}
			if (images != null) {
				for (int t = 0; t < images.size(); t++) {
					ShareInfo image = images.get(t);
					// The row entry and the id map both use the store prefix plus the relative
					// imgUrl, the same key form that OrderImageSaveParser writes.
					data.addEntry("http://www.lendservice.example/store/" + image.getUrl(), image.getName());
					items.put("http://www.lendservice.example/store/" + image.getUrl(), image.getId());
				}
			}

			// The monthly rate is a percentage, so rate 1.5 on amount 20 gives (1.5/100)*20 =
			// 0.30.
			double interest = (product.getMonthlyRate() / 100) * order.getReceiveAmount();// 预期利息
			data.setInterest(df.format(interest)); // 预期利息

			// Amount plus interest is scaled by 10000 and spread over the maximum loan term.
			// Amount 20, interest 0.30 and term 12 give 20.30*10000/12, formatted as 16916.67.
			data.setMonthlyRepayment(df.format((((order.getReceiveAmount() + interest) * 10000) / product.getDeadlineMax())));// 月还款金额
			itemDataList.add(data);
		}

		return itemDataList;
	}

}
