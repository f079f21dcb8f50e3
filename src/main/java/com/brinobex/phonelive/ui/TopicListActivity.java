/*
 * Shows a grid of topic names fetched from the server and opens a topic's live room when one is
 * tapped. initData sends the request, and the shared callback replaces the contents of
 * mTopicTitleList with each returned element's name before binding a fresh adapter that reads that
 * list by position. Pull-to-refresh empties the list, redraws the now empty grid and requests
 * again. The list is the state that the adapter, the refresh listener and the click handler all
 * share.
 */
package com.brinobex.phonelive.ui;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import butterknife.InjectView;

import com.brinobex.phonelive.AppContext;
import com.brinobex.phonelive.R;
import com.brinobex.phonelive.api.remote.ApiUtils;
import com.brinobex.phonelive.api.remote.PhoneLiveApi;
import com.brinobex.phonelive.base.ToolBarBaseActivity;
import com.brinobex.phonelive.utils.UIHelper;
import com.brinobex.phonelive.widget.BlackTextView;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TopicListActivity extends ToolBarBaseActivity {
    @InjectView(R.id.sl_topic_title)SwipeRefreshLayout mSfTopicTitle;
    @InjectView(R.id.gv_topic_title) GridView mGvTopicTitle;
    /**
     * Filled only by the response callback and emptied on refresh; the adapter reads it directly,
     * so changes show only after fillUI rebinds.
     */
    List<String> mTopicTitleList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_topic_title_list;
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
        setActionBarTitle("更多话题");
        //进度刷新变色
        mSfTopicTitle.setColorSchemeColors(getResources().getColor(R.color.actionbarbackground));
        //下拉刷新
        mSfTopicTitle.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and rebinding first empties the grid at once while the new request is
                // in flight.
                if (mTopicTitleList != null) {
                    mTopicTitleList.clear();
                    fillUI();
                }
                initData();
                // The spinner is stopped as soon as the request is sent; the callback stops it
                // again when the response or error arrives.
                mSfTopicTitle.setRefreshing(false);
            }
        });
    }

    @Override
    public void initData() {
        requestData();
    }

    @Override
    public void onClick(View v) {
    }

    private void fillUI() {
        // A new adapter is made on each call instead of notifying the old one, so the grid rereads
        // the whole list.
        mGvTopicTitle.setAdapter(new TopicTitleAdapter());
    }

    class TopicTitleAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mTopicTitleList.size();
        }

        @Override
        public Object getItem(int position) {
            return mTopicTitleList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Positions serve as ids, since the list holds plain strings with no ids of their own.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            TopicViewViewHolder viewHolder;
            // Recycled rows carry their holder in the tag, so findViewById runs only when a row is
            // first inflated.
            if (convertView == null) {
                convertView = View.inflate(TopicListActivity.this, R.layout.item_hot_topic, null);
                viewHolder = new TopicViewViewHolder();
                viewHolder.mTvHotTopic = convertView.findViewById(R.id.tv_hot_topic);
                viewHolder.mLlTopicTitle = convertView.findViewById(R.id.ll_topic_title);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (TopicViewViewHolder)convertView.getTag();
            }
            viewHolder.mTvHotTopic.setText(mTopicTitleList.get(position));
            // The listener is set on every bind, not only on inflation, because a recycled row
            // must report its new position: a row first shown for position 0 and reused for 12
            // opens topic 12.
            viewHolder.mLlTopicTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemOnclick(position);
                }
            });
            return convertView;
        }
    }

    private void onItemOnclick(int position) {
        // The topic name itself is what is passed on to open the room.
        UIHelper.showTopicLiveRoomActivity(this, mTopicTitleList.get(position));
    }


    class TopicViewViewHolder{
        public BlackTextView mTvHotTopic;
        public LinearLayout mLlTopicTitle;
    }

    private StringCallback getHotTopicCallback = new StringCallback() {

        @Override
        public void onError(Call call, Exception e, int id) {
            mSfTopicTitle.setRefreshing(false);
            AppContext.showToastAppMsg(TopicListActivity.this, "获取最新话题失败");
        }

        @Override
        public void onResponse(String response, int id) {
            mSfTopicTitle.setRefreshing(false);
            // A null result from checkIsSuccess leaves the list and grid as they were.
            String res = ApiUtils.checkIsSuccess(response);
            if(res != null){
                try {
                    // If parsing throws partway, the list keeps the names added so far but the
                    // grid is not rebound.
                    mTopicTitleList.clear();
                    JSONArray resTitleListJsonArr = new JSONArray(res);
                    for (int i = 0; i < resTitleListJsonArr.length(); i++) {
                        // Each element must be an object with a string name; for example
                        // [{"name":"a"},{"name":"b"}] gives the list a, b.
                        mTopicTitleList.add(resTitleListJsonArr.getJSONObject(i).getString("name"));
                    }
                    fillUI();
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    };

    private void requestData() {
        // The result always arrives in getHotTopicCallback, which both fills the list and stops
        // the refresh spinner.
        PhoneLiveApi.getTopics("999","1","1",getHotTopicCallback);
    }

}
