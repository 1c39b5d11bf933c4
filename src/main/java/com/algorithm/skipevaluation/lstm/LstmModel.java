package com.algorithm.skipevaluation.lstm;

import android.content.Context;

import java.io.IOException;
import java.nio.MappedByteBuffer;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.common.FileUtil;

public class LstmModel {
    private static Interpreter gaoduInterpreter;
    private static Interpreter zuoyouInterpreter;
    private static Interpreter shoubiInterpreter;
    private static Interpreter shouwanInterpreter;
    private static LstmModel lstmModel = new LstmModel();

    private LstmModel() {
    }

    public static synchronized void gaoduInference(Context context, float[] input, float[] output) {
        if (gaoduInterpreter == null) {
            MappedByteBuffer tfliteModel = null;
            try {
                tfliteModel = FileUtil.loadMappedFile(context, "gaodu_lstm.tflite");
            } catch (IOException e) {
                e.printStackTrace();
            }
            gaoduInterpreter = new Interpreter(tfliteModel, new Interpreter.Options().setNumThreads(4));
        }
        float[] inputPerFrameData = new float[270];
        float[][] outputPerFrameData = new float[1][1];
        for (int i = 0; i < output.length; i++) {
            System.arraycopy(input, 30 * i * 9, inputPerFrameData, 0, Math.min(input.length - 30 * i * 9, 270));
            gaoduInterpreter.run(inputPerFrameData, outputPerFrameData);
            output[i] = outputPerFrameData[0][0];
        }
    }
    public static synchronized void zuoyouInference(Context context, float[] input, float[] output) {
        if (zuoyouInterpreter == null) {
            MappedByteBuffer tfliteModel = null;
            try {
                tfliteModel = FileUtil.loadMappedFile(context, "zuoyou_lstm.tflite");
            } catch (IOException e) {
                e.printStackTrace();
            }
            zuoyouInterpreter = new Interpreter(tfliteModel, new Interpreter.Options().setNumThreads(4));
        }
        float[] inputPerFrameData = new float[270];
        float[][] outputPerFrameData = new float[1][2];
        for (int i = 0; i < output.length; i++) {
            System.arraycopy(input, 30 * i * 9, inputPerFrameData, 0, Math.min(input.length - 30 * i * 9, 270));
            zuoyouInterpreter.run(inputPerFrameData, outputPerFrameData);
            output[i] = outputPerFrameData[0][0] > outputPerFrameData[0][1] ? 1 : 5;
        }
    }
    public static synchronized void shoubiInference(Context context, float[] input, float[] output) {
        if (shoubiInterpreter == null) {
            MappedByteBuffer tfliteModel = null;
            try {
                tfliteModel = FileUtil.loadMappedFile(context, "shoubi_lstm.tflite");
            } catch (IOException e) {
                e.printStackTrace();
            }
            shoubiInterpreter = new Interpreter(tfliteModel, new Interpreter.Options().setNumThreads(4));
        }
        float[] inputPerFrameData = new float[270];
        float[][] outputPerFrameData = new float[1][3];
        for (int i = 0; i < output.length; i++) {
            System.arraycopy(input, 30 * i * 9, inputPerFrameData, 0, Math.min(input.length - 30 * i * 9, 270));
            shoubiInterpreter.run(inputPerFrameData, outputPerFrameData);
            int maxIdx = outputPerFrameData[0][1] > outputPerFrameData[0][0] ? 1 : 0;
            maxIdx = outputPerFrameData[0][2] > outputPerFrameData[0][maxIdx] ? 2 : maxIdx;
            output[i] = maxIdx * 2 + 1;
        }
    }
    public static synchronized void shouwanInference(Context context, float[] input, float[] output){
        if (shouwanInterpreter == null) {
            MappedByteBuffer tfliteModel = null;
            try {
                tfliteModel = FileUtil.loadMappedFile(context, "shouwan_lstm.tflite");
            } catch (IOException e) {
                e.printStackTrace();
            }
            shouwanInterpreter = new Interpreter(tfliteModel, new Interpreter.Options().setNumThreads(4));
        }
        float[] inputPerFrameData = new float[270];
        float[][] outputPerFrameData = new float[1][3];
        for (int i = 0; i < output.length; i++) {
            System.arraycopy(input, 30 * i * 9, inputPerFrameData, 0, Math.min(input.length - 30 * i * 9, 270));
            shouwanInterpreter.run(inputPerFrameData, outputPerFrameData);
            int maxIdx = outputPerFrameData[0][1] > outputPerFrameData[0][0] ? 1 : 0;
            maxIdx = outputPerFrameData[0][2] > outputPerFrameData[0][maxIdx] ? 2 : maxIdx;
            output[i] = maxIdx * 2 + 1;
        }
    }
}
