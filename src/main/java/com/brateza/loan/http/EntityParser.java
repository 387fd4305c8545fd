/*
 * Turns a response entity into a list of parsed result objects.
 */
package com.brateza.loan.http;

import java.util.List;

import org.apache.http.HttpEntity;

/**
 * 实体对象解析
 */
public interface EntityParser
{
	public List parse(HttpEntity entity);
}
