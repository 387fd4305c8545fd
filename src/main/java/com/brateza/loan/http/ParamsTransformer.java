/*
 * Transforms one list of objects into another list of results.
 */
package com.brateza.loan.http;

import java.util.List;

public interface ParamsTransformer
{
  public List transform(List<Object> list);
}
