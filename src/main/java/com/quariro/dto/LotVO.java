/*
 * Carries a lot's product, customer, config map and namespace field order, and each setter returns
 * this so calls can be chained.
 */
package com.quariro.dto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LotVO {
	/**
	 * Starts as an empty mutable map; setConfig stores the reference it is given rather than a
	 * copy.
	 */
	private Map<String, String> config = new HashMap<>();
	private List<ConfigNamespace> fieldOrder = new ArrayList<>();
	/**
	 * Product and customer stay null until their setters are called.
	 */
	private String product;
	private String customer;

	public Map<String, String> getConfig() {
		return config;
	}

	public LotVO setConfig(Map<String, String> config) {
		this.config = config;
		return this;
	}

	public List<ConfigNamespace> getFieldOrder() {
		return fieldOrder;
	}

	public LotVO setFieldOrder(List<ConfigNamespace> fieldOrder) {
		this.fieldOrder = fieldOrder;
		return this;
	}

	public String getProduct() {
		return product;
	}

	public LotVO setProduct(String product) {
		this.product = product;
		return this;
	}

	public String getCustomer() {
		return customer;
	}

	public LotVO setCustomer(String customer) {
		this.customer = customer;
		return this;
	}
}
