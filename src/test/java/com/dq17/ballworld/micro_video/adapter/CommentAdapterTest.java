/*
 * Checks under Robolectric that an adapter built from only a context inflates rows holding the
 * video comment text view and reports 15 items.
 */
package com.dq17.ballworld.micro_video.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.widget.FrameLayout;

import com.yb.ballworld.information.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommentAdapterTest {

    @Test
    public void rowsComeFromTheVideoCommentLayout() {
        Context context = RuntimeEnvironment.getApplication();
        CommentAdapter adapter = new CommentAdapter(context);
        CommentAdapter.MyViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
        // Binding position 0 must not throw, even though no data was handed to the adapter.
        adapter.onBindViewHolder(holder, 0);
        assertNotNull(holder.itemView.findViewById(R.id.tv_video_comment_content));
        assertEquals(15, adapter.getItemCount());
    }
}
