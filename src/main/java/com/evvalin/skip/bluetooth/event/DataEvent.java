package com.evvalin.skip.bluetooth.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class DataEvent {
    /**
     * Holds whichever parsed bean was posted, such as GetPowerBean or GetSkipStatusBean, so
     * subscribers must check its type.
     */
    public Object object;
}
