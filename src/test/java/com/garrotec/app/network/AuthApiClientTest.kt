/*
 * Calls UserService.getUserInfo through the real AuthApiClient against the scripted backend. It
 * checks both the parsed envelope and the headers the client adds from the signed-in profile:
 * bearer token, display language, current shop, version name and version code. blockingFirst makes
 * the call finish before the assertions run.
 */
package com.garrotec.app.network

import com.garrotec.app.ScreenSession
import com.garrotec.app.network.api.UserService
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthApiClientTest {

    private val session = ScreenSession()

    @After
    fun close() = session.close()

    @Test
    fun callCarriesTheSignedInHeadersAndReturnsTheParsedContent() {
        // displayLanguage and defaultShopId in this profile become the DisplayLanguage and
        // Das-Current-Shop headers checked below.
        session.signIn("seller@shop.example", """{"userName":"seller@shop.example","displayLanguage":"en_us","defaultShopId":3}""")
        session.backend.answer("user/info", """{"status":1,"content":{"userName":"seller@shop.example","defaultShopId":3}}""", "GET")

        val entity = AuthApiClient.getInstance().createApi(UserService::class.java).getUserInfo().blockingFirst()

        assertEquals(1, entity.status)
        assertEquals("seller@shop.example", entity.content?.userName)
        assertEquals(3, entity.content?.defaultShopId)
        // single() also fails if the client made more than one request.
        val request = session.backend.requests.single()
        assertEquals("GET /user/info", "${request.method} ${request.path}")
        // The token has the form tok- followed by the signed-in user name, as ScreenSession's
        // sign-in gives it.
        assertEquals("Bearer tok-seller@shop.example", request.headers["Authorization"])
        assertEquals("en_us", request.headers["DisplayLanguage"])
        // Header values are strings, so defaultShopId 3 is sent as "3".
        assertEquals("3", request.headers["Das-Current-Shop"])
        assertEquals("3.4.3", request.headers["Das-Current-Version"])
        assertEquals("7060", request.headers["Das-Current-VersionCode"])
    }
}
