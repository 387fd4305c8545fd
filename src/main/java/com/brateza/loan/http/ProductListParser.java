/*
 * Parses a product-list response: each element of the top-level object's "result" array becomes a
 * Product, and the products are returned in array order. Errors are reported, and the products
 * read before the failure are returned, so the result is never null but may be partial.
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
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class ProductListParser implements EntityParser {

	@Override
	public List parse(HttpEntity httpEntity) {
		return parseProducts(httpEntity);
	}

	// 把httpEntity转变产品对象列表
	public ArrayList parseProducts(HttpEntity httpEntity) {
		DebugLog.log("parse");
		ArrayList products = new ArrayList();
		try {
			String content = EntityUtils.toString(httpEntity);
			DebugLog.log(content);

			// The body must begin with a JSON object for this cast to succeed.
			JSONTokener jsonParser = new JSONTokener(content);
			JSONObject object = (JSONObject) jsonParser.nextValue();
			// 产品数据
			JSONArray array = object.getJSONArray("result");

			for (int i = 0; i < array.length(); i++) {

				JSONObject pduObj = (JSONObject) array.opt(i);
				pduObj.toString();

				Product product = new Product();

				// 设置产品id
				product.setSerialNo(pduObj.getLong("id"));

				product.setTitle(pduObj.getString("name"));// 名字
				product.setIcon(pduObj.getString("img")); // 图标
				product.setImageUrl(pduObj.getString("advertising")); // 广告图片
				product.setPledgeType(pduObj.getString("pledgeType")); // 规则
				product.setLimitMax(pduObj.getInt("limitScopeMax")); // 最上额度
				product.setLimitMin(pduObj.getInt("limitScopeMin")); // 最小额度
				product.setDeadlineMin(pduObj.getInt("loanDeadlineMin")); // 贷款最小时间
				product.setDeadlineMax(pduObj.getInt("loanDeadlineMax")); // 贷款最大时间
				product.setMakeLoansTime(pduObj.getInt("makeLoansTime")); // 放款时间
				product.setSuccessRate(pduObj.getInt("successRate")); // 成功率
				product.setMonthlyRate(pduObj.getDouble("monthlyRate")); // 月利率
				String summary = pduObj.getString("applyCondition");
				String detail = pduObj.getString("needInformation");
				product.setSummary(summary);
				product.setDetail(detail);

				// A missing or mistyped key throws JSONException, so the current product and every
				// later one are dropped while earlier ones are kept.
				products.add(product);
			}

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
