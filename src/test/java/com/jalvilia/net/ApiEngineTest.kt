package com.jalvilia.net

import com.example.mvvm.utils.UserSessionUtils
import com.jalvilia.net.request.AddMyCollectReq
import com.jalvilia.net.request.EmailLoginReq
import com.jalvilia.net.request.GetBookRack
import com.jalvilia.net.request.GetMyInfo
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import server.StubServer
import testsupport.ReaderServer

/** Calls through ApiEngine (encryption, signed User-Agent, dynamic base URL) to the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ApiEngineTest {
    private lateinit var server: StubServer

    @Before
    fun setUp() {
        server = ReaderServer.start()
    }

    @After
    fun tearDown() {
        server.stop()
    }

    @Test
    fun loginThenMyInfoAndShelfAreThatUsers() = runBlocking {
        // A correct email and password return the user's data.
        val user = ApiEngine.apiService.emailLogin(EmailLoginReq("reader@example.com", "secret123")).responseData!!
        // Storing the id makes the calls that follow act as this user.
        UserSessionUtils.setUserOpenId(user.userid)

        val me = ApiEngine.apiService.getMyInfo(GetMyInfo()).responseData!!
        assertEquals("reader@example.com", me.email)
        assertEquals(user.userid, me.userid)

        ApiEngine.apiService.addToMyCollect(AddMyCollectReq("103"))
        val shelf = ApiEngine.apiService.getBookRack(GetBookRack()).responseData!!
        assertEquals(listOf(101L, 103L), shelf.map { it.novelId })
    }

    @Test
    fun refusedLoginLeavesNoSession() = runBlocking {
        // A wrong password returns no data rather than throwing.
        val user = ApiEngine.apiService.emailLogin(EmailLoginReq("reader@example.com", "wrong")).responseData
        assertNull(user)
        // The session id is still an empty string.
        assertEquals("", UserSessionUtils.getUserID())
        // Without a session, the profile call returns no data.
        assertNull(ApiEngine.apiService.getMyInfo(GetMyInfo()).responseData)
    }

    @Test
    fun aFileUploadGoesOutAsBuilt() {
        var sent: RequestBody? = null
        // Interceptors run in the order added, so the second one sees the body as it leaves the
        // encrypting one, then answers 200 itself without using the network.
        val client = OkHttpClient.Builder()
            .addInterceptor(EncryptInterceptor())
            .addInterceptor { chain ->
                sent = chain.request().body
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                    .body("".toResponseBody()).build()
            }
            .build()
        val upload = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("file", "cover.png", "png".toRequestBody("image/png".toMediaType()))
            .build()
        // Closing the response releases it; the body is empty.
        client.newCall(Request.Builder().url(server.url() + "/api/UpLoadFile").post(upload).build()).execute().close()
        // The very same multipart object must come out, so the encryption passes file uploads
        // through untouched.
        assertSame(upload, sent)
    }
}
