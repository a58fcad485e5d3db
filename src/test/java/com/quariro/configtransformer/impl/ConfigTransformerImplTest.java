/*
 * Checks ConfigTransformerImpl against a stub service whose global map sits in a mutable field and
 * whose namespace maps echo their argument, so the expected merged maps can be worked out by hand.
 */
package com.quariro.configtransformer.impl;

import static org.junit.Assert.assertEquals;

import com.quariro.config.ConfigService;
import com.quariro.dto.ConfigNamespace;
import com.quariro.dto.LotVO;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class ConfigTransformerImplTest {
	/**
	 * Not final so a test can set it to null; JUnit builds a fresh instance for each test, so the
	 * change does not leak.
	 */
	private Map<String, String> global = map("a", "global", "g", "global");

	private final ConfigService service = new ConfigService() {
		public Map<String, String> globalConfig() {
			return global;
		}

		public Map<String, String> configForNamespaceAndArg(ConfigNamespace namespace, String arg) {
			// A null argument yields a null map; Product with "widget" gives a mapped to
			// "Product:widget" and Product mapped to "widget".
			return arg == null ? null : map("a", namespace + ":" + arg, namespace.name(), arg);
		}
	};

	/**
	 * Takes key, value pairs; an odd count throws at the missing value.
	 */
	private static Map<String, String> map(String... keysAndValues) {
		Map<String, String> map = new HashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(keysAndValues[i], keysAndValues[i + 1]);
		}
		return map;
	}

	@Test
	public void mergesLotGlobalAndNamespacesWithTheLastWinning() throws Exception {
		Map<String, String> own = map("g", "lot", "own", "lot");
		LotVO lot = new LotVO().setConfig(own).setProduct("widget").setCustomer("acme")
				.setFieldOrder(Arrays.asList(ConfigNamespace.values()));

		// Key a comes from Customer, the last namespace, and g takes the global value over the
		// lot's own.
		assertEquals(map("a", "Customer:acme", "g", "global", "own", "lot", "Product", "widget", "Customer", "acme"),
				new ConfigTransformerImpl(service).process(lot).getConfig());
		// The lot's original map must be left unchanged.
		assertEquals(map("g", "lot", "own", "lot"), own);
	}

	@Test
	public void passesNullGetterValuesOnAndSkipsNullMaps() throws Exception {
		global = null;
		LotVO lot = new LotVO().setConfig(map("own", "lot")).setCustomer("acme")
				.setFieldOrder(Arrays.asList(ConfigNamespace.values()));

		// With no global map and no product, only the lot's own entry and the Customer entries
		// remain.
		assertEquals(map("own", "lot", "a", "Customer:acme", "Customer", "acme"),
				new ConfigTransformerImpl(service).process(lot).getConfig());
	}
}
