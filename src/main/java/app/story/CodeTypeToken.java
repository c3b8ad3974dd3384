/*
 * Gson type token for a ResponseVO whose data is a plain String.
 */
package app.story;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.vo.ResponseVO;

class CodeTypeToken extends TypeToken<ResponseVO<String>> {

}
