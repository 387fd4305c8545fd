package com.brateza.loan.http;

import java.util.List;

public abstract interface ParamsTransformer
{
  public abstract List transform(List<Object> list);
}
