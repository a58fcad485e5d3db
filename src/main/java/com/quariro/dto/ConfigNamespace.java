/*
 * Names the config namespaces; callers pass values() as a field order.
 */
package com.quariro.dto;

public enum ConfigNamespace {
	Global, Product, Customer
}
