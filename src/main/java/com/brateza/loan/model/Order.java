package com.brateza.loan.model;

import java.util.ArrayList;
import java.util.Date;

public class Order {
	private long recordId;
	private String code;
	private String name;
	private String remark;
	private String label;
	private String status;
	private Product detail;
	private float score=0;
	private int kind=0;
	private int level;
	private int position=0;
	private Date createdAt;
	private ArrayList children=null;

	public void setRecordId(long id)
	{
		recordId=id;
	}
	public void setKind(int value)
	{
		kind=value;
	}
	public void setCode(String value)
	{
		code=value;
	}
	public void setCreatedAt(Date value)
	{
		createdAt=value;
	}
	public void setRemark(String value)
	{
		remark=value;
	}
	public void setStatus(String value)
	{
		status=value;
	}
	public void setDetail(Product value)
	{
		detail=value;
	}
	public void setLabel(String value)
	{
		label=value;
	}
	public void setPosition(int value)
	{
		position=value;
	}
	public void setName(String value)
	{
		name=value;
	}
	public void setScore(float value)
	{
		score=value;
	}
	public void setLevel(int value)
	{
		level=value;
	}
	public void addChild(ShareInfo item)
	{
		if(children==null)
			children=new ArrayList();
		children.add(item);
	}

	public long getRecordId()
	{
		return recordId;
	}
	public String getLabel()
	{
		return label;
	}
	public ArrayList getChildren()
	{
		return children;
	}
	public Date getCreatedAt()
	{
		return createdAt;
	}
	public float getScore()
	{
		return score;
	}
	public Product getDetail()
	{
		return detail;
	}
	public int getLevel()
	{
		return level;
	}
	public String getStatus()
	{
		return status;
	}

}
