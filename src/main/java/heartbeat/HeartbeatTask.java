/*
 * Does heartbeat work for a HeartbeatRecorder, with the mode choosing the action. Mode 0 drains
 * every stored entry into a versioned JSON payload and returns it gzip-compressed and
 * Base64-encoded as a URL-safe string. Any other mode records the current time with a user-agent
 * string and returns null. Both branches lock the recorder, so draining and recording never
 * interleave across tasks.
 */
package heartbeat;

import android.util.Base64;
import android.util.Base64OutputStream;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import useragent.UserAgentBuilder;
import useragent.VersionRegistry;

public final class HeartbeatTask implements Callable {
    /**
     * 0 means drain and encode; every other value means record.
     */
    public final int mode;
    public final HeartbeatRecorder recorder;

    public HeartbeatTask(HeartbeatRecorder heartbeatRecorder, int mode) {
        this.mode = mode;
        this.recorder = heartbeatRecorder;
    }

    @Override
    public final Object call() throws IOException, JSONException {
        switch (this.mode) {
            case 0:
                HeartbeatRecorder heartbeatRecorder = this.recorder;
                // The collect-then-clear pair runs under the recorder lock, so a heartbeat stored
                // by a concurrent record task cannot land between the two calls and be cleared
                // without being reported.
                synchronized (heartbeatRecorder) {
                    HeartbeatStorage storage = (HeartbeatStorage) heartbeatRecorder.storage.get();
                    ArrayList entries = storage.collectEntries();
                    storage.clearEntries();
                    JSONArray heartbeatArray = new JSONArray();
                    for (int i = 0; i < entries.size(); i++) {
                        HeartbeatResult entry = (HeartbeatResult) entries.get(i);
                        JSONObject entryObject = new JSONObject();
                        entryObject.put("agent", entry.userAgent);
                        entryObject.put("dates", new JSONArray(entry.dates));
                        heartbeatArray.put(entryObject);
                    }
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", heartbeatArray);
                    // Gives a payload such as
                    // {"heartbeats":[{"agent":"…","dates":[…]}],"version":"2"}.
                    payload.put("version", "2");
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Data passes through gzip, then through Base64 into the byte buffer. The
                    // flags select the URL-safe alphabet ('-' and '_'), no line breaks and no
                    // trailing '=' padding.
                    Base64OutputStream base64OutputStream = new Base64OutputStream(byteArrayOutputStream, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
                    try {
                        GZIPOutputStream gzipStream = new GZIPOutputStream(base64OutputStream);
                        try {
                            gzipStream.write(payload.toString().getBytes("UTF-8"));
                        } catch (Throwable writeError) {
                            try {
                                gzipStream.close();
                            } catch (Throwable closeError) {
                                writeError.addSuppressed(closeError);
                            }
                            throw writeError;
                        }
                        // gzip must close first so that its trailer is written into the Base64
                        // stream. Closing the Base64 stream then flushes the final partial group.
                        // Reading the buffer before both closes would give truncated output.
                        gzipStream.close();
                    } catch (Throwable error) {
                        try {
                            base64OutputStream.close();
                        } catch (Throwable closeError) {
                            error.addSuppressed(closeError);
                        }
                        throw error;
                    }
                    base64OutputStream.close();
                    // Base64 output is plain ASCII, so decoding it as UTF-8 reproduces it exactly.
                    return byteArrayOutputStream.toString("UTF-8");
                }
            default:
                HeartbeatRecorder heartbeatRecorder2 = this.recorder;
                synchronized (heartbeatRecorder2) {
                    HeartbeatStorage storage = (HeartbeatStorage) heartbeatRecorder2.storage.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    UserAgentBuilder agentBuilder = (UserAgentBuilder) heartbeatRecorder2.userAgentProvider.get();
                    VersionRegistry registry = agentBuilder.registry;
                    Set versions;
                    // Collections.unmodifiableSet wraps the live set rather than copying it, and
                    // each read is done under the lock on registry.entries.
                    synchronized (registry.entries) {
                        versions = Collections.unmodifiableSet(registry.entries);
                    }
                    // With no registered versions the agent is the bare prefix; otherwise it is
                    // the prefix, one space, then UserAgentBuilder.join of the versions.
                    boolean empty = versions.isEmpty();
                    String userAgent = agentBuilder.prefix;
                    if (!empty) {
                        StringBuilder builder = new StringBuilder().append(userAgent).append(' ');
                        Set currentVersions;
                        synchronized (registry.entries) {
                            currentVersions = Collections.unmodifiableSet(registry.entries);
                        }
                        userAgent = builder.append(UserAgentBuilder.join(currentVersions)).toString();
                    }
                    storage.storeHeartbeat(currentTimeMillis, userAgent);
                }
                return null;
        }
    }
}
