/*
 * Family member record holding an image string and a name as public fields, filled in after
 * construction.
 */
package com.evvalin.skip.ui.mine.bean;

import com.evvalin.skip.model.bean.BaseMode;

/*
 * 描述: 家庭成员
 */
public class FamilyMemberModel extends BaseMode {
    public String img;
    public String name;

    public FamilyMemberModel() {
    }
}
