/*
 * Gson type token for a ResponseVO holding a CustomerVO, used to parse the login reply.
 */
package app.story;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.vo.CustomerVO;
import com.evvator.xxbaby.vo.ResponseVO;

class LoginTypeToken extends TypeToken<ResponseVO<CustomerVO>> {
}
