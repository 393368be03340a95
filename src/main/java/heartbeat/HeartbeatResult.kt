package heartbeat

/** The days on which heartbeats were stored for one user agent. */
class HeartbeatResult(@JvmField val userAgent: String, @JvmField val dates: List<String>)
