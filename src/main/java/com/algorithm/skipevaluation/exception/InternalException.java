package com.algorithm.skipevaluation.exception;

public class InternalException extends Exception{
    public InternalException(){
        super();
    }
    public InternalException(String message){
        super(message);
    }
}
