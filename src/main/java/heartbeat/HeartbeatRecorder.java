/*
 * Records heartbeats in the background. sendHeartbeat returns without work when no providers are
 * registered or when the device user is still locked. Otherwise it submits a HeartbeatTask in
 * record mode to the executor. That task locks this recorder, reads the storage and user-agent
 * providers, and stores the current time together with the built agent string.
 */
package heartbeat;

import android.content.Context;

import androidx.core.os.UserManagerCompat;

import com.google.android.gms.tasks.Tasks;

import java.util.Set;
import java.util.concurrent.Executor;

import provider.Provider;

import storage.StorageProvider;

public final class HeartbeatRecorder implements HeartbeatController, HeartbeatInfo {
    public final Context context;
    public final Executor executor;
    /**
     * Storage built from the context and storageKey, which the task reads through get() while
     * holding the recorder's lock.
     */
    public final Provider storage;
    public final Set providers;
    public final Provider userAgentProvider;

    public HeartbeatRecorder(Context context, String storageKey, Set providers, Provider userAgentProvider, Executor executor) {
        this.storage = new StorageProvider(context, storageKey);
        this.providers = providers;
        this.executor = executor;
        this.userAgentProvider = userAgentProvider;
        this.context = context;
    }

    public final void sendHeartbeat() {
        if (providers.size() <= 0) {
            Tasks.forResult(null);
            return;
        }
        // Before the user first unlocks the device after boot, isUserUnlocked is false, so no
        // heartbeat is recorded then.
        if (!UserManagerCompat.isUserUnlocked(context)) {
            Tasks.forResult(null);
            return;
        }
        // Mode 1 reaches HeartbeatTask's default branch, the one that records a timestamp and
        // agent string.
        Tasks.call(executor, new HeartbeatTask(this, 1));
    }
}
