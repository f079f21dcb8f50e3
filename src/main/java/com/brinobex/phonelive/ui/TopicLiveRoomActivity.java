/*
 * The topic comes from the intent extra and serves both as the title and as the request parameter.
 * The answer arrives on the main thread, is unwrapped by ApiUtils, and becomes a list of strings
 * in a plain one-line adapter. A transport failure shows a toast. A non-zero code or malformed
 * JSON leaves the list without an adapter and gives no notice.
 */
package com.brinobex.phonelive.ui;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.brinobex.phonelive.AppContext;
import com.brinobex.phonelive.R;
import com.brinobex.phonelive.api.remote.ApiUtils;
import com.brinobex.phonelive.api.remote.PhoneLiveApi;
import com.brinobex.phonelive.base.ToolBarBaseActivity;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Lists the live rooms of the intent's topic: each row the host's nickname and room title. */
public class TopicLiveRoomActivity extends ToolBarBaseActivity {
    /**
     * Package access: the test reads its adapter. It is set in initView and filled when the answer
     * arrives.
     */
    ListView mLvLiveRoom;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_live_room;
    }

    @Override
    protected boolean hasActionBar() {
        return true;
    }

    @Override
    protected boolean hasBackButton() {
        return true;
    }

    @Override
    public void initView() {
        setActionBarTitle(getIntent().getStringExtra("topic"));
        mLvLiveRoom = findViewById(R.id.lv_live_room);
    }

    @Override
    public void initData() {
        // initData runs after initView in onCreate, so mLvLiveRoom is already found before this
        // callback can fire.
        PhoneLiveApi.getTopicLiveRooms(getIntent().getStringExtra("topic"), new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                AppContext.showToastAppMsg(TopicLiveRoomActivity.this, "获取直播间失败");
            }

            @Override
            public void onResponse(String response, int id) {
                String res = ApiUtils.checkIsSuccess(response);
                // Null covers both a code other than 0 and unparsable text; in either case nothing
                // is shown.
                if (res != null) {
                    try {
                        JSONArray roomJsonArr = new JSONArray(res);
                        List<String> rooms = new ArrayList<>();
                        for (int i = 0; i < roomJsonArr.length(); i++) {
                            JSONObject room = roomJsonArr.getJSONObject(i);
                            // Two spaces join the fields, so nickname "A" and title "B" give the
                            // row "A  B". A room lacking either key throws, and then no rows are
                            // shown at all.
                            rooms.add(room.getString("nickname") + "  " + room.getString("title"));
                        }
                        mLvLiveRoom.setAdapter(new ArrayAdapter<>(TopicLiveRoomActivity.this,
                                android.R.layout.simple_list_item_1, rooms));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
    }
}
