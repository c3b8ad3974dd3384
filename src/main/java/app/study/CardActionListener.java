package app.study;

import android.view.View;

import app.util2.ApkUtils;
import com.evvator.xxbaby.databases.ObjectBoxUtil;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;

/**
 * Mode 0 records a success and any other mode records an error. Both then call fadeOut on the view
 * over 300 ms and set clicked, which keeps the question card hidden on rebind.
 */
public final class CardActionListener implements View.OnClickListener {
    public final View view;
    public final StudyCardEntity entity;
    public final int mode;

    /**
     * @param entity     卡片实体
     */
    public CardActionListener(StudyCardEntity entity, View view, int mode) {
        this.mode = mode;
        this.entity = entity;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        StudyCardEntity entity;
        StudyCardEntity entity2;
        switch(this.mode){
            case 0:
                entity = this.entity;
                ObjectBoxUtil.addSuccessStudyCard(entity.id);
                ApkUtils.fadeOut(300L, this.view);
                entity.clicked = true;
                break;
            default:
                entity2 = this.entity;
                ObjectBoxUtil.addErrorStudyCard(entity2.id);
                ApkUtils.fadeOut(300L, this.view);
                entity2.clicked = true;
        }
    }
}
