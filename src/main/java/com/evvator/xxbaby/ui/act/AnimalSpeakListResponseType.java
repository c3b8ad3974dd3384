/*
 * Gson type token for a ResponseVO carrying a list of AnimalSpeakEntity, keeping the generic type
 * past erasure.
 */
package com.evvator.xxbaby.ui.act;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.databases.entity.AnimalSpeakEntity;
import com.evvator.xxbaby.vo.ResponseVO;

import java.util.List;

class AnimalSpeakListResponseType extends TypeToken<ResponseVO<List<AnimalSpeakEntity>>> {
    public AnimalSpeakListResponseType() {}
}
