/*
 * Calls RemoteDataSource against the server set up by Api.up(). It checks that feedback returns
 * Success with the server's reply, or Error carrying the server's message. After Api.down(), it
 * checks that feedback and getWeatherInfo both return Error instead of throwing.
 */
package repository.datasource

import com.kc.weather.cloudenjoyment.Api
import com.kc.weather.cloudenjoyment.bean.FeedbackBean
import com.kc.weather.cloudenjoyment.bean.base.ResultData
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RemoteDataSourceTest {
    @Test
    fun feedbackAnswersSuccessOrTheServersMessage() = runBlocking {
        // Api.up() returns the server whose stored feedback entries the test reads.
        val server = Api.up()
        val sent = RemoteDataSource().feedback(FeedbackBean("预报很准", "qq"))
        // The reply ends with the number of feedback entries the server holds after this call.
        assertEquals(ResultData.Success("feedback ${server.feedback.size}"), sent)
        // The last stored entry carries the content that was sent.
        assertEquals("预报很准", server.feedback.last().get("content").asString)
        val empty = RemoteDataSource().feedback(FeedbackBean("", "qq")) as ResultData.Error
        // Empty content gives Error, whose message is the server's text after the "Failed to get
        // feedback: " prefix.
        assertEquals("Failed to get feedback: 反馈内容不能为空", empty.exception.message)
    }

    @Test
    fun unreachableServerGivesErrors() = runBlocking {
        Api.down()
        // The finally block calls Api.up() again even if an assertion fails, so later tests find
        // the server available.
        try {
            assertTrue(RemoteDataSource().feedback(FeedbackBean("预报很准", "qq")) is ResultData.Error)
            assertTrue(RemoteDataSource().getWeatherInfo(emptyMap(), mapOf("city" to "北京")) is ResultData.Error)
        } finally {
            Api.up()
        }
    }
}
