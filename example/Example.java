/*
 * Runs a command-line demo that builds a lot from the first two arguments as product and customer,
 * lists every namespace in declaration order, and prints the config that ConfigTransformerImpl
 * returns when it uses this class as its config source.
 */
import com.quariro.config.ConfigService;
import com.quariro.configtransformer.impl.ConfigTransformerImpl;
import com.quariro.dto.ConfigNamespace;
import com.quariro.dto.LotVO;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import org.apache.log4j.BasicConfigurator;

public class Example implements ConfigService {
	public Map<String, String> globalConfig() {
		return configForNamespaceAndArg(ConfigNamespace.Global, null);
	}

	public Map<String, String> configForNamespaceAndArg(ConfigNamespace namespace, String arg) {
		// Returns one labelled entry; for example, Product with "widget" gives "Product config"
		// mapped to "for widget".
		return Collections.singletonMap(namespace + " config", "for " + arg);
	}

	public static void main(String[] args) throws Exception {
		BasicConfigurator.configure();
		// Needs at least two arguments, or args indexing throws.
		LotVO lot = new LotVO().setProduct(args[0]).setCustomer(args[1]).setFieldOrder(Arrays.asList(ConfigNamespace.values()));
		System.out.println(new ConfigTransformerImpl(new Example()).process(lot).getConfig());
	}
}
