/*
 * Binds a study card item. It loads the card's image, splits askInfo into question and answer
 * text, and hides the question card once the card has been graded. Taps on the speakers and the
 * card go through AskInfoClickListener to callback. Taps on yes and no use ActionClickListener to
 * record a success or an error, fade the question card out and mark the card clicked, which the
 * next bind reads. Each bind also reports a view event carrying the English word.
 */
package app.study;

import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import w3.AppUtils;
import app.util2.ApkUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;

import java.util.List;

public final class StudyCardAdapter extends BaseQuickAdapter {
    /**
     * Receives the text to speak from AskInfoClickListener, so it must be set before any item is
     * tapped.
     */
    public Handler.Callback callback;

    public StudyCardAdapter(int layout) {
        super(layout);
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        StudyCardEntity cardEntity = (StudyCardEntity) obj;

        View rootView = holder.getView(R.id.rootView);
        View questionCard = rootView.findViewById(R.id.questionCard);
        ImageView gameImg = rootView.findViewById(R.id.cardImg);
        View studyCard     = rootView.findViewById(R.id.studyCard);
        View ivSpeakQ = rootView.findViewById(R.id.speakQ);
        View ivSpeakA = rootView.findViewById(R.id.speakA);
        // The question shows the part of askInfo before '>', the answer the part after it.
        TextView  questionText = rootView.findViewById(R.id.tvQText);
        TextView  answerText = rootView.findViewById(R.id.tvAText);
        View yes = rootView.findViewById(R.id.tvYes);
        View no = rootView.findViewById(R.id.tvNo);

        ApkUtils.loadImage(gameImg, cardEntity.imgUrl);
        // 设置文字
        questionText.setText(cardEntity.askInfo.split(">")[0]);
        // askInfo must contain a '>'; otherwise index 1 throws ArrayIndexOutOfBoundsException
        // during binding.
        answerText.setText(cardEntity.askInfo.split(">")[1]);

        // Both branches are needed because item views are recycled. A view last used for a graded
        // card would otherwise stay GONE.
        if (cardEntity.clicked) {
            questionCard.setVisibility(View.GONE);
        } else {
            questionCard.setVisibility(View.VISIBLE);
        }
        AppUtils.setTouchBlockers(studyCard,ivSpeakQ, ivSpeakA, yes, answerText);
        // 发音
        ivSpeakQ.setOnClickListener(new AskInfoClickListener(this, cardEntity, 0));
        ivSpeakA.setOnClickListener(new AskInfoClickListener(this, cardEntity, 1));
        studyCard.setOnClickListener(new AskInfoClickListener(this, cardEntity, 2));
        // 选择按钮
        ActionClickListener act = new ActionClickListener(this, cardEntity, questionCard, 0);
        yes.setOnClickListener(act);
        ActionClickListener act1 = new ActionClickListener(this, cardEntity, questionCard, 1);
        no.setOnClickListener(act1);
        AppUtils.reportClickEvent("child_ask_card_view", "儿童卡片查看" + cardEntity.wordEn, null, null);
    }

    @Override
    public final void setList(List data) {
        super.setList(data);
        data.size();
    }
}
