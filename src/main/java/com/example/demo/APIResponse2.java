/*
 * Mutable bean holding a numeric status and an untyped list of device rows, named like the status
 * and devicedetails JSON keys the tests expect.
 */
package com.example.demo;

import java.util.List;

public class APIResponse2 {
	private int status;
	private List devicedetails;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public List getDevicedetails() {
		return devicedetails;
	}

	public void setDevicedetails(List devicedetails) {
		this.devicedetails = devicedetails;
	}
}
