/*
 * Checks that a Dispatcher delivers only to its own subscribers: an action dispatched on one
 * reaches that dispatcher's store, the store's change event then reaches only that dispatcher's
 * screen, and the other store and screen see nothing. It also checks that unregistering a
 * subscriber stops delivery to it. It runs as a plain JUnit test, without the server or
 * Robolectric.
 */
package com.torrivio.hquser.dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.torrivio.hquser.actions.Action;
import com.torrivio.hquser.annotation.Subscribe;
import com.torrivio.hquser.model.WebsiteHospitalInfoBean;
import com.torrivio.hquser.stores.EmptyStore;
import com.torrivio.hquser.stores.Store;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DispatcherTest {

    /**
     * Subscribes to store events the way a screen does and records their types in order.
     */
    static class Screen {
        final List<String> events = new ArrayList<>();

        @Subscribe
        protected void onStoreChange(Store.StoreChangeEvent event) {
            events.add(event.getEventType());
        }
    }

    @Test
    public void actionReachesItsStoreAndTheStoreEventOnlyItsScreen() {
        Dispatcher first = new Dispatcher();
        Dispatcher second = new Dispatcher();
        EmptyStore firstStore = new EmptyStore(first);
        EmptyStore secondStore = new EmptyStore(second);
        Screen firstScreen = new Screen();
        Screen secondScreen = new Screen();
        first.register(firstStore);
        first.register(firstScreen);
        second.register(secondStore);
        second.register(secondScreen);

        WebsiteHospitalInfoBean info = new WebsiteHospitalInfoBean();
        // The store must keep the very bean passed under "success_data" (assertSame below) and
        // then send one change event named after the action.
        first.dispatch(new Action("get_hospital_info",
                Collections.<String, Object>singletonMap("success_data", info)));

        assertSame(info, firstStore.getHospitalInfo());
        assertEquals(Collections.singletonList("get_hospital_info"), firstScreen.events);
        assertNull(secondStore.getHospitalInfo());
        assertEquals(Collections.emptyList(), secondScreen.events);

        first.unregister(firstScreen);
        // After unregistering, the store's event for request_start must not reach the screen, so
        // its count stays at 1.
        first.dispatch(new Action("request_start", Collections.<String, Object>emptyMap()));
        assertEquals(1, firstScreen.events.size());
    }
}
