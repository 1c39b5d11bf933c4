package com.algorithm.skipevaluation.exception;

public class OutOfRangeException extends Exception{
    public OutOfRangeException() {
        super();
    }

    public OutOfRangeException(String message) {
        super(message);
    }
}
