package com.algorithm.skipevaluation.exception;

public class IlleagalScoreException extends Exception{

    public IlleagalScoreException() {
    }
    public IlleagalScoreException(String message) {
        super(message);
    }
}
