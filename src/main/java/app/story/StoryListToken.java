/*
 * Gson type token for a ResponseVO holding a list of StoryEntity.
 */
package app.story;

import com.google.gson.reflect.TypeToken;
import com.evvator.xxbaby.databases.entity.StoryEntity;
import com.evvator.xxbaby.vo.ResponseVO;

import java.util.List;

class StoryListToken extends TypeToken<ResponseVO<List<StoryEntity>>> {
}
