/*
 * Captures the generic type ResponseVO<CardMenuEntity> at runtime so Gson can parse add-menu
 * replies into it.
 */
package app.listener;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.vo.ResponseVO;

class CardMenuResponseType extends TypeToken<ResponseVO<CardMenuEntity>> {
    public CardMenuResponseType() {
    }
}
