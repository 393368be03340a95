/*
 * Runs the app's HTTP requests against a local ApiServer shared through TestApi. The lazy server
 * is started and its base URL is written to api.base.url before the first request reads that
 * setting. setUp initialises MMKV and stores a device id and a country before each test. The tests
 * cover an error reply, which surfaces as a ParseException, a success reply unwrapped to its bean,
 * and relative paths with query params.
 */
package request

import android.app.Application
import com.qz.rf.sketch.base.data.response.DramaInfo
import com.qz.rf.sketch.base.ext.kv
import com.tencent.mmkv.MMKV
import config.AppConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import rxhttp.wrapper.exception.ParseException
import stub.server.ApiServer
import util.fetchDeviceConfig
import util.login

/** One stand-in server per sandbox: the app reads the base URL setting once, at its first request. */
object TestApi {
    val server: ApiServer by lazy {
        ApiServer().start(0).also { System.setProperty("api.base.url", it.baseUrl) }
    }
}

/** The app's requests against the stand-in server, through the api.base.url setting. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiRequestTest {
    /**
     * Reading TestApi.server here starts the server before any test sends a request.
     */
    private val server = TestApi.server

    @Before
    fun setUp() {
        // MMKV must be initialised before kv() can read or write values.
        MMKV.initialize(RuntimeEnvironment.getApplication())
        kv().putString("device_id", "test-device")
        kv().putString("country", "US")
    }

    @Test
    fun errorEnvelopeThrowsParseExceptionWithTheServerCodeAndMessage() {
        // The finally block clears the failure, because the same server also answers the other
        // tests in this sandbox.
        server.failLoginWith(1030100)
        try {
            runBlocking { login().await() }
            fail("login should fail")
        } catch (e: ParseException) {
            assertEquals(1030100, AppConfig.errorCode(e))
            assertEquals("login failed", AppConfig.errorMessage(e))
        } finally {
            server.failLoginWith(null)
        }
    }

    @Test
    fun successEnvelopeIsUnwrappedToTheBean() {
        val config = runBlocking { fetchDeviceConfig().await() }
        assertEquals(60, config.system.playReportInterval)
        assertEquals(listOf("en", "es", "pt", "in"), config.lang.map { it.shrink })
    }

    @Test
    fun relativeRequestsReachTheConfiguredServerWithTheirParams() = runBlocking {
        // Logs in first, then collects play 3, so the collect list holds exactly one item.
        login().await()
        AppConfig.saveCollect(3, true).await()
        // GET params go in the query: page 2 of a one-item list is empty.
        val firstPage = HttpRequest.get(false, "/userZone/collectList").add("page", 1).await<List<DramaInfo>>()
        // This path has no leading slash and still reaches the same endpoint.
        val secondPage = HttpRequest.get(false, "userZone/collectList").add("page", 2).await<List<DramaInfo>>()
        assertEquals(listOf(3), firstPage.map { it.playId })
        assertTrue(secondPage.isEmpty())
    }
}
