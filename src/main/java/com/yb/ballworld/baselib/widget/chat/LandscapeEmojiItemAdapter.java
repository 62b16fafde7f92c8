/*
 * A RecyclerView adapter over a list of emoji strings, each shown as text in item_landscape_emoji.
 * Binding an item attaches a click handler that passes that item's string to the listener set by
 * setEmojiClickListener. The list is kept by reference, not copied, so changes the caller makes to
 * it appear only after the adapter is notified.
 */
package com.yb.ballworld.baselib.widget.chat;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yb.ballworld.baselib.R;

import java.util.List;

/**
 * One page of the emoji grid; a tapped emoji goes to OnEmojiClickListener.
 */
public class LandscapeEmojiItemAdapter extends RecyclerView.Adapter<LandscapeEmojiItemAdapter.EmojiHolder> {
    private final LayoutInflater inflater;
    private final List<String> emojis;
    /**
     * May be null, or set after items are bound. The click lambda reads this field at tap time, so
     * a listener set later still receives taps.
     */
    private OnEmojiClickListener emojiClickListener;

    public LandscapeEmojiItemAdapter(Context context, List<String> emojis) {
        this.inflater = LayoutInflater.from(context);
        this.emojis = emojis;
    }

    public void setEmojiClickListener(OnEmojiClickListener emojiClickListener) {
        this.emojiClickListener = emojiClickListener;
    }

    @NonNull
    @Override
    public EmojiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new EmojiHolder(inflater.inflate(R.layout.item_landscape_emoji, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull EmojiHolder holder, int position) {
        String emoji = emojis.get(position);
        holder.tvEmoji.setText(emoji);
        // The lambda captures this position's emoji, and binding a recycled holder replaces its
        // listener, so a tap always reports the item currently shown.
        holder.tvEmoji.setOnClickListener(v -> {
            if (emojiClickListener != null) {
                emojiClickListener.onClick(emoji);
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder is never called and needs no null
        // check.
        return emojis == null ? 0 : emojis.size();
    }

    /**
     * Holds the TextView found once at creation, so binding does not search the view tree again.
     */
    static class EmojiHolder extends RecyclerView.ViewHolder {
        final TextView tvEmoji;

        EmojiHolder(View itemView) {
            super(itemView);
            tvEmoji = itemView.findViewById(R.id.tv_emoji);
        }
    }

    public interface OnEmojiClickListener {
        void onClick(String content);
    }
}
