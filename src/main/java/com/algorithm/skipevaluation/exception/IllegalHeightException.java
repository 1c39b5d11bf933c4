package com.algorithm.skipevaluation.exception;

public class IllegalHeightException extends RuntimeException{
    public IllegalHeightException(){
        super();
    }
    public IllegalHeightException(String message){
        super(message);
    }
}
