package com.evvalin.skip.bluetooth.event;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class ScanStatusEvent {
    /**
     * Carries a scan status code; Lombok generates its accessors and all-args constructor.
     */
    public int scanStatus;

}
