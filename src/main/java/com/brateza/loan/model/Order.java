/*
 * Holds one order record: contact fields, type, status, number, the related Product, amounts and
 * deadlines, creation date and attached images. Several fields, such as mobile and realName, can
 * be set but have no getter.
 */
package com.brateza.loan.model;

import java.util.ArrayList;
import java.util.Date;

public class Order {
	private long recordId;
	private String mobile;
	private String realName;
	private String orderType;
	private String status;
	private String orderNumber;
	private Product product;
	/**
	 * The numeric amount and deadlines start at 0 until set.
	 */
	private float receiveAmount=0;
	private int receiveDeadline=0;
	private int submitDeadline;
	private int orderFrom=0;
	private Date createdAt;
	private ArrayList images=null;

	public void setRecordId(long id)
	{
		recordId=id;
	}
	public void setReceiveDeadline(int value)
	{
		receiveDeadline=value;
	}
	public void setMobile(String value)
	{
		mobile=value;
	}
	public void setCreatedAt(Date value)
	{
		createdAt=value;
	}
	public void setOrderType(String value)
	{
		orderType=value;
	}
	public void setOrderNumber(String value)
	{
		orderNumber=value;
	}
	public void setProduct(Product value)
	{
		product=value;
	}
	public void setStatus(String value)
	{
		status=value;
	}
	public void setOrderFrom(int value)
	{
		orderFrom=value;
	}
	public void setRealName(String value)
	{
		realName=value;
	}
	public void setReceiveAmount(float value)
	{
		receiveAmount=value;
	}
	public void setSubmitDeadline(int value)
	{
		submitDeadline=value;
	}
	/**
	 * Creates the image list on first use, so getImages returns null rather than an empty list for
	 * an order with no images.
	 */
	public void addImage(ShareInfo item)
	{
		if(images==null)
			images=new ArrayList();
		images.add(item);
	}

	public long getRecordId()
	{
		return recordId;
	}
	public String getStatus()
	{
		return status;
	}
	public ArrayList getImages()
	{
		return images;
	}
	public Date getCreatedAt()
	{
		return createdAt;
	}
	public float getReceiveAmount()
	{
		return receiveAmount;
	}
	public Product getProduct()
	{
		return product;
	}
	public int getSubmitDeadline()
	{
		return submitDeadline;
	}
	public String getOrderNumber()
	{
		return orderNumber;
	}

}
