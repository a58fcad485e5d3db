/*
 * Builds a merged configuration map for a lot and stores it back on the lot. The lot's own config
 * is copied first, then the global config is laid over it, then each namespace in the lot's field
 * order adds its entries. For non-global namespaces, the lookup argument is read from the lot by
 * calling the matching getter through reflection. Later maps overwrite earlier keys, so the last
 * matching namespace wins. Any failure is logged and rethrown.
 */
package com.quariro.configtransformer.impl;

import com.quariro.config.ConfigService;
import com.quariro.dto.ConfigNamespace;
import com.quariro.dto.LotVO;
import com.quariro.dto.processor.LotProcessor;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;
import org.apache.log4j.Logger;
import org.perf4j.aop.Profiled;

public class ConfigTransformerImpl implements LotProcessor {
	private static final Logger log = Logger.getLogger(ConfigTransformerImpl.class);
	private final ConfigService configService;

	public ConfigTransformerImpl(ConfigService configService) {
		this.configService = configService;
	}

	@Override
	@Profiled
	public LotVO process(LotVO lot) throws Exception {
		log.info("Attaching configuration to log.");

		try {
			// Copying keeps the lot's own map untouched until setConfig; a null lot config would
			// throw here.
			Map<String, String> config = new HashMap<>(lot.getConfig());

			Map<String, String> globalConfig = configService.globalConfig();
			if (globalConfig != null) {
				config.putAll(globalConfig);
			}

			for (ConfigNamespace namespace : lot.getFieldOrder()) {
				if (log.isDebugEnabled()) {
					log.debug("Searching for config namespace " + namespace.toString());
				}
				// A namespace printed as Region becomes "region", so invokeGetterOnField calls
				// getRegion().
				String namespaceName = namespace.toString().toLowerCase();
				String value = null;

				// Non-global namespaces take their argument from the matching getter on the lot
				if (namespace != ConfigNamespace.Global) {
					Object result = invokeGetterOnField(lot, namespaceName);
					value = (result == null ? null : result.toString());
				}

				// The Global namespace is queried with a null argument.
				Map<String, String> configs = configService.configForNamespaceAndArg(namespace, value);
				if (configs != null) {
					config.putAll(configs);
				}
			}
			return lot.setConfig(config);
		}
		catch (Exception e) {
			log.error("Exception while getting config: ", e);
			// Because the exception is rethrown before setConfig, the lot keeps its original
			// config on failure.
			throw e;
		}
	}

	private static final Object invokeGetterOnField(LotVO lot, String field) throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
		// getMethod finds only public methods, including inherited ones; a missing getter throws
		// NoSuchMethodException up to process.
		Method getter = lot.getClass().getMethod("get" + StringUtils.capitalize(field));
		if (log.isDebugEnabled()) {
			log.debug("Found method " + getter);
		}
		return getter.invoke(lot);
	}
}
