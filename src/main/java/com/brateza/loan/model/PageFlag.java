package com.brateza.loan.model;

/**
 * Carries paging data for a result list: totals, the current page and its size, and whether and
 * where the next and previous pages are. Only toString reads the fields, and first has no setter,
 * so it always prints 0.
 */
public class PageFlag {
	private int totalCount;
	private int pageNo;
	private int pageSize;
	private int first;
	private int totalPages;
	private boolean hasNext;
	private int nextPage;
	private boolean hasPre;
	private int prePage;

	public void setTotalCount(int value){
		totalCount=value;
	}
	public void setPageNo(int value){
		pageNo=value;
	}

	public void setPageSize(int value){
		pageSize=value;
	}

	public void setTotalPages(int value){
		totalPages=value;
	}
	public void setHasNext(boolean value){
		hasNext=value;
	}
	public void setNextPage(int value){
		nextPage=value;
	}

	public void setHasPre(boolean value){
		hasPre=value;
	}
	public void setPrePage(int value){
		prePage=value;
	}
	
	@Override
	public String toString() {
		// The output labels the object ResultListFlag and the two flags isHasNext and isHasPre.
		return "ResultListFlag [totalCount=" + totalCount + ", pageNo="
				+ pageNo + ", pageSize=" + pageSize + ", first=" + first
				+ ", totalPages=" + totalPages + ", isHasNext=" + hasNext
				+ ", nextPage=" + nextPage + ", isHasPre=" + hasPre
				+ ", prePage=" + prePage + "]";
	}

	
	
}
