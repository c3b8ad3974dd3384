/*
 * Gson type token that lets a ResponseVO wrapping OSSConfigVO be deserialized with its generic
 * type.
 */
package com.evvator.xxbaby.ui.act;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.vo.OSSConfigVO;
import com.evvator.xxbaby.vo.ResponseVO;

class OssConfigResponseType extends TypeToken<ResponseVO<OSSConfigVO>> {
    public OssConfigResponseType() {}
}
