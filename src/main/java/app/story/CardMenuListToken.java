/*
 * Gson type token for a ResponseVO holding a list of CardMenuEntity, for top-level menus.
 */
package app.story;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.vo.ResponseVO;

import java.util.List;

class CardMenuListToken extends TypeToken<ResponseVO<List<CardMenuEntity>>> {
}
