package com.evvalin.skip.model.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * One row of a select dialog: the text shown, the value it stands for, whether it can be picked,
 * whether it is checked (multiple choice), and the row's raw JSON (result).
 */
@Data
public class SelectItemDialogBean implements Serializable {
    private String text;
    private String value;
    private boolean enable = true;
    private boolean itemChecked;
    private String result;

    public SelectItemDialogBean() {
    }

    public SelectItemDialogBean(String text, String value) {
        this.text = text;
        this.value = value;
    }
}
