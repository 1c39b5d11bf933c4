package com.evvalin.commonlibrary;

import lombok.Data;

/**
 * A failed load: the server's code (0 when the network failed) and message.
 */
@Data
public class Fbean {
    private int code;
    private String msg;
}
