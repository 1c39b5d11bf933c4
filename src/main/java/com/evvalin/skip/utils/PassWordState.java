package com.evvalin.skip.utils;

import android.text.InputType;
import android.widget.EditText;
import android.widget.ImageView;

public class PassWordState {
    /** Shows a hidden password or hides a shown one; the eye icon is selected while it shows. */
    public static void passWordState2(EditText editText, ImageView eye) {
        boolean hidden = (editText.getInputType() & InputType.TYPE_MASK_VARIATION) == InputType.TYPE_TEXT_VARIATION_PASSWORD;
        editText.setInputType(InputType.TYPE_CLASS_TEXT
                | (hidden ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD));
        eye.setSelected(hidden);
        editText.setSelection(editText.getText().length());
    }
}
