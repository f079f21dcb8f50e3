/*
 * Starts TopicLiveRoomActivity with the topic under the "topic" extra, the key that activity reads
 * for its title and its request.
 */
package com.brinobex.phonelive.utils;

import android.content.Context;
import android.content.Intent;

import com.brinobex.phonelive.ui.TopicLiveRoomActivity;

public class UIHelper {

    /** Opens the live rooms of a topic. */
    public static void showTopicLiveRoomActivity(Context context, String topic) {
        Intent intent = new Intent(context, TopicLiveRoomActivity.class);
        intent.putExtra("topic", topic);
        context.startActivity(intent);
    }
}
