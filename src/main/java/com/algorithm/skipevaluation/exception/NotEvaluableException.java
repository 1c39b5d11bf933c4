package com.algorithm.skipevaluation.exception;

public class NotEvaluableException extends Exception {
    public NotEvaluableException() {
        super();
    }

    public NotEvaluableException(String message) {
        super(message);
    }
}
