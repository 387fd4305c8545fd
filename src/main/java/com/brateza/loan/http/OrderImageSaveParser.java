/*
 * Reads the order-image save response, a plain integer id. On a positive id it returns the
 * uploaded LoginInfo in a one-element list and records the id in the shared "ziZhiIds" map, keyed
 * by the image's full store URL. Any other outcome returns null.
 */
package com.brateza.loan.http;

import com.brateza.loan.model.AppDataStore;
import com.brateza.loan.model.LoginInfo;
import com.brateza.loan.util.DebugLog;
import com.brateza.loan.util.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.util.EntityUtils;

class OrderImageSaveParser implements EntityParser {
	final ImageUploader uploader;
	private final LoginInfo image;
	
	OrderImageSaveParser(ImageUploader uploader, LoginInfo image) {
		this.uploader = uploader;
		this.image = image;
	}
	
	// 把服务器的result值转变LoginInfo数组
	@Override
	public List parse(HttpEntity entity) {
		
		try {
			String result = EntityUtils.toString(entity);
			DebugLog.log(result);
			if(result == null) {
				return null;
			}
			
			// A non-numeric body throws NumberFormatException, which the catch reports. A zero or
			// negative id falls through to null.
			if(Integer.parseInt(result) > 0) {
				ArrayList list = new ArrayList();
				list.add(image);
				
				@SuppressWarnings("unchecked")
				HashMap<String, Integer> items =(HashMap<String, Integer>)AppDataStore.get("ziZhiIds");
				// When no map is stored yet, one is created and stored, and the new entry is then
				// put into that local reference.
				if(items == null) {
					items = new HashMap<String, Integer>();
					AppDataStore.put("ziZhiIds", items);
				}
				// 数据本地化
				items.put("http://www.lendservice.example/store/"+image.getImagePath(), Integer.parseInt(result));
				return list;
			}
		}
		catch(Exception e) {
			ErrorReporter.report(uploader.activity, e);
		}
		
		return null;
	}

}
