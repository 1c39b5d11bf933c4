package com.evvalin.skip.bluetooth.event;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Carries a connection status code; Lombok generates its accessors and all-args constructor.
 */
@Data
@AllArgsConstructor
public class ConnectStatusEvent {

    public int connectStatus;


}
