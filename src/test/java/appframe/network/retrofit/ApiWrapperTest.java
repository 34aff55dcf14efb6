/*
 * Checks against the stub hospital server that ApiWrapper calls come back as an MResponse: with
 * the data on success, and with an error message on refusal. Each test starts a fresh server,
 * which JobTestSupport points the app at, and stops it afterwards.
 */
package appframe.network.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import appframe.network.response.MResponse;

import com.torrivio.hquser.model.LoginInfoBean;
import com.torrivio.hquser.model.WebsiteHospitalInfoBean;

import com.torrivio.hquser.JobTestSupport;

import hospitalstub.HospitalServer;

import io.reactivex.Observable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class ApiWrapperTest {
    private HospitalServer server;

    @Before
    public void startServer() {
        server = JobTestSupport.startServer();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** The whole answer, refusal included (JobTestSupport.await gives only the data). */
    private static <T> MResponse<T> await(Observable<MResponse<T>> observable) {
        // The answer can arrive on another thread; the atomic reference hands it to the test
        // thread, which polls it while running the main looper.
        AtomicReference<MResponse<T>> answer = new AtomicReference<>();
        observable.subscribe(answer::set);
        // If no answer comes within waitUntil's 10 seconds, null is returned and the test's
        // assertions fail.
        JobTestSupport.waitUntil(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void answerComesBackAsItsData() {
        // The seed is changed before the call, so the server answers with exactly this logo.
        server.seed.getAsJsonObject("hospital").addProperty("hospital_logo", "http://127.0.0.1/logo.png");
        MResponse<WebsiteHospitalInfoBean> response = await(ApiWrapper.getInstance().queryWebsiteHospitalInfo());
        assertTrue(response.success);
        assertEquals("http://127.0.0.1/logo.png", response.data.hospital_logo);
    }

    @Test
    public void refusalComesBackAsItsMessage() {
        // The seeded phone with a password that is not its own, so the server refuses.
        MResponse<LoginInfoBean> response = await(ApiWrapper.getInstance().login("13800138000", "wrong-password", "1"));
        assertFalse(response.success);
        assertFalse(response.error.errorMsg.isEmpty());
    }
}
