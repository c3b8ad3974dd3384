/*
 * Gson type token for a ResponseVO with an untyped Object payload.
 */
package com.evvator.xxbaby.ui.act;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.vo.ResponseVO;

class ObjectResponseType extends TypeToken<ResponseVO<Object>> {
    public ObjectResponseType() {}
}
