/*
 * Shows a list of four placeholder EmptyModel items through SimpleListAdapter. onCreate builds the
 * list, binds the list view, then attaches an adapter made from that list, so loadProducts must
 * run before the adapter is created.
 */
package com.brateza.loan.activity;

import android.os.Bundle;
import android.widget.ListView;

import com.brateza.loan.R;
import com.brateza.loan.adapter.SimpleListAdapter;
import com.brateza.loan.model.EmptyModel;

import java.util.ArrayList;
import java.util.List;

public class BusinessActivity extends BaseActivity {
	private SimpleListAdapter adapter;
	private ListView listView;
	
	/**
	 * Raw list, filled only by loadProducts.
	 */
	private List products;
	
	private void initViews(){
		listView = (ListView) findViewById(R.id.productListView);
	}
	
	private void loadProducts(){
		products = new ArrayList();
		EmptyModel app1 = new EmptyModel();
		EmptyModel app2 = new EmptyModel();
		EmptyModel app3 = new EmptyModel();
		EmptyModel app4 = new EmptyModel();
		products.add(app1);
		products.add(app2);
		products.add(app3);
		products.add(app4);
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_business);
		loadProducts();
		initViews();
		adapter = new SimpleListAdapter(this, products);
		listView.setAdapter(adapter);
	}
	
}
