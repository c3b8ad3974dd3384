/*
 * Gson type token for a ResponseVO holding a list of CardMenuEntity, for child menus.
 */
package app.story;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.vo.ResponseVO;

import java.util.List;

class ChildMenuListToken extends TypeToken<ResponseVO<List<CardMenuEntity>>> {
}
