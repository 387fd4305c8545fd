/*
 * Parses a response whose body is a single product object into a one-element list. It uses the
 * same key-to-field mapping as ProductListParser but has no surrounding "result" array.
 */
package com.brateza.loan.http;

import com.brateza.loan.TApplication;
import com.brateza.loan.model.Product;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.ParseException;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class ProductParser implements EntityParser {

	@Override
	public List parse(HttpEntity httpEntity) {
		return parseProduct(httpEntity);
	}
	
	// 把httpEntity转变成产品对象
	public ArrayList parseProduct(HttpEntity httpEntity) {
		DebugLog.log("parse");
		// The list is returned even after a failure. It stays empty if any key is missing, because
		// the product is added only after every field is read.
		ArrayList products = new ArrayList();
		try {
			String content = EntityUtils.toString(httpEntity);
			DebugLog.log(content);
			
			JSONObject object = new JSONObject(content);
			
			Product product = new Product();
			
			product.setSerialNo(object.getLong("id"));
			product.setTitle(object.getString("name")); // 名字
			product.setIcon(object.getString("img")); // 图标
			product.setImageUrl(object.getString("advertising")); // 广告图片
			product.setPledgeType(object.getString("pledgeType")); // 规则
			product.setLimitMax(object.getInt("limitScopeMax")); // 最上额度
			product.setLimitMin(object.getInt("limitScopeMin")); // 最小额度
			product.setDeadlineMin(object.getInt("loanDeadlineMin")); // 贷款最小时间
			product.setDeadlineMax(object.getInt("loanDeadlineMax")); // 贷款最大时间
			product.setMakeLoansTime(object.getInt("makeLoansTime")); // 放款时间
			product.setSuccessRate(object.getInt("successRate")); // 成功率
			// monthlyRate is a percentage, and OrderListParser divides it by 100 when computing
			// interest.
			product.setMonthlyRate(object.getDouble("monthlyRate")); // 月利率
			String summary = object.getString("applyCondition");
			String detail = object.getString("needInformation");
			product.setSummary(summary);
			product.setDetail(detail);
			
			products.add(product);
		} catch (ParseException e) {
			ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
		} catch (IOException e) {
			ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
		} catch (JSONException e) {
			ErrorReporter.report(TApplication.instance.getApplicationContext(), e);
		}
		
		return products;
	}

}
