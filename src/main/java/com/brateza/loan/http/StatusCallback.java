/*
 * Maps the delete parser's result to onDeleteResult: any non-null list, even an empty one, counts
 * as success.
 */
package com.brateza.loan.http;

import java.util.List;

class StatusCallback implements ParamsTransformer {
	final ImageDeleteTask owner;

	StatusCallback(ImageDeleteTask owner) {
		this.owner = owner;
	}
	
	// 通知删除结果
	@Override
	public List transform(List params) {
		
		if(params != null) {
			owner.onDeleteResult(true);
		}
		else {
			owner.onDeleteResult(false);	
		}
		
		return null;
	}

}
