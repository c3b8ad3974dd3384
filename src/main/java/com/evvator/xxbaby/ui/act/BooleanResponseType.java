/*
 * Gson type token describing a ResponseVO whose payload is Boolean.
 */
package com.evvator.xxbaby.ui.act;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.vo.ResponseVO;

class BooleanResponseType extends TypeToken<ResponseVO<Boolean>> {
    public BooleanResponseType() {}
}
