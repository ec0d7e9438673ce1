/*
 * Stand-in for androidx.databinding.adapters.TextViewBindingAdapter from the data-binding runtime:
 * sets a bound text only when it differs from what the view shows.
 */
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (TextUtils.equals(text, oldText) || (text == null && oldText.length() == 0)) return;
        view.setText(text);
    }
}
