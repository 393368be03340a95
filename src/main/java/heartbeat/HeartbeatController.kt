package heartbeat

/** Sends the heartbeats of the app. */
interface HeartbeatController
