/*
 * Supplies config maps: one global map and one per namespace for an argument.
 */
package com.quariro.config;

import com.quariro.dto.ConfigNamespace;

import java.util.Map;

public interface ConfigService {
	Map<String, String> globalConfig();

	Map<String, String> configForNamespaceAndArg(ConfigNamespace namespace, String arg);
}
