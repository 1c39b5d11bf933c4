package com.evvalin.skip.api;

import lombok.Data;

/**
 * A family member whose training data the account holds.
 */
@Data
public class Familybean {
    private int id;
    private String studentName;
    private int sex;
    private String bornDate;
}
