/*
 * An HTTP DELETE request that can carry a request body through setEntity.
 */
package com.brateza.loan.http;

import java.net.URI;

import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;

public class DeleteRequest extends HttpEntityEnclosingRequestBase {
	public DeleteRequest() {
		super();
	}
	public DeleteRequest(final String uri) {
		super();
		setURI(URI.create(uri));
	}
	public String getMethod() { return "DELETE"; }
}
