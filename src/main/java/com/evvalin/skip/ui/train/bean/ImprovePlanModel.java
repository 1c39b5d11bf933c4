/*
 * Holds one plan entry: a plan time and a train time, each with its own unit string, plus
 * intensity, content, energy and a state with its display name.
 */
package com.evvalin.skip.ui.train.bean;

import com.evvalin.skip.model.bean.BaseMode;

public class ImprovePlanModel extends BaseMode {

    /**
     * id : 1
     * planTime :
     * planTimeUnit :
     * trainTime :
     * trainTimeUnit :
     * trainIntensity :
     * content :
     * state : 0
     * stateName :
     * energy :
     */

    public String id;
    public String planTime;
    public String planTimeUnit;
    public String trainTime;
    public String trainTimeUnit;
    public String trainIntensity;
    public String content;
    /**
     * state is the only numeric field here, 0 in the sample; stateName holds text beside it.
     */
    public int state;
    public String stateName;
    public String energy;
}
