// Stand-in for SVGAPlayer-Android (not served): loads an .svga file from assets or a URL on a worker thread and
// reads its size, frame rate, frame count and images (zip 1.x with movie.spec/movie.binary, or zlib 2.x protobuf);
// sprites are not read. Results are delivered on the main thread.
package com.opensource.svgaplayer;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.InflaterInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import org.json.JSONObject;

public class SVGAParser {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Context context;

    public SVGAParser(Context context) {
        this.context = context == null ? null : context.getApplicationContext();
    }

    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public void decodeFromAssets(String name, ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                deliver(decode(readAll(in)), callback);
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    /**
     * Each call downloads and parses the file anew in this stub, since nothing is cached; the
     * SVGAPlayer parser keeps parsed files in its own cache keyed by the URL and reuses them.
     */
    public void decodeFromURL(URL url, ParseCompletion callback) {
        EXECUTOR.execute(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setConnectTimeout(20_000);
                connection.setReadTimeout(20_000);
                try (InputStream in = connection.getInputStream()) {
                    deliver(decode(readAll(in)), callback);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                deliver(null, callback);
            }
        });
    }

    /**
     * cacheKey is ignored in this stub; the SVGAPlayer parser uses it to find and store the parsed
     * movie in its cache.
     */
    public void decodeFromInputStream(InputStream inputStream, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        EXECUTOR.execute(() -> {
            try {
                deliver(decode(readAll(inputStream)), callback);
            } catch (Exception e) {
                deliver(null, callback);
            } finally {
                if (closeInputStream) {
                    try {
                        inputStream.close();
                    } catch (IOException ignored) {
                        // already closed
                    }
                }
            }
        });
    }

    private static void deliver(SVGAVideoEntity entity, ParseCompletion callback) {
        if (callback == null) return;
        MAIN.post(() -> {
            if (entity != null) callback.onComplete(entity);
            else callback.onError();
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    static SVGAVideoEntity decode(byte[] bytes) throws Exception {
        if (bytes.length > 4 && bytes[0] == 'P' && bytes[1] == 'K' && bytes[2] == 3 && bytes[3] == 4) {
            HashMap<String, Bitmap> images = new HashMap<>();
            byte[] binary = null;
            String spec = null;
            try (ZipInputStream zip = new ZipInputStream(new ByteArrayInputStream(bytes))) {
                for (ZipEntry entry; (entry = zip.getNextEntry()) != null; ) {
                    String name = entry.getName();
                    if (name.contains("../") || entry.isDirectory()) continue;
                    byte[] data = readAll(zip);
                    if (name.equals("movie.binary")) binary = data;
                    else if (name.equals("movie.spec")) spec = new String(data, StandardCharsets.UTF_8);
                    else if (name.endsWith(".png")) {
                        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
                        if (bitmap != null) images.put(name.substring(name.lastIndexOf('/') + 1, name.length() - 4), bitmap);
                    }
                }
            }
            if (binary != null) return fromProto(binary, images);
            if (spec == null) throw new IOException("no movie in svga file");
            JSONObject movie = new JSONObject(spec).optJSONObject("movie");
            JSONObject viewBox = movie == null ? null : movie.optJSONObject("viewBox");
            return new SVGAVideoEntity(viewBox == null ? 0 : (float) viewBox.optDouble("width", 0),
                    viewBox == null ? 0 : (float) viewBox.optDouble("height", 0),
                    movie == null ? 20 : movie.optInt("fps", 20), movie == null ? 0 : movie.optInt("frames", 0), images);
        }
        try (InputStream in = new InflaterInputStream(new ByteArrayInputStream(bytes))) {
            return fromProto(readAll(in), new HashMap<>());
        }
    }

    /** Reads MovieEntity {2: params {1: width, 2: height, 3: fps, 4: frames}, 3: images map<string, bytes>}. */
    private static SVGAVideoEntity fromProto(byte[] data, HashMap<String, Bitmap> images) throws IOException {
        float[] box = new float[2];
        int[] timing = {20, 0};
        Proto movie = new Proto(data, 0, data.length);
        while (movie.more()) {
            int tag = movie.varint32();
            int field = tag >>> 3;
            if (field == 2 && (tag & 7) == 2) {
                Proto params = movie.sub();
                while (params.more()) {
                    int t = params.varint32();
                    int f = t >>> 3;
                    if ((f == 1 || f == 2) && (t & 7) == 5) box[f - 1] = Float.intBitsToFloat(params.fixed32());
                    else if ((f == 3 || f == 4) && (t & 7) == 0) timing[f - 3] = params.varint32();
                    else params.skip(t & 7);
                }
            } else if (field == 3 && (tag & 7) == 2) {
                Proto entry = movie.sub();
                String key = null;
                byte[] value = null;
                while (entry.more()) {
                    int t = entry.varint32();
                    if ((t >>> 3) == 1 && (t & 7) == 2) key = new String(entry.bytes(), StandardCharsets.UTF_8);
                    else if ((t >>> 3) == 2 && (t & 7) == 2) value = entry.bytes();
                    else entry.skip(t & 7);
                }
                if (key != null && value != null) {
                    Bitmap bitmap = BitmapFactory.decodeByteArray(value, 0, value.length);
                    if (bitmap != null) images.put(key, bitmap);
                }
            } else {
                movie.skip(tag & 7);
            }
        }
        return new SVGAVideoEntity(box[0], box[1], timing[0], timing[1], images);
    }

    private static final class Proto {
        private final byte[] data;
        private int pos;
        private final int end;

        Proto(byte[] data, int pos, int end) {
            this.data = data;
            this.pos = pos;
            this.end = end;
        }

        boolean more() {
            return pos < end;
        }

        long varint() throws IOException {
            long result = 0;
            for (int shift = 0; shift < 64; shift += 7) {
                if (pos >= end) throw new IOException("truncated");
                byte b = data[pos++];
                result |= (long) (b & 0x7f) << shift;
                if ((b & 0x80) == 0) return result;
            }
            throw new IOException("bad varint");
        }

        int varint32() throws IOException {
            return (int) varint();
        }

        int fixed32() throws IOException {
            if (pos + 4 > end) throw new IOException("truncated");
            int v = (data[pos] & 0xff) | (data[pos + 1] & 0xff) << 8 | (data[pos + 2] & 0xff) << 16 | (data[pos + 3] & 0xff) << 24;
            pos += 4;
            return v;
        }

        byte[] bytes() throws IOException {
            int length = varint32();
            if (length < 0 || pos + length > end) throw new IOException("truncated");
            byte[] out = new byte[length];
            System.arraycopy(data, pos, out, 0, length);
            pos += length;
            return out;
        }

        Proto sub() throws IOException {
            int length = varint32();
            if (length < 0 || pos + length > end) throw new IOException("truncated");
            Proto sub = new Proto(data, pos, pos + length);
            pos += length;
            return sub;
        }

        void skip(int wireType) throws IOException {
            switch (wireType) {
                case 0: varint(); break;
                case 1: pos += 8; break;
                case 2: pos += varint32(); break;
                case 5: pos += 4; break;
                default: throw new IOException("bad wire type " + wireType);
            }
        }
    }
}
