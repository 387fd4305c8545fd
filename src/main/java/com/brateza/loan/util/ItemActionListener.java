package com.brateza.loan.util;

/** Callbacks about items of a job, each with the job's request code. */
public interface ItemActionListener {

	public void selectItem(int requestCode);

	public void selectItemById(int requestCode, long id);

	public void removeItem(int requestCode);

	public void removeItemById(int requestCode, long id);

	public void refreshItem(int requestCode);

	public void refreshItemById(int requestCode, long id);

	public void clearItems(int requestCode);
}
