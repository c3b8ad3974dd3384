/*
 * Gson type token for a ResponseVO holding a list of CardMenuEntity, so nested generics survive
 * erasure.
 */
package com.evvator.xxbaby.ui.act;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.vo.ResponseVO;

import java.util.List;

class CardMenuListResponseType extends TypeToken<ResponseVO<List<CardMenuEntity>>> {
    public CardMenuListResponseType() {}
}
