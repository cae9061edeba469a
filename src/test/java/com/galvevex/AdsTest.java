/*
 * Robolectric tests for the ad layer. A load by position must report its failure through the
 * callback only after the main looper runs. AdManager.initialize must accept one call and forward
 * events dispatched after it. AdRequestHelper.describeResult must map each response shape to its
 * text.
 */
package com.galvevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * The ad code runs against the stand-in network in stubs/, which answers every request with no ad.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {

    @After
    public void dropManager() {
        // AdManager is a process-wide singleton; later tests get a fresh, uninitialized one.
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
    }

    @Test
    public void loadForPositionReachesNetworkAndReportsFailure() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final List<Object> failure = new ArrayList<Object>();
        AdManager.getInstance(activity).load(activity, new AdRequestBuilder(activity, AlarmKeys.adPositionLaunch).build(),
                new JsonCallback() {
                    @Override
                    public void onFailure(Object result, int code, String message, Object extra) {
                        failure.add(result);
                        failure.add(code);
                        failure.add(message);
                    }
                });
        // Nothing is reported synchronously; the failure arrives only when queued main-looper work
        // runs, and idle drains that work.
        assertTrue(failure.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        // Code 1 and "fail" come from StartAppAdListener.onFailedToReceiveAd, the network's answer.
        assertEquals(3, failure.size());
        // The callback's first argument is a LoadResult, and the code and message are passed
        // through unchanged.
        assertTrue(failure.get(0) instanceof LoadResult);
        assertEquals(1, failure.get(1));
        assertEquals("fail", failure.get(2));
    }

    @Test
    public void initializeRunsOnceAndForwardsEventsAfterIt() {
        Context context = RuntimeEnvironment.getApplication();
        // Cleared here as well, so this test gets a new manager whatever ran before it.
        ReflectionHelpers.setStaticField(AdManager.class, "instance", null);
        AdManager manager = AdManager.getInstance(context);
        final List<String> events = new ArrayList<String>();
        AdSdkConfig config = new AdSdkConfigBuilder().setAppId("app").setListener(new EventListener() {
            @Override
            public void onEvent(String event, String key, Long timeval, Map<String, Object> extra) {
                events.add(event + "/" + key + "/" + timeval);
            }
        }).build();

        // An event dispatched before initialize is dropped, so only the later one appears in the
        // list.
        manager.dispatchEvent("early", "k", 1L, null);
        manager.initialize(config);
        manager.dispatchEvent("late", "k", 2L, null);
        // A second initialize throws IllegalStateException even when given the same config.
        try {
            manager.initialize(config);
            fail("second initialize");
        } catch (IllegalStateException expected) {
        }
        assertEquals("[late/k/2]", events.toString());
        // The manager's workerThread HandlerThread is quit so that it does not outlive the test.
        ReflectionHelpers.<android.os.HandlerThread>getField(manager, "workerThread").quit();
    }

    @Test
    public void describeResultTextsAndFakeAdFailsWithCodeOne() throws Exception {
        // Cases in order: no response at all, code 0 with one ad, code 0 with an empty ad list,
        // and a nonzero code whose msg field becomes the text.
        assertEquals(SdkConstants.RESULT_NO_RESPONSE, AdRequestHelper.describeResult(null));
        assertEquals(StatusMessages.SUCCESS, AdRequestHelper.describeResult(response("{code:0,ads:[{}]}")));
        assertEquals(SdkConstants.RESULT_NO_FILL, AdRequestHelper.describeResult(response("{code:0,ads:[]}")));
        assertEquals("busy", AdRequestHelper.describeResult(response("{code:5,msg:busy}")));

        // A one-element array lets the anonymous callback write back the code it receives.
        final int[] code = {0};
        new FakeAd().load(RuntimeEnvironment.getApplication(), new HashMap<String, Object>(),
                new AdCallback<BaseAd>() {
                    @Override
                    public void onFailed(BaseAd ad, int c, String msg, String detail) {
                        code[0] = c;
                    }
                });
        // The code is read only after idle, since the failure is delivered through queued
        // main-looper work.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, code[0]);
    }

    private static AdResponse response(String json) throws Exception {
        AdResponse response = new AdResponse();
        response.parse(new JSONObject(json));
        return response;
    }
}
