// Stand-in for the TFLite PoseNet example lib (org.tensorflow.lite.examples.posenet.lib, not served): only the members the app calls.
// The model is run through the Interpreter stand-in (no model file or TFLite build here), whose
// outputs are deterministic values in [0, 1); they are decoded as a single-pose PoseNet would be.
package org.tensorflow.lite.examples.posenet.lib;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.support.common.FileUtil;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Posenet implements AutoCloseable {
    private static final String TAG = "Posenet";
    private static final String MODEL_FILE = "posenet_model.tflite";
    /** Heat map grid of the 257x257 model: 9x9 cells. */
    private static final int GRID = 9;
    private static final int PARTS = BodyPart.values().length;

    private final Context context;
    private Interpreter interpreter;

    public Posenet(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private Interpreter getInterpreter() {
        if (interpreter == null) {
            ByteBuffer model = null;
            try {
                model = FileUtil.loadMappedFile(context, MODEL_FILE);
            } catch (IOException e) {
                Log.w(TAG, "no model file " + MODEL_FILE + ", the stand-in interpreter runs without it");
            }
            interpreter = new Interpreter(model, new Interpreter.Options().setNumThreads(4));
        }
        return interpreter;
    }

    /**
     * Finds one person in the bitmap (already scaled to the model's input size). Each key point is
     * the strongest cell of its heat map, moved by its offset; positions are in bitmap pixels.
     */
    public Person estimateSinglePose(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Object[] inputs = {toInput(bitmap)};
        float[][][][] heatmaps = new float[1][GRID][GRID][PARTS];
        float[][][][] offsets = new float[1][GRID][GRID][PARTS * 2];
        Map<Integer, Object> outputs = new HashMap<>();
        outputs.put(0, heatmaps);
        outputs.put(1, offsets);
        outputs.put(2, new float[1][GRID][GRID][32]);
        outputs.put(3, new float[1][GRID][GRID][32]);
        getInterpreter().runForMultipleInputsOutputs(inputs, outputs);

        List<KeyPoint> keyPoints = new ArrayList<>();
        float total = 0;
        for (BodyPart part : BodyPart.values()) {
            int k = part.ordinal();
            int bestRow = 0;
            int bestCol = 0;
            float best = heatmaps[0][0][0][k];
            for (int row = 0; row < GRID; row++) {
                for (int col = 0; col < GRID; col++) {
                    if (heatmaps[0][row][col][k] > best) {
                        best = heatmaps[0][row][col][k];
                        bestRow = row;
                        bestCol = col;
                    }
                }
            }
            // The stand-in's offsets are in [0, 1): one unit is taken as one cell.
            float cellW = (width - 1) / (float) (GRID - 1);
            float cellH = (height - 1) / (float) (GRID - 1);
            int y = Math.round(bestRow * cellH + (offsets[0][bestRow][bestCol][k] - 0.5f) * cellH);
            int x = Math.round(bestCol * cellW + (offsets[0][bestRow][bestCol][k + PARTS] - 0.5f) * cellW);
            KeyPoint keyPoint = new KeyPoint();
            keyPoint.setBodyPart(part);
            keyPoint.setPosition(new Position(clamp(x, width - 1), clamp(y, height - 1)));
            // The stand-in's heat maps are already in [0, 1], so the cell value is the confidence.
            keyPoint.setScore(Math.max(0f, Math.min(1f, best)));
            keyPoints.add(keyPoint);
            total += keyPoint.getScore();
        }
        Person person = new Person();
        person.setKeyPoints(keyPoints);
        person.setScore(total / PARTS);
        return person;
    }

    @Override
    public void close() {
        if (interpreter != null) interpreter.close();
        interpreter = null;
    }

    /** The pixels as float32 RGB scaled to [-1, 1], as the model takes them. */
    private static ByteBuffer toInput(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        ByteBuffer buffer = ByteBuffer.allocateDirect(w * h * 3 * 4).order(ByteOrder.nativeOrder());
        for (int p : pixels) {
            buffer.putFloat(((p >> 16 & 0xFF) - 127.5f) / 127.5f);
            buffer.putFloat(((p >> 8 & 0xFF) - 127.5f) / 127.5f);
            buffer.putFloat(((p & 0xFF) - 127.5f) / 127.5f);
        }
        buffer.rewind();
        return buffer;
    }

    private static int clamp(int v, int max) {
        return Math.max(0, Math.min(v, Math.max(0, max)));
    }
}
