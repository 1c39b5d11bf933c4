/*
 * Makes up to two substrings of a TextView's text clickable and draws them in one color resource.
 * Each substring sends its clicks to its own callback method. An empty substring is skipped. The
 * LinkMovementMethod set at the end is what lets the spans receive touches.
 */
package com.evvalin.skip.utils;

import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public class TextViewUtil {

    /**
     * 多种颜色变化
     */
    public static void setTextTowColorAndClick(final TextView textView, String text, String str1, String str2, @ColorRes final int color, final MultipleColorTextClick colorTextClick) {

        final SpannableString spannableString = new SpannableString(text);

        if(StringUtils.isNotEmpty(str1)){
            // str1 is expected to occur in text, and only its first occurrence is linked. For
            // example, "read terms" with "terms" gives the span 5 to 10.
            int s1 = text.indexOf(str1);
            int e1 = s1 + str1.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    // With a null callback the color is still applied, but a click does nothing.
                    if(colorTextClick != null){
                        colorTextClick.firstViewClick();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // Because super is not called, the default link underline is dropped. The
                    // color is resolved against the view's context each time the span is drawn.
                    ds.setColor(ContextCompat.getColor(textView.getContext(),color));
            }
            }, s1, e1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        if(StringUtils.isNotEmpty(str2)){
            // The same rules apply as for str1, with clicks sent to secondViewClick.
            int s2 = text.indexOf(str2);
            int e2 = s2 + str2.length();
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    if(colorTextClick != null){
                        colorTextClick.secondViewClick();
                    }
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setColor(ContextCompat.getColor(textView.getContext(),color));
                }
            }, s2, e2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        textView.setText(spannableString);
        // Without this movement method, ClickableSpan.onClick is never called.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    public interface MultipleColorTextClick {
        void firstViewClick();

        void secondViewClick();
    }

}
