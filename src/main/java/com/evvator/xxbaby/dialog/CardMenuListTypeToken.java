/*
 * Carries the full generic type ResponseVO<List<CardMenuEntity>> into Gson parsing; GroupPopup
 * passes it to parseAs.
 */
package com.evvator.xxbaby.dialog;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.databases.entity.CardMenuEntity;
import com.evvator.xxbaby.vo.ResponseVO;

import java.util.List;

class CardMenuListTypeToken extends TypeToken<ResponseVO<List<CardMenuEntity>>> {
    public CardMenuListTypeToken() {
    }
}
