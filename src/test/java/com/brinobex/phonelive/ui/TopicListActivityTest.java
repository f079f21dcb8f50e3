/*
 * Each test starts a local HTTP server fed from stubs/rooms.txt and points PhoneLiveApi.API_URL at
 * it. It then builds TopicListActivity. Answers come from OkHttp threads and are posted to the
 * main looper, so waitFor sleeps and drains that looper until a condition holds.
 */
package com.brinobex.phonelive.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.widget.ListAdapter;
import android.widget.TextView;

import apiserver.ApiServer;
import com.brinobex.phonelive.R;
import com.brinobex.phonelive.api.remote.PhoneLiveApi;
import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class TopicListActivityTest {
    final List<String> topics = Arrays.asList("音乐", "游戏", "美食", "旅行"); // stubs/rooms.txt's
    HttpServer server;
    TopicListActivity activity;

    @Before
    public void launch() throws Exception {
        // Port 0 takes any free port, which is read back on the next line, so no fixed port has to
        // be free.
        server = ApiServer.start(0, "stubs/rooms.txt");
        PhoneLiveApi.API_URL = "http://localhost:" + server.getAddress().getPort() + "/";
        activity = Robolectric.buildActivity(TopicListActivity.class).setup().get();
        // setup() returns before the topic request answers; waiting for an adapter makes every
        // test start from a filled grid.
        waitFor(() -> activity.mGvTopicTitle.getAdapter() != null);
    }

    @After
    public void stopApi() {
        server.stop(0);
    }

    /**
     * Polls up to 500 times, 10 ms apart (about 5 s), running posted main-thread tasks between
     * checks; it fails by assertion if the condition never holds.
     */
    void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idleMainLooper();
        }
        assertTrue(done.getAsBoolean());
    }

    List<String> shownTitles() {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = activity.mGvTopicTitle.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView title = adapter.getView(i, null, activity.mGvTopicTitle).findViewById(R.id.tv_hot_topic);
            titles.add(title.getText().toString());
        }
        return titles;
    }

    @Test
    public void gridShowsAllTopics() {
        assertEquals(topics, shownTitles());
    }

    @Test
    public void refreshEmptiesTheGridThenShowsEachTopicOnce() throws Exception {
        // The refresh listener has no public getter, so it is read by reflection; the field name
        // must match the support library's.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        SwipeRefreshLayout.OnRefreshListener refresh =
                (SwipeRefreshLayout.OnRefreshListener) listener.get(activity.mSfTopicTitle);
        refresh.onRefresh();
        // The grid is empty at once, before any answer could have arrived.
        assertEquals(0, activity.mGvTopicTitle.getCount());
        refresh.onRefresh();
        waitFor(() -> activity.mTopicTitleList.size() >= topics.size());
        // The extra wait and drain let a late answer from the first refresh land too, so a doubled
        // topic list would show up here.
        Thread.sleep(300);
        idleMainLooper();
        assertEquals(topics, shownTitles());
    }

    @Test
    public void errorPathsStopTheSpinnerAndKeepTheGrid() throws Exception {
        ListAdapter shown = activity.mGvTopicTitle.getAdapter();
        // The path becomes /unknown/getTopics, which the server answers with code 1: the spinner
        // must stop and the old adapter stay.
        PhoneLiveApi.API_URL += "unknown/";
        activity.mSfTopicTitle.setRefreshing(true);
        activity.initData();
        waitFor(() -> !activity.mSfTopicTitle.isRefreshing());
        assertSame(shown, activity.mGvTopicTitle.getAdapter());

        // A port bound and then closed has nothing listening on it, so the request fails at
        // connect and takes onError with its toast.
        try (ServerSocket socket = new ServerSocket(0)) {
            PhoneLiveApi.API_URL = "http://localhost:" + socket.getLocalPort() + "/";
        }
        activity.mSfTopicTitle.setRefreshing(true);
        activity.initData();
        waitFor(() -> "获取最新话题失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.mSfTopicTitle.isRefreshing());
    }

    @Test
    public void backButtonClosesTheScreen() {
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tappingATitleListsThatTopicsRooms() throws Exception {
        activity.mGvTopicTitle.getAdapter().getView(1, null, activity.mGvTopicTitle)
                .findViewById(R.id.ll_topic_title).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicLiveRoomActivity.class.getName(), intent.getComponent().getClassName());

        // Robolectric only records the started intent, so the room screen is built from it by
        // hand.
        TopicLiveRoomActivity rooms = Robolectric.buildActivity(TopicLiveRoomActivity.class, intent).setup().get();
        waitFor(() -> rooms.mLvLiveRoom.getAdapter() != null);
        assertEquals("游戏", rooms.getActionBar().getTitle());
        ListAdapter list = rooms.mLvLiveRoom.getAdapter();
        assertEquals(2, list.getCount());
        assertEquals("老王  周末开黑", list.getItem(0));
        assertEquals("小白  新手教学", list.getItem(1));
    }
}
