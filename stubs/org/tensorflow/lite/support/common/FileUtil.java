// Stand-in for the TFLite support library (org.tensorflow.lite.support, not served): only the members the app calls.
package org.tensorflow.lite.support.common;

import android.content.Context;
import android.content.res.AssetFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class FileUtil {
    private FileUtil() {
    }

    /** Maps an asset (a model file) into memory; IOException when the asset is missing. */
    public static MappedByteBuffer loadMappedFile(Context context, String filePath) throws IOException {
        try (AssetFileDescriptor fd = context.getAssets().openFd(filePath);
             FileInputStream in = new FileInputStream(fd.getFileDescriptor());
             FileChannel channel = in.getChannel()) {
            return channel.map(FileChannel.MapMode.READ_ONLY, fd.getStartOffset(), fd.getDeclaredLength());
        } catch (IOException compressedOrMissing) {
            // A compressed asset has no descriptor: copy it to the cache and map the copy.
            File copy = new File(context.getCacheDir(), "tflite-" + filePath.replace('/', '_'));
            try (InputStream in = context.getAssets().open(filePath);
                 OutputStream out = new FileOutputStream(copy)) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) out.write(buf, 0, n);
            }
            try (FileInputStream in = new FileInputStream(copy); FileChannel channel = in.getChannel()) {
                return channel.map(FileChannel.MapMode.READ_ONLY, 0, channel.size());
            }
        }
    }
}
