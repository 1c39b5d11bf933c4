// Stand-in for the VerificationCodeView library (com.jyn.vcview, not served): an input of a fixed
// number of digits (6); once all are typed the listener gets the code.
package com.jyn.vcview;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;

public class VerificationCodeView extends AppCompatEditText {
    public interface OnCodeFinishListener {
        void onComplete(String content);
    }

    private int etNumber = 6;
    private OnCodeFinishListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setGravity(Gravity.CENTER);
        setLetterSpacing(0.5f);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(etNumber)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == etNumber && onCodeFinishListener != null) {
                    onCodeFinishListener.onComplete(s.toString());
                }
            }
        });
    }

    public void setOnCodeFinishListener(OnCodeFinishListener listener) {
        this.onCodeFinishListener = listener;
    }

    public int getEtNumber() {
        return etNumber;
    }

    public void setEtNumber(int etNumber) {
        this.etNumber = etNumber;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(etNumber)});
    }

    /** The code typed so far. */
    public String getResult() {
        return getText() == null ? "" : getText().toString();
    }
}
