/*
 * A SpannableStringBuilder that also carries the Serializable marker interface.
 */
package app.study;

import android.text.SpannableStringBuilder;

import java.io.Serializable;

public final class SerializableSpannable extends SpannableStringBuilder implements Serializable {
}
