/*
 * Declares a single step that turns a lot into a processed lot.
 */
package com.quariro.dto.processor;

import com.quariro.dto.LotVO;

public interface LotProcessor {
	LotVO process(LotVO lot) throws Exception;
}
