package com.evvalin.skip.ui.mine.bean;

import com.evvalin.skip.pojo.po.FamilyUserBO;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * A bound child as the family list receives it: the family member with the student number,
 * height (cm) and weight (kg) that the edit screen shows.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class FamilyStudentBean extends FamilyUserBO {
    private String studentNo;
    private String height;
    private String weight;
}
