/*
 * Second Gson type token with the same ResponseVO of OSSConfigVO type as OssConfigResponseType.
 */
package com.evvator.xxbaby.ui.act;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.vo.OSSConfigVO;
import com.evvator.xxbaby.vo.ResponseVO;

class OssConfigResponseTypeAlt extends TypeToken<ResponseVO<OSSConfigVO>> {
    public OssConfigResponseTypeAlt() {}
}
