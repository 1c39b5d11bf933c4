// Stand-in for TensorFlow Lite (org.tensorflow.lite, not served for both machine types): only the members the app calls.
// No model is run; the interpreter fills each output with deterministic values in [0, 1) derived
// from the input, in the output's own shape, so the calling code runs.
package org.tensorflow.lite;

import java.lang.reflect.Array;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.Collections;
import java.util.Map;

public final class Interpreter implements AutoCloseable {
    /** Interpreter settings; kept, not used by the stand-in. */
    public static class Options {
        private int numThreads = -1;

        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }
    }

    private final ByteBuffer model;
    private final Options options;
    private boolean closed;

    /** @param model the model file's bytes, or null when none could be loaded (the stand-in runs anyway) */
    public Interpreter(ByteBuffer model) {
        this(model, new Options());
    }

    public Interpreter(ByteBuffer model, Options options) {
        this.model = model;
        this.options = options != null ? options : new Options();
    }

    /** One input, one output (a primitive array of any rank, a ByteBuffer of float32 or a FloatBuffer). */
    public void run(Object input, Object output) {
        runForMultipleInputsOutputs(new Object[]{input}, Collections.singletonMap(0, output));
    }

    /** Fills every output; the values depend on all inputs and on the output's index. */
    public void runForMultipleInputsOutputs(Object[] inputs, Map<Integer, Object> outputs) {
        if (closed) throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        long seed = 1125899906842597L;
        for (Object input : inputs) seed = hash(seed, input);
        for (Map.Entry<Integer, Object> e : outputs.entrySet()) {
            long[] counter = {mix(seed + 0x632BE59BD9B4E019L * (e.getKey() + 1))};
            fill(e.getValue(), counter);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    private static long hash(long h, Object o) {
        if (o == null) return h * 31;
        if (o instanceof ByteBuffer) {
            ByteBuffer b = ((ByteBuffer) o).duplicate();
            b.rewind();
            while (b.hasRemaining()) h = h * 31 + b.get();
            return h;
        }
        if (o instanceof FloatBuffer) {
            FloatBuffer b = ((FloatBuffer) o).duplicate();
            b.rewind();
            while (b.hasRemaining()) h = h * 31 + Float.floatToIntBits(b.get());
            return h;
        }
        if (o.getClass().isArray()) {
            int n = Array.getLength(o);
            if (o instanceof float[]) {
                for (float v : (float[]) o) h = h * 31 + Float.floatToIntBits(v);
            } else if (o instanceof Object[]) {
                for (int i = 0; i < n; i++) h = hash(h, Array.get(o, i));
            } else {
                for (int i = 0; i < n; i++) h = h * 31 + Array.get(o, i).hashCode();
            }
            return h;
        }
        return h * 31 + o.hashCode();
    }

    /** The next value in [0, 1) of the output's sequence. */
    private static float next(long[] counter) {
        counter[0] += 0x9E3779B97F4A7C15L;
        return (mix(counter[0]) >>> 40) / (float) (1 << 24);
    }

    private static long mix(long z) {
        z = (z ^ (z >>> 30)) * 0xBF58476D1CE4E5B9L;
        z = (z ^ (z >>> 27)) * 0x94D049BB133111EBL;
        return z ^ (z >>> 31);
    }

    private static void fill(Object o, long[] counter) {
        if (o == null) return;
        if (o instanceof ByteBuffer) {
            ByteBuffer b = (ByteBuffer) o;
            b.rewind();
            while (b.remaining() >= 4) b.putFloat(next(counter));
            b.rewind();
        } else if (o instanceof FloatBuffer) {
            FloatBuffer b = (FloatBuffer) o;
            b.rewind();
            while (b.hasRemaining()) b.put(next(counter));
            b.rewind();
        } else if (o instanceof float[]) {
            float[] a = (float[]) o;
            for (int i = 0; i < a.length; i++) a[i] = next(counter);
        } else if (o instanceof double[]) {
            double[] a = (double[]) o;
            for (int i = 0; i < a.length; i++) a[i] = next(counter);
        } else if (o instanceof int[]) {
            int[] a = (int[]) o;
            for (int i = 0; i < a.length; i++) a[i] = (int) (next(counter) * 100);
        } else if (o instanceof long[]) {
            long[] a = (long[]) o;
            for (int i = 0; i < a.length; i++) a[i] = (long) (next(counter) * 100);
        } else if (o instanceof byte[]) {
            byte[] a = (byte[]) o;
            for (int i = 0; i < a.length; i++) a[i] = (byte) (next(counter) * 256);
        } else if (o instanceof Object[]) {
            for (Object child : (Object[]) o) fill(child, counter);
        }
    }
}
