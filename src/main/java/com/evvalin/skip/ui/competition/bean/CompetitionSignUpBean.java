package com.evvalin.skip.ui.competition.bean;

import java.io.Serializable;

import lombok.Data;

/** The gamer a competition result belongs to, as the result report shows it. Sex: 0 男, else 女. */
@Data
public class CompetitionSignUpBean implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String birthDate;
    private int sex;
}
