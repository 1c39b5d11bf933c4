package com.algorithm.skipevaluation.exception;

public class EvaluationErrorException extends Exception{
    public EvaluationErrorException(){
        super();
    }
    public EvaluationErrorException(String message){
        super(message);
    }
}
