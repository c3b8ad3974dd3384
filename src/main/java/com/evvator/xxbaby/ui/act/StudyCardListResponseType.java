/*
 * Gson type token for a ResponseVO carrying a list of StudyCardEntity, capturing the full generic
 * type.
 */
package com.evvator.xxbaby.ui.act;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.vo.ResponseVO;

import java.util.List;

class StudyCardListResponseType extends TypeToken<ResponseVO<List<StudyCardEntity>>> {
    public StudyCardListResponseType() {}
}
