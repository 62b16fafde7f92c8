/*
 * Supplies a RecyclerView with a fixed set of comment rows. Each row is inflated from
 * item_video_commit by the inflater made in the constructor, and nothing is bound into it, so
 * every row shows the layout as designed.
 */
package com.dq17.ballworld.micro_video.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.yb.ballworld.information.R;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.MyViewHolder> {
    public OnItemClickListener mOnItemClickListerer;
    private Context context;
    private LayoutInflater inflater;

    public void setmOnItemClickListerer(OnItemClickListener mOnItemClickListerer) {
        this.mOnItemClickListerer = mOnItemClickListerer;
    }

    public CommentAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row to the parent itself.
        View view = inflater.inflate(R.layout.item_video_commit, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {

    }


    @Override
    public int getItemCount() {
        // The count is a constant, so the list always holds 15 rows whatever data exists
        // elsewhere.
        return 15;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, String content);
    }
}
