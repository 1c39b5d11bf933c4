package com.evvalin.skip.model.http.exception;

/**
 * A server answer whose code is not 200: its code, message and data.
 */
public class ApiException extends RuntimeException {
    public int code;
    public String message;
    public String data;

    public ApiException(int code, String message, String data) {
        super(message);
        this.code = code;
        this.message = message;
        this.data = data;
    }
}
