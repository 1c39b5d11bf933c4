package com.evvalin.skip.model.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * A sign-up record as the earlier race screens list and send it: the gamer's details with their
 * display texts (sexShow, signGroupIdShow).
 */
@Data
public class CompetitionSignUpRecord implements Serializable {
    private static final long serialVersionUID = 1L;
    private String name;
    private String birthDate;
    private int sex;
    private String sexShow;
    private String signGroupIdShow;
    private String email;
    private String cityName;
    private String className;
    private String kindergartenName;
    private String phone;
}
