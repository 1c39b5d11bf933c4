/*
 * Lombok data holder with chained setters, getters, equals and hashCode.
 */
package com.evvalin.skip.ui.train.activity.race.bean;

import lombok.Data;
import lombok.experimental.Accessors;

@Data
@Accessors(chain = true)
public class CommonDicData {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String createDate;
    private String updateDate;
    private Integer delStatus;
    private String code;
    private String name;
    private String val;

    /**
     * Shows only name, so null when name is unset.
     */
    @Override
    public String toString() {
        return name;
    }
}
