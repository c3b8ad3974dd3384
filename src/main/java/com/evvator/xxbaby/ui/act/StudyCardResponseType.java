/*
 * Gson type token for a ResponseVO wrapping a single StudyCardEntity rather than a list.
 */
package com.evvator.xxbaby.ui.act;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;
import com.evvator.xxbaby.vo.ResponseVO;

class StudyCardResponseType extends TypeToken<ResponseVO<StudyCardEntity>> {
    public StudyCardResponseType() {}
}
