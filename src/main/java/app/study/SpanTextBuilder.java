package app.study;

import android.graphics.BlurMaskFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LeadingMarginSpan;
import android.text.style.MaskFilterSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.ScaleXSpan;
import android.widget.TextView;

public final class SpanTextBuilder {
    public SerializableSpannable builder;
    public CharSequence text;
    public TextView textView;
    public int flags;
    public boolean applied;
    public int centered;
    public int foreground;
    public int background;
    public int indent;
    public int lineHeight;
    public int quoteColor;
    public int bulletColor;
    public int textSizePx;
    public float relativeSize;
    public float scaleX;
    public ClickableSpan clickSpan;
    public float blurRadius;
    public float shadowRadius;
    public int kind;  // -1 undefined, 0 text, 1 image, 2 spacer
    public int imageResId;
    public int spacerWidth;

    static {
        System.getProperty("line.separator");
    }

    public static SpanTextBuilder create(TextView textView) {
        SpanTextBuilder spanTextBuilder = new SpanTextBuilder();
        spanTextBuilder.builder = new SerializableSpannable();
        spanTextBuilder.text = "";
        spanTextBuilder.kind = -1; spanTextBuilder.reset();
        spanTextBuilder.textView = textView;
        return spanTextBuilder;
    }

    public final void setText(String text) {
        flush();
        kind = 0;
        this.text = text;
    }

    public final void flush() {
        if (applied) return;
        switch (kind) {
            case 0: appendPending(); break;
            case 1: {
                int start = builder.length();
                text = "<img>";
                appendPending();
                int end = builder.length();
                if (imageResId != -1)
                    builder.setSpan(new IconSpan(imageResId), start, end, flags);
                break;
            }
            case 2: {
                int start = builder.length();
                text = "< >";
                appendPending();
                int end = builder.length();
                builder.setSpan(new RectSpacerSpan(spacerWidth), start, end, flags);
                break;
            }
        }
        reset();
    }

    public final void apply() {
        flush();
        CharSequence spannable = builder;
        TextView textView = this.textView;
        if (textView != null) textView.setText(spannable);
        applied= true;
    }

    public final void setClickSpan(ClickableSpan clickSpan) {
        TextView textView = this.textView;
        if (textView != null && textView.getMovementMethod() == null) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
        this.clickSpan = clickSpan;
    }

    public final void reset() {
        this.flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        this.foreground = -16777217;
        this.background = -16777217;
        this.lineHeight = -1;
        this.quoteColor = -16777217;
        this.indent = -1;
        this.bulletColor = -16777217;
        this.textSizePx = -1;
        this.relativeSize = -1.0f;
        this.scaleX = -1.0f;
        this.centered = -1;
        this.clickSpan = null;
        this.blurRadius = -1.0f;
        this.shadowRadius = -1.0f;
        this.imageResId = -1;
        this.spacerWidth = -1;
    }

    public final void appendPending() {
        String txt = text.toString();
        if (txt.length() == 0) return;
        SpannableStringBuilder builder = this.builder;
        int start = builder.length();
        if (start == 0 && this.lineHeight != -1) {
            String mark = Character.toString('\u0002');
            builder.append(mark).append("\n").setSpan(new AbsoluteSizeSpan(0), 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            start = 2;
        }
        builder.append(this.text);
        int end = builder.length();
        if (this.centered != -1) {
            builder.setSpan(new CenteredTextSpan(), start, end, this.flags);
        }
        if (this.foreground != -16777217) {
            int color = this.foreground;
            builder.setSpan(new ForegroundColorSpan(color), start, end, this.flags);
        }
        if (this.background != -16777217) {
            int color = this.background;
            builder.setSpan(new BackgroundColorSpan(color), start, end, this.flags);
        }
        if (this.indent != -1) {
            int px = this.indent;
            builder.setSpan(new LeadingMarginSpan.Standard(px, 0), start, end, this.flags);
        }
        if (this.quoteColor != -16777217) {
            int color = this.quoteColor;
            builder.setSpan(new ColorBarSpan(color), start, end, this.flags);
        }
        if (this.bulletColor != -16777217) {
            int color = this.bulletColor;
            builder.setSpan(new BulletSpan(color), start, end, this.flags);
        }
        if (this.textSizePx != -1) {
            int px = this.textSizePx;
            builder.setSpan(new AbsoluteSizeSpan(px, false), start, end, this.flags);
        }
        if (this.relativeSize != -1.0f) {
            float multiple = this.relativeSize;
            builder.setSpan(new RelativeSizeSpan(multiple), start, end, this.flags);
        }
        if (this.scaleX != -1.0f) {
            float scale = this.scaleX;
            builder.setSpan(new ScaleXSpan(scale), start, end, this.flags);
        }
        if (this.lineHeight != -1) {
            int px = this.lineHeight;
            builder.setSpan(new FixedLineHeightSpan(px), start, end, this.flags);
        }
        if (this.clickSpan != null) {
            ClickableSpan clickSpan = this.clickSpan;
            builder.setSpan(clickSpan, start, end, this.flags);
        }
        if (this.blurRadius != -1.0f) {
            float radius = this.blurRadius;
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.NORMAL);
            builder.setSpan(new MaskFilterSpan(blurMaskFilter), start, end, this.flags);
        }
        if (this.shadowRadius != -1.0f) {
            float radius = this.shadowRadius;
            ShadowStyleSpan shadowStyleSpan = new ShadowStyleSpan();
            shadowStyleSpan.shadowRadius = radius;
            shadowStyleSpan.shadowDx = 0.0f;
            shadowStyleSpan.shadowDy = 0.0f;
            shadowStyleSpan.shadowColor = 0;
            builder.setSpan(shadowStyleSpan, start, end, this.flags);
        }
    }
}
