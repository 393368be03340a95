package heartbeat

/** Tells what heartbeats the app keeps. */
interface HeartbeatInfo
