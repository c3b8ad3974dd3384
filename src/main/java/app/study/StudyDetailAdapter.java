/*
 * Binds a word card on the study detail page, and mode chooses the layout. Mode 0 shows only the
 * speaking card. Any other value shows the question card until the card is graded. Taps on the
 * speakers and the card go through WordClickListener, which records the language in side and
 * passes the word to callback. Taps on yes and no use CardActionListener to grade the card. Each
 * bind reports a view event carrying the Chinese word.
 */
package app.study;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.callback.IndexCallback;
import w3.AppUtils;
import app.util2.ApkUtils;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.evvator.xxbaby.R;
import com.evvator.xxbaby.databases.entity.StudyCardEntity;

public final class StudyDetailAdapter extends BaseQuickAdapter {
    /**
     * Set by WordClickListener: 0 after the Chinese word is requested, 1 after the English one.
     */
    public int side;
    /**
     * Read only in convert, so a change shows on items only as they are bound again.
     */
    public int mode;
    public final Handler.Callback callback;

    public StudyDetailAdapter(IndexCallback callback) {
        super(R.layout.item_child_study_detail_page);
        // The IndexCallback is stored as a Handler.Callback, and WordClickListener delivers words
        // to it through handleMessage.
        this.callback = callback;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object obj) {
        StudyCardEntity card = (StudyCardEntity) obj;

        View view = holder.getView(R.id.rootView);
        View questionCard = view.findViewById(R.id.questionCard);
        View speakCard = view.findViewById(R.id.llSpeakCard);
        ImageView gameImg = view.findViewById(R.id.cardImg);
        View studyCard = view.findViewById(R.id.studyCard);
        View ivSpeakQ = view.findViewById(R.id.speakCN);
        View ivSpeakA = view.findViewById(R.id.speakEn);
        View yes = view.findViewById(R.id.tvYes);
        View no = view.findViewById(R.id.tvNo);
        TextView wordText = view.findViewById(R.id.tvWordTxt);
        TextView hint = view.findViewById(R.id.tvAskHint);
        if (this.mode == 0) {
            questionCard.setVisibility(View.GONE);
            speakCard.setVisibility(View.VISIBLE);
        } else {
            // The question card is shown first and then hidden again below if the card was already
            // graded.
            questionCard.setVisibility(View.VISIBLE);
            speakCard.setVisibility(View.GONE);
            // 已作答的卡片隐藏问题卡
            if (card.clicked) {
                questionCard.setVisibility(View.GONE);
            } else {
                questionCard.setVisibility(View.VISIBLE);
            }
        }
        ApkUtils.loadImage(gameImg, card.imgUrl);
        String header = card.wordCn;
        // 中英文不同且英文非空时同时显示
        if (!TextUtils.equals(card.wordCn, card.wordEn) && !TextUtils.isEmpty(card.wordEn)) {
            header = card.wordCn + "/" + card.wordEn;
        }
        wordText.setText(header);
        AppUtils.setTouchBlockers(studyCard,ivSpeakQ, ivSpeakA, yes, no);
        ivSpeakQ.setOnClickListener(new WordClickListener(this, card, 0));
        ivSpeakA.setOnClickListener(new WordClickListener(this, card, 1));
        studyCard.setOnClickListener(new WordClickListener(this, card, 2));

        yes.setOnClickListener(new CardActionListener(card, questionCard, 0));
        no.setOnClickListener(new CardActionListener(card, questionCard, 1));
        this.data.size();
        AppUtils.reportClickEvent("child_card_view", "儿童卡片查看" + card.wordCn, null, null);
    }
}
