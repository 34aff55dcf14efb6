package appframe.network.retrofit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import appframe.network.response.MResponse;

import com.torrivio.hquser.model.LoginInfoBean;
import com.torrivio.hquser.model.WebsiteHospitalInfoBean;

import com.torrivio.hquser.JobTestSupport;

import hospitalstub.HospitalServer;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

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

    static <T> MResponse<T> await(Observable<MResponse<T>> observable) throws InterruptedException {
        final AtomicReference<MResponse<T>> answer = new AtomicReference<>();
        observable.subscribe(new Consumer<MResponse<T>>() {
            @Override
            public void accept(MResponse<T> response) {
                answer.set(response);
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (answer.get() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return answer.get();
    }

    @Test
    public void answerComesBackAsItsData() throws InterruptedException {
        server.seed.getAsJsonObject("hospital").addProperty("hospital_logo", "http://127.0.0.1/logo.png");
        MResponse<WebsiteHospitalInfoBean> response = await(ApiWrapper.getInstance().queryWebsiteHospitalInfo());
        assertTrue(response.success);
        assertEquals("http://127.0.0.1/logo.png", response.data.hospital_logo);
    }

    @Test
    public void refusalComesBackAsItsMessage() throws InterruptedException {
        MResponse<LoginInfoBean> response = await(ApiWrapper.getInstance().login("13800138000", "wrong-password", "1"));
        assertFalse(response.success);
        assertFalse(response.error.errorMsg.isEmpty());
    }
}
