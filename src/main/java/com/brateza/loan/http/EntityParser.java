package com.brateza.loan.http;

import java.util.List;

import org.apache.http.HttpEntity;

/**
 * 实体对象解析
 */
public abstract interface EntityParser
{
	public abstract List parse(HttpEntity entity);
}
