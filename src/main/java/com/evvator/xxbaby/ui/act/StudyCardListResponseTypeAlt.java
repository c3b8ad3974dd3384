/*
 * Gson type token identical in type to StudyCardListResponseType: a ResponseVO wrapping a list of
 * StudyCardEntity.
 */
package com.evvator.xxbaby.ui.act;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.vo.ResponseVO;

import java.util.List;

class StudyCardListResponseTypeAlt extends TypeToken<ResponseVO<List<StudyCardEntity>>> {
    public StudyCardListResponseTypeAlt() {}
}
